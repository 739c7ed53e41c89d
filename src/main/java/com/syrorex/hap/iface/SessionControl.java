package com.syrorex.hap.iface;

import com.syrorex.hap.entity.UserEntity;
import com.syrorex.hap.exception.HapException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * session控制器接口
 *
 */

public interface SessionControl {
	
	/**
	 * These are HttpSession attribute keys. Changing a value loses access to attributes already
	 * stored under the old key.
	 */
	public static final String SESSION_USER = "session_user";
	public static final String SESSION_LOGINTIME = "session_logintime";
	public static final String SESSION_TIMEOUT = "session_timeout";
	public static final String SESSION_ACCESSLIST = "session_accesslist";
	/**
	 * The value is "session_loginfo", which differs from the constant's name. Code reading stored
	 * attributes relies on this exact string.
	 */
	public static final String SESSION_LOGININFO = "session_loginfo";
	/**
	 * 创建一个新session
 	 * @param req
	 * @param user
	 * 
	 */
	public HttpSession createSession(HttpServletRequest req,UserEntity user);
	/**
	 * 获取当前session
	 * @param req
	 * @return session
	 */
	public HttpSession getSession(HttpServletRequest req)throws HapException;
	
	/**
	 * 删除session
	 * @param req
	 * 
	 */
	public void removeSession(HttpServletRequest req);
	/**
	 * 超时
	 * @param hs
	 */
	public void timeoutSession(HttpSession hs); //handling Session timeout
    
}
