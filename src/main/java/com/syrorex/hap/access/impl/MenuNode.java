/*
 * Holds one menu entry's level, type, name, value and URL. The constructor sets them and there are
 * no setters, so a node does not change after it is built.
 */
package com.syrorex.hap.access.impl;

/**
 * Exp：菜单节点
 *    功能描述：
 *    <ul>
 *    <li>FunctionControl生成菜单时的一个节点, 类型 R(root) F(folder) D(doc)</li>
 *    </ul>
 */
public class MenuNode {

  /**
   * 节点层次
   */
  private int iLevel;

  /**
   * 节点类型
   */
  private String iType;

  private String iName;

  private String iValue;

  private String iUrl;

  /**
   * Arguments are stored as given, with no check of level range or type letter.
   */
  public MenuNode(int aLevel, String aType, String aName, String aValue, String aUrl) {
    iLevel = aLevel;
    iType = aType;
    iName = aName;
    iValue = aValue;
    iUrl = aUrl;
  }

  public int getLevel() {
    return iLevel;
  }

  public String getType() {
    return iType;
  }

  public String getName() {
    return iName;
  }

  public String getValue() {
    return iValue;
  }

  public String getUrl() {
    return iUrl;
  }
}
