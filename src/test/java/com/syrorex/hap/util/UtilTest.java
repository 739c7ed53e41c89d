/*
 * Checks Util's serialization to and from a Blob, including null and failures, plus strSplit's
 * escaping and dateFormat's padding.
 */
package com.syrorex.hap.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.NotSerializableException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Hibernate;
import org.junit.Test;

public class UtilTest {

	@Test
	public void serializingThenDeserializingGivesTheObjectBack() {
		List tList = new ArrayList();
		tList.add("payment");
		tList.add(Long.valueOf(1234));
		assertEquals(tList, Util.FromSerializable(Util.ToSerializable(tList)));
		assertNull(Util.ToSerializable(null));
		// null maps to null in both directions rather than throwing.
		assertNull(Util.FromSerializable(null));
	}

	@Test
	public void whatCannotBeSerializedOrReadBackIsReported() {
		try {
			Util.ToSerializable(new Object());
			fail();
		} catch (IllegalArgumentException ex) {
			// Failures come back as IllegalArgumentException with the stream exception as cause.
			assertTrue(ex.getCause() instanceof NotSerializableException);
		}
		try {
			// Four bytes that are no serialization stream make the read fail with
			// StreamCorruptedException.
			Util.FromSerializable(Hibernate.createBlob(new byte[] { 1, 2, 3, 4 }));
			fail();
		} catch (IllegalArgumentException ex) {
			assertTrue(ex.getCause() instanceof StreamCorruptedException);
		}
	}

	@Test
	public void strSplitKeepsAnEscapedDelimiter() {
		// A backslash before the delimiter keeps the delimiter and drops the backslash. A trailing
		// delimiter adds an empty last element. "." and the two-character "::" are matched as
		// literal text.
		assertArrayEquals(new String[] { "2", "3;4", "6", "" }, Util.strSplit("2;3\\;4;6;", ";"));
		assertArrayEquals(new String[] { "/hap/payment", "do" }, Util.strSplit("/hap/payment.do", "."));
		// Blank input gives an empty array, not one blank element.
		assertEquals(0, Util.strSplit(" ", ";").length);
		assertArrayEquals(new String[] { "a::b", "c" }, Util.strSplit("a\\::b::c", "::"));
	}

	@Test
	public void dateFormatPadsTheYearMonthAndDay() {
		// A two-digit year gets "20" in front, and month and day are padded to two digits. An
		// empty month makes the whole result "".
		assertEquals("20080105", Util.dateFormat("08", "1", "5"));
		assertEquals("20261210", Util.dateFormat("2026", "12", "10"));
		assertEquals("", Util.dateFormat("2026", "", "10"));
	}
}
