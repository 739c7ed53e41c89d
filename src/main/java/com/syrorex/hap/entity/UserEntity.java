package com.syrorex.hap.entity;

import java.util.Date;

/**
 * 用戶訪問屬性
 *
 */
public interface UserEntity {
	//getter
	/**
	 * 取得用戶訪問id
	 * @return UserId String
	 */
	public String getId();
	
	/**
	 * 取得用戶訪問id
	 * @return UserId String
	 */
	public String getUserId();
	/**
	 * 获取用戶訪問名称
	 * @return userName :String
	 */
	public String getUserName();
	/**
	 * 获取用戶部門信息
	 * @return OrganizationEntity
	 */
	public OrganizationEntity getOrganization();
	/**
	 * 取得用戶訪問角色id
	 * @return userRoleID :String[]
	 */
	public String[] getUserRoleID();
	/**
	 * 取得用戶訪問角色的名稱
	 * @return userRoleName :String[]
	 */
	public String[] getUserRoleName();
	/**
	 * 取得用戶上次登錄時間
	 * @return lastLoginTime :Date
	 */
	public Date getLastLoginTime();
	/**
	 * 獲取用戶上次登陸狀態
	 * 
	 * @return boolean : true表示成功
	 */
	public boolean getLastLoginStatus();
	/**
	 * 獲取用戶登錄錯誤的次數
	 *
	 * @return int :用戶登錄錯誤的次數
	 */
	public int getErrorLogins();

	//setter
	/**
	 * 設置用戶訪問id
	 * @param userId :String
	 */
	public void setUserId(String userId);
	/**
	 * 設置訪問名稱
	 * @param userName :String
	 */
	public void setUserName(String userName);
	/**
	 * 設置訪問部門和組織
	 * @param org :OrganizationEntity
	 */
	public void setOrganization(OrganizationEntity org);
	
	/**
	 * 設置用戶上次登錄時間
	 * @param lastLoginTime :Date
	 */
	public void setLastLoginTime(Date lastLoginTime);
	
	/**
	 * 設置用戶上次登陸狀態
	 * @param status flag :boolean true表示登陸成功
	 */
	public void setLastLoginStatus(boolean status);
	
	/**
	 * 設置用戶訪問角色id
	 * @param userRoleID String[]
	 */
	public void setUserRoleID(String[] userRoleID);
	
	/**
	 * 設置用戶訪問角色名
	 * @param userRoleName :String[]
	 */
	public void setUserRoleName(String[] userRoleName);
	/**
	 *對用戶登錄錯誤次數累加1
	 */
	public void addErrorLogin();
	/**
	 * 重設用戶登陸錯誤的次數為0
	 */
	public void resetErrorLogin();
	
	/**
	 * 檢查用戶有無指定權限
	 * @param sRight :String
	 * @return boolean true表示有權限
	 */
	public boolean checkRight(String sRight);
	
	/**
	 * 取得用戶證書DN
	 * @return certDn
	 */
	public String getCertDn();
	/**
	 * 設置用戶領書DN
	 * @param certDn
	 */
	public void setCertDn(String certDn);

	/**
	 * getId and getUserId carry the same description, yet LoginUser backs them with separate
	 * fields, id and userId. getSystemFlag returns whatever setSystemFlag stored, or null if it
	 * was never set.
	 */
	public String getSystemFlag();

	/**
	 * The value is stored unchanged in LoginUser, with no check on its content.
	 */
	public void setSystemFlag(String systemFlag);
	
	
	
}
