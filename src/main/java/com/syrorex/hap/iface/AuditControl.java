package com.syrorex.hap.iface;

import java.sql.Blob;

/**審計接口*/
public interface AuditControl {
	/**
	 * 創建審計內容
	 * @param user
	 * @param sOperation
	 * @param status
	 * @param aBlobIn
	 * @param aABlobOut
	 * @param message
	 * @return
	 */
	public AuditLog createLog(Object user,String sOperation,boolean status,Blob aBlobIn,Blob aABlobOut,String message);

	/**
	 * 写log层
	 * @param auditLog
	 */
	public void saveLog(AuditLog auditLog);

	/**
	 * 判断是否审计
	 * @param sFunction
	 * @param sOperation
	 * @return
	 */
	public boolean isRecord(String sFunction,String sOperation);
}
