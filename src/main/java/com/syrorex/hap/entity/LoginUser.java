/*
 * Abstract base holding a logged-in user's data for UserEntity: identity, department, role ids and
 * names, last login time and status, certificate DN, system flag and a rights list. The setters
 * store the references they are given. Error-login counting is stubbed: add and reset do nothing
 * and getErrorLogins always returns 0, so a subclass that tracks failures must override all three.
 * Subclasses must supply checkRight.
 */
package com.syrorex.hap.entity;

import java.util.Date;
import java.util.List;

/**
 * 對登入使用者物件的抽象類別
 *
 */
public abstract class LoginUser implements UserEntity {
	/**
	 * Raw List, so its element type is not fixed here; setRightList stores the caller's list
	 * itself.
	 */
	protected List rightList;//用戶角色權限
	protected String id;//使用者id
	protected String userId;//使用者帳號
	protected String userName;//使用者名稱 
	protected OrganizationEntity Organization;//用戶部門
	protected String[] userRoleID;//用戶角色id
	protected String[] userRoleName;//用戶角色名稱
	protected Date lastLoginTime;//用戶上次登入時間
	/**
	 * Defaults to false until set, which reads as a failed last login.
	 */
	protected boolean lastLoginStatus;//用戶上次登入狀態：true成功
	protected String certDn;//用戶憑證Dn
	protected String systemFlag;//系統標識

	public boolean getLastLoginStatus() {
		return lastLoginStatus;
	}

	/**
	 * 設置用戶上次登入狀態
	 * @param lastLoginStatus:true:成功
	 */
	public void setLastLoginStatus(boolean lastLoginStatus) {
		this.lastLoginStatus = lastLoginStatus;
	}

	public Date getLastLoginTime() {
		return lastLoginTime;
	}

	/**
	 * 設置用戶上次登入時間
	 * @param lastLoginTime:Date
	 */
	public void setLastLoginTime(Date lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public OrganizationEntity getOrganization() {
		return Organization;
	}

	/**
	 * 設置用戶部門
	 * @param organization:部門
	 */
	public void setOrganization(OrganizationEntity organization) {
		Organization = organization;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * 設置用戶id
	 * @param userId:String
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * 設置用戶名稱
	 * @param userName:string
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String[] getUserRoleID() {
		return userRoleID;
	}

	/**
	 * 設置角色id[]
	 * @param userRoleID:角色id[]
	 */
	public void setUserRoleID(String[] userRoleID) {
		// The array is kept by reference, so later changes by the caller show through
		// getUserRoleID.
		this.userRoleID = userRoleID;
	}

	public String[] getUserRoleName() {
		return userRoleName;
	}

	/**
	 * 設置用戶角色名稱[]
	 * @param userRoleName:用戶角色[]
	 */
	public void setUserRoleName(String[] userRoleName) {
		this.userRoleName = userRoleName;
	}

	/**
	 * 用戶錯誤登陸次數累加，此類別不做任何處理
	 */
	public void addErrorLogin() {
	}

	/**
	 * 重設用戶錯誤登陸次數，此類別不做任何處理
	 */
	public void resetErrorLogin() {
	}

	/**
	 * 獲取用戶錯誤登陸次數，此類別恆回傳0
	 * @return int
	 */
	public int getErrorLogins() {
		// Constant regardless of addErrorLogin calls, because nothing is counted.
		return 0;
	}

	public List getRightList() {
		return rightList;
	}

	/**
	 * 將用戶rightlist
	 * @param rightList:rightlist
	 */
	public void setRightList(List rightList) {
		this.rightList = rightList;
	}

	/**
	 * 檢查用戶有無指定右限
	 *
	 * @param r_sName String 要檢查的權限名稱
	 * @return boolean 如果有則返回ture
	 */
	public abstract boolean checkRight(String r_sName);

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCertDn() {
		return certDn;
	}

	public void setCertDn(String certDn) {
		this.certDn = certDn;
	}

	public String getSystemFlag() {
		return systemFlag;
	}

	public void setSystemFlag(String systemFlag) {
		this.systemFlag = systemFlag;
	}
}
