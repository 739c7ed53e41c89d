/*
 * A controller whose request handler returns null for every request, reading nothing from the
 * request and writing nothing to the response.
 */
package com.syrorex.hap.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class QueryController extends BaseHapController {
    public QueryController() {
    }
    protected ModelAndView handleRequestInternal(HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        return null;
    }
}
