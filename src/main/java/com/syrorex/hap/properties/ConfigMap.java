/*
 * Holds one raw, untyped Map, which is null until the setter is called.
 */
package com.syrorex.hap.properties;

import java.util.Map;

public class ConfigMap {
	
	private Map configMap = null;

	public Map getConfigMap() {
		return configMap;
	}

	public void setConfigMap(Map configMap) {
		this.configMap = configMap;
	}

}
