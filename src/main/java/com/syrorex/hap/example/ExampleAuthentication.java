/*
 * Checks a login by scanning the configured ExampleUser list. It returns the first user whose id
 * and password both equal those of the LoginCmd, or null.
 */
package com.syrorex.hap.example;

import com.syrorex.hap.entity.UserEntity;
import com.syrorex.hap.iface.Authentication;

import java.util.List;

/**
 * 示例: 按spring配置中的用户验证登录Command的帐号和密码
 */
public class ExampleAuthentication implements Authentication {

	/**
	 * ExampleUser列表
	 */
	private List iUsers;

	/**
	 * @return 帐号和密码都符合的用户, 否则null
	 */
	public UserEntity authentication(Object userKey) {
		// userKey must be a LoginCmd, or the cast throws ClassCastException.
		LoginCmd tLoginCmd = (LoginCmd) userKey;
		for (int i = 0; i < iUsers.size(); i++) {
			ExampleUser tUser = (ExampleUser) iUsers.get(i);
			// equals runs on the stored user's values, so a null entered id or password simply
			// fails to match.
			if (tUser.getUserId().equals(tLoginCmd.getUserId())
					&& tUser.getPassword().equals(tLoginCmd.getPassword())) {
				return tUser;
			}
		}
		return null;
	}

	public void setUsers(List aUsers) {
		this.iUsers = aUsers;
	}
}
