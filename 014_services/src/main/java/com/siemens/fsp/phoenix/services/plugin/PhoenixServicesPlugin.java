package com.siemens.fsp.phoenix.services.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import org.osgi.framework.BundleContext;

/**
 * Plugin activator that keeps the shared instance in a static field and loads the device service
 * extension when it starts.
 */
public class PhoenixServicesPlugin extends ToolBasePlugin 
{

   public static final String AUTO_DEVICE_LIST_RETRIEVAL = "autoDeviceListRetrieval";

   public static final String PLUGIN_ID = "com.siemens.fsp.phoenix.services";
   
   /**
    * The shared instance.
    */
   private static PhoenixServicesPlugin plugin;

   public PhoenixServicesPlugin()
   {
      super();
      // Set in the constructor so that getDefault() works before start() runs.
      init(this);
   }

   /**
    * Method to set the static plugin reference.
    * 
    * @param servicePlugin
    *           the service plugin instance or <code>null</code> to reset
    */
   private static void init(PhoenixServicesPlugin servicePlugin)
   {
      plugin = servicePlugin;
   }


   /**
    * Returns the shared instance.
    */
   public static PhoenixServicesPlugin getDefault()
   {
      return plugin;
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
    */
   @Override
   public void stop(BundleContext context) throws Exception
   {
      // Cleared before the superclass stop, so getDefault() returns null from then on.
      init(null);
      super.stop(context);
   }

   /**
    * This method is called upon plug-in activation
    */
   @Override
   public void start(BundleContext context) throws Exception
   {
      super.start(context);
      // Runs after super.start, so the bundle is active when extensions are read. A
      // ToolBaseException here makes the start fail.
      DeviceServicesExtensionProcessor.processExtension();
   }
}
