package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.i18n.builder.internal.Parameter;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Parameter class for configuration.
 * 
 */
public class ConfigurationParameter extends Parameter
{
   /**
    * Used only for trace output of each created parameter.
    */
   private static Log logger = LogFactory.getLog(ConfigurationParameter.class);

   private String _value;

   /**
    * Creates the parameter with the given values.
    * 
    * @param type The type of the parameter.
    * @param name The name of the parameter.
    * @param value The value of the parameter.
    */
   public ConfigurationParameter(String type, String name, String value)
   {
      super(type, name);
      setValue(value);
      if (logger.isTraceEnabled())
      {
         // The message is built only when trace is enabled, which avoids string building on every
         // parameter.
         logger.trace(new StringBuilder(".ConfigurationParameter: Created").append(" \"").append(toString()).append(
            "\".").toString());
      }

   }

   /**
    * Getter for the value.
    * 
    * @return Value of the parameter.
    */
   public String getValue()
   {
      return _value;
   }

   /**
    * Setter for the parameter value.
    * 
    * @param value The value for the parameter.
    */
   protected void setValue(String value)
   {
      _value = value;
   }

   /**
    * Used in trace logs; it shows name, type and value, so a null value appears as "null".
    */
   @Override
   public String toString()
   {
      return new StringBuilder("configuration parameter:").append(" name = \"").append(getName()).append("\"").append(
         " type = \"").append(getType()).append("\"").append(" value = \"").append(getValue()).append("\"").toString();
   }

}
