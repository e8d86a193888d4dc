package com.siemens.fsp.f20.fu20.traceability.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * The activator class controls the plug-in life cycle
 */

public class TraceabilityUIPlugin extends ToolBaseUIPlugin {

  /**
   * Set by the constructor; null until the framework has created the plug-in.
   */
  private static TraceabilityUIPlugin plugin;

  /**
   * Returns the shared instance
   * 
   * @return Shared instance
   */
  public static TraceabilityUIPlugin getDefault() {
    return plugin;
  }

  /**
   * Initializes singleton
   * 
   * @param traceabilityPlugin plugin
   */
  private static void init (TraceabilityUIPlugin traceabilityPlugin) {
    plugin = traceabilityPlugin;
  }

  /**
   * Creates new instance
   */
  public TraceabilityUIPlugin() {
    // Each new instance replaces the shared one, so the last instance built is the one getDefault
    // returns.
    super();
    // Set singleton
    init(this);
  }

}
