package com.siemens.fsp.f20.fu20.convertelement.plugin;

/**
 * This enum contains plugin specific locations for resource texts in the resource bundle.
 */
public enum ConvertElementPluginResourceKeys
{
   /**
    * Text for info message of command which is executed but not undoable
    */
   COMMAND_NOT_UNDOABLE_INFO("info.commandnotundoable");

   private String _key;

   ConvertElementPluginResourceKeys(String key)
   {
      _key = key;
   }


   /**
    * @return Returns the full key to get this localization
    */
   public String getLocalizationKey()
   {
      // Resolved through the plugin, so it fails while no plugin instance has been created.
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
