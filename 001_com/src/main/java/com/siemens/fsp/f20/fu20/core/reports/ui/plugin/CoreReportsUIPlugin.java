package com.siemens.fsp.f20.fu20.core.reports.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import java.util.ResourceBundle;

/**
 * The main plugin class to be used in the desktop.
 */
public class CoreReportsUIPlugin extends ToolBaseUIPlugin
{

	/**
	 * Name of the resource bundle.
	 */
	private static final String PLUGIN_RESOURCES = "com.siemens.fsp.f20.fu20.core.reports.ui.CoreReportsUIPluginResources"; //$NON-NLS-1$
	/**
	 * Page size and orientation values are lower-cased and appended to these prefixes. For
	 * example, "A4" becomes "outputsettings.pagesize.value.a4".
	 */
	private static final String PAGE_SIZE_KEYPREFIX = "outputsettings.pagesize.value.";
    private static final String PAGE_ORIENTATION_KEYPREFIX = "outputsettings.pageorientation.value.";

	public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.core.reports.ui"; //$NON-NLS-1$
	
	// The shared instance.
	private static CoreReportsUIPlugin _plugin;

	/**
	 * This returns null until the constructor or init has run. Static users such as
	 * CoreReportsUIResourceKeys depend on that having happened first.
	 */
	public static CoreReportsUIPlugin getDefault()
	{
		return _plugin;
	}

	@Override
	protected ResourceBundle loadResourceBundle()
	{
		return ResourceBundle.getBundle(PLUGIN_RESOURCES);
	}

    /**
     * Sets a CoreReportsUIPlugin object as plugin's singleton.
     * @param obj reference to a plugin
     */
    public static void init(final CoreReportsUIPlugin obj)
    {
        _plugin = obj;
    }
    
	/**
	 * The constructor.
	 */
	public CoreReportsUIPlugin()
	{
		// The constructor publishes this instance as the singleton. Constructing another instance
		// replaces the shared one.
		init(this);
	}
	
	   /**
     * Returns the localized label for the page size
     *
     * @param pageSize to localize
     * @return returns the name for the pagesize
     */
    public String getLocalPageSize(final String pageSize)
    {
        // The argument must not be null. Lower-casing means differently cased inputs resolve to
        // the same key.
        return getResourceString(PAGE_SIZE_KEYPREFIX + pageSize.toLowerCase());
    }

    /**
     * Returns the localized label for the page orientation
     *
     * @param pageOrientation to localize
     * @return returns the name for the page orientation
     */
    public String getLocalPageOrientation(final String pageOrientation)
    {
        return getResourceString(PAGE_ORIENTATION_KEYPREFIX + pageOrientation.toLowerCase());
    }

}
