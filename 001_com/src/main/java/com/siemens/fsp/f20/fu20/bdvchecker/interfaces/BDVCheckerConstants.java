package com.siemens.fsp.f20.fu20.bdvchecker.interfaces;

/**
 * 
 * Constants for BDV Checker
 * 
 * */
public interface BDVCheckerConstants {

    /** extension used for tmx files */
    public static final String TMX_EXTENSION = ".tmx";

    /** Empty string */
    public static final String EMPTY_STRING = "";

    /** file name for CMD file */
    public static final String CMD_FILE_NAME = "meta_systemdata.xml";

    /** file name for TMD file */
    public static final String TMD_FILE_NAME = "meta_tooldata.xml";

    /** prefix of converter table file name */
    public static final String CONVERTER_TABLE_FILE_NAME_PREFIX = "converter_table ";

    /** file name for element templates file */
    public static final String ELEMENT_TEMPLATES_FILE_NAME = "tmpl_element.xml";

    /** file name for panel templates file */
    public static final String PANEL_TEMPLATES_FILE_NAME = "tmpl_panels.xml";

    /** file name for parameter sets file */
    public static final String PARAMETER_SETS_FILE_NAME = "parametersets.xml";

    /** file name for csv importer file */
    public static final String CSV_IMPORTER_FILE_NAME = "csvimporter.tmx";

    /** file name for icon definitions file */
    public static final String ICON_DEFINITIONS_FILE_NAME = "icon_bdv.tmx";

    /** file name for interfaces localization file */
    public static final String INTERFACES_LOCALIZATION_FILE_NAME = "interfaces.tmx";

    /** file name for element types localization file */
    public static final String ELEMENT_TYPES_LOCALIZATION_FILE_NAME = "elementtypes.tmx";

    /** file name for properties config localization file */
    public static final String PROPERTIES_CONFIG_LOCALIZATION_FILE_NAME = "properties_config.tmx";

    /** file name for properties process localization file */
    public static final String PROPERTIES_PROCESS_LOCALIZATION_FILE_NAME = "properties_process.tmx";

    /** file name for enumerations localization file */
    public static final String ENUMS_LOCALIZATION_FILE_NAME = "enums.tmx";

    /** file name for references localization file */
    public static final String REFERENCES_LOCALIZATION_FILE_NAME = "references.tmx";

    /** BDV item separator constant */
    public static final Object BDV_ITEM_SEPARATOR = createBdvItemSeparator();

    /**
     * Create the BDV item separator
     * 
     * @return the separator
     */
    static Object createBdvItemSeparator() {
        // The separator holds no comma, as commas split the fields of the serialized log line that
        // BDVCheckLoggerFactory parses back. Because the value comes from a method call, the
        // constant is not a compile-time constant and is not inlined into other classes.
        return "; ";
    }

}
