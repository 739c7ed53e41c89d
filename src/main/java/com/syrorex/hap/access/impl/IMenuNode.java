package com.syrorex.hap.access.impl;

/**
 * Element and attribute names of the menu XML. Element names are matched ignoring case, but
 * attribute names must match exactly.
 */
public interface IMenuNode {
  /**
   * 顶级菜单
   */
  public final static String NODE_ELEMENT_ROOT="root";

  /**
   * 文件夹
   */
  public final static String NODE_ELEMENT_FOLDER="folder";

  /**
   * 命令按钮
   */
  public final static String NODE_ELEMENT_BUTTON="button";

  /**
   * 文件节点
   */
  public final static String NODE_ELEMENT_DOCUMENT="doc";
  // 节点属性
  public final static String NODE_ATTR_FUNCTION = "function", //功能码
  NODE_ATTR_NAME = "name", //节点名
  NODE_ATTR_URL = "url", //url
  NODE_ATTR_SERVICE = "service", //后台service 名称
  NODE_ATTR_RESULT = "result", //请求结果
  NODE_ATTR_OPERATION = "operation",//请求的操作
  NODE_ATTR_VALUE="value";//菜单值

}
