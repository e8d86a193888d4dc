/*
 * Builds converters that turn the element model into ConfigData for a BDV. The static
 * getElementModelConverter looks up a factory-method name for the system ID in a small table, then
 * calls that method by reflection on a lazily created singleton of this class. Both null and
 * "CONVERTELEMENT" map to getDefaultElementModelConverter. That method copies the BDV's converter
 * table, runs the convert-element rules on the copy with the caller's attributes, and attaches the
 * interpreted result to a new ElementModelConverter. Reflection failures other than
 * InvocationTargetException are logged at debug level, and the method then returns null.
 */
package com.siemens.fsp.f20.fu20.convertelement.converters.factory;

import com.siemens.fsp.f20.fu20.convertelement.converters.ElementModelConverter;
import com.siemens.fsp.f20.fu20.convertelement.exceptions.RuleProcessingException;
import com.siemens.fsp.f20.fu20.convertelement.plugin.ConvertElementPlugin;
import com.siemens.fsp.f20.fu20.convertelement.rules.ConvertElementRuleProcessor;
import com.siemens.fsp.f20.fu20.converter.Converter;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.interpreters.factory.AbstractConverterTableInterpreterFactory;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class ElementModelConverterFactory
{
   private static final String DEBUG_MSG_GET_ELEMENT_MODEL_CONVERTER = ".getElementModelConverter: >><<";
   /**
    * System ID that selects the default converter; it is also one of the two keys in the lookup
    * table built in getElementModelConverter.
    */
   public static final String ELEMENT_MODEL_CONVERSION_SYSTEM_ID = "CONVERTELEMENT";

   /**
    * Keys available for conversion attributes
    */
   public enum Parameter
   {
      /**
       * Key for the configdata elements to convert.
       */
      ELEMENT("ELEMENTS"),

      /**
       * Key for the destination template.
       */
      TEMPLATE("DESTINATION_TEMPLATE");

      /**
       * Resource-independent attribute name; getDefaultElementModelConverter uses it as the key
       * when the attribute map is handed to the rule processor.
       */
      private String _key;

      /**
       * Returns the attribute key
       * @return attribute key
       */
      public String getKey()
      {
         return _key;
      }

      Parameter(String key)
      {
         _key = key;
      }

   }

   private static final Log LOGGER = LogFactory.getLog(ConvertElementPlugin.getDefault(), ElementModelConverterFactory.class);

   /**
    * Created on the first call to getInstance and reused afterwards; it is the target object of
    * the reflective method call.
    */
   private static ElementModelConverterFactory _instance = null;

   /**
    * Gets default element model to ConfigData converter.
    *
    * @param bdv
    * @param systemID
    * @return Converter
    * @throws ConversionException
    */
   public static final Converter getElementModelConverter(BDV bdv, String systemID, Map<Parameter, Object> attributes) throws ConversionException
   {
      // TODO: Currently only the default converter is returned.
      Map<String, String> converterMap = new HashMap<>();
      // HashMap accepts a null key, so a null systemID resolves to the default factory method as
      // well.
      converterMap.put(null, "getDefaultElementModelConverter");
      converterMap.put(ELEMENT_MODEL_CONVERSION_SYSTEM_ID, "getDefaultElementModelConverter");

      // Stays null for any system ID missing from the table, so unknown IDs fall back to the null
      // entry; for example "XYZ" leads to getDefaultElementModelConverter.
      String converterKey = null;

      if (converterMap.containsKey(systemID))
      {
         converterKey = systemID;
      }

      // Holds as long as the table keeps its null entry, because every unresolved ID has been
      // reduced to null above.
      Assert.isTrue(converterMap.containsKey(converterKey));

      String methodName = converterMap.get(converterKey);

      Converter converter = null;

      ElementModelConverterFactory elementModelConverterFactory = ElementModelConverterFactory.getInstance();

      try
      {
         // getMethod only finds public methods, and the parameter types must match exactly (BDV,
         // String, Map), so any target method needs that public signature.
         Method method = elementModelConverterFactory.getClass().getMethod(methodName,
                                                                                             new Class<?>[]
                                                                                             {
                                                                                              BDV.class,
                                                                                              String.class,
                                                                                              Map.class
                                                                                             });

         // The original systemID is passed on, not the resolved key, so the converter for "XYZ"
         // still carries "XYZ" as its system ID.
         converter = (Converter) method.invoke(elementModelConverterFactory, bdv, systemID, attributes);
      }
      catch (NoSuchMethodException noSuchMethodException)
      {
         LOGGER.debug(DEBUG_MSG_GET_ELEMENT_MODEL_CONVERTER, noSuchMethodException);
      }
      catch (SecurityException securityException)
      {
         LOGGER.debug(DEBUG_MSG_GET_ELEMENT_MODEL_CONVERTER, securityException);
      }
      catch (IllegalAccessException illegalAccessException)
      {
         LOGGER.debug(DEBUG_MSG_GET_ELEMENT_MODEL_CONVERTER, illegalAccessException);
      }
      catch (IllegalArgumentException illegalArgumentException)
      {
         LOGGER.debug(DEBUG_MSG_GET_ELEMENT_MODEL_CONVERTER, illegalArgumentException);
      }
      catch (InvocationTargetException invocationTargetException)
      {
         // Only an exception thrown inside the factory method itself, such as its
         // ConversionException, is passed to ConverterUtils here rather than just being logged.
         ConverterUtils.handleConverterNotCreated(invocationTargetException);
      }

      return converter;
   }

  /**
   * Synchronized so that concurrent first calls cannot create two instances.
   */
  private static synchronized ElementModelConverterFactory getInstance()
   {
      if (_instance == null)
      {
         _instance = new ElementModelConverterFactory();
      }
      return _instance;
   }

   /**
    * Gives a default element model to ConfigData converter working on a modifiable copy of the converter table.
    *
    * @param bdv
    * @param systemID
    * @return Converter
    * @throws ConversionException
    */
   public final Converter getDefaultElementModelConverter(BDV bdv, String systemID, Map<Parameter, Object> attributes) throws ConversionException
   {
      ElementModelConverter converter = new ElementModelConverter();
      converter.setFilterStation(Boolean.FALSE);
      converter.setSystemID(systemID);

      ConverterRoot converterTable = ConverterUtils.getConverterTable(bdv, systemID);
      // EcoreUtil.copy makes a deep copy of the EMF tree, so the rule processing below changes
      // only this copy and never the table obtained from ConverterUtils.
      converterTable = EcoreUtil.copy(converterTable);

      try
      {
         Map<String, Object> processingAttributes = new HashMap<>();
         // attributes must not be null. Each enum key becomes its string key, for example ELEMENT
         // becomes "ELEMENTS" and TEMPLATE becomes "DESTINATION_TEMPLATE".
         for (Map.Entry<Parameter, Object> entry : attributes.entrySet())
         {
            processingAttributes.put(entry.getKey().getKey(), entry.getValue());
         }

         // The converter and the rule processor receive the same map instance.
         converter.setConversionAttributes(processingAttributes);

         // Must run before the interpreter is created, so that the converter properties reflect
         // the table as the rules have changed it.
         ConvertElementRuleProcessor.getInstance().process(converterTable, processingAttributes);
      }
      catch (RuleProcessingException ruleProcessingException)
      {
         // Wrapped because ConversionException is the only checked exception this method declares.
         throw new ConversionException(ruleProcessingException);
      }

      ConverterProperties converterProperties = AbstractConverterTableInterpreterFactory.getFactory().getEntityEvaluationConverterTableFullInterpreter(converterTable);

      converter.setConverterProperties(converterProperties);

      return converter;
   }

   /*
    * Constructor is private to avoid instantiation.
    */
   private ElementModelConverterFactory()
   {
   }

}
