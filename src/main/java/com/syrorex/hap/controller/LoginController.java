/*
 * Handles a login: request parameters are bound to a configured command, a pluggable
 * authentication bean checks it, and a session-control bean creates the HTTP session for the
 * returned user. The user's access list and function menu are then loaded, a login audit entry is
 * written whose LoginInfo payload is also kept in the session, and an optional locale choice is
 * applied. Collaborators are looked up by bean names injected through the setters, and the private
 * steps depend on running in the order handleRequestInternal calls them.
 */
package com.syrorex.hap.controller;

import com.syrorex.hap.access.impl.FunctionControl;
import com.syrorex.hap.command.BaseCommand;
import com.syrorex.hap.controller.info.LoginInfo;
import com.syrorex.hap.entity.LoginUser;
import com.syrorex.hap.entity.UserEntity;
import com.syrorex.hap.exception.HapException;
import com.syrorex.hap.iface.AccessControl;
import com.syrorex.hap.iface.AuditControl;
import com.syrorex.hap.iface.AuditLog;
import com.syrorex.hap.iface.Authentication;
import com.syrorex.hap.iface.SessionControl;
import com.syrorex.hap.util.Util;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.hibernate.HibernateException;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;

/**
 * Controller for Login
 *
 * @see BaseHapController
 */
public class LoginController extends BaseHapController {

    /** The Login Command */
    private String loginCmdName;
    private Class loginCmdClass;

    /** The View */
    private String successView;
    private String errorView;
    private String loginInfoView;

    /** The Object Beans */
    private String authenticationBean;
    /**
     * Like authenticationBean, these hold bean names that are resolved through
     * getApplicationContext().getBean when a login is handled, so a missing or misnamed bean shows
     * up only at request time.
     */
    private String sessionControlBean;
    private String accessControlBean;
    private String auditControlBean;
    private String monitorControlBean;
    private String functionControlBean;

    /** default menu */
    private static final String DEFAULTMENU = "common";

    /**
     * Bind the Command
     * @param request the HttpServleetRequest
     * @return an instance of BaseCommand
     * @throws Exception if any error
     */
    private BaseCommand bindCommand(HttpServletRequest request) throws Exception {
        ServletRequestDataBinder tBinder = null;
        BaseCommand tLoginCmd = null;
        // The command name and class are set on every call, just before getCommand and
        // createBinder run, so both always use the configured login command.
        setCommandName(loginCmdName);
        setCommandClass(loginCmdClass);
        try {
        // Get the Command
        tLoginCmd = (BaseCommand) getCommand(request);
        if (tLoginCmd == null) {
            throw new HapException("hap00011");
        }
        // Bind the Command
        tBinder = createBinder(request, tLoginCmd);
        // Binding copies request parameters onto the command; any field error is logged with the
        // full error list and turned into hap00001, so a partly filled command is never returned.
        tBinder.bind(request);
        if (tBinder.getBindingResult().hasErrors()) {
            List list = tBinder.getBindingResult().getAllErrors();
            logger.error("绑定LoginCommand异常 - ["+list+"]");
            throw new HapException("hap00001");
        }
        } catch (HapException ex) {
        	throw ex;
        } catch (Exception ex) {
            throw new HapException("hap00001", ex);
        }
        return tLoginCmd;
    }

    /**
     *
     * @param request
     * @param command
     * @return HttpSession
     * @throws HapException
     */
    private HttpSession authentication(HttpServletRequest request,Object command) throws HapException,HibernateException{
        //Authenticate by user-define Authentication
        Authentication tAuthObject = (Authentication)getApplicationContext().getBean(authenticationBean);
        if (tAuthObject == null) {
            throw new HapException("hap00002");
        }

        // A null user from the authentication bean stops the login with hap00003 before any
        // session is created.
        UserEntity tUserEntity = tAuthObject.authentication(command);
        if (tUserEntity == null) {
            throw new HapException("hap00003");
        }

        //Create a Session
        SessionControl tSessionControl = (SessionControl)getApplicationContext().getBean(sessionControlBean);
        HttpSession tSession = tSessionControl.createSession(request, tUserEntity);
        return tSession;
    }

    /**
     * set the object access list
     * @param loginSession
     * @return access list
     * @throws HapException, if any error
     */
    private List setAccessList(HttpSession loginSession,LoginUser aUser) throws HapException{
        AccessControl tAccessControl = (AccessControl)getApplicationContext().getBean(accessControlBean);
        logger.debug("accessControlBean string - ["+accessControlBean+"]");
        if (tAccessControl == null) {
            throw new HapException("hap00009");
        }
        List tAccessList = tAccessControl.getUserAccessList(aUser);
        // A null or empty list, for example a user with zero rights, aborts the login with
        // hap00010.
        if ((tAccessList == null) || tAccessList.size() <=0) {
            throw new HapException("hap00010");
        }
        // The same list is stored both in the session through the access-control bean and on the
        // user object.
        tAccessControl.setAccessList(loginSession, tAccessList);
        aUser.setRightList(tAccessList);
        return tAccessList;
    }

