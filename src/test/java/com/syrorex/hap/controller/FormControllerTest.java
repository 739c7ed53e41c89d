/*
 * Drives /payment.do through WebApp in a logged-in session, with the _operation parameter choosing
 * the operation. Checks the page the request is forwarded to, the saved Payment, its audit row and
 * the HapException codes shown on errorView. The last tests call MonitorControlImpl and
 * SystemMonitor directly to check timing and averaging.
 */
package com.syrorex.hap.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syrorex.hap.example.Payment;
import com.syrorex.hap.example.PaymentDAO;
import com.syrorex.hap.example.PaymentService;
import com.syrorex.hap.monitor.impl.MonitorControlImpl;
import com.syrorex.hap.monitor.impl.SystemMonitor;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.NestedServletException;

public class FormControllerTest {

	@Test
	public void paymentIsConfirmedInFenThenSavedWithItsAuditRow() throws Exception {
		HttpSession tSession = WebApp.login("cashier", "cashier123");
		MockHttpServletRequest tRequest = WebApp.call("/payment.do", tSession,
				new String[] { "_operation", "preConfirmForm", "payee", "Wang Wu", "amount", "12.34" });
		assertEquals("/WEB-INF/jsp/payment_confirm.jsp", WebApp.page(tRequest));
		// preConfirmForm turns 12.34 into 1234 before the confirm page, so the amount is held as a
		// Long in hundredths.
		assertEquals(Long.valueOf(1234), ((Payment) tRequest.getAttribute("payment")).getAmount());

		long tCount = 0;
		// Runs the save twice, because the third audit column, the message, holds a number that
		// must go up by one from the first save to the second. Only the second pass can compare it
		// with the first.
		for (int i = 1; i <= 2; i++) {
			tRequest = WebApp.call("/payment.do", tSession,
					new String[] { "_operation", "postActionForm", "payee", "Wang Wu", "amount", "12.34" });
			assertEquals("/WEB-INF/jsp/payment_detail.jsp", WebApp.page(tRequest));
			// Reads the row back through PaymentDAO to show it was saved, not just put on the
			// request.
			Payment tSaved = (Payment) new PaymentDAO().get(((Payment) tRequest.getAttribute("payment")).getId());
			assertEquals(Long.valueOf(1234), tSaved.getAmount());

			Object[] tAudit = WebApp.lastAudit("payment");
			assertEquals("cashier", tAudit[0]);
			assertEquals(tSaved.getId(), ((Payment) tAudit[3]).getId());
			if (i == 2) {
				assertEquals(String.valueOf(tCount + 1), tAudit[2]);
			}
			tCount = Long.parseLong((String) tAudit[2]);
		}
	}

	@Test
	public void anAmountThatIsNoNumberShowsHap00001() throws Exception {
		MockHttpServletRequest tRequest = WebApp.call("/payment.do", WebApp.login("cashier", "cashier123"),
				new String[] { "_operation", "preConfirmForm", "payee", "Wang Wu", "amount", "abc" });
		assertEquals("/WEB-INF/jsp/errorView.jsp", WebApp.page(tRequest));
		assertEquals("hap00001", WebApp.errorCode(tRequest));
	}

	@Test
	public void anUnknownOperationShowsHap00002WithItsCause() throws Exception {
		MockHttpServletRequest tRequest = WebApp.call("/payment.do", WebApp.login("cashier", "cashier123"),
				new String[] { "_operation", "noSuchForm" });
		assertEquals("hap00002", WebApp.errorCode(tRequest));
		// The cause is NoSuchMethodException, so the operation name is looked up as a method of
		// the business bean, and a failed lookup becomes hap00002.
		assertTrue(((Exception) tRequest.getAttribute("error")).getCause() instanceof NoSuchMethodException);
	}

	@Test
	public void anErrorOfTheServiceReachesTheContainer() throws Exception {
		// The login comes first because WebApp.bean only works after WebApp has served a request.
		HttpSession tSession = WebApp.login("cashier", "cashier123");
		FormController tController = (FormController) WebApp.bean("/payment.do");
		// A PaymentService whose getQueryForm throws an Error. It is given the real bean's command
		// name and class so that only the thrown Error differs.
		PaymentService tService = new PaymentService() {
			public ModelAndView getQueryForm(Object aRequest) {
				throw new AssertionError("out of order");
			}
		};
		tService.setCommandName("payment");
		tService.setCommandClass(Payment.class);
		tController.setBusinessBean(tService);
		try {
			WebApp.call("/payment.do", tSession, new String[] { "_operation", "getQueryForm" });
			// Reached only if the servlet swallowed the Error instead of wrapping it in
			// NestedServletException.
			fail();
		} catch (NestedServletException ex) {
			assertTrue(ex.getCause() instanceof AssertionError);
		} finally {
			// WebApp keeps one servlet for all tests, so the real bean must be put back or later
			// tests would get the failing one.
			tController.setBusinessBean((PaymentService) WebApp.bean("paymentService"));
		}
	}

	@Test
	public void overlappingRequestsAreEachTimedFromTheirOwnStart() throws Exception {
		MonitorControlImpl tMonitorControl = new MonitorControlImpl();
		MockHttpServletRequest tFirst = new MockHttpServletRequest();
		SystemMonitor tMonitor = tMonitorControl.startOperation(tFirst, "payment", "postActionForm", "");
		Thread.sleep(100);
		// A second request for the same key starts after the first one. The first request's own
		// start attribute must still give at least the 100 ms it slept.
		tMonitorControl.startOperation(new MockHttpServletRequest(), "payment", "postActionForm", "");
		tMonitorControl.endOperation(tFirst, tMonitor, null);
		assertTrue(tMonitor.getMaxResponse() >= 100);
	}

	@Test
	public void theAverageResponseIsTakenOverAllExecutions() {
		SystemMonitor tMonitor = new SystemMonitor();
		tMonitor.updateMonitor(1, 30);
		tMonitor.updateMonitor(1, 0);
		tMonitor.updateMonitor(1, 60);
		// 30, 0 and 60 add up to 90 over 3 executions, giving 30. The zero-time run still counts
		// as an execution.
		assertEquals(30, tMonitor.getAvgResponse());
	}

	@Test
	public void aUserWithoutTheRightIsRefused() throws Exception {
		MockHttpServletRequest tRequest = WebApp.call("/payment.do", WebApp.login("viewer", "viewer123"),
				new String[] { "_operation", "getQueryForm" });
		// The viewer is authenticated but lacks the payment right, so the code is hap00006 rather
		// than hap00005.
		assertEquals("hap00006", WebApp.errorCode(tRequest));
	}

	@Test
	public void withoutASessionTheFormIsRefused() throws Exception {
		MockHttpServletRequest tRequest = WebApp.call("/payment.do", null, new String[] { "_operation", "getQueryForm" });
		assertEquals("/WEB-INF/jsp/errorView.jsp", WebApp.page(tRequest));
		assertEquals("hap00005", WebApp.errorCode(tRequest));
	}
}
