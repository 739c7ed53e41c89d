package com.syrorex.hap.Handler;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.handler.AbstractUrlHandlerMapping;

/**
 * Exp：hap业务mapping
 */
public class HAPUrlHandlerMapping extends AbstractUrlHandlerMapping {

  /**
   * 查找映射，未实现，始终返回 null
   * @param urlPath 请求路径
   */
  public Object lookupHandler(String urlPath) {
    return null;
  }

  /**
   * 取得映射，未实现，始终返回 null
   * @param request 请求
   * @return Object 映射
   */
  public Object getHandlerInternal(HttpServletRequest request) {
    // Returning null means this mapping yields no handler for any request, so the dispatcher moves
    // on to other mappings unless a default handler is set.
    return null;
  }


  /**
   * 基本路径
   * @param url 基本路径
   */
  public void setBaseUrl(String url) {

  }

  private String baseURL;

}
