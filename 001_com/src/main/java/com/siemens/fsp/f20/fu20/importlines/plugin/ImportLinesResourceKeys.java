package com.siemens.fsp.f20.fu20.importlines.plugin;

/**
 * Resource key provider for the import lines plugin.
 * The resource key provider creates valid resource keys and
 * provide an backlink to the plugin.
 */
public enum ImportLinesResourceKeys
{

  /**
   * Each constant holds only the postfix; getLocalizationKey asks the plugin to build the full key
   * from it.
   */
  CHANNEL_USAGE_NOT_KNOWN( "cadadvance.channel.usageNotKnown" ),

  EVENTCATEGORY_MUST_BE_EXAMINED( "algorex.eventcategorymapper.eventcategory.mustbeexamined" ),

  EXCEPTION_CONFIGURAITON_INCONSITENCY_DETECTED( "exceptions.migrationexception.cadadvance.configurationInconsistencyDetected" ),

  EXCEPTION_INCOMPATIBLE_DEVICE_FOUND( "exceptions.migrationexception.incompatibleDevice" ),

  EXCEPTION_MIXED_ZONE_TYPES( "exceptions.actionscriptexception.mixedzonetypes" ),

  EXCEPTION_NO_VALID_CHILDGROUPNAME_FOUND( "exceptions.migrationexception.cadadvance.noValidChildgroupNameFound" ),

  EXCEPTION_LEGACY_INFO_ELEMENT_MISSING( "exceptions.migrationexception.legacyinfoelementmissing" ),

  EXCEPTION_STATION_MISSING( "exceptions.migrationexception.stationmissing" ),

  FIELD_921_OUT_OF_BOUND( "algorex.eventcategorymapper.eventmapping.field921OutOfBound" ),

  LOG_ELEMENT_CREATED( "command.log.elementcreated" ),

  LOG_ELEMENT_MIGRATED( "command.log.elementmigrated" ),

  LOG_ELEMENT_MERGED( "command.log.elementmerged" ),

  MESSAGE_BDV_VERSION_CONFLICT( "workflow.message.bdvversionconflict" ),

  MESSAGE_HARDWARE_NOT_MIGRATED( "model.message.hardwarenotmigrated" ),

  MESSAGE_NO_FILE_SELECTED( "workflow.message.nofileselected" ),

  NO_MATCHING_CONNECTOR_TEMPLATE_FOUND( "log.cadadvance.channel.noMatchingConnectorTemplateFound" ),

  POSTPROCESSOR_LOG_NO_PHYSICAL_CHANNEL( "postprocessor.log.nophysicalchannel" ),

  POSTPROCESSOR_LOG_DUPLICATE_REFERENCE( "postprocessor.log.duplicatereference" ),

  REMOVE_LEGACY_INFO_TASK_DESCRIPTION( "executor.removelegacyinfo.taskdescription" ),

  REMOVE_LEGACY_INFO_TASK_NAME( "executor.removelegacyinfo.taskname" ),

  SUBTASK_CLOSE_LEGACY_SITE( "workflow.subtask.name.closelegacysite" ),

  SUBTASK_CONVERT_LEGACY_SITE( "workflow.subtask.name.convertlegacysite" ),

  SUBTASK_FINALIZE_MIGRATION( "workflow.subtask.name.finalizemigration" ),

  SUBTASK_LOAD_INTERMEDIATE_SITE( "workflow.subtask.name.loadintermediatesite" ),

  SUBTASK_LOAD_LEGACY_SITE( "workflow.subtask.name.loadlegacysite" ),

  SUBTASK_MIGRATE_CON_TREE( "command.subtask.name.migratecontree" ),

  SUBTASK_MIGRATE_DET_TREE( "command.subtask.name.migratedettree" ),

  SUBTASK_MIGRATE_HW_TREE( "command.subtask.name.migratehwtree" ),

  SUBTASK_POSTPROCESS_MODEL( "command.subtask.name.postprocessmodel" );

  /**
   * The key postfix for this resource key.
   */
  private String _key;

  /**
   * Constructor. Creates the key for this enum.
   *
   * @param key The key to set.
   */
  ImportLinesResourceKeys( String key )
  {
    _key = key;
  }

  /**
   * This method returns the full localization key for the internal key,
   * as built by {@link ImportLinesPlugin}.
   *
   * @return the localization key for the registered key in enum
   *         {@link ImportLinesResourceKeys}
   */
  public String getLocalizationKey()
  {
    // Depends on ImportLinesPlugin.getDefault() being set, so the plugin must have been
    // constructed before any key is resolved.
    return ImportLinesPlugin.getDefault().getFullKey( getKey() );
  }

  /**
   * This method returns the second part of the localization key for the
   * internal key.
   *
   * @return the second part of the localization key for the registered key in
   *         enum {@link ImportLinesResourceKeys}
   */
  public String getLocalizationKeyPostfix()
  {
    return getKey();
  }

  /**
   * This method returns the localized string for the internal key.
   * It's an equivalent to
   * {@link ImportLinesPlugin#getResourceString(String)}.
   *
   * @return The localized string for the internal key.
   */
  public String getResourceString()
  {
    // Resolves the full key first, then looks it up, so the same plugin instance supplies both the
    // prefix and the string.
    return ImportLinesPlugin.getDefault().getResourceString( getLocalizationKey() );
  }

  /**
   * This method returns the key for this enum.
   *
   * @return The key for this enum.
   */
  private String getKey()
  {
    return _key;
  }
}
