/*
 * A plain serializable bean with one getter and setter per field and no logic of its own. The
 * previous login is held as lastLoginStatus and lastLoginTime, and the current login as
 * loginStatus and loginTime. Note that the two status fields differ in type: boolean for the last
 * login and int for this one.
 */
package com.syrorex.hap.controller.info;

import java.io.Serializable;
import java.util.Date;

/**
 * 登录信息: 登录时由LoginController填写, 存入session并记入审计
 *
 */
public class LoginInfo implements Serializable {

	/**
	 * A fixed value lets stored serialized copies stay readable while it is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private boolean lastLoginStatus;//上次登入狀態：true成功
	private Date lastLoginTime;//上次登入時間
	private String organId;//部門id
	private String organName;//部門名稱
	private String userId;//使用者帳號
	private String userName;//使用者名稱
	private Date loginTime;//本次登入時間
	/**
	 * An int, unlike lastLoginStatus, so it can hold more than two outcomes.
	 */
	private int loginStatus;//本次登入狀態
	private String defaultMenu;//默認菜單

	/**
	 * A get prefix rather than is, so the bean property is still lastLoginStatus.
	 */
	public boolean getLastLoginStatus() {
		return lastLoginStatus;
	}

	public void setLastLoginStatus(boolean lastLoginStatus) {
		this.lastLoginStatus = lastLoginStatus;
	}

	/**
	 * Returns the stored Date object itself, so changing it changes this LoginInfo too.
	 */
	public Date getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(Date lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public String getOrganId() {
		return organId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public String getOrganName() {
		return organName;
	}

	public void setOrganName(String organName) {
		this.organName = organName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}

	public int getLoginStatus() {
		return loginStatus;
	}

	public void setLoginStatus(int loginStatus) {
		this.loginStatus = loginStatus;
	}

	public String getDefaultMenu() {
		return defaultMenu;
	}

	public void setDefaultMenu(String defaultMenu) {
		this.defaultMenu = defaultMenu;
	}
}
