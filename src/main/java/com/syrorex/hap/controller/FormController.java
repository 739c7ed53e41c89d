/*
 * Handles every form request generically. It checks session and access rights through beans looked
 * up by name, takes a function code from the request path, and binds parameters into the service's
 * command with money conversion. It then calls the service method chosen by the _operation
 * parameter through reflection. The monitor bean brackets that call and an audit record follows
 * it, while the DAO's current session is closed in finally on every path. The service, money field
 * list and bean names are injected through setters before requests arrive; setBusinessBean and
 * setAction both set the same service field.
 */
package com.syrorex.hap.controller;

import com.syrorex.hap.bind.MoneyTransDataBinder;
import com.syrorex.hap.command.BaseCommand;
import com.syrorex.hap.controller.info.LoginInfo;
import com.syrorex.hap.dao.basedao._BaseRootDAO;
import com.syrorex.hap.exception.HapException;
import com.syrorex.hap.iface.AccessControl;
import com.syrorex.hap.iface.AuditControl;
import com.syrorex.hap.iface.AuditLog;
import com.syrorex.hap.iface.MonitorControl;
import com.syrorex.hap.iface.SessionControl;
import com.syrorex.hap.monitor.impl.SystemMonitor;
import com.syrorex.hap.service.BaseService;
import com.syrorex.hap.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Blob;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;

/**
 * Exp：class FormController
 *    功能描述：
 *    <ul>
 *    <li>实现系统的“ 控制器”, 响应客户端请求。</li>
 *    <li>激发业务层的对象，由其处理相应的业务，进行事务逻辑处理</li>
 *    </ul>
 */
public class FormController extends BaseHapController {

	private BaseService iService;

	private List iTransList;

	// 定义 session,access 权限检查 bean
	private boolean iAccessVerify;

	private String iSessionControlBean;

	private String iAccessControlBean;

	// 监控 monitor bean
	private String iMonitorControlBean = "monitorControl";

	// 审计 audit bean
	private String iAuditControlBean;

	/**
	 * logger
	 */
	private static Logger loger = Logger.getLogger(FormController.class);

	/**
	 * 处理请求：验证权限，绑定command，调用业务方法，并记录监控和审计
	 */

	protected ModelAndView handleRequestInternal(HttpServletRequest request,
			HttpServletResponse response) throws HapException, Exception {

		HttpSession tLoginSession = null;
		ModelAndView tResultModel = null;
		SystemMonitor tSystemMonitor = null;
		MonitorControl tMonitorControl = null;

		try {
			loger.debug("=======start Formcontroller process...===========");

			// The GBK content type and no-cache header are set before any work, so they also apply
			// to error responses rendered later.
			response.setContentType("text/html;charset=gbk");
			response.setHeader("Cache-Control", "no-cache");

			// 进行监控， 获得 bean
			tMonitorControl = (MonitorControl) getApplicationContext().getBean(
					iMonitorControlBean);

			// 验证session,access权限
			tLoginSession = this.verifyAccess(request);

			// This is the same function code that verifyAccess checked. It is reused for
			// monitoring and audit.
			String tFunction = this.getFunction(request);
			loger.debug("function=[" + tFunction + "]");
			String tOper = request.getParameter("_operation");

			loger.debug("oper=[" + tOper + "]");

			if ((tOper != null) && (!tOper.equals(""))) {
				loger.debug(" entity status - [" + this.iService + "]");

			}

			// The operation method is resolved before binding. A null or empty _operation is
			// passed as it is, and getEntityOperation decides what that means.
			Method tMethod = this.iService.getEntityOperation(tOper);

			// Binding happens only after verifyAccess has passed, so a request without rights
			// never fills a command.
			BaseCommand tBaseCmd = (BaseCommand) bindCommand(request,
					this.iService);

			// 监控开始
			tSystemMonitor = tMonitorControl.startOperation(request, tFunction,
					tOper, this.iService.getClass().getName());

			// The service method must take exactly one command argument and return a ModelAndView.
			tResultModel = (ModelAndView) tMethod.invoke(this.iService,
					new Object[] { tBaseCmd });

			// 监控结束
			tMonitorControl.endOperation(request, tSystemMonitor, null);

			// 记录审计
			recordAuditLog(tLoginSession, tFunction, tOper, tResultModel,
					tSystemMonitor);

			loger.debug("============formcontroller end=========================================");

		} catch (HapException ex) {
			// Errors from endOperation are swallowed so that the original exception is the one
			// rethrown.
			try {
				tMonitorControl.endOperation(request, tSystemMonitor, ex);
			} catch (Exception exx) {
			}
			logger.debug("", ex);
			throw ex;
		} catch (InvocationTargetException ex) {
			try {
				tMonitorControl.endOperation(request, tSystemMonitor, ex);
			} catch (Exception exx) {
			}
			logger.debug(ex.getTargetException());
			// The class-name test matches only HapException itself. Subclasses and other checked
			// exceptions go out through the last branch unchanged, and Errors are rethrown as
			// Errors.
			if (ex.getTargetException().getClass().getName().equals(
					HapException.class.getName())) {
				throw (HapException) ex.getTargetException();
			} else if (ex.getTargetException() instanceof Error) {
				throw (Error) ex.getTargetException();
			} else {
				throw (Exception) ex.getTargetException();
			}
		} catch (Exception ex) {
			logger.debug("========throw Exception==["
					+ ex.getClass().getName() + "]========");
			try {
				tMonitorControl.endOperation(request, tSystemMonitor, ex);
			} catch (Exception exx) {
			}
			throw ex;
		} finally {
			// Runs on both success and failure, so the DAO session is closed after every request.
			_BaseRootDAO.closeCurrentSession();
		}

		return tResultModel;
	}

