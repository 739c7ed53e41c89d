/*
 * Binds a mock request onto a bean with MoneyTransDataBinder and checks that only the listed
 * fields are scaled by 100. Array fields are scaled element by element.
 */
package com.syrorex.hap.bind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class MoneyTransDataBinderTest {

	/**
	 * Static, so the test can create it without an outer test instance.
	 */
	public static class Fees {
		private String[] amount;
		private String fee;
		private String rate;

		public String[] getAmount() { return amount; }
		public void setAmount(String[] aAmount) { amount = aAmount; }
		public String getFee() { return fee; }
		public void setFee(String aFee) { fee = aFee; }
		public String getRate() { return rate; }
		public void setRate(String aRate) { rate = aRate; }
	}

	@Test
	public void listedFieldsTurnFromYuanIntoFenLeavingEmptyValuesAndOtherFields() {
		MockHttpServletRequest tRequest = new MockHttpServletRequest();
		tRequest.addParameter("amount", new String[] { "1.5", "", "0.07" });
		tRequest.addParameter("fee", "");
		tRequest.addParameter("rate", "1.5");
		Fees tFees = new Fees();
		// Expected results: "1.5" becomes "150" and "0.07" becomes "7", with no leading zero.
		// Empty values stay empty. "rate" is not in the list, so it keeps "1.5".
		new MoneyTransDataBinder(tFees, "fees").bind(tRequest, Arrays.asList(new String[] { "amount", "fee" }));
		assertArrayEquals(new String[] { "150", "", "7" }, tFees.getAmount());
		assertEquals("", tFees.getFee());
		assertEquals("1.5", tFees.getRate());
	}
}
