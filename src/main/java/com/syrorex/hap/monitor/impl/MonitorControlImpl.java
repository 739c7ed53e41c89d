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

	public synchronized SystemMonitor startOperation(HttpServletRequest aReq, String sFunction, String sOperation, String sDescription) {
		String tFunctionAndOperation = sFunction + "." + sOperation;
		SystemMonitor tMonitor = (SystemMonitor) iMonitorMap.get(tFunctionAndOperation);
		if (tMonitor == null) {
			tMonitor = new SystemMonitor();
			tMonitor.setFunctionAndOperation(tFunctionAndOperation);
			iMonitorMap.put(tFunctionAndOperation, tMonitor);
		}
		tMonitor.setStartTime(System.currentTimeMillis());
		return tMonitor;
	}

	public synchronized void endOperation(HttpServletRequest aReq, SystemMonitor aUnit, Exception aExc) {
		aUnit.updateMonitor(1, System.currentTimeMillis() - aUnit.getStartTime());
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
