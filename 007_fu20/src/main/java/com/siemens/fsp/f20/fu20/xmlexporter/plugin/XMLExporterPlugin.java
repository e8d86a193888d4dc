package com.siemens.fsp.f20.fu20.xmlexporter.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

/**
 * The plug-in main class.
 */
public class XMLExporterPlugin extends ToolBasePlugin {

    /** Static plug-in instance. */
    private static XMLExporterPlugin _plugin;

    /** Gets plug-in instance.
     *
     * @return  plug-in instance. */
    public static XMLExporterPlugin getDefault() {
        return _plugin;
    }

    /** Saves plug-in instance.
     * 
     * @param    plugin   plug-in instance */
    public static void init(XMLExporterPlugin plugin) {
        XMLExporterPlugin._plugin = plugin;
    }

    /** Create a new instance of the plug-in */
    public XMLExporterPlugin() {
        super();
        // Registers the instance as soon as it is built, so getDefault returns null until the
        // constructor has run; a second instance replaces the first.
        init(this);
    }

    /** {@inheritDoc} */
    @Override protected ResourceBundle loadResourceBundle() {
        // The bundle base name must match a properties resource under this package, otherwise
        // getBundle throws MissingResourceException.
        return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterPluginResources");
    }
}
