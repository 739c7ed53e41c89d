/*
 * Builds and stores audit records. createLog pulls the user id from either user type and wraps it
 * with the operation data in an AuditLogImpl. saveLog passes the record to the DAO. isRecord
 * decides from the function's FunctionConfig in the injected ConfigMap.
 */
package com.syrorex.hap.audit.impl;

import com.syrorex.hap.controller.info.LoginInfo;
import com.syrorex.hap.entity.UserEntity;
import com.syrorex.hap.iface.AuditControl;
import com.syrorex.hap.iface.AuditLog;
import com.syrorex.hap.properties.ConfigMap;
import com.syrorex.hap.properties.FunctionConfig;

import java.sql.Blob;

/**
 * 審計: 創建審計記錄並用Hibernate保存
 * 是否審計由功能的FunctionConfig(ifAuditLog)決定
 *
 */
public class AuditControlImpl implements AuditControl {

	/**
	 * 功能碼對應的FunctionConfig, 在spring配置中設置
	 */
	private ConfigMap iConfigMap;

	/**
	 * Each instance creates its own DAO rather than receiving one.
	 */
	private AuditLogDAO iAuditLogDAO = new AuditLogDAO();

	/**
	 * 用戶是登錄/退出時的UserEntity, 或業務功能中session的LoginInfo
	 */
	public AuditLog createLog(Object user, String sOperation, boolean status, Blob aBlobIn, Blob aABlobOut, String message) {
		// A null user or any other type leaves the id null, but a record is still built.
		String tUserId = null;
		if (user instanceof UserEntity) {
			tUserId = ((UserEntity) user).getUserId();
		} else if (user instanceof LoginInfo) {
			tUserId = ((LoginInfo) user).getUserId();
		}
		return new AuditLogImpl(tUserId, sOperation, status, aBlobIn, aABlobOut, message);
	}

	public void saveLog(AuditLog auditLog) {
		iAuditLogDAO.save(auditLog);
	}

	public boolean isRecord(String sFunction, String sOperation) {
		FunctionConfig tConfig = (FunctionConfig) iConfigMap.getConfigMap().get(sFunction);
		// A function with no config is not audited. Boolean.valueOf is true only for "true" in any
		// case, so "yes" or null means false. sOperation plays no part in the decision.
		return tConfig != null && Boolean.valueOf(tConfig.getIfAuditLog()).booleanValue();
	}

	public void setConfigMap(ConfigMap aConfigMap) {
		this.iConfigMap = aConfigMap;
	}
}
