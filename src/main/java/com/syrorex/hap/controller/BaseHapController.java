/*
 * Base class for HAP command controllers, holding the shared default view names "errorView" and
 * "successView".
 */
package com.syrorex.hap.controller;

import org.springframework.web.servlet.mvc.BaseCommandController;

/**
 * Exp：hap Controller基类
 */

public abstract class BaseHapController extends BaseCommandController {
  protected static String COMMON_ERROR_VIEW = "errorView";
  protected static String COMMON_SUCCESS_VIEW = "successView";

}
