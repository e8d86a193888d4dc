/*
 * Names of the attributes and XPath expressions that the XML managers use to read sequence and TMX
 * files. Each XPath is evaluated relative to the node passed in, the document or a tu, combination
 * or tmx element, so the paths must match that context.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.xml;

/**
 * This interface holds all XML constants.
 * 
 */
public interface XMLConstants
{

    public static final String ATTRIBUTE_TUID = "tuid";

    public static final String ATTRIBUTE_XML_LANG = "xml:lang";

    public static final String ATTRIBUTE_TYPE = "type";

    public static final String ATTRIBUTE_DATA_VERSION = "data-version";

    public static final String ATTRIBUTE_COMBINATION_NAME = "name";

    public static final String ATTRIBUTE_TMX_VERSION = "version";

    public static final String NODE_TUV = "tuv";

    public static final String NODE_SEG = "seg";

    public static final String NODE_TU = "tu";

    public static final String NODE_TLC_SEQUENCE = "TLCSequence";

    /**
     * Evaluated from the document, so it only finds TextCombination elements that are direct
     * children of a root TLCSequence.
     */
    public static final String NODE_TEXTCOMBINATION = NODE_TLC_SEQUENCE + "/TextCombination";

    public static final String NODE_TUID = "TuId";

    /**
     * A two-step path: the Width elements inside WidthPlaceholderVar children of a combination.
     */
    public static final String NODE_WIDTH = "WidthPlaceholderVar/Width";

    public static final String NODE_PROP = "prop";

    public static final String VALUE_SURFACE_ELEMENT = "x-surface-element";

    public static final String NODE_VIEWPANE = "ViewPane";

}
