/*
 * Upload controller whose handler returns null. In Spring MVC this means the response counts as
 * handled and no view is rendered.
 */
package com.syrorex.hap.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * Exp：文件上传 Controller类
 */

public class FileUpLoadController extends BaseHapController {

  protected ModelAndView handleRequestInternal(HttpServletRequest request,
                                               HttpServletResponse response) throws Exception {
    return null;
  }
}
