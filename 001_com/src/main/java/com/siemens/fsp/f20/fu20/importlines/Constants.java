/*
 * Collects the string constants for the alarm-line import: table names, JSON node keys, config
 * data identifiers, external system ids, child group names, I18N parameter keys, migration model
 * parameter names and config element identifiers for path resolving. As an interface it has no
 * behaviour and only implicitly public static final fields, so a class can reference them directly
 * or inherit them by implementing it. Every value is a compile-time constant that Java inlines
 * into the referencing classes, so a changed value takes effect there only after they are
 * recompiled.
 */
package com.siemens.fsp.f20.fu20.importlines;

/**
 * F20: Define Constants for Migration of Alarm lines
 * including Constant of mapping tables.
 *
 */
public interface Constants
{
    // Table names with all reference ids
    public static final String EVENT_CATEGORY_TABLE_PREFIX = "EventCategoryTable_";
    /**
     * Appended to EVENT_CATEGORY_TABLE_PREFIX by concatenation this gives
     * "EventCategoryTable_DEFAULT". The postfix is upper case, and String.equals matching on table
     * names is case-sensitive.
     */
    public static final String DEFAULT_TABLE_POSTFIX = "DEFAULT";
    
    public static final String UNDEFINED = "UNDEFINED";

    // Tables
    public static final String COMMANDS_TABLE_NAME = "CommandsTable";
    
    public static final String STOP_ON_ACK_TABLE = "StopOnAckTable";
    
    public static final String SUBTREE_FLAG_TABLE = "SubtreeFlagTable";
    
    // JSON node constants
    public static final String SEARCH_CRITERION = "searchCriterion";
    
    public static final String PARENT_TYPES = "parentTypes";
    
    /**
     * The key matched in the JSON data is the value "referenceTargets"; the constant's own name
     * never appears in the data.
     */
    public static final String EXTERNAL_REFERNECE_TARGETS = "referenceTargets";
    
    public static final String CONNECTOR_ELEMENT_TYPE_NAME = "connectorElement";

    public static final String CREATION_PATH = "creationPath";
    public static final String INSTANCE_PATH = "instancePath";
    
    
    // Config data identifiers
    public static final String FIELD_1503 = "Field_1503";
    public static final String FIELD_1416 = "Field_1416";
    
    public static final String TABLE = "table";
    
    public static final String EXTERNAL_AI_DIRECT_ACTIVATION_TABLE_NAME = "ExternalAiDirectActivation";
    
    public static final String IR_INDICATION = "IRIndication";
    
    // External System Ids
    public static final String SYSTEM_ID_MXLIQ = "MXLIQ";
    public static final String SYSTEM_ID_FS20TOFIRECAD = "FS20TOFIRECAD";
    public static final String SYSTEM_ID_FIRECADTOFS20 = "FIRECADTOFS20";
    public static final String SYSTEM_ID_CADADVANCE = "CADADVANCE";
    /**
     * The id compared here is "ALGO", which is shorter than the word in the constant name, so data
     * must carry exactly "ALGO" to match.
     */
    public static final String SYSTEM_ID_ALGOREX = "ALGO";
    public static final String SYSTEM_ID_SIGMASYS = "SIGMASYS";
    
    // Child group
    public static final String CHILDGROUP_MANNED = "Manned";
    /**
     * CHILDGROUP_MANNED is "Manned" while MANNED is "manned". String.equals treats these as
     * different values, so one cannot stand in for the other.
     */
    public static final String MANNED = "manned";
    public static final String UNMANNED = "unmanned";
    
    
    // I18N parameters
    public static final String I18N_PARAMETER_HUMAN_READABLE_MIGRATION_ID = "HUMAN_READABLE_MIGRATION_ID";
    public static final String I18N_PARAMETER_ELEMENT_FROM_IDENTIFICATION = "ELEMENT_FROM_IDENTIFICATION";
    public static final String I18N_PARAMETER_FEATURE_FROM_NAME = "FEATURE_FROM_NAME";
    public static final String I18N_PARAMETER_FEATURE_TO_NAME = "FEATURE_TO_NAME";
    public static final String I18N_PARAMETER_ELEMENT_TYPE_NAME = "ELEMENT_TYPE_NAME";
    
    /**
     * The stored key has no LOG part and is "ELEMENT_TO_IDENTIFICATION". A parameter map filled
     * through this constant and I18N_PARAMETER_ELEMENT_FROM_IDENTIFICATION therefore ends up with
     * the matching keys ELEMENT_FROM_IDENTIFICATION and ELEMENT_TO_IDENTIFICATION.
     */
    public static final String I18N_PARAMETER_LOG_ELEMENT_TO_IDENTIFICATION = "ELEMENT_TO_IDENTIFICATION";
    
    // Parameter names used for migration model
    public static final String PARAMETER_ALARMING_DEVICES_FIELD = "alarmingDevicesField";
    public static final String PARAMETER_V2_FIELD_NAME = "v2FieldName";
    public static final String PARAMETER_VALUE_SKIP_V2_MIGRATION = "skipV2Migration";
    public static final String PARAMETER_ROW_NUMBER_FIELD_NAME = "rowNumberFieldName";
    public static final String PARAMETER_ROW_NUMBER_FIELD_VALUE = "rowNumberFieldValue";
    public static final String PARAMETER_MODE = "mode";
    public static final String PARAMETER_TARGET_ELEMENT_TYPE = "targetElementType";
    public static final String PARAMETER_TARGET_TEMPLATE_ID = "targetTemplateId";
    public static final String PARAMETER_TARGET_IS_SINGLETON = "singletonTarget";
    public static final String PARAMETER_CHILD_GROUP = "childGroup";
    
    public static final String PARAMETER_LOG_TU_ID = "tuId";
    public static final String PARAMETER_LOG_SEVERITY = "severity";
    
    // ConfigElements used for path resolving
    public static final String STRUCT_1654 = "Struct_1654";
    public static final String STRUCT_1656 = "Struct_1656";
    public static final String FIELD_1616 = "Field_1616";
    public static final String STRUCT_1701 = "Struct_1701";
    public static final String STRUCT_1702 = "Struct_1702";
    public static final String STRUCT_1703 = "Struct_1703";
    public static final String STRUCT_1601 = "Struct_1601";
    public static final String STRUCT_1602 = "Struct_1602";
    public static final String STRUCT_1603 = "Struct_1603";
    public static final String STRUCT_1605 = "Struct_1605";
    public static final String STRUCT_1610 = "Struct_1610";
    public static final String STRUCT_1525 = "Struct_1525";
    public static final String STRUCT_1504 = "Struct_1504";
    public static final String STRUCT_1751 = "Struct_1751";
    public static final String STRUCT_1801 = "Struct_1801";
    public static final String STRUCT_1564 = "Struct_1564";
    public static final String STRUCT_1565 = "Struct_1565";
    public static final String FIELD_1534 = "Field_1534";
    public static final String STRUCT_1413 = "Struct_1413";
    public static final String FIELD_1414 = "Field_1414";
    public static final String STRUCT_1433 = "Struct_1433";
    public static final String FIELD_1565 = "Field_1565";
    public static final String STRUCT_1404 = "Struct_1404";
    public static final String FIELD_1400 = "Field_1400";
    public static final String STRUCT_1412 = "Struct_1412";
    public static final String STRUCT_1436 = "Struct_1436";
    
}
