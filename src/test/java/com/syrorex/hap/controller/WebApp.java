package com.syrorex.hap.controller;

import com.syrorex.hap.dao.basedao.HibernateSessionFactory;
import com.syrorex.hap.exception.HapException;
import com.syrorex.hap.util.Util;

import java.sql.Blob;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/**
 * The webapp as the container starts it: InteractiveServices with src/main/webapp and its
 * WEB-INF/hap-servlet.xml, served mock requests.
 */
public class WebApp {

	private static MockServletContext iContext;

	private static InteractiveServices iServlet;

	/**
	 * Serves a request to aUri with the parameters given as name, value pairs, in aSession when
	 * that is not null.
	 */
	public static MockHttpServletRequest call(String aUri, HttpSession aSession, String[] aParams) throws Exception {
		// The servlet is built once and shared by all later calls in the JVM. bean() therefore
		// only works after a first call.
		if (iServlet == null) {
			iContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
			iServlet = new InteractiveServices();
			iServlet.init(new MockServletConfig(iContext, "hap"));
		}
		// Every request is a POST.
		MockHttpServletRequest tRequest = new MockHttpServletRequest(iContext, "POST", aUri);
		tRequest.setSession(aSession);
		// aParams must alternate name and value; an odd length makes the last name read past the
		// end.
		for (int i = 0; i < aParams.length; i += 2) {
			tRequest.addParameter(aParams[i], aParams[i + 1]);
		}
		MockHttpServletResponse tResponse = new MockHttpServletResponse();
		iServlet.service(tRequest, tResponse);
		// The response is kept on the request so the helpers below need only the request.
		tRequest.setAttribute("response", tResponse);
		return tRequest;
	}

	/** A bean of WEB-INF/hap-servlet.xml, after a first call */
	public static Object bean(String aName) {
		return iServlet.getWebApplicationContext().getBean(aName);
	}

	public static MockHttpServletResponse response(MockHttpServletRequest aRequest) {
		return (MockHttpServletResponse) aRequest.getAttribute("response");
	}

	/** The page that the request was forwarded to */
	public static String page(MockHttpServletRequest aRequest) {
		return response(aRequest).getForwardedUrl();
	}

	/** The code of the HapException that errorView shows */
	public static String errorCode(MockHttpServletRequest aRequest) {
		return ((HapException) aRequest.getAttribute("error")).getCode();
	}

	public static HttpSession login(String aUserId, String aPassword) throws Exception {
		// This gives null when the login created no session.
		return call("/login.do", null, new String[] { "userId", aUserId, "password", aPassword }).getSession(false);
	}

	/** The newest audit rows' user, status, message and after image, for an operation */
	public static Object[] lastAudit(String aOperation) {
		// Sorting by descending id and keeping one row gives the newest row. get(0) fails when the
		// operation has no rows.
		List tRows = HibernateSessionFactory.getSession().createQuery(
				"select a.userId, a.status, a.message, a.afterImage from AuditLogImpl a"
				+ " where a.operation = ? order by a.id desc").setString(0, aOperation).setMaxResults(1).list();
		Object[] tRow = (Object[]) tRows.get(0);
		// The after image is stored as a serialized Blob and is turned back into its object here.
		tRow[3] = Util.FromSerializable((Blob) tRow[3]);
		return tRow;
	}
}
