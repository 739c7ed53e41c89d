/*
 * Accumulates response-time statistics for one function and operation: call count, running
 * average, minimum and maximum, along with access type, target, operation and a start time.
 * updateMonitor adds executions and time, recomputes the average, and feeds the time to the min
 * and max setters. Those setters only move the bounds outward.
 */
package com.syrorex.hap.monitor.impl;

/**
 * 監測內容
 *
 */
public class SystemMonitor {
	private String functionAndOperation; //function==function Name + operation
	private long minResponse;
	private long maxResponse;
	private long avgResponse;
	private long execTimes;

	private String accessType;			/* 表示監測類型（正常功能，數據庫，Host） */
	private String accessTarget;		/* 訪問數據庫/表或Host的名稱或IP/端口號  */
	private String accessOperation;		/* 用戶的操作 */
	/**
	 * Set by callers; the statistics never read it.
	 */
	private long startTime;
	
	public long getAvgResponse() {
		return avgResponse;
	}
	public void setAvgResponse(long avgResponse) {
		this.avgResponse = avgResponse;
	}
	public long getExecTimes() {
		return execTimes;
	}
	public void setExecTimes(long execTimes) {
		this.execTimes = execTimes;
	}
	public String getFunctionAndOperation() {
		return functionAndOperation;
	}
	public void setFunctionAndOperation(String functionAndOperation) {
		this.functionAndOperation = functionAndOperation;
	}
	public long getMaxResponse() {
		return maxResponse;
	}
	/**
	 * Smaller values are ignored, so the maximum starts at 0 and only grows.
	 */
	public void setMaxResponse(long aMaxResponse) {
		if (aMaxResponse > maxResponse)
			this.maxResponse = aMaxResponse;
	}
	public long getMinResponse() {
		return minResponse;
	}
	public void setMinResponse(long aMinResponse) {
		// Zero means unset here, so the first time is always taken; updateMonitor never passes a
		// time of zero.
		if (minResponse == 0 ||  aMinResponse < minResponse)
			this.minResponse = aMinResponse;
	}

	/**
	 * Example: avg 100, execTimes 2, updateMonitor(1, 41) gives execTimes 3 and avg (200+41)/3 =
	 * 80 by integer division. If execTimes is still 0 after adding aCount, the division throws
	 * ArithmeticException.
	 */
	public void updateMonitor(long aCount , long aTime){
		 execTimes += aCount;
		 setAvgResponse((avgResponse * (execTimes - aCount) + aTime) / execTimes);
		 // Only positive times reach min and max, which keeps 0 usable as the unset value for the
		 // minimum.
		 if(aTime > 0){
			 setMaxResponse(aTime);
		 	 setMinResponse(aTime);
		 }
	}

	/**
	 * 取得用戶操作
	 * @return accessOperation
	 */
	public String getAccessOperation() {

		 return accessOperation;
	}

	/**
	 * 設置用戶操作
	 * @param accessOperation:String
	 */
	public void setAccessOperation(String accessOperation) {
		this.accessOperation = accessOperation;
	}
	
	/**
	 * 取得訪問對象
	 * @return accessTarget:String
	 */
	public String getAccessTarget() {
		 return accessTarget;
	}
	/**
	 * 設置訪問對象
	 * @param accessTarget:String
	 */
	public void setAccessTarget(String accessTarget) {
		this.accessTarget = accessTarget;
	}
	/**
	 * 取得訪問類型
	 * @return accessType
	 */
	public String getAccessType() {
		 return accessType;
	}
	/**
	 * 設置訪問類型
	 * @param accessType：String
	 */
	public void setAccessType(String accessType) {
		this.accessType = accessType;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
}
