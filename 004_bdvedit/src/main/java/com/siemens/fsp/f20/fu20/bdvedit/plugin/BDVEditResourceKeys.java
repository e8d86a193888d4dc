package com.siemens.fsp.f20.fu20.bdvedit.plugin;

/**
 * Keys to localized strings for the bdvedit component.
 */
public enum BDVEditResourceKeys
{
   /**
    * The selected source directory does not contain file(s).
    */
   SOURCE_DIRECTORY_IS_EMPTY("bdvedit.sourcedirectoryisempty.message"),

   /**
    * The tmx file has been exchanged.
    */
   EXCHANGED("bdvedit.tmxfileexchanged.message"),

   /**
    * The tmx file has not been exchanged as it is not part of the BDV.
    */
   NOT_EXCHANGED_BECAUSE_NOT_PART_OF_THE_BDV("bdvedit.notexchangesnotpartofbdv.message"),

   /**
    * The BDV already exists.
    */
   BDV_ALREADY_EXIST("bdvedit.bdvalreadyexist.message"),

   /**
    * Not a valid tmx file.
    */
   NOT_VALID_TMX_FILE("bdvedit.notvalidtmxfile.message"),

   /**
    * The BDV must not be used in the field.
    */
   BDV_MUST_NOT_BE_USED_IN_THE_FIELD("bdvedit.bdvmustnotbeusedinthefield.message"),

   /**
    * Error occurred during creation of mandatory children.
    */
   CREATE_MANDATORY_CHILDREN_ERROR_OCCURRED("bdvedit.createMandatoryChildren.erroroccurred"),

   /**
    * Source must be specified.
    */
   CREATE_MANDATORY_CHILDREN_SOURCE_MUST_BE_SPECIFIED("bdvedit.createMandatoryChildren.sourceMustBeSpecified"),

   /**
    * Source does not exists.
    */
   CREATE_MANDATORY_CHILDREN_SOURCE_NOT_EXISTS("bdvedit.createMandatoryChildren.sourceMustNotExists"),

   /**
    * Template file must be specified.
    */
   CREATE_MANDATORY_CHILDREN_TEMPLATE_MUST_BE_SPECIFIED("bdvedit.createMandatoryChildren.templateMustBeSpecified"),

   /**
    * Invalid template file found.
    */
   CREATE_MANDATORY_CHILDREN_INVALID_TEMPLATES("bdvedit.createMandatoryChildren.invalidTemplates"),

   /**
    * Report for correctly created/exchanged children.
    */
   CREATE_MANDATORY_CHILDREN_REPORT("bdvedit.createMandatoryChildren.report");

   /** The localization key postfix. */
   private String _key;

   /**
    * Constructor.
    * 
    * @param key
    *           The localization key.
    */
   private BDVEditResourceKeys(final String key)
   {
      // Each constant keeps only the postfix; the full key is built on every getLocalizationKey
      // call.
      _key = key;
   }

   /**
    * @return The full localization key, resolved by the plugin.
    */
   public String getLocalizationKey()
   {
      // Resolution goes through the plugin, so getDefault must be non-null here: before
      // construction or after stop this throws a NullPointerException.
      return BDVEditPlugin.getDefault().getFullKey(getKey());
   }

   /**
    * @return The localization key postfix.
    */
   public String getLocalizationKeyPostfix()
   {
      // Returns the raw key as stored, without the plugin-specific prefix that getLocalizationKey
      // adds.
      return getKey();
   }

   /**
    * @return The localization key
    */
   private String getKey()
   {
      return _key;
   }
}
