/*
 * Binds request parameters the way ServletRequestDataBinder does, but first shifts the decimal
 * point of each listed amount field two places right, turning yuan into fen. bind collects the
 * parameters, adds any multipart files, rewrites the listed fields in operationMoneyTrans, and
 * then calls doBind, so the command only ever receives the converted values.
 */
package com.syrorex.hap.bind;

import java.math.BigDecimal;
import java.util.List;

import javax.servlet.ServletRequest;

import org.apache.log4j.Logger;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.PropertyValue;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.ServletRequestParameterPropertyValues;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Exp：支持金额转换的数据绑定
 *      绑定前将指定字段的金额值小数点右移两位(元转为分)
 */
public class MoneyTransDataBinder extends ServletRequestDataBinder {

  static private Logger logger = Logger.getLogger(MoneyTransDataBinder.class);

  /**
   * 构造函数
   * @param aCommand Object
   * @param aCommandName String
   */
  public MoneyTransDataBinder(Object aCommand, String aCommandName) {
    super(aCommand, aCommandName);
  }

  /**
   * 构造函数
   * @param aCommand Object
   */
  public MoneyTransDataBinder(Object aCommand) {
    super(aCommand);
  }

  /**
   * 同普通的bind(ServletRequest request), 绑定前先转换金额字段
   * @param request ServletRequest
   * @param needTransMoneyList List
   */
  public void bind(ServletRequest request, List needTransMoneyList) {
    MutablePropertyValues mpvs = new ServletRequestParameterPropertyValues(
        request);
    if (request instanceof MultipartHttpServletRequest) {
      MultipartHttpServletRequest multipartRequest = (
          MultipartHttpServletRequest) request;
      bindMultipartFiles(multipartRequest.getFileMap(), mpvs);
    }

    // Conversion has to run before doBind; if the order were reversed, the command would receive
    // the raw yuan values.
    operationMoneyTrans(mpvs, needTransMoneyList);

    doBind(mpvs);
  }

  /**
   * 将变量转换为分
   * @param mpvs MutablePropertyValues
   * @param aTransList List 需要转换的字段名
   */
  private void operationMoneyTrans(MutablePropertyValues mpvs, List aTransList) {
    // The loop works on an array snapshot, so removing and re-adding entries in mpvs does not
    // disturb it. aTransList must not be null.
    PropertyValue[] tPropertyValues = mpvs.getPropertyValues();
    PropertyValue tPropertyValue = null;
    String[] tReqStringValue = null;
    String tStr = null;

    for (int i = 0; i < tPropertyValues.length; i++) {
      tPropertyValue = tPropertyValues[i];
      for (int j = 0; j < aTransList.size(); j++) {
        // Names are compared exactly and case-sensitively against every entry of aTransList.
        if (tPropertyValue.getName().equals(aTransList.get(j))) {
          if (tPropertyValue.getValue().getClass().isArray()) {
            tReqStringValue = (String[]) tPropertyValue.getValue();
            logger.debug(String.valueOf(tReqStringValue.length));
            for (int x=0;x< tReqStringValue.length;x++){
              if (tReqStringValue[x] !=null && !tReqStringValue[x].equals("")){
                // Example: "12.5" becomes "1250" and "0.015" becomes "1.5". Null or empty elements
                // stay unchanged. Any other non-numeric text throws NumberFormatException out of
                // bind.
                tReqStringValue[x] =
                    new BigDecimal(tReqStringValue[x]).movePointRight(2).toString();
              }
            }
            // The converted array replaces the old entry under the same parameter name.
            mpvs.removePropertyValue(tPropertyValue);
            mpvs.addPropertyValue(tPropertyValues[i].getName(), tReqStringValue);
          } else {
            // A null or empty single value is passed through unconverted.
            if (tPropertyValue.getValue() == null || tPropertyValue.getValue().toString().equals("")) {
            } else {
              tStr = new BigDecimal( (String) tPropertyValue.getValue()).
                  movePointRight(2).toString();
              mpvs.removePropertyValue(tPropertyValue);
              mpvs.addPropertyValue(tPropertyValues[i].getName(), tStr);
            }
          }
        }
      }
    }
  }

}