	public FormController() {
		super();
	}

	public BaseService getBusinessBean() {
		return iService;
	}

	/**
	 * @param aService
	 *            com.syrorex.hap.service.BaseService
	 * @roseuid 3FBCA18B01AB
	 */
	public void setBusinessBean(BaseService aService) {
		loger.debug("=====get initial bussinessBean [" + aService + "]");
		this.iService = aService;
	}

	protected BaseService getAction() {
		return this.iService;
	}

	/**
	 * @param aService
	 *            com.syrorex.hap.service.BaseService
	 * @roseuid 401C8A4C025B
	 */
	public void setAction(BaseService aService) {
		loger.debug(" === get initial action - [" + aService + "]");
		this.iService = aService;
	}

	/**
	 * 绑定Command
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param aService
	 *            BaseService
	 * @throws HapException
	 * @return Object
	 * @roseuid 401E1E9700CD
	 */
	private Object bindCommand(HttpServletRequest request, BaseService aService)
			throws HapException {
		BaseCommand tCommand = null;
		MoneyTransDataBinder tBinder = null;
		// The controller's command name and class are set from the service before getCommand
		// builds the command object.
		setCommandName(aService.getCommandName());
		setCommandClass(aService.getCommandClass());
		try {
			tCommand = (BaseCommand) getCommand(request);
			if (tCommand == null) {
				throw new HapException("hap00011");
			}
			// The cast holds because createBinder below always builds a MoneyTransDataBinder.
			tBinder = (MoneyTransDataBinder) createBinder(request, tCommand);
			tBinder.bind(request, iTransList);

			// Any field error is logged and reported as "hap00001". A failure inside binding
			// itself is wrapped in the same code.
			if (tBinder.getBindingResult().hasErrors()) {
				List list = tBinder.getBindingResult().getAllErrors();
				logger.error("绑定command异常 - [" + list + "]");
				throw new HapException("hap00001");
			}
		} catch (HapException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new HapException("hap00001", ex);
		}
		HttpSession session = request.getSession();
		// Login info is read from the session after binding and placed on the command.
		tCommand.setLoginInfo((LoginInfo) session
				.getAttribute(SessionControl.SESSION_LOGININFO));
		return tCommand;
	}

	/**
	 * 记录审计内容
	 * 
	 * @param aSession
	 *            HttpSession
	 * @param aFunction
	 *            String
	 * @param aOperation
	 *            String
	 * @param aResult
	 *            Object
	 * @param aSystemMonitor
	 *            SystemMonitor
	 */
	private void recordAuditLog(HttpSession aSession, String aFunction,
			String aOperation, ModelAndView aResult,
			SystemMonitor aSystemMonitor) {
		// Every failure here is logged and swallowed, including an unknown bean or a null model,
		// so auditing never changes the request's result.
		try {
			logger.debug("============= start recordAuditLog ========");
			// 为 auditcontrol 获得 bean
			AuditControl tAuditControlObject = (AuditControl) getApplicationContext()
					.getBean(iAuditControlBean);

			// 为某个 功能和操作 创建审计日记
			if (!tAuditControlObject.isRecord(aFunction, aOperation)) {
				return;
			}
			Map tResultMap = aResult.getModel();

			Object tLoginInfo = aSession
					.getAttribute(SessionControl.SESSION_LOGININFO);

			// The success flag is always true because this runs only after the call succeeded. The
			// before and after images come from the model keys "beforeimage" and "afterimage", and
			// the execution time is passed as a string.
			AuditLog tAuditLog = tAuditControlObject.createLog(tLoginInfo,
					aFunction, true, (Blob) tResultMap
							.get("beforeimage"), (Blob) tResultMap
							.get("afterimage"), String
							.valueOf(aSystemMonitor.getExecTimes()));
			// 保存审计日志
			tAuditControlObject.saveLog(tAuditLog);

		} catch (Exception ex) {
			logger.error("", ex);
		}
	}

