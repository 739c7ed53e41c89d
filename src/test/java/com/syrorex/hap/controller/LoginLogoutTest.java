/*
 * Checks login, language switching and logout through the real servlet. Login stores the menu,
 * LoginInfo and access list in the HttpSession and writes a "Login" audit row. Logout invalidates
 * the session and writes a "logout" audit row, even when that row cannot be saved. Calls without a
 * session, or with a wrong password, end on errorView with a HapException code.
 */
package com.syrorex.hap.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrorex.hap.access.impl.MenuNode;
import com.syrorex.hap.controller.info.LoginInfo;
import com.syrorex.hap.dao.basedao._BaseRootDAO;
import com.syrorex.hap.example.ExampleUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class LoginLogoutTest {

	@Test
	public void localeParameterSwitchesTheLanguage() throws Exception {
		// With no session, _locale 3 sets the response locale to Locale.US and still forwards to
		// the login page.
		MockHttpServletRequest tRequest = WebApp.call("/index.do", null, new String[] { "_locale", "3" });
		assertEquals("/WEB-INF/jsp/login.jsp", WebApp.page(tRequest));
		assertEquals(Locale.US, WebApp.response(tRequest).getLocale());
		// Passes the first request's session on, so the switch back to Locale.CHINA with _locale 1
		// happens in that same session.
		tRequest = WebApp.call("/index.do", tRequest.getSession(), new String[] { "_locale", "1" });
		assertEquals(Locale.CHINA, WebApp.response(tRequest).getLocale());
	}

	@Test
	public void loginShowsTheMenuOfTheUsersRightsAndAuditsIt() throws Exception {
		// The cashier's menu holds the payment entries. The viewer's has only "System" and
		// "Logout", so the menu follows each user's rights.
		assertEquals(Arrays.asList(new String[] { "Payments", "New payment", "Payment list", "System", "Logout" }),
				menuOf(WebApp.login("cashier", "cashier123")));
		HttpSession tSession = WebApp.login("viewer", "viewer123");
		assertEquals(Arrays.asList(new String[] { "System", "Logout" }), menuOf(tSession));

		LoginInfo tLoginInfo = (LoginInfo) tSession.getAttribute("session_loginfo");
		assertEquals("Li Si", tLoginInfo.getUserName());
		assertEquals("Branch Office", tLoginInfo.getOrganName());
		assertEquals("common", tLoginInfo.getDefaultMenu());
		// The viewer's access list holds just "logout", which is why /payment.do refuses this user
		// with hap00006.
		assertEquals(Arrays.asList(new String[] { "logout" }), tSession.getAttribute("session_accesslist"));

		Object[] tAudit = WebApp.lastAudit("Login");
		assertEquals("viewer", tAudit[0]);
		assertEquals(Boolean.TRUE, tAudit[1]);
		// The after image of the login audit row is the stored LoginInfo itself, deserialized by
		// WebApp.lastAudit.
		assertEquals("viewer", ((LoginInfo) tAudit[3]).getUserId());
	}

	@Test
	public void wrongPasswordShowsErrorViewWithoutASession() throws Exception {
		MockHttpServletRequest tRequest = WebApp.call("/login.do", null,
				new String[] { "userId", "cashier", "password", "viewer123" });
		assertEquals("/WEB-INF/jsp/errorView.jsp", WebApp.page(tRequest));
		assertEquals("hap00003", WebApp.errorCode(tRequest));
		// getSession(false) returns null, so a failed login creates no HttpSession at all.
		assertNull(tRequest.getSession(false));
	}

	@Test
	public void logoutEndsTheSessionAndAuditsIt() throws Exception {
		MockHttpSession tSession = (MockHttpSession) WebApp.login("cashier", "cashier123");
		MockHttpServletRequest tRequest = WebApp.call("/logout.do", tSession, new String[0]);
		assertEquals("/WEB-INF/jsp/login.jsp", WebApp.page(tRequest));
		assertTrue(tSession.isInvalid());
		assertEquals("cashier", WebApp.lastAudit("logout")[0]);
	}

	@Test
	public void logoutEndsTheSessionWhenItsAuditRowCannotBeSaved() throws Exception {
		ExampleUser tUser = new ExampleUser();
		// The user is put into a bare session by hand instead of logging in, so that only the
		// audit save fails.
		tUser.setUserId(new String(new char[300]).replace('\0', 'x')); // longer than USER_ID's 255
		MockHttpSession tSession = new MockHttpSession();
		tSession.setAttribute("session_user", tUser);
		MockHttpServletRequest tRequest = WebApp.call("/logout.do", tSession, new String[0]);
		// Closes this thread's Hibernate Session after the failed save, so later tests on the
		// thread open a new one.
		_BaseRootDAO.closeCurrentSession();
		assertEquals("/WEB-INF/jsp/login.jsp", WebApp.page(tRequest));
		assertTrue(tSession.isInvalid());
	}

	@Test
	public void logoutWithoutASessionShowsErrorView() throws Exception {
		MockHttpServletRequest tRequest = WebApp.call("/logout.do", null, new String[0]);
		assertEquals("/WEB-INF/jsp/errorView.jsp", WebApp.page(tRequest));
		assertEquals("hap00005", WebApp.errorCode(tRequest));
	}

	/**
	 * "_menu" maps menu names to lists of MenuNode, and its "_defaultmenu" entry holds the name of
	 * the menu to show. For the viewer that name is "common".
	 */
	private List menuOf(HttpSession aSession) {
		Map tMenu = (Map) aSession.getAttribute("_menu");
		List tNodes = (List) tMenu.get(tMenu.get("_defaultmenu"));
		List tNames = new ArrayList();
		for (int i = 0; i < tNodes.size(); i++) {
			tNames.add(((MenuNode) tNodes.get(i)).getName());
		}
		return tNames;
	}
}
