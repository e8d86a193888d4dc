package com.siemens.fsp.f20.fu20.itemcomparator.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

import java.util.ResourceBundle;

public class ItemComparatorUIPlugin extends ToolBaseUIPlugin
{

    /**
     * The Constant PLUGIN_ID.
     */
    public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.itemcomparator.ui";

    /**
     * The shared instance
     */
    private static ItemComparatorUIPlugin _plugin = null;

    /**
     * get default instance of ItemComparatorUIPlugin.
     * 
     * @return the default
     */
    public static ItemComparatorUIPlugin getDefault()
    {
        // Returns null until the plugin has been constructed, because only the constructor sets
        // the shared instance.
        return _plugin;
    }

    /**
     * private set, for instance.
     * 
     * @param instance the new instance
     */
    private static void setInstance(final ItemComparatorUIPlugin instance)
    {
        ItemComparatorUIPlugin._plugin = instance;
    }

    /**
     * The constructor.
     */
    public ItemComparatorUIPlugin()
    {
        // Every constant in ItemComparatorUIResourceKeys calls getDefault() when that interface is
        // first loaded, so this plugin must be constructed before then.
        ItemComparatorUIPlugin.setInstance(this);
    }

    /**
     * loads ResourceBundle.
     * 
     * @return ResourceBundle containg all resources of plugin com.siemens.fsp.f20.fu20.itemcomparator.ui
     */
    protected ResourceBundle loadResourceBundle()
    {
        return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.itemcomparator.ui.ItemComparatorUIPluginResources");
    }
}
