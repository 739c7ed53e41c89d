package com.syrorex.hap.controller;

import org.springframework.web.servlet.DispatcherServlet;

/**
 * Exp：class InteractiveServices
 */
public class InteractiveServices extends DispatcherServlet {

}
