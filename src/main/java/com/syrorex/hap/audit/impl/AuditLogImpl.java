/*
 * Holds one audit record. The public constructor fills every field except id and stamps logTime
 * with the current time. There are no accessors here, so the values are reached only through field
 * access.
 */
package com.syrorex.hap.audit.impl;

import com.syrorex.hap.iface.AuditLog;

import java.sql.Blob;
import java.util.Date;

/**
 * 一條審計記錄: 用戶, 操作, 狀態, 操作前後的映像, 信息和時間
 * 由Hibernate按字段存取(AuditLog.hbm.xml)
 *
 */
public class AuditLogImpl implements AuditLog {

	/**
	 * The public constructor never sets id, so it stays null.
	 */
	private Long id;
	private String userId;
	private String operation;
	private boolean status;
	private Blob beforeImage;
	private Blob afterImage;
	private String message;
	private Date logTime;

	/**
	 * The no-argument constructor leaves every field at its default, with logTime null.
	 */
	protected AuditLogImpl() {
	}

	public AuditLogImpl(String aUserId, String aOperation, boolean aStatus, Blob aBeforeImage, Blob aAfterImage, String aMessage) {
		userId = aUserId;
		operation = aOperation;
		status = aStatus;
		beforeImage = aBeforeImage;
		afterImage = aAfterImage;
		message = aMessage;
		logTime = new Date();
	}
}
