/*
 * Holds the shared string constants of the EOM CFF XML format: the format version, the
 * line-separator patterns, the tag names with their attribute names, and the default XML encoding.
 */
package com.siemens.fsp.f20.fu20.models.streaming.eomcff;

public interface EomCffConstants
{
    // EOM CFF
    public static final String EOM_CFF_VERSION = "3.0.0";
    /**
     * Escaped as a regular expression, so the $ and parentheses match literally. It suits regex
     * methods such as split or replaceAll, but not a plain substring search.
     */
    public static final String EOM_CFF_LINE_SEPARATOR = "\\$\\(BR\\)";
    /**
     * Read from the JVM system property when the interface is initialised, so its value depends on
     * the platform the program runs on.
     */
    public static final String EOM_SYSTEM_LINE_SEPARATOR = System.getProperty("line.separator");

    // Tag names
    public static final String EOMXML_ROOT_TAG = "ConfigData";
    /**
     * Both version attributes belong to the root ConfigData tag.
     */
    public static final String EOMXML_ROOT_CDVERSION_ATTR = "cd-version";
    public static final String EOMXML_ROOT_MDVERSION_ATTR = "md-version";
    public static final String EOMXML_ROOT_MDVERSION_LEGACY_DE_EXPORT_ATTR = "md-version-legacyDeExport";

    public static final String EOMXML_ELEMENT_TAG = "Element";
    public static final String EOMXML_ELEMENT_TYPE_ATTR = "type";
    public static final String EOMXL_CEID_ATTR = "ceid";
    public static final String EOMXL_PUID_ATTR = "puid";

    public static final String EOMXML_PROPERTY_TAG = "Property";
    public static final String EOMXML_PROPERTY_NAME_ATTR = "name";
    public static final String EOMXML_PROPERTY_VALUE_ATTR = "value";

    public static final String EOMXML_ENTRY_TAG = "Entry";
    /**
     * An Entry carries only a value attribute and has no name, unlike Property and Reference.
     */
    public static final String EOMXML_ENTRY_VALUE_ATTR = "value";

    public static final String EOMXML_REFERENCE_TAG = "Reference";
    public static final String EOMXML_REFERENCE_NAME_ATTR = "name";
    public static final String EOMXML_REFERENCE_VALUE_ATTR = "value";

    /**
     * A ChildGroup is identified only by its name attribute.
     */
    public static final String EOMXML_CHILDGROUP_TAG = "ChildGroup";
    public static final String EOMXML_CHILDGROUP_NAME_ATTR = "name";

    // Defaults
    public static final String XML_ENCODING_DEFAULT = "UTF-8";
}
