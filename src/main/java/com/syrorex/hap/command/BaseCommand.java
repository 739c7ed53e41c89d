/*
 * Base for bound command objects. It carries only a LoginInfo reference, supplied through
 * setLoginInfo.
 */
package com.syrorex.hap.command;

import com.syrorex.hap.controller.info.LoginInfo;

/**
 * Exp：Command基类
 *      绑定后由FormController放入当前登录信息
 */

public class BaseCommand {

  /**
   * 当前登录信息
   */
  private LoginInfo iLoginInfo;

  public void setLoginInfo(LoginInfo aLoginInfo) {
    this.iLoginInfo = aLoginInfo;
  }
}
