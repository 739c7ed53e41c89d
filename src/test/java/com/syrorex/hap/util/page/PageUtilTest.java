/*
 * Saves twelve Payments with payee "paged" and amounts 0 to 11, then pages through them with
 * PageUtil.dealPage. The page number and page size are passed as text. The tests cover an empty
 * result, page links, clamping past the last page, and the fallback of the page size to
 * SessionControlImpl.PAGESIZE and then to 10.
 */
package com.syrorex.hap.util.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syrorex.hap.dao.basedao.HibernateSessionFactory;
import com.syrorex.hap.example.Payment;
import com.syrorex.hap.example.PaymentDAO;
import com.syrorex.hap.session.impl.SessionControlImpl;

import org.hibernate.Query;
import org.junit.BeforeClass;
import org.junit.Test;

public class PageUtilTest {

	/** 12 payments to page through */
	@BeforeClass
	public static void saveTwelvePayments() {
		PaymentDAO tDAO = new PaymentDAO();
		for (int i = 0; i < 12; i++) {
			Payment tPayment = new Payment();
			tPayment.setPayee("paged");
			tPayment.setAmount(Long.valueOf(i));
			tDAO.save(tPayment);
		}
	}

	private static Query payments(String aPayee) {
		// Ordered by id, so amounts follow the order in which the rows were saved.
		return HibernateSessionFactory.getSession().createQuery("from Payment where payee = ? order by id")
				.setString(0, aPayee);
	}

	@Test
	public void anEmptyResultHasNoPages() {
		Page tPage = PageUtil.dealPage(payments("nobody"), "2", "5");
		assertEquals(0, tPage.getTotalElements());
		// With no rows the list is null, not an empty list.
		assertNull(tPage.getList());
		assertFalse(tPage.getHasPrePage() || tPage.getHasNextPage());
	}

	@Test
	public void aMiddlePageLinksBothWaysButNotToTheNeighboursAsFirstOrLast() {
		Page tPage = PageUtil.dealPage(payments("paged"), "2", "5");
		assertEquals(2, tPage.getCurrPage());
		assertEquals(3, tPage.getPageNumber());
		assertEquals(12, tPage.getTotalElements());
		// Page 2 of size 5 starts at row index 5, whose amount is 5. Twelve rows make ceil(12 / 5)
		// = 3 pages.
		assertEquals(Long.valueOf(5), ((Payment) tPage.getList().get(0)).getAmount());
		assertTrue(tPage.getHasPrePage() && tPage.getHasNextPage());
		// The first and last links are off here because page 1 and page 3 are already the previous
		// and next pages.
		assertFalse(tPage.getHasFirstPage() || tPage.getHasLastPage());
	}

	@Test
	public void aPagePastTheLastGivesTheLast() {
		Page tPage = PageUtil.dealPage(payments("paged"), "9", "5");
		assertEquals(3, tPage.getCurrPage());
		// Page 9 is clamped to the last page, 3, which holds the 12 - 10 = 2 remaining rows.
		assertEquals(2, tPage.getList().size());
		assertTrue(tPage.getHasFirstPage() && tPage.getHasPrePage());
		assertFalse(tPage.getHasNextPage() || tPage.getHasLastPage());
	}

	@Test
	public void thePageSizeFallsBackToTheSessionDefaultThenTen() {
		// PAGESIZE is static and shared, so the finally block puts its old value back.
		int tPageSize = SessionControlImpl.PAGESIZE;
		try {
			SessionControlImpl.PAGESIZE = 4;
			assertEquals(4, PageUtil.dealPage(payments("paged"), null, "").getPageSize());
			SessionControlImpl.PAGESIZE = 0;
			Page tPage = PageUtil.dealPage(payments("paged"), "0", "-3");
			assertEquals(10, tPage.getPageSize());
			assertEquals(1, tPage.getCurrPage());
			// Size "-3" and a session default of 0 give 10, and page "0" gives 1. Twelve rows over
			// 10 make 2 pages.
			assertEquals(2, tPage.getPageNumber());
		} finally {
			SessionControlImpl.PAGESIZE = tPageSize;
		}
	}
}
