/*
 * Declares the five form operations a service provides. Each takes an untyped request object and
 * returns a Spring ModelAndView. Each string constant's value equals one of these method names, so
 * a name held in a constant can be resolved to its method by reflection.
 */
package com.syrorex.hap.service;

import com.syrorex.hap.exception.HapException;

import org.springframework.web.servlet.ModelAndView;

public interface IService {

	/**
	 * 取得查询条件操作
	 */
	static final String OPERATION_GETQUERYFORM = "getQueryForm";

	/**
	 * 取得列表
	 */
	static final String OPERATION_GETSELECTFORM = "getSelectForm";

	/**
	 * 取得明细信息
	 */
	static final String OPERATION_GETENTITYFORM = "getEntityForm";

	/**
	 * 确认提交
	 */
	static final String OPERATION_PRECONFIRMFORM = "preConfirmForm";

	/**
	 * 完成后续的工作
	 */
	static final String OPERATION_POSTACTIONFORM = "postActionForm";

	ModelAndView getQueryForm(Object aRequest) throws HapException;

	ModelAndView getSelectForm(Object aRequest) throws HapException;

	ModelAndView getEntityForm(Object aRequest) throws HapException;

	ModelAndView preConfirmForm(Object aRequest) throws HapException;

	ModelAndView postActionForm(Object aRequest) throws HapException;
}
