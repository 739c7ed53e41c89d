package com.syrorex.hap.iface;

/**
 * 记录审计信息接口
 *
 */
public interface AuditLog {
}
