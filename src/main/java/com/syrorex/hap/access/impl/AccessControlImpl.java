/*
 * Grants access by role function codes. getUserAccessList merges the code lists that the injected
 * map holds for each of a user's role ids into one list. setAccessList stores a list in the HTTP
 * session under SessionControl.SESSION_ACCESSLIST, and getAccessList and hasAccessRight read that
 * attribute back. setRoleFunctions must run before getUserAccessList. setAccessList must run
 * before any check, or hasAccessRight returns false.
 */
package com.syrorex.hap.access.impl;

import com.syrorex.hap.entity.UserEntity;
import com.syrorex.hap.iface.AccessControl;
import com.syrorex.hap.iface.SessionControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * Exp：访问控制
 *    功能描述：
 *    <ul>
 *    <li>用户的权限(功能码列表)由其角色得出, 登录后存在session中</li>
 *    </ul>
 */
public class AccessControlImpl implements AccessControl {

  /**
   * 角色id对应的功能码列表, 在spring配置中设置
   */
  private Map iRoleFunctions;

  public boolean hasAccessRight(HttpSession hs, String access) {
    List tAccessList = getAccessList(hs);
    // A session with no stored list denies every code instead of failing. The match uses
    // List.contains, so it follows the codes' equals.
    return tAccessList != null && tAccessList.contains(access);
  }

  public void setAccessList(HttpSession hs, List access) {
    hs.setAttribute(SessionControl.SESSION_ACCESSLIST, access);
  }

  public List getAccessList(HttpSession hs) {
    return (List) hs.getAttribute(SessionControl.SESSION_ACCESSLIST);
  }

  /**
   * 用户所有角色的功能码
   * @param aUser UserEntity
   * @return List
   */
  public List getUserAccessList(UserEntity aUser) {
    List tAccessList = new ArrayList();
    String[] tRoleIDs = aUser.getUserRoleID();
    // A null role id array ends the loop at once and yields an empty list.
    for (int i = 0; tRoleIDs != null && i < tRoleIDs.length; i++) {
      List tFunctions = (List) iRoleFunctions.get(tRoleIDs[i]);
      if (tFunctions != null) {
        // Duplicates are kept: roles A→[f1,f2] and B→[f2] give [f1,f2,f2]. Roles with no map entry
        // are skipped.
        tAccessList.addAll(tFunctions);
      }
    }
    return tAccessList;
  }

  public void setRoleFunctions(Map aRoleFunctions) {
    this.iRoleFunctions = aRoleFunctions;
  }
}
