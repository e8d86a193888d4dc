package com.siemens.fsp.f20.fu20.core.executor.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

import java.util.ResourceBundle;

import org.osgi.framework.BundleContext;

/**
 * The executor plugin class to obtain the plugin instance and to deliver
 * the translations and notifications as specified in {@link ToolBasePlugin}. 
 * 
 *  
 */
public class CoreExecutorPlugin extends ToolBasePlugin
{
   /**
    * Set by the constructor and cleared in stop, so getDefault returns null outside the bundle's
    * active lifetime.
    */
   private static CoreExecutorPlugin _plugin;


   /**
    * Returns the shared instance.
    * 
    * @return the shared instance
    */
   public static CoreExecutorPlugin getDefault()
   {
      // The message key constants in SecurityExecutorException call this while their class
      // initializes, so it must be non-null by then.
      return _plugin;
   }


   private static void init(CoreExecutorPlugin pluginInstance)
   {
      _plugin = pluginInstance;
   }


   /**
    * The constructor.
    */
   public CoreExecutorPlugin()
   {
      super();
      init(this);
   }


   /**
    * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
    */
   @Override
   public void stop(BundleContext context) throws Exception
   {
      // Cleared before the superclass stop so no caller gets a plugin that is shutting down.
      init(null);
      super.stop(context);
   }


   /**
    * Loads the resource bundle holding the plugin's translations.
    * 
    * @return the resource bundle of the plugin
    */
   protected ResourceBundle loadResourceBundle()
   {
      // The bundle name must match the resource file's package and base name, or loading fails at
      // runtime.
      return ResourceBundle.getBundle("com.siemens.fsp.f20.fu20.core.executor.CoreExecutorPluginResources"); //$NON-NLS-1$
   }
}
