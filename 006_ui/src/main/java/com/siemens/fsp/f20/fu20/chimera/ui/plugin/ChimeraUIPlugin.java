package com.siemens.fsp.f20.fu20.chimera.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.baseplugins.ToolBaseUIPlugin;

/**
 * The activator class controls the plug-in life cycle<br>
 */
public class ChimeraUIPlugin extends ToolBaseUIPlugin
{
   /** The plugin. */
   private static ChimeraUIPlugin _plugin = null;

   /**
    * The constructor.
    */
   public ChimeraUIPlugin()
   {
      super();

      // The static instance is set during construction, so getDefault returns null until the
      // platform has created this plugin.
      setInstance(this);
   }

   
   /**
    * Returns the shared instance.
    * 
    * @return the shared instance.
    */
   public static ChimeraUIPlugin getDefault()
   {
      // Callers that run before activation receive null.
      return _plugin;
   }

   /**
    * Set the plugin instance.
    * 
    * @param obj the ChimeraUIPlugin instance.
    */
   private static void setInstance(final ChimeraUIPlugin obj)
   {
      _plugin = obj;
   }
}
