package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.i18n.builder.internal.DefinitionParameter;
import com.siemens.fsp.turia.i18n.core.KeyImpl;

import java.util.Map;

/**
 * A template that also carries a name-to-value attribute map for its localization element.
 */
class AttributedElementTemplate extends Template
{
   private Map<String, String> _attributes;

   /**
    * Explicit constructor of the template.
    * 
    * @param clazz The class of the object that will created.
    * @param definitionParameters The parametrized definition parameters.
    * @param attributes The attributes that are prepared for the object by the builder.
    */
   public AttributedElementTemplate(Class<? extends KeyImpl> clazz, DefinitionParameter[] definitionParameters,
      Map<String, String> attributes)
   {
      super(clazz, definitionParameters);
      setAttributes(attributes);
   }

   /**
    * Getter for attributes.
    * 
    * @return The map of attributes defined for specific localization elements.
    */
   public Map<String, String> getAttributes()
   {
      return _attributes;
   }

   /**
    * Setter for attributes.
    * 
    * @param attributes All attributes that are defined for specific localization element.
    */
   protected void setAttributes(Map<String, String> attributes)
   {
      // The map is stored as given, so later changes made by the caller are seen here.
      _attributes = attributes;
   }

   /**
    * Returns the value of the attribute (searched by its name).
    * 
    * @param name The name of the attribute to search.
    * @return The value of the attribute or {@code null} if no such attribute exists.
    */
   public String getAttribute(String name)
   {
      String result = null;
      // Returns null both when the template has no map and when the name is null. This avoids an
      // NPE when the map rejects null keys.
      if (getAttributes() != null && name != null)
      {
         result = getAttributes().get(name);
      }
      return result;
   }

}
