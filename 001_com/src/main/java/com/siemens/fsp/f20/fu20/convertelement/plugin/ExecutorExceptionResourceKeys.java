package com.siemens.fsp.f20.fu20.convertelement.plugin;

/**
 * This enum contains the locations for the exception texts of ExecutorException in the resource bundle.
 */
public enum ExecutorExceptionResourceKeys
{
   /**
    * Text for an element assignment that is not allowed
    */
   ELEMENT_ASSIGN_NOT_ALLOWED("exceptions.executorexception.elementassignnotallowed");

   private String _key;

   ExecutorExceptionResourceKeys(String key)
   {
      _key = key;
   }


   /**
    * @return Returns the full key to get this localization
    */
   public String getLocalizationKey()
   {
      // The full key depends on the plugin instance, which must exist before this is called.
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
