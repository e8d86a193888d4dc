/*
 * Keeps one shared plugin instance, which the constructor stores in a static field and
 * getDefault() returns. Each instance also creates one VisualizerState that getVisualizerState()
 * hands out. The plugin supplies its resource bundle by base name through loadResourceBundle.
 */
package com.siemens.fsp.f20.fu20.visualizer.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerState;

import java.util.ResourceBundle;

public class VisualizerPlugin extends ToolBasePlugin {

    /**
     * the shared instance
     */
    private static VisualizerPlugin    plugin;

    private VisualizerState  visualizerState = null;
    
    /**
     * Returns the shared instance of Visualizer
     * 
     * @return VisualizerPlugin
     */
    public static VisualizerPlugin getDefault() {
        // Returns null until a VisualizerPlugin has been constructed; if more than one is built,
        // the most recent one is returned.
        return plugin;
    }

    /**
     * Sets the default instance
     * 
     * @param dbg
     */
    private static void init(VisualizerPlugin dbg) {
        plugin = dbg;
    }

    /**
     * Constructor
     */
    public VisualizerPlugin() {
        super();
        init(this);
        // Created after init(this), so getDefault() already returns this instance while the state
        // is being built.
        visualizerState = new VisualizerState();
    }

    @Override
    protected ResourceBundle loadResourceBundle() {
        return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.visualizer.VisualizerPluginResources"); //$NON-NLS-1$
    }

    public VisualizerState getVisualizerState() {
        return visualizerState;
    }
}
