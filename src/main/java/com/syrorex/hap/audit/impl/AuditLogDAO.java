/*
 * Names AuditLogImpl as this DAO's reference class.
 */
package com.syrorex.hap.audit.impl;

import com.syrorex.hap.dao._RootDAO;

/**
 * 審計記錄的DAO
 *
 */
public class AuditLogDAO extends _RootDAO {

	protected Class getReferenceClass() {
		return AuditLogImpl.class;
	}
}
