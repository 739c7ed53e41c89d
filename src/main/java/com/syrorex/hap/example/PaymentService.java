/*
 * Five payment operations, each returning a ModelAndView whose view name comes from the matching
 * BaseService getter. preConfirmForm exposes the bound command as "payment". postActionForm saves
 * it and adds a serialized copy as "afterimage". getSelectForm pages an ordered query, and
 * getEntityForm loads one payment by id.
 */
package com.syrorex.hap.example;

import com.syrorex.hap.service.BaseService;
import com.syrorex.hap.util.Util;
import com.syrorex.hap.util.page.PageUtil;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.Query;
import org.springframework.web.servlet.ModelAndView;

/**
 * 示例: 付款的业务, FormController按_operation调用
 * 各操作返回BaseService中对应属性的视图
 */
public class PaymentService extends BaseService {

	private PaymentDAO iPaymentDAO = new PaymentDAO();

	/**
	 * 录入页
	 */
	public ModelAndView getQueryForm(Object aRequest) {
		return new ModelAndView(getGetQuery_View());
	}

	/**
	 * 显示绑定的付款, 请用户确认
	 */
	public ModelAndView preConfirmForm(Object aRequest) {
		// Nothing is saved here; the bound object is only shown back.
		return new ModelAndView(getPreConfirm_View(), "payment", aRequest);
	}

	/**
	 * 保存付款, 并把它作为审计的afterimage
	 */
	public ModelAndView postActionForm(Object aRequest) {
		// The save runs first, so if it throws, no model or after image is built.
		iPaymentDAO.save(aRequest);
		Map tModel = new HashMap();
		tModel.put("payment", aRequest);
		// Util.ToSerializable turns the saved command into the after image that audit records take
		// as afterImage.
		tModel.put("afterimage", Util.ToSerializable(aRequest));
		return new ModelAndView(getPostAction_View(), tModel);
	}

	/**
	 * 付款列表的一页, 页号取自Command的currPage
	 */
	public ModelAndView getSelectForm(Object aRequest) {
		// Ordering by id keeps page boundaries the same from one request to the next.
		Query tQuery = iPaymentDAO.getSession().createQuery("from Payment order by id");
		// The cast requires the command to be a Payment; currPage is passed as the raw String.
		return new ModelAndView(getGetSelect_View(), "page",
				PageUtil.dealPage(tQuery, ((Payment) aRequest).getCurrPage(), null));
	}

	/**
	 * 按id取得一个付款
	 */
	public ModelAndView getEntityForm(Object aRequest) {
		// Loads by the id bound from the request into the command.
		return new ModelAndView(getGetEntity_View(), "payment",
				iPaymentDAO.get(((Payment) aRequest).getId()));
	}
}
