package com.siemens.fsp.f20.fu20.update.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

/**
 * Plugin object for the update plugin.
 */
public class UpdatePlugin extends ToolBasePlugin
{
   /** plugin singleton */
   private static UpdatePlugin _plugin;

   // //////////////////////////////////////////////////////////////////////////
   // Constructor
   // //////////////////////////////////////////////////////////////////////////

   /**
    * The default constructor.
    */
   public UpdatePlugin()
   {
      super();
      // getDefault returns null until this constructor has run. UpdateResourceKeys constants call
      // getDefault during interface initialisation, so that interface must not be loaded before
      // the plugin is constructed.
      setPlugin(this);
   }

   // //////////////////////////////////////////////////////////////////////////
   // Public Methods
   // //////////////////////////////////////////////////////////////////////////

   /**
    * Gets the singleton plugin instance.
    * 
    * @return the singleton instance
    */
   public static UpdatePlugin getDefault()
   {
      // Null before the plugin is instantiated. Each new instance replaces the previous one.
      return _plugin;
   }

   // //////////////////////////////////////////////////////////////////////////
   // Private Methods
   // //////////////////////////////////////////////////////////////////////////

   /**
    * Sets the _plugin instance.
    * 
    * @param plugIn
    *           instance of this class
    */
   private static void setPlugin(UpdatePlugin plugIn)
   {
      _plugin = plugIn;
   }
}
