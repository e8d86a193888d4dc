/*
 * Loads the single device command callback that the plug-in registry contributes to this plug-in's
 * extension point. The callback is kept in a static field that getCallback reads.
 * PhoenixServicesPlugin runs processExtension at start.
 */
package com.siemens.fsp.phoenix.services.plugin;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.phoenix.services.base.DeviceCommandServiceCallback;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class DeviceServicesExtensionProcessor
{
   private static final Log logger = LogFactory.getLog(DeviceServicesExtensionProcessor.class);

   private static final String PLUGIN_ID = "com.siemens.fsp.phoenix.services";
   private static final String SERVICE_EXTENSION_ID = "deviceCommandService";

   private static final String CALLBACK_ELEMENT = "callback";
   private static final String CLASS_ATTRIBUTE = "class";

   /**
    * Shared by all callers; stays null until processExtension finds a callback element.
    */
   private static DeviceCommandServiceCallback callback;

   public static void processExtension() throws ToolBaseException
   {
      // The extension point is identified by the plug-in ID plus the extension ID.
      IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(PLUGIN_ID, SERVICE_EXTENSION_ID);

      for (IConfigurationElement confElement : extensionPoint.getConfigurationElements())
      {
         if (CALLBACK_ELEMENT.equals(confElement.getName()))
         {
            try
            {
               // Instantiates the class named in the element's class attribute; a CoreException
               // from this step is rethrown wrapped in a ToolBaseException.
               callback = (DeviceCommandServiceCallback) confElement.createExecutableExtension(CLASS_ATTRIBUTE);
            }
            catch (CoreException e)
            {
               throw new ToolBaseException(e)
               {
                  private static final long serialVersionUID = 1L;
               };
            }
            // Only the first callback element is used; any later ones are ignored.
            break;
         }
      }

      // Missing configuration is only logged, not thrown, so getCallback can return null
      // afterwards.
      if (callback == null && logger.isErrorEnabled())
      {
         logger.error(
               new StringBuilder(".processExtension: Extension point <").append(PLUGIN_ID).append(".")
                     .append(SERVICE_EXTENSION_ID).append("> not configured!").toString());
      }
   }

   public static DeviceCommandServiceCallback getCallback()
   {
      return callback;
   }

}
