/*
 * When run, fetches the image under resource key "applicationicon" from the plugin instance and
 * installs it as the application icon.
 */
package com.siemens.fsp.f20.fu20.xsconfigurix.standalone.configuration;

import com.siemens.fsp.f20.fu20.core.ui.plugin.UIWorkbenchWindowAdvisor;
import com.siemens.fsp.f20.fu20.xsconfigurix.standalone.plugin.XSConfigurixPlugin;

/**
 * Configures the application appearance on start-up.
 *
 */
public class XSConfigurixApplicationConfigurator implements Runnable {

	/**
	 * Needs the plugin constructed first; getDefault returns null before that and after stop.
	 */
	@Override
	public void run() {
	    // Set the application icon
	    UIWorkbenchWindowAdvisor.setApplicationIcon(XSConfigurixPlugin.getDefault().getResourceImage("applicationicon"));
	}
}
