package com.siemens.fsp.f20.fu20.xsconfigurix.standalone.configuration;

import com.siemens.fsp.f20.fu20.common.product.ProductNameProvider;
import com.siemens.fsp.f20.fu20.xsconfigurix.standalone.plugin.XSConfigurixPlugin;

/**
 * Determines the name of the product from the plugin resources.
 *
 */
public class XSConfigurixProductNameProvider implements ProductNameProvider {

	@Override
	public String getProductName() {
		// Reads the "applicationname" key from the plugin resource bundle, so it needs the plugin
		// singleton set and that key present.
		return XSConfigurixPlugin.getDefault().getResourceString("applicationname");
	}	
}
