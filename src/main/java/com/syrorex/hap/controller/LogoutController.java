package com.syrorex.hap.controller;

import com.syrorex.hap.entity.UserEntity;
import com.syrorex.hap.exception.HapException;
import com.syrorex.hap.iface.AuditControl;
import com.syrorex.hap.iface.AuditLog;
import com.syrorex.hap.iface.SessionControl;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.web.servlet.ModelAndView;

/**
 * Records a logout audit entry for the current session user and then invalidates that session.
 */
public class LogoutController extends BaseHapController {
    
    private Logger loger = Logger.getLogger(LogoutController.class);

    private String nextView;
    private String sessionControlBean ;
    private String auditControlBean;
    private String monitorControlBean;

    /**
     * <p>set next view when logout sucess</p>
     * @param viewName, next view
     */
    public void setNextView(String viewName) {
        this.nextView = viewName;
    }

    /**
     * <p>get next view when logout sucess</p>
     * @return String
     */
    public String getNextView() {
        return this.nextView;
    }

    public void setSessionControlBean(String beanName) {
        this.sessionControlBean = beanName;
    }

    public void setAuditControlBean(String beanName) {
        this.auditControlBean = beanName;
    }

    public void setMonitorControlBean(String beanName) {
    }

    /**
     * If any error occur, the system will invoke this function to process the exception.
     * The function handle what view to be displayed when an error is catched.
     * @param exception Exception
     * @return ModelAndView
     */
    public ModelAndView errorHandling(Exception exception ) {
        return null;
    }

    /**
     * get current login session
     * @param request, the HttpServletRequest
     * @return HttpSession
     * @throws com.syrorex.hap.exception.HapException if any error
     */
    public HttpSession getSession(HttpServletRequest request) throws HapException {
        // The session comes from the configured SessionControl bean. A missing bean raises
        // hap00007.
        SessionControl tSessionControl = (SessionControl)getApplicationContext().getBean(sessionControlBean);
        if (tSessionControl == null) {
            throw new HapException("hap00007");
        }
        HttpSession tLoginSession = tSessionControl.getSession(request);
        return tLoginSession;
    }

    public void setAuditLog(UserEntity aUser) throws HapException{
        AuditControl tAuditControl = (AuditControl)getApplicationContext().getBean(auditControlBean);
        if (tAuditControl == null) {
            throw new HapException("hap00014");
        }
        // The entry records the action "logout" with status true and no payload.
        AuditLog tAuditLog = tAuditControl.createLog(aUser, "logout", true, null, null, null);
        tAuditControl.saveLog(tAuditLog);
    }

    /**
     * remove current login session
     * @param request, the HttpServletRequest
     * @param loginSession, the session to invalidate
     */

    public void removeSession(HttpServletRequest request , HttpSession loginSession) {
        loginSession.invalidate();

    }

    /**
     * handle exiting request
     */
    public ModelAndView handleRequestInternal(HttpServletRequest request, HttpServletResponse response) {
        loger.debug("==================logout start=========================");
        HttpSession tLoginSession = null;
        UserEntity tUser = null;
        ModelAndView tResultView = null;
        try {
            // The audit runs before invalidation because the user is read from the session, which
            // cannot be read after invalidate.
            tLoginSession = getSession(request);
            tUser = (UserEntity)tLoginSession.getAttribute(SessionControl.SESSION_USER);
            setAuditLog(tUser);
            removeSession(request, tLoginSession);
            tResultView = new ModelAndView(getNextView(), null);
            return tResultView;
        } catch (HapException ex) {
            return new ModelAndView(COMMON_ERROR_VIEW, "error", ex);
        } catch (Exception ex) {
            if (tLoginSession != null) {
                removeSession(request, tLoginSession);
            }
            return new ModelAndView(getNextView(), null);
        }
    }
}
