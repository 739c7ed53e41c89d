/*
 * Names Payment as this DAO's reference class.
 */
package com.syrorex.hap.example;

import com.syrorex.hap.dao._RootDAO;

/**
 * 示例: 付款的DAO
 */
public class PaymentDAO extends _RootDAO {

	protected Class getReferenceClass() {
		return Payment.class;
	}
}
