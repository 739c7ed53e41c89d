/*
 * Checked exception carrying a string code and a detail message next to the standard message and
 * cause, plus one error map shared by all instances. Each constructor fills a different subset:
 * the message-and-cause and cause-only forms leave the code as an empty string.
 */
package com.syrorex.hap.exception;

import java.util.HashMap;
import java.util.Map;

/*
 *基本定義類
 *
 */
public class HapException extends Exception {
  protected String iCode = "";//代碼
  protected String iDetailMessage = "";//錯誤信息
  /**
   * Static and shared by every instance and thread; setErrorMap swaps the whole reference.
   */
  protected static Map ErrorMap = new HashMap(); //错误信息对应文本

  public HapException(String aCode,String aExcMessage) {
    iCode = aCode;
    iDetailMessage = aExcMessage;
  }
  public HapException( String aCode) {
    iCode = aCode;
  }
  /**
   * The detail comes from aExc.getMessage(), which may be null; a null aExc throws
   * NullPointerException.
   */
  public HapException(String aCode,Exception aExc){
    super(aExc);
    iCode = aCode;
    iDetailMessage = aExc.getMessage();
  }
  /**
   * The message is kept both as the Throwable message and as the detail.
   */
  public HapException(String message, Throwable cause) {
    super(message, cause);
    this.iDetailMessage = message;
  }
  public HapException(Throwable cause) {
    super(cause);
  }
  /**
   * HapException.getErrorMap 獲取錯誤信息
   *
   * @return Map
   */
  public static Map getErrorMap() {
    return ErrorMap;
  }
  /**
   * HapException.setErrorMap 設置錯誤信息
   *
   * @param ErrorMap
   */
  public static void setErrorMap(Map ErrorMap) {
    HapException.ErrorMap = ErrorMap;
  }
  /**
   * HapException.getCode 獲取錯誤碼
   *
   * @return String
   */
  public String getCode() {
    return iCode;
  }
  /**
   * HapException.setCode 設置錯誤碼
   *
   * @param code
   */
  public void setCode(String code) {
    this.iCode = code;
  }
  /**
   * HapException.getDetailMessage 獲取錯誤詳細信息
   *
   * @return String
   */
  public String getDetailMessage() {
    return iDetailMessage;
  }
  /**
   * HapException.setDetailMessage 設置錯誤信息
   *
   * @param detailMessage
   */
  public void setDetailMessage(String detailMessage) {
    this.iDetailMessage = detailMessage;
  }

}
