package com.siemens.fsp.f20.fu20.configurix.preferences.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * The Configurix preferences plug-in.
 *
 */
public class ConfigurixPreferencesPlugin  extends ToolBasePlugin {

  /**
   * Set by each constructor call, so it holds the most recently created instance and stays null
   * until one exists.
   */
  private static ConfigurixPreferencesPlugin    _plugin;

  /**
   * Method allowing access to the plugin.
   * @return the single plugin instance
   */
  public static ConfigurixPreferencesPlugin getDefault() {
    // Returns null if no instance has been constructed yet.
    return _plugin;
  }

  private static void init(ConfigurixPreferencesPlugin pluginInstance) {

    _plugin = pluginInstance;

  }

  /**
   * Constructor which is responsible to set the
   * single plugin instance
   */
  public ConfigurixPreferencesPlugin() {

    // set this instance as the shared plugin instance
    init(this);

  }


}
