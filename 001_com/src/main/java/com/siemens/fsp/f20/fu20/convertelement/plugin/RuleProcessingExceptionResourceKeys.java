package com.siemens.fsp.f20.fu20.convertelement.plugin;

/**
 * This enum contains the locations for the exception texts of RuleProcessingException in the resource bundle.
 */
public enum RuleProcessingExceptionResourceKeys
{
   /**
    * Text for unsupported model
    */
   UNSUPPORTED_MODEL("exceptions.ruleprocessingexception.unsupportedmodel");

   private String _key;

   RuleProcessingExceptionResourceKeys(String key)
   {
      _key = key;
   }


   /**
    * @return Returns the full key to get this localization
    */
   public String getLocalizationKey()
   {
      // Needs the plugin instance to build the full key; before activation getDefault returns
      // null.
      return ConvertElementPlugin.getDefault().getFullKey(getKey());
   }

   /**
    * @return Returns the key
    */
   private String getKey()
   {
      return _key;
   }
}
