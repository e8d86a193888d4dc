package com.siemens.fsp.f20.fu20.itemcomparator.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

/**
 * Plug-in class of the item comparator
 */
public class ItemComparatorPlugin extends ToolBasePlugin {

	private static ItemComparatorPlugin _plugin;
	
	/**
	 * @return Default instance of the plug-in
	 */
	public static ItemComparatorPlugin getDefault() {
		// Returns null until the constructor has run once; each new instance replaces the stored
		// one.
		return _plugin;
	}

	/**
	 * Initialize the default instance
	 * @param pluginInstance The instance object
	 */
	private static void init(ItemComparatorPlugin pluginInstance) {
		_plugin = pluginInstance;
	}

	/**
	 * Constructor
	 */
	public ItemComparatorPlugin() {
		init(this);
	}
	
	@Override
    /**
     * Gets the resource bundle helper class for the plug-in
     *
     * @return the resource bundle with texts, key-value pair
     */
    protected ResourceBundle loadResourceBundle() {
        // The bundle is looked up by this fully qualified base name, so moving or renaming the
        // properties file requires changing this string.
        return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.itemcomparator.ItemComparatorPluginResources");
    }
}
