package com.siemens.fsp.f20.fu20.importlines.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The import lines plugin.
 */
public class ImportLinesPlugin extends ToolBasePlugin
{
  /**
   * Holds the instance of the plugin.
   */
  private static ImportLinesPlugin _plugin;

  /**
   * Returns the shared instance.
   *
   * @return the shared instance.
   */
  public static ImportLinesPlugin getDefault()
  {
    return _plugin;
  }

  /**
   * init the internal access to the instance.
   *
   * @param pluginInstance instance to set.
   */
  private static void init( ImportLinesPlugin pluginInstance )
  {
    ImportLinesPlugin._plugin = pluginInstance;
  }

  /**
   * Constructor, Sets the _plugin.
   */
  public ImportLinesPlugin()
  {
    super();
    // Each construction overwrites the shared instance, so getDefault returns the most recently
    // built plugin, or null before any is built.
    init( this );
  }
}
