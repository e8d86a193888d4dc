package com.siemens.fsp.f20.fu20.converter.valueconverters.factory;

import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Factory for the configured {@link ValueConverter}s.
 *
 */
public class ValueConverterFactory
{

   // Constants -------------------------------------------------------------------------------

   /** Extension point for the Value Converter. */
   private static final String EXTENSION_POINT_VALUE_CONVERTER =
         "com.siemens.fsp.f20.fu20.converter.valueConverter";

   /** The name of the extension attribute containing the ValueConverter name. */
   private static final String ATTRIBUTE_NAME = "name";

   /** The name of the extension attribute containing the ValueConverter class. */
   private static final String ATTRIBUTE_CLASS = "class";

   /** The logger. */
   private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), ValueConverterFactory.class);

   // Member variables ------------------------------------------------------------------------

   /** Value Converter */
   private Map<String, ValueConverter> _valueConverters = null;

   // Public Methods --------------------------------------------------------------------------

   /**
    * Disposes all active value converters and clears the list of active value converters.
    */
   public void dispose()
   {
      if (_valueConverters != null)
      {
         Iterator<ValueConverter> valueConverters = _valueConverters.values().iterator();
         while (valueConverters.hasNext())
         {
            ValueConverter valueConverterInstance = valueConverters.next();
            // Every cached converter is disposed before the map is dropped, so the next lookup
            // starts from fresh instances.
            valueConverterInstance.dispose();
         }
         _valueConverters.clear();
         _valueConverters = null;
      }
   }

   /**
    * Returns the {@link ValueConverter} with the specified value converter name.
    *
    * @param name
    *           The value converter name of the {@link ValueConverter} to return.
    * @return The requested {@link ValueConverter}, or <code>null</code> if none is registered under that name.
    */
   public ValueConverter getValueConverter(String name)
   {
      Map<String, ValueConverter> converterMap = getValueConverters();
      // Returns null for an unknown name and for a converter that failed to load.
      return converterMap.get(name);
   }

   /**
    * Returns all active {@link ValueConverter}s stored in a {@link Map}, with the value converter names as keys and the
    * {@link ValueConverter}s as values.
    *
    * @return All active {@link ValueConverter}s as {@link Map}.
    */
   private Map<String, ValueConverter> getValueConverters()
   {
      // Converters are created lazily on first lookup and cached until dispose(); a later call
      // after dispose() reads the extension point again and creates new instances.
      if (_valueConverters == null)
      {
         IConfigurationElement[] valueconverterExtensions = ExtensionService.getInstance().getConfigurationElements(
               EXTENSION_POINT_VALUE_CONVERTER);

         // An empty extension list yields the immutable empty map, so the cache is non-null and
         // later calls skip the lookup; clear() in dispose() is a no-op on it.
         _valueConverters = valueconverterExtensions.length > 0 ? new HashMap<String, ValueConverter>() : Collections
               .<String, ValueConverter> emptyMap();
         for (IConfigurationElement valueconverterExtension : valueconverterExtensions)
         {
            try
            {
               String valueConverterName = valueconverterExtension.getAttribute(ATTRIBUTE_NAME);
               // Each extension gets its own instance. One that fails to load is skipped, and only
               // a debug log records it, so a missing converter shows up as a null lookup result.
               Object object = valueconverterExtension.createExecutableExtension(ATTRIBUTE_CLASS);
               // Objects that are not ValueConverters are dropped without any log entry.
               if (object instanceof ValueConverter)
               {
                  ValueConverter valueConverterInstance = (ValueConverter) object;
                  // Extensions that share a name overwrite each other, so the last one read wins
                  // and the earlier instance is never disposed.
                  _valueConverters.put(valueConverterName, valueConverterInstance);
               }
            }
            catch (CoreException coreException)
            {
               if (logger.isDebugEnabled())
               {
                  logger.debug(".getValueConverters: Cannot retrieve value converter.", coreException);
               }
            }
         }
      }
      return _valueConverters;
   }
}
