package com.siemens.fsp.f20.fu20.core.reports.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

/**
 * Plugin CoreReportsPlugin defines the core reports plugin.
 * 
 */
@SuppressWarnings("restriction")
public class CoreReportsPlugin extends ToolBasePlugin
{

	private static final String PLUGIN_RESOURCES = "com.siemens.fsp.f20.fu20.core.reports.CoreReportsPluginResources"; //$NON-NLS-1$

	private static final String REPORT_TYPE_KEYPREFIX = "reporttype."; //$NON-NLS-1$
	/**
	 * Set only by the constructor through init, so getDefault returns null until an instance has
	 * been created, and the most recently created instance replaces any earlier one.
	 */
	private static CoreReportsPlugin _plugin;

	/**
	 * Singleton accessor method.
	 * 
	 * @return - The unique instance of this class.
	 */
	public static CoreReportsPlugin getDefault()
	{
		return _plugin;
	}

	@Override
	protected ResourceBundle loadResourceBundle()
	{
		return ResourceBundle.getBundle(PLUGIN_RESOURCES);
	}

	/**
	 * Sets the unique instance of this class.
	 * 
	 * @param plugin
	 *            The plugin instance to register.
	 */
	public static void init(CoreReportsPlugin plugin)
	{
		_plugin = plugin;
	}

	/**
	 * Constructor for CoreReportsPlugin.
	 */
	public CoreReportsPlugin()
	{
		init(this);
	}

	/**
	 * Retrieve the report type in the local language.
	 * 
	 * @param reportType
	 *            the report type.
	 * 
	 * @return the String with the local name of the report type.
	 */
	public String getLocalReportType(String reportType)
	{
		// The report type is lower-cased before the prefix is added, so "PDF" and "pdf" resolve to
		// the same "reporttype.pdf" key. A null report type throws NullPointerException.
		return getResourceString(REPORT_TYPE_KEYPREFIX + reportType.toLowerCase());
	}
}
