package com.siemens.fsp.f20.fu20.convertelement.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

/**
 * The main plugin class.
 */
public class ConvertElementPlugin extends ToolBasePlugin
{

   // The shared instance
   private static ConvertElementPlugin _plugin;

   /**
    * @return Returns the shared instance.
    */
   public static ConvertElementPlugin getDefault()
   {
      // Null until the platform has constructed the plugin; static fields such as loggers read
      // this during class initialization.
      return _plugin;
   }

   /**
    * @param plugin The plugin to set.
    */
   private static void init(ConvertElementPlugin plugin)
   {
      _plugin = plugin;
   }

   /**
    * Creates the activator. This will do the initialization of the default instance.
    */
   public ConvertElementPlugin()
   {
      super();
      // Registers this object as the shared instance; a second construction replaces the first.
      init(this);
   }

   /*
    * Loads the resource bundle of this plugin.
    */
   protected ResourceBundle loadResourceBundle()
   {
      // The bundle name must match the resource files packaged with the plugin, or loading throws
      // MissingResourceException.
      return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.convertelement.ConvertElementPluginResources");
   }
}
