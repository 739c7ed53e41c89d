package com.syrorex.hap.entity;

import java.util.List;

/*
 * 組織機構實體類別設定
 *
 */
public interface OrganizationEntity {
	//getter
	/**
	 * 獲取組織ID
	 * @return String
	 */
	public String getOrganId();
	/**
	 * 獲取組織名稱
	 * @return String
	 */ 
	public String getOrganName();
	/**
	 * 獲取上級組織
	 * @return String
	 */
	public String getParentOrganId();
	/**
	 * 獲取id
	 * @return String
	 */
	public String getId();
	/**
	 * 獲取所有用戶
	 * @return list
	 */
	public List getUserList();
	
	//setter
	/**
	 * 設置組織ID
	 * @param id:組織ID
	 */
	public void setOrganId(String id);
	/**
	 * 設置組織名稱
	 * @param name     :部門名稱
	 */
	public void setOrganName(String name);
	/**設置上級組織
	 * @param sParentId:上級組織id
	 */
	public void setParentOrganId(String sParentId);
}
