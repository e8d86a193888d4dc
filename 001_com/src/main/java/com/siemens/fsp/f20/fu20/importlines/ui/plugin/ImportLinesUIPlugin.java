package com.siemens.fsp.f20.fu20.importlines.ui.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public class ImportLinesUIPlugin extends ToolBasePlugin
{

  /**
   * Set by the constructor; getDefault returns null until the platform has created the plugin.
   */
  private static ImportLinesUIPlugin _plugin;

  public static ImportLinesUIPlugin getDefault()
  {
    return _plugin;
  }

  /**
   * Initializes the singleton instance of the plugin.
   * 
   * @param pluginInstance
   *          The singleton instance of the plugin to set.
   */
  private static void init(final ImportLinesUIPlugin pluginInstance)
  {
    ImportLinesUIPlugin._plugin = pluginInstance;
  }

  public ImportLinesUIPlugin()
  {
    super();
    ImportLinesUIPlugin.init(this);
  }
}
