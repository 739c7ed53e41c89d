/*
 * Builds menus from XML menu files. getFunctionMenu reads each configured resource with dom4j and
 * prunes the parsed tree in place through checkRight, using the user's rights. buildMenu then
 * flattens what is left into a list of MenuNode entries, and the list is stored under the root's
 * name attribute. menuFile and ctx are static, so every instance shares them, and both must be set
 * before getFunctionMenu runs: menuFile through setMenuFile, ctx through Spring's
 * setApplicationContext. Because pruning happens before flattening, the list never holds entries
 * the user may not use.
 */
package com.syrorex.hap.access.impl;

import com.syrorex.hap.entity.UserEntity;
import com.syrorex.hap.exception.HapException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.io.Resource;

/**
 * Exp：生成菜单
 *    功能描述：
 *    <ul>
 *    <li>读取菜单文件，按用户权限过滤后生成菜单</li>
 *    </ul>
 */
public class FunctionControl implements ApplicationContextAware {

  /**
   * system menu file
  */
  private static List menuFile;

  /**
   * application context
  */
  private static ApplicationContext ctx;

  /**
   * logger
  */
  private static Logger loger = Logger.getLogger(FunctionControl.class);

  private static String defaultMenu;

  /**
   * Returns a map from each file's root name attribute to that file's flat menu list. If two files
   * have the same root name, the later list replaces the earlier one. Any failure, including a
   * missing or empty file entry, is printed and rethrown as HapException "hap00018".
   */
  public Map getFunctionMenu(UserEntity aUser) throws HapException {
    Map tBusinessMap = new HashMap();
    ArrayList menuList = null;

    try {
      Resource tResource;
      SAXReader reader = new SAXReader();
      reader.setEncoding("UTF-8");

      // Each entry is a resource location that is resolved through the shared application context.
      // An empty entry aborts the whole call.
      for (int i = 0; menuFile.size() > i; i++) {
        tResource = ctx.getResource((String) menuFile.get(i));
        loger.debug("encoding -[" + reader.getEncoding() + "]");
        if (tResource == null || menuFile.get(i).equals("")) {
          throw new Exception("Can't get menu file!");
        }

        // Resource.getFile throws an IOException when the resource does not resolve to a file on
        // disk, and that also ends as "hap00018".
        Document doc = reader.read(tResource.getFile());
        loger.debug("Menu Generator..check right..");
        Element tRoot = doc.getRootElement();
        // Pruning has to run before buildMenu, because buildMenu copies every root, folder and doc
        // element it finds without checking any rights.
        this.checkRight(tRoot, aUser);
        loger.debug("==========service menu===================");
        loger.debug(tRoot.asXML());
        loger.debug("=========================================");

        // A fresh list is made for each file, so each map value holds only that file's entries.
        menuList = new ArrayList();
        // Children of the document root start at level 0, and each nesting step adds one.
        this.buildMenu(tRoot, menuList, 0);

        tBusinessMap.put(tRoot.valueOf("@" + IMenuNode.NODE_ATTR_NAME), menuList);
      }

      return tBusinessMap;
    } catch (Exception ex) {
      ex.printStackTrace();
      throw new HapException("hap00018");
    }
  }