	/**
	 * 设置 session control 的 beanName
	 * 
	 * @param beanName
	 *            session control 的 beanName
	 */
	public void setSessionControlBean(String beanName) {
		this.iSessionControlBean = beanName;
	}

	/**
	 * 获得 session control 的 beanName
	 * 
	 * @return session control 的 beanName
	 */
	public String getSessionControlBean() {
		return this.iSessionControlBean;
	}

	/**
	 * 设置 access control 的 beanName
	 * 
	 * @param beanName
	 *            access control 的 beanName
	 */
	public void setAccessControlBean(String beanName) {
		this.iAccessControlBean = beanName;
	}

	/**
	 * 获得 access control 的 beanName
	 * 
	 * @return access control 的 beanName
	 */
	public String getAccessControlBean() {
		return this.iAccessControlBean;
	}

	/**
	 * 监控时 MonitorControl
	 */
	public void setMonitorControlBean(String beanName) {
		this.iMonitorControlBean = beanName;
	}

	/**
	 * 审计 the beanName of audit
	 */
	public void setAuditControlBean(String beanName) {
		this.iAuditControlBean = beanName;
	}

	/**
	 * 
	 * <p>
	 * Description:验证访问权限
	 * </p>
	 * 
	 * @param request
	 * @return HttpSession
	 * @throws HapException
	 */
	public HttpSession verifyAccess(HttpServletRequest request)
			throws HapException {
		// 为 session control 获得 bean
		SessionControl tSessionControlObject = (SessionControl) getApplicationContext()
				.getBean(this.iSessionControlBean);

		// 权限检查时, 获得 session
		HttpSession tLoginSession = tSessionControlObject.getSession(request);

		// 为 AccessControl 获得 bean
		AccessControl tAccessControlObject = (AccessControl) getApplicationContext()
				.getBean(this.iAccessControlBean);

		// 进行实际的权限控制
		boolean hasRight = tAccessControlObject.hasAccessRight(tLoginSession,
				getFunction(request));
		logger.debug("======================hasRight -[" + hasRight + "]");

		// A denied check throws "hap00006" before any command is bound or any service runs.
		if (hasRight == false) {
			throw new HapException("hap00006", "NoAccessRight");
		}
		return tLoginSession;
	}

	/**
	 * 
	 * <p>
	 * Description:[取得去掉上下文路径和扩展名的请求路径,作为功能码]
	 * </p>
	 * 
	 * @param request
	 * @return String 功能码
	 */
	private String getFunction(HttpServletRequest request) {
		String tURI = request.getRequestURI().trim();
		loger.debug("============RequestURI - [" + tURI + "]");
		loger.debug("=============request.getContextPath - ["
				+ request.getContextPath() + "]");

		// substring drops the context path length plus one character for the slash after it. With
		// context "/hap_ssc" and first piece "/hap_ssc/add_ser", the result is "add_ser".
		String[] tStrURLTemp = Util.strSplit(tURI, ".");
		tURI = tStrURLTemp[0].substring(request.getContextPath().trim()
				.length() + 1);
		return tURI;
	}

	/**
	 * @param request
	 * @param command
	 * @return
	 * @throws Exception
	 */
	protected ServletRequestDataBinder createBinder(
			HttpServletRequest request, Object command) throws Exception {
		// Overridden so binding always uses MoneyTransDataBinder. prepareBinder and initBinder
		// still apply the usual Spring configuration and editors.
		ServletRequestDataBinder binder =

		new MoneyTransDataBinder(command, getCommandName());
		prepareBinder(binder);
		initBinder(request, binder);
		return binder;
	}

	/**
	 * Sets the names of the fields that are converted from yuan to fen on every bind.
	 */
	public void setMoneyTransList(List aTransList) {
		this.iTransList = aTransList;
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {

		// Tries out the path trimming. It prints "0  add_ser_dsfaqe": index 0, then the text
		// between the context slash and the last three characters ".do".
		String s = "/hap_ssc/add_ser_dsfaqe.do";

		String ss = "/hap_ssc";
		int tIndex = s.indexOf(ss);

		System.out.println(tIndex + "  "
				+ s.substring(ss.trim().length() + 1, s.length() - 3));

	}
}
