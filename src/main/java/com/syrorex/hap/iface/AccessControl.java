package com.syrorex.hap.iface;

import com.syrorex.hap.entity.UserEntity;

import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * 訪問控制器接口
 *
 */

public interface AccessControl {
	/**
	 * 檢查當前用戶是否有相應權限
	 * @param access
	 * @return
	 */
	public boolean hasAccessRight(HttpSession hs ,String access);//查看該session是否有該權限
	/**
	 * 寫用戶權限
	 * @param access
	 */
	public void setAccessList(HttpSession hs,List access);
	/**
	 * 取用戶權限列表
	 * 
	 */
	public List getAccessList(HttpSession hs);//for getting accessList from session
	/**
	 * 查找當前Key用戶的訪問權限
	 * @param aUser
	 * @return
	 */
	public List getUserAccessList(UserEntity aUser);

}
