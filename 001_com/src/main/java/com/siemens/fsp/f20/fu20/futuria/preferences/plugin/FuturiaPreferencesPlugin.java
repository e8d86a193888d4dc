/*
 * Keeps the plugin instance in a static field that other classes reach through getDefault. The
 * constructor stores this, so getDefault returns null until an instance has been constructed, and
 * static loggers that call getDefault during class loading would then receive null.
 */
package com.siemens.fsp.f20.fu20.futuria.preferences.plugin;

import com.siemens.fsp.turia.core.plugins.BasePlugin;

public class FuturiaPreferencesPlugin extends BasePlugin
{
  private static FuturiaPreferencesPlugin plugin;

  public FuturiaPreferencesPlugin()
  {
    super();
    init(this);
  }

  /**
   * Returns the singleton instance of this plugin.<br/>
   * 
   * @return the singleton instance of this plugin.
   */
  public static FuturiaPreferencesPlugin getDefault()
  {
    return plugin;
  }

  private static void init(FuturiaPreferencesPlugin pluginInstance)
  {
    plugin = pluginInstance;
  }
  
  @Override
  protected String getI18NContextName()
  {
    // Both context-name methods throw UnsupportedOperationException when called.
    throw new UnsupportedOperationException();
  }

  @Override
  protected String getMediaContextName()
  {
    throw new UnsupportedOperationException();
  }
}
