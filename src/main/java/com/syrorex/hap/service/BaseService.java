/*
 * Gives service classes a shared base. Spring injects the application context into a static field,
 * while view names, the command class and the command name are held per instance as plain
 * properties. getEntityOperation looks up, by name and through reflection, a public method that
 * takes one Object. getClassName strips a proxy suffix so a proxied object reports its underlying
 * class name. The static context is shared by every instance and subclass, and the most recent
 * setApplicationContext call wins.
 */
package com.syrorex.hap.service;

import com.syrorex.hap.exception.HapException;

import java.lang.reflect.Method;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * ServiceBase真正实现IService
 */
public abstract class BaseService implements IService, ApplicationContextAware {

	/**
	 * spring 应用上下文
	 */
	protected static ApplicationContext iHapContext;

	/**
	 * 日志
	 */
	private static Logger loger = Logger.getLogger(BaseService.class);

	/**
	 * 实体未配置时使用的视图名称
	 */
	protected final static String AUDITLOG_ENTITY_NULL_VIEW = "auditlog_entity_null_view";

	/**
	 * 命令名称
	 */
	private String commandName;

	/**
	 * 实体类
	 */
	private Class commandClass;

	/**
	 * 查询条件视图和数据提供
	 */
	private String getQuery_View;

	/**
	 * 列表类型的实体查询视图
	 */
	private String getSelect_View;

	/**
	 * 实体查询视图和数据提供
	 */
	private String getEntity_View;

	/**
	 * 预处理确认视图和数据提供的
	 */
	private String preConfirm_View;

	/**
	 * 提交后视图和数据提供
	 */
	private String postAction_View;

	/**
	 * 错误视图
	 */
	private String errorView;

	

	/**
	 * 操作成功后的流转视图/返回列表页的视图
	 */
	private String successView;

	/**
	 * 操作日志
	 * 
	 */
	private StringBuffer iLog;

	/**
	 * 取得以Object为参数的同名方法
	 * 
	 * @throws HapException
	 */
	public Method getEntityOperation(String aOperation) throws HapException {
		Method tMethod = null;
		try {
			loger.debug("find This is super class or sub class==[" + this.getClass() + "]");
			// getMethod searches only public methods, inherited ones included, so it finds the
			// subclass's version of an operation. The parameter must be declared exactly as
			// Object, so a method with a narrower parameter type does not match.
			tMethod = this.getClass().getMethod(aOperation, new Class[] { Object.class });
			return tMethod;
		} catch (NoSuchMethodException ex) {
			ex.printStackTrace();
			// Callers see only HapException, with the NoSuchMethodException kept as its cause.
			throw new HapException("hap00002", ex);
		}
	}

	/**
	 * 取得实体类名称，去掉"$$"后的代理类后缀
	 * 
	 */
	protected String getClassName(Object o) {
		String name = o.getClass().getName();
		int n = 0;
		// indexOf finds the first "$$", so for example com.x.User$$Proxy$$1 becomes com.x.User,
		// and a name with no "$$" is returned as is.
		if ((n = name.indexOf("$$")) != -1) {
			// 含有hibernate动态代理生成字符串
			name = name.substring(0, n);
		}
		return name;
	}

	public BaseService() {
	}

	/**
	 * 设置spring 应用上下文
	 * 
	 */
	public void setApplicationContext(ApplicationContext aContext) {
		// This writes a static field, so setting it through any instance replaces the context seen
		// by every BaseService subclass.
		iHapContext = aContext;
	}

	/**
	 * 取得实体类，并记录调试日志
	 */
	public Class getCommandClass() {
		// The class is logged at debug level on every read, so frequent calls add to the debug
		// output.
		loger.debug("This is a BaseEntity userClass -[" + commandClass + "]");
		return commandClass;
	}

	/**
	 * Declares Exception even though the body only assigns, so callers must still handle or
	 * declare it.
	 */
	public void setCommandClass(Class commandClass) throws Exception {
		this.commandClass = commandClass;
	}

	public String getCommandName() {
		return commandName;
	}

	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}

	public String getErrorView() {
		return errorView;
	}

	public void setErrorView(String errorView) {
		this.errorView = errorView;
	}

	/**
	 * Keeps the caller's StringBuffer reference rather than a copy, so text appended through
	 * either reference lands in the same buffer.
	 */
	public void setOperationLog(StringBuffer aLog) {
		iLog = aLog;
	}

	public String getGetEntity_View() {
		return getEntity_View;
	}

	public void setGetEntity_View(String getEntity_View) {
		this.getEntity_View = getEntity_View;
	}

	public String getGetQuery_View() {
		return getQuery_View;
	}

	public void setGetQuery_View(String getQuery_View) {
		this.getQuery_View = getQuery_View;
	}

	public String getGetSelect_View() {
		return getSelect_View;
	}

	public void setGetSelect_View(String getSelect_View) {
		this.getSelect_View = getSelect_View;
	}

	public String getPostAction_View() {
		return postAction_View;
	}

	public void setPostAction_View(String postAction_View) {
		this.postAction_View = postAction_View;
	}

	public String getPreConfirm_View() {
		return preConfirm_View;
	}

	public void setPreConfirm_View(String preConfirm_View) {
		this.preConfirm_View = preConfirm_View;
	}

	public String getSuccessView() {
		return successView;
	}

	public void setSuccessView(String successView) {
		this.successView = successView;
	}
}
