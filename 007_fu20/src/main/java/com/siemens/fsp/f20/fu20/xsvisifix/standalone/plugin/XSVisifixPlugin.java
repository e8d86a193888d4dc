package com.siemens.fsp.f20.fu20.xsvisifix.standalone.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;
import com.siemens.fsp.f20.fu20.quickstep.QuickStepHandler;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

public class XSVisifixPlugin extends ToolBaseUIPlugin {
	/**
	 * Set by the constructor and cleared in stop, so it holds the last constructed instance, or
	 * null after stopping.
	 */
	private static XSVisifixPlugin _plugin;

	public static XSVisifixPlugin getDefault() {
		return _plugin;
	}

	/* Sets the shared instance when the plugin is constructed */
	private static void init(XSVisifixPlugin plugin) {
		_plugin = plugin;
	}

	public XSVisifixPlugin() {
		init(this);
	}

	/**
	 * This method is called upon plug-in activation
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Runs after super.start so the base plugin is active before the QuickStep instance is
		// ensured.
		QuickStepHandler.guaranteeQuickStepInstance();
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// the shared instance is cleared once the plugin is stopped
		setPlugin(null);
		super.stop(context);
	}

	@Override
	protected ResourceBundle loadResourceBundle() {
		return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.xsvisifix.standalone.XSVisifixPluginResources");
	}

	private static void setPlugin(XSVisifixPlugin plugin) {
		_plugin = plugin;
	}

}
