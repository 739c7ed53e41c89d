package com.syrorex.hap.iface;

import com.syrorex.hap.entity.UserEntity;

import java.util.Date;
import java.util.Map;

/**
 * session接口
 *
 */

public interface Session {
	/**
	 * 取得用戶訪問
	 * @return :UserEntity
	 */
	public UserEntity getUser();
	/**
	 * 獲取用戶登陸時間
	 * @return :Date
	 */
	public Date getLoginTime();
	/**
	 * 獲取用戶屬性
	 * @return
	 */
	public Map getAttributes();
	/**
	 * 獲取屬性標志
	 * @param sKey
	 * @return
	 */
	public Object getAttribute(String sKey);
	/**
	 * 將當前session用戶
	 * @param userEntity
	 */
	public void setUser(UserEntity userEntity);
	/**
	 * 設置登陸時間
	 * @param sLoginTime
	 * @return
	 */
	public Date setLoginTime(Date sLoginTime);
	/**
	 * 設置屬性
	 * @param sAttributes
	 */
	public void setAttributes(Map sAttributes);

	/**
	 * 設置標志屬性
	 * @param sKey
	 * @param sValue
	 */
	public void setAttribute(String sKey,Object sValue);
	/**
	 * 設置超時
	 * 
	 */
	public void handleTimeOut(); //handling Session timeout
}
