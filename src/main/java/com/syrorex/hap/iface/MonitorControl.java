/*
 * Interface for timing three kinds of work, request functions, database access and host access,
 * each as a start and end pair. Only the function pair passes a SystemMonitor from start to end.
 * startDBAccess returns a String, and the host pair is tied together only by the Connection.
 */
package com.syrorex.hap.iface;

import com.syrorex.hap.monitor.impl.SystemMonitor;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;

/**
 * 測量操作功能和操作時間的監測器接口
 *
 */

public interface MonitorControl {

	/**
	 * 監測類型默認值
	 */
	public static final String ACCESSTYPE_FUNCTION	= "F";	/* 默認監測類型 */
	/**
	 * Single-letter codes for the access kinds, alongside the default "F".
	 */
	public static final String ACCESSTYPE_DATABASE	= "D";	/* 數據庫 */
	public static final String ACCESSTYPE_HOST		= "H";	/* HOST */

	/**
	 * 開始記錄操作功能和操作時間
	 */
	public SystemMonitor startOperation(HttpServletRequest aReq,String sFunction,String sOperation,String sDescription);

	/**
	 * 停止記錄操作功能和操作時間
	 */
	public void endOperation(HttpServletRequest aReq,SystemMonitor aUnit,Exception aExc);


	/**
	 * 開始記錄操作數据库功能和操作時間
	 */
	public String startDBAccess(Connection aConn,String sFunction,String sOperation,String sDescription);

	/**
	 * 停止記錄操作数据库功能和操作時間
	 */
	public void endDBAccess(Connection aConn,Boolean commit,Exception aExc);

	/**
	 * 開始記錄操作Host功能和操作時間
	 */
	public void startHostAccess(Connection aConn,String sFunction,String sOperation,String sDescription);


	/**
	 * 停止記錄操作Host功能和操作時間
	 */
	public void endHostAccess(Connection aConn,Boolean bSucessful,Exception aExc);
}