    /**
     *
     * @param userEntity
     * @param status
     * @return LoginInfo
     * @throws HapException
     */
    private LoginInfo setAuditLog(UserEntity userEntity,boolean status) throws HapException{
        LoginInfo tLoginInfo = new LoginInfo();

        // The previous login status and time are copied from the user entity as authentication
        // returned it, before this login's own audit entry is saved.
        tLoginInfo.setLastLoginStatus(userEntity.getLastLoginStatus());
        tLoginInfo.setLastLoginTime(userEntity.getLastLoginTime());

        // getOrganization() must not be null here, or this step throws NullPointerException after
        // the session and access list are already set.
        tLoginInfo.setOrganId(userEntity.getOrganization().getOrganId());
        tLoginInfo.setOrganName(userEntity.getOrganization().getOrganName());

        tLoginInfo.setUserId(userEntity.getUserId());
        tLoginInfo.setUserName(userEntity.getUserName());

        tLoginInfo.setLoginTime(new Date(System.currentTimeMillis()));
        tLoginInfo.setLoginStatus(1);
        AuditControl tAuditControl = (AuditControl)getApplicationContext().getBean(auditControlBean);
        logger.debug("auditControlBean String - ["+auditControlBean+"]");
        if (tAuditControl == null) {
            throw new HapException("hap00014");
        }
        // The entry carries the LoginInfo in serialized form together with its class name, plus
        // the status flag passed by the caller.
        AuditLog tAuditLog = tAuditControl.createLog(userEntity, "Login", status, null, Util.ToSerializable(tLoginInfo), tLoginInfo.getClass().getName());
        tAuditControl.saveLog(tAuditLog);
        return tLoginInfo;
    }

    protected ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) throws Exception {
        UserEntity tUserEntity = null;
        Map tLoginMap = null;

        // Exceptions from any step are not caught in this method and propagate to its caller.
        BaseCommand tCommand = bindCommand(request);
        HttpSession loginSession = authentication(request,tCommand);
        // The user is read back from the session under SESSION_USER rather than taken from the
        // authentication bean, and it must be a LoginUser for the cast on the next line.
        tUserEntity = (UserEntity)loginSession.getAttribute(SessionControl.SESSION_USER);
        setAccessList(loginSession,(LoginUser)tUserEntity);

        FunctionControl tFunctionControl = (FunctionControl)getApplicationContext().getBean(functionControlBean);
        Map menu = tFunctionControl.getFunctionMenu(tUserEntity);
        // Example: if getDefaultMenu() returns null, _defaultmenu becomes "common"; otherwise the
        // bean's own value is stored, and the same string is later copied into LoginInfo.
        menu.put("_defaultmenu", tFunctionControl.getDefaultMenu() == null ? DEFAULTMENU : tFunctionControl.getDefaultMenu());

        LoginInfo tLoginInfo = setAuditLog(tUserEntity, true);
        tLoginInfo.setDefaultMenu((String)menu.get("_defaultmenu"));

        //国际化设置
        setLocalLanguage(request, loginSession);

        tLoginMap = new HashMap();
        tLoginMap.put("logininfo", tLoginInfo);
        // The menu and LoginInfo go into the session for later requests, while the model carries
        // only LoginInfo under "logininfo".
        loginSession.setAttribute("_menu", menu);
        loginSession.setAttribute(SessionControl.SESSION_LOGININFO, tLoginInfo);
        return new ModelAndView(getSuccessView(),tLoginMap);
    }

    private void setLocalLanguage(HttpServletRequest request, HttpSession aSession) {

        //国际化设置
        if (request.getParameter("_locale") != null) {
        	if(!"".equals(request.getParameter("_locale"))){
			    // A non-empty value that is not an integer, such as "en", makes parseInt throw
			    // NumberFormatException after the session and audit log are in place but before
			    // _menu is stored.
			    int i = Integer.parseInt(request.getParameter("_locale"));
			    // Codes 1 and 2 both store Locale.CHINA and 3 stores Locale.US under
			    // SessionLocaleResolver's session attribute; any other number, such as 4, leaves
			    // the session locale untouched.
			    switch(i){
			    case 1: aSession.setAttribute(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, Locale.CHINA);	    
			    break;
			    case 2: aSession.setAttribute(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, Locale.CHINA);	    
			    break;
			    case 3: aSession.setAttribute(SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, Locale.US);		    
			    break;
			    default: break;
			    }
		   }
        }
    }

    public ModelAndView errorHandling(Exception exception ) {

        return null;
    }

    public void setLoginCmdName(String cmdName) {
        this.loginCmdName = cmdName;
    }
    public String getLoginCmdName() {
        return this.loginCmdName;
    }
    public void setLoginCmdClass(Class cmdClass) {
        this.loginCmdClass = cmdClass;
    }
    public Class getLoginCmdClass() {
        return this.loginCmdClass;
    }
    public void setSuccessView(String viewName) {
        this.successView = viewName;
    }
    public String getSuccessView() {
        return this.successView;
    }
    public void setErrorView(String viewName) {
        this.errorView = viewName;
    }
    public String getErrorView() {
        return this.errorView;
    }
    public void setLoginInfoView(String viewName) {
        this.loginInfoView = viewName;
    }
    public void setAuthenticationBean(String beanName) {
        this.authenticationBean = beanName;
    }
    public void setSessionControlBean(String beanName) {
        this.sessionControlBean = beanName;
    }
    public void setAccessControlBean(String beanName) {
        this.accessControlBean = beanName;
    }
    public void setAuditControlBean(String beanName) {
        this.auditControlBean = beanName;
    }
    public void setMonitorControlBean(String beanName) {
        this.monitorControlBean = beanName;
    }
    public void setFunctionControlBean(String beanName) {
        this.functionControlBean = beanName;
    }
}
