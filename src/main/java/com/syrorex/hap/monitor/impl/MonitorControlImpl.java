/*
 * Keeps one SystemMonitor for each "function.operation" key, creates it on the first
 * startOperation, and on endOperation adds one execution and its elapsed milliseconds to it. The
 * start time is kept in a request attribute, not in the monitor, so endOperation must get the
 * request that startOperation marked. Database and host calls are accepted but not recorded.
 */
package com.syrorex.hap.monitor.impl;

import com.syrorex.hap.iface.MonitorControl;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 監測器: 每個功能和操作一個SystemMonitor, 累計執行次數和響應時間
 *
 */
public class MonitorControlImpl implements MonitorControl {

	/**
	 * 功能和操作對應的SystemMonitor
	 */
	private Map iMonitorMap = new HashMap();

	/**
	 * 請求中保存本次操作開始時間的屬性名, 同一功能和操作的請求可以重疊
	 */
	private static final String START_TIME = "monitor_starttime";

	public synchronized SystemMonitor startOperation(HttpServletRequest aReq, String sFunction, String sOperation, String sDescription) {
		// For example, "payment" and "postActionForm" give the key "payment.postActionForm", which
		// every request for that operation shares.
		String tFunctionAndOperation = sFunction + "." + sOperation;
		SystemMonitor tMonitor = (SystemMonitor) iMonitorMap.get(tFunctionAndOperation);
		if (tMonitor == null) {
			tMonitor = new SystemMonitor();
			tMonitor.setFunctionAndOperation(tFunctionAndOperation);
			iMonitorMap.put(tFunctionAndOperation, tMonitor);
		}
		aReq.setAttribute(START_TIME, new Long(System.currentTimeMillis()));
		return tMonitor;
	}

	public synchronized void endOperation(HttpServletRequest aReq, SystemMonitor aUnit, Exception aExc) {
		// If startOperation did not run on aReq, the attribute is null and unboxing it throws
		// NullPointerException. aExc does not change what is recorded.
		aUnit.updateMonitor(1, System.currentTimeMillis() - ((Long) aReq.getAttribute(START_TIME)).longValue());
	}

	/*
	 * 沒有代碼監測數據庫和Host, 以下不做記錄
	 */
	public String startDBAccess(Connection aConn, String sFunction, String sOperation, String sDescription) {
		return null;
	}

	public void endDBAccess(Connection aConn, Boolean commit, Exception aExc) {
	}

	public void startHostAccess(Connection aConn, String sFunction, String sOperation, String sDescription) {
	}

	public void endHostAccess(Connection aConn, Boolean bSucessful, Exception aExc) {
	}
}
