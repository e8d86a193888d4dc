/*
 * Keeps a static reference to the plugin instance: the constructor stores it and stop clears it,
 * so getDefault returns null before construction and after stop.
 */
package com.siemens.fsp.f20.fu20.bdvedit.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import org.osgi.framework.BundleContext;

/**
 * The BDV edit plug-in class.
 */
public class BDVEditPlugin extends ToolBasePlugin
{

   public static final String PLUGIN_ID = "com.siemens.fsp.f20.fu20.bdvedit";

   /** Instance of the plugin. */
   private static BDVEditPlugin _plugin;

   /**
    * @return Instance of the plugin.
    */
   public static BDVEditPlugin getDefault()
   {
      return _plugin;
   }

   private static void init(final BDVEditPlugin plugin)
   {
      _plugin = plugin;
   }

   /**
    * Constructor.
    */
   public BDVEditPlugin()
   {
      init(this);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void stop(final BundleContext context)
      throws Exception
   {
      // The reference is cleared before the base class shutdown runs.
      init(null);

      super.stop(context);
   }
}
