/*
 * Carries three string settings, each null until its setter runs; the getters return whatever was
 * last set, with no parsing or checking of the values.
 */
package com.syrorex.hap.properties;

public class FunctionConfig {
     
     private String entityView=null;
     
     /**
      * Kept as a String rather than a boolean, so any text stored here is handed back unchanged
      * and the caller decides how to read it.
      */
     private String ifAuditLog=null;
     
     private String ifMonitorLog=null;

     
     public String getEntityView() {
         return entityView;
     }

     
     public void setEntityView(String entityView) {
         this.entityView = entityView;
     }

     
     public String getIfAuditLog() {
         return ifAuditLog;
     }

     
     public void setIfAuditLog(String ifAuditLog) {
         this.ifAuditLog = ifAuditLog;
     }

     
     public String getIfMonitorLog() {
         return ifMonitorLog;
     }

     
     public void setIfMonitorLog(String ifMonitorLog) {
         this.ifMonitorLog = ifMonitorLog;
     }
}
