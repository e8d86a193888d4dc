/*
 * UI plugin that keeps its most recently constructed instance in a static field and loads its
 * resource bundle by base name. The constructor records the instance and stop clears it before
 * delegating, so getDefault yields null outside that span.
 */
package com.siemens.fsp.f20.fu20.xsconfigurix.standalone.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

/**
 * The XSConfigurix bundle class.
 * control the plug-in life cycle
 */
public class XSConfigurixPlugin extends ToolBaseUIPlugin {

	private static XSConfigurixPlugin _plugin;

	public static XSConfigurixPlugin getDefault() {
		return _plugin;
	}

	private static void init(XSConfigurixPlugin pluginInstance) {
		_plugin = pluginInstance;
	}
	
	public XSConfigurixPlugin() {
		init(this);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		init(null);
 		super.stop(context);
	}
	
	@Override
	protected ResourceBundle loadResourceBundle() {
		// getBundle throws MissingResourceException when no bundle with this base name exists.
		return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.xsconfigurix.top.standalone.XSConfigurixPluginResources");
	}
}
