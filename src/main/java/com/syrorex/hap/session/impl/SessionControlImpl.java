/*
 * Creates, fetches and ends HTTP sessions through the servlet API. createSession stores the user,
 * the login time and a timeout in milliseconds as session attributes. getSession never creates a
 * session, and removeSession does nothing when no session exists. The timeout and page size are
 * plain settings, but the page size goes into a static field shared by every instance.
 */
package com.syrorex.hap.session.impl;

import com.syrorex.hap.entity.UserEntity;
import com.syrorex.hap.exception.HapException;
import com.syrorex.hap.iface.SessionControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class SessionControlImpl implements SessionControl {

	private long timeOut = -1;

	private Logger loger = Logger.getLogger(SessionControlImpl.class);

	/**
	 * 分页中设置的每页长度
	 */
	public static int PAGESIZE = 0;

	public SessionControlImpl() {

	}

	public HttpSession getSession(HttpServletRequest request) throws HapException {
		// getSession(false) returns null instead of creating a session, and that null is turned
		// into a HapException.
		HttpSession session = request.getSession(false);
		if (session == null) {
			throw new HapException("hap00005");
		}
		return session;
	}

	public void removeSession(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		if (session == null) {
			return;
		}
		session.invalidate();
		session = null;
	}

	public void timeoutSession(HttpSession session) {
		session.invalidate();
	}

	public HttpSession createSession(HttpServletRequest request, UserEntity user) {

		HttpSession session = request.getSession(true);
		session.setAttribute(SESSION_USER, user);
		session.setAttribute(SESSION_LOGINTIME, new Long(System.currentTimeMillis()));
		// 未配置超时时间时使用默认的10分钟
		long tTimeOut = getTimeOut();
		// Any zero or negative value, including the default of -1, falls back to 600000 ms. A
		// configured 30000 stays 30000.
		if (tTimeOut <= 0) {
			tTimeOut = 600000L;
		}
		loger.debug("超时时间 -[" + tTimeOut + "]");
		session.setAttribute(SESSION_TIMEOUT, new Long(tTimeOut));
		return session;
	}

	public long getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(long timeOut) {
		this.timeOut = timeOut;
	}

	public void setPageSize(int aPageSize) {
		// Because PAGESIZE is static, a call on any instance changes the page size for all of
		// them.
		PAGESIZE = aPageSize;
	}
}
