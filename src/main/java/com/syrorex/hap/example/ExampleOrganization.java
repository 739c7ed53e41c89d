/*
 * A plain OrganizationEntity bean. id and organId are separate fields set independently, and
 * parentOrganId holds another organization's organId string.
 */
package com.syrorex.hap.example;

import com.syrorex.hap.entity.OrganizationEntity;

import java.util.List;

/**
 * 示例: 用户所属部门
 */
public class ExampleOrganization implements OrganizationEntity {

	private String id;
	private String organId;
	private String organName;
	private String parentOrganId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrganId() {
		return organId;
	}

	/**
	 * Despite the parameter name, this writes organId, not id.
	 */
	public void setOrganId(String id) {
		this.organId = id;
	}

	public String getOrganName() {
		return organName;
	}

	public void setOrganName(String name) {
		this.organName = name;
	}

	public String getParentOrganId() {
		return parentOrganId;
	}

	public void setParentOrganId(String sParentId) {
		this.parentOrganId = sParentId;
	}

	/**
	 * 示例不保存部门的用户列表
	 */
	public List getUserList() {
		// Callers get null rather than an empty list, so they must check before iterating.
		return null;
	}
}
