package com.syrorex.hap.iface;

import com.syrorex.hap.entity.UserEntity;
import com.syrorex.hap.exception.HapException;

/*
 * 判斷用戶身份接口
 *
 */

public interface Authentication {
	/**
	 *验证用户身份
	 *
	 */
	public UserEntity authentication(Object userKey)throws HapException;
}
