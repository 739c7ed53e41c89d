/*
 * A LoginUser subclass that adds a password for ExampleAuthentication and a rights check.
 */
package com.syrorex.hap.example;

import com.syrorex.hap.entity.LoginUser;

/**
 * 示例: 登录用户, 密码在spring配置中设置
 */
public class ExampleUser extends LoginUser {

	private String password;

	/**
	 * 权限是否在用户的rightList中
	 */
	public boolean checkRight(String r_sName) {
		// rightList is inherited; when it is null, every right is refused.
		return rightList != null && rightList.contains(r_sName);
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
