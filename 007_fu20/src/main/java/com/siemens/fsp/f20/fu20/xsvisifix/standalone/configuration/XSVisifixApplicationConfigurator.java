/*
 * Sets the workbench window's title to the product name and its icon to the plugin's
 * "applicationicon" resource image when run.
 */
package com.siemens.fsp.f20.fu20.xsvisifix.standalone.configuration;

import com.siemens.fsp.f20.fu20.common.utils.ProductUtils;
import com.siemens.fsp.f20.fu20.core.ui.plugin.UIWorkbenchWindowAdvisor;
import com.siemens.fsp.f20.fu20.xsvisifix.standalone.plugin.XSVisifixPlugin;

/**
 * Configures the application for XS Visifix
 */
public class XSVisifixApplicationConfigurator implements Runnable {
	@Override
	public void run() {
		UIWorkbenchWindowAdvisor.setApplicationTitle(ProductUtils.getProductName());
		// getDefault() returns null once the plugin has stopped.
		UIWorkbenchWindowAdvisor.setApplicationIcon(XSVisifixPlugin.getDefault().getResourceImage("applicationicon"));
	}

}
