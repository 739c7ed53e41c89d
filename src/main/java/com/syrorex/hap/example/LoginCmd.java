/*
 * Binds the user id and password from the login form. ExampleAuthentication casts its key to this
 * type and needs both fields to match exactly.
 */
package com.syrorex.hap.example;

import com.syrorex.hap.command.BaseCommand;

/**
 * 示例: 登录Command, 绑定登录页的用户帐号和密码
 */
public class LoginCmd extends BaseCommand {

	private String userId;

	private String password;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