  /**
   * 检查权限
   * @param tParent element节点
   * @param login UserEntity
   * @throws exception Exception
   */
  private void checkRight(Element tParent, UserEntity login) throws Exception {
    // Children are walked by index. When a child is removed, both size and i are decremented so
    // the sibling that shifts into slot i is still visited. Example: for children [A,B,C],
    // removing B at i=1 sets size to 2 and i to 0; the loop then moves i to 1 and visits C.
    try {
      for (int i = 0, size = tParent.nodeCount(); i < size; i++) {
        Node child = tParent.node(i);

        if (child instanceof Element) {
          String nodeName = child.getName();
          if (nodeName.equalsIgnoreCase(IMenuNode.NODE_ELEMENT_ROOT)) {
            checkRight((Element) child, login);
          } else if (nodeName.equalsIgnoreCase(IMenuNode.NODE_ELEMENT_FOLDER)) {
            checkRight((Element) child, login);
            // This test runs after the folder's own subtree has been pruned. The folder is kept
            // only if a direct child folder or doc survived, so emptiness moves up through nested
            // folders. Root elements are recursed into but never removed.
            if ( (child.selectNodes(IMenuNode.NODE_ELEMENT_FOLDER).isEmpty()) && (child.selectNodes(IMenuNode.NODE_ELEMENT_DOCUMENT).isEmpty())) {
              tParent.remove(child);

              // 调整 size 和 i
              size--;
              i--;
            }
          } else if (nodeName.equalsIgnoreCase(IMenuNode.NODE_ELEMENT_DOCUMENT)) {
            checkRight((Element) child, login);
            // A doc is kept only if it still has a direct child doc or button. A doc whose buttons
            // were all denied is therefore dropped, and its parent folder may then be dropped as
            // well.
            if ( (child.selectNodes(IMenuNode.NODE_ELEMENT_DOCUMENT).isEmpty()) && (child.selectNodes(IMenuNode.NODE_ELEMENT_BUTTON).isEmpty())){
              tParent.remove(child);

              // 调整 size 和 i
              size--;
              i--;
            }
          } else if (nodeName.equalsIgnoreCase(IMenuNode.NODE_ELEMENT_BUTTON)) {
            // A button with no function code is removed. Otherwise the user's checkRight on that
            // code decides whether the button stays.
            String function = child.valueOf("@" + IMenuNode.NODE_ATTR_FUNCTION);

            if (function == null || function.equals("")) {
              tParent.remove(child);

              // 调整 size 和 i
              size--;
              i--;
            } else if (!login.checkRight(function)) {
              tParent.remove(child);

              // 调整 size 和 i
              size--;
              i--;
            }
          }
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      throw ex;
    }
  }

  /**
   * 生成菜单
   * @param tParent dom element父节点
   * @param list list菜单
   * @param level int节点层次
   * @throws exception Exception
   */
  private void buildMenu(Element tParent, ArrayList list, int level) throws
      Exception {
    try {
      loger.debug("生成的菜单DOM的node数量：[" + tParent.nodeCount() + "]");

      // Pre-order walk: each entry is added before its children, so a parent always comes before
      // its descendants and level records the depth. Buttons and unknown elements add nothing.
      for (int i = 0; i < tParent.nodeCount(); i++) {
        Node child = tParent.node(i);

        if (child instanceof Element) {
          String nodeName = child.getName();

          String name = child.valueOf("@" + IMenuNode.NODE_ATTR_NAME);
          String value = child.valueOf("@" + IMenuNode.NODE_ATTR_VALUE);
          loger.debug("=== name - [" + name + "]");

          // 节点 ROOT
          if (nodeName.equalsIgnoreCase(IMenuNode.NODE_ELEMENT_ROOT)) {
            String url = child.valueOf("@" + IMenuNode.NODE_ATTR_URL);

            // "R", "F" and "D" mark root, folder and doc entries. Folders carry an empty url.
            MenuNode menu = new MenuNode(level, "R", name, value, url);
            list.add(menu);
            buildMenu( (Element) child, list, level + 1);
          } else if (nodeName.equalsIgnoreCase(IMenuNode.NODE_ELEMENT_FOLDER)) {
            MenuNode menu = new MenuNode(level, "F", name, value, "");
            list.add(menu);
            buildMenu( (Element) child, list, level + 1);
          } else if (nodeName.equalsIgnoreCase(IMenuNode.NODE_ELEMENT_DOCUMENT)) {
            String url = child.valueOf("@" + IMenuNode.NODE_ATTR_URL);
            String operation = child.valueOf("@" + IMenuNode.NODE_ATTR_OPERATION);
            String result = child.valueOf("@" + IMenuNode.NODE_ATTR_RESULT);

            // Example: url "a.do", operation "list" and result "view" give
            // "a.do?_operation=list&_result=view". Values are not URL-encoded, and doc entries are
            // leaves here: nested docs are not recursed into.
            url = url + "?_operation=" + operation + "&_result=" + result;
            MenuNode menu = new MenuNode(level, "D", name, value, url);
            list.add(menu);
          }
        }

      }
    } catch (Exception ex) {
      ex.printStackTrace();
      throw ex;
    }
  }

  /**
   * The context is stored in a static field, so every instance resolves menu files through the
   * most recently set context.
   */
  public void setApplicationContext(ApplicationContext aContext) {
    ctx = aContext;
  }
  public List getMenuFile() {
    return menuFile;
  }
  public void setMenuFile(List menuFile) {
    FunctionControl.menuFile = menuFile;
  }
  public String getDefaultMenu() {
    return defaultMenu;
  }
  public void setDefaultMenu(String aDefaultMenu) {
    defaultMenu = aDefaultMenu;
  }

  /**
   * main
   * @param args String[]
   */
  public static void main(String[] args)  throws HapException {
    try {
      // Only logs a separator line. No menu is read.
      loger.info("==================================================================");
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
