/*
 * Reads the product name from the plugin resource bundle's "applicationname" string.
 */
package com.siemens.fsp.f20.fu20.xsvisifix.standalone.configuration;

import com.siemens.fsp.f20.fu20.common.product.ProductNameProvider;
import com.siemens.fsp.f20.fu20.xsvisifix.standalone.plugin.XSVisifixPlugin;

/**
 * A product name provider for XS Visifix 
 */
public class XSVisifixProductNameProvider implements ProductNameProvider {

	@Override
	public String getProductName() {
		// Throws NullPointerException after the plugin stops, as getDefault() then returns null.
		return XSVisifixPlugin.getDefault().getResourceString("applicationname");
	}

}
