/*
 * Sets the session locale from a numeric _locale parameter and forwards to the configured view,
 * with the raw parameter in the model.
 */
package com.syrorex.hap.controller;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.i18n.SessionLocaleResolver;
import org.springframework.web.servlet.mvc.AbstractController;

/**
 * hap 框架下简单的controller
 */

public class HapSimpleController extends AbstractController {

	private String forwordView = null;

	/*
	 * 按 _locale 参数设置会话语言, 并转向 forwordView
	 */
	protected ModelAndView handleRequestInternal(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		if (request.getParameter("_locale") != null
				&& !request.getParameter("_locale").equals("")) {
			// Codes 1 and 2 both set Locale.CHINA, 3 sets Locale.US, and other numbers leave the
			// session as it is. Non-numeric text throws NumberFormatException.
			switch (Integer.parseInt(request.getParameter("_locale"))) {
			case 1:
				request.getSession().setAttribute(
						SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, Locale.CHINA);
				break;
			case 2:
				request.getSession().setAttribute(
						SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, Locale.CHINA);
				break;
			case 3:
				request.getSession().setAttribute(
						SessionLocaleResolver.LOCALE_SESSION_ATTRIBUTE_NAME, Locale.US);
				break;
			}
		}
		Map map = new HashMap();
		// Holds the raw parameter, which is null when the parameter is absent.
		map.put("_locale", request.getParameter("_locale"));
		return new ModelAndView(getForwordView(), map);
	}

	/**
	 * @return the forwordView
	 */
	public String getForwordView() {
		return forwordView;
	}

	/**
	 * @param forwordView
	 *            the forwordView to set
	 */
	public void setForwordView(String forwordView) {
		this.forwordView = forwordView;
	}

}
