/*
 * Private constructor loads a Spring context from bean.xml relative to the working directory and
 * keeps no reference.
 */
package com.syrorex.hap.iface;

import org.springframework.context.support.FileSystemXmlApplicationContext;

/**資源*/
public class ResourceBeanFactory{
	private ResourceBeanFactory() {
		new FileSystemXmlApplicationContext("bean.xml");
	}
}
