package com.siemens.fsp.turia.communication.plugin;

import com.siemens.fsp.turia.core.plugins.TuriaPlugin;

/**
 * The Communication Plugin.
 * 
 *
 */
public class CommunicationPlugin extends TuriaPlugin {

    /**
     * The name of the serial connector COM port.
     */
    public static final String SERIAL_CONNECTOR_COM_PORT_NAME = "SERIAL_COM_PORT";
    
    private static com.siemens.fsp.turia.communication.plugin.CommunicationPlugin _plugin;

    /**
     * Plugin constructor
     */
    public CommunicationPlugin() {
        super();
        // Each construction overwrites the static reference, so getDefault() returns the most
        // recently created plugin and null before any exists.
        init(this);
    }
    
    private static void init(CommunicationPlugin plugin)
    {
        CommunicationPlugin._plugin = plugin;
    }
    
    /**
     * Returns the plugin.
     * @return <code>CommunicationPlugin</code> plugin or <code>null</code> if the plugin is not yet loaded.
     */
    public static com.siemens.fsp.turia.communication.plugin.CommunicationPlugin getDefault() {
        return CommunicationPlugin._plugin;
    }

}
