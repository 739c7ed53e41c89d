/*
 * Serves as both the bound command and the stored entity. The same object passes from binding to
 * PaymentService to the DAO, and is also serialized as the audit after image.
 */
package com.syrorex.hap.example;

import com.syrorex.hap.command.BaseCommand;

import java.io.Serializable;

/**
 * 示例: 付款, 既是付款功能的Command, 也是Hibernate实体(Payment.hbm.xml)
 * 金额以分保存; currPage是列表要看的页, 不保存
 */
public class Payment extends BaseCommand implements Serializable {

	/**
	 * Kept fixed so serialized copies, such as the audit image, stay readable while it is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;

	/** 收款人 */
	private String payee;

	/** 金额(分) */
	private Long amount;

	/**
	 * A String page number, passed unparsed to PageUtil.dealPage by PaymentService.getSelectForm.
	 */
	private String currPage;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPayee() {
		return payee;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}

	/**
	 * In cents, so 12.34 is stored as 1234.
	 */
	public Long getAmount() {
		return amount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public String getCurrPage() {
		return currPage;
	}

	public void setCurrPage(String currPage) {
		this.currPage = currPage;
	}
}
