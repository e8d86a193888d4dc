package com.siemens.fsp.f20.fu20.convertelement.plugin;

/**
 * This enum contains the locations for the exception texts of ConversionException in the resource bundle.
 */
public enum ConversionExceptionResourceKeys
{
   /**
    * Text for unsupported conversion of element
    */
   UNSUPPORTED_CONVERSION("exceptions.conversionexception.unsupportedconversion");

   private String _key;

   ConversionExceptionResourceKeys(String key)
   {
      _key = key;
   }


   /**
    * @return Returns the full key to get this localization
    */
   public String getLocalizationKey()
   {
      // The stored key is relative; the plugin prefixes it, so the plugin must already be created
      // before this is called.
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
