/*
 * Tag and attribute names, plus a delimiter and name groups, that the layout parsing code compares
 * against XML element and attribute names. Values are case-sensitive strings, so each must match
 * the layout files exactly. ColorGroup is used both as a tag name and as an attribute name.
 */
package com.siemens.fsp.epos.ll.layoutparser;

/**
 * Constants are needed when parsing the layout.
 * 
 *
 */
public class XmlLayoutConstants {

    public static final String TAGNAME_AREACLONE = "AreaClone";

    public static final String TAGNAME_AREA = "Area";

    public static final String TAGNAME_DIALOG = "Dialog";

    public static final String TAGNAME_POPUPDIALOG = "PopupDialog";

    public static final String TAGNAME_GLOBAL = "Global";

    public static final String TAGNAME_ATTRIBUTE = "Attribute";

    public static final String TAGNAME_ATTRIBUT = "Attribut";

    public static final String TAGNAME_COLORGROUP = "ColorGroup";

    public static final String TAGNAME_LINESTYLEGROUP = "LineStyleGroup";

    public static final String TAGNAME_DEFAULTVALUE = "DefaultValue";

    public static final String ATT_NAME = "name";
    
    /**
     * Read by LayoutParserLibraryHelper; it only takes effect when the element has no Target
     * attribute.
     */
    public static final String ATT_IGNOREFORTARGET = "IgnoreForTarget";

    public static final String ATT_VALUE = "value";

    public static final String ATT_CALCVALUE = "calcValue";

    public static final String ATT_REFVALUE = "refValue";

    public static final String ATT_COLOR = "color";

    public static final String ATT_STYLE = "style";

    public static final String ATT_REFID = "RefId";

    public static final String ATT_REFAREA = "RefArea";

    public static final String ATT_CHILDSUFFIX = "ChildSuffix";

    public static final String ATT_ID = "Id";

    /**
     * A missing Target makes LayoutParserLibraryHelper treat a dialog as a PMI node.
     */
    public static final String ATT_TARGET = "Target";

    public static final String ATT_COLORGROUP = "ColorGroup";

    public static final String ATT_LEFT = "Left";

    public static final String ATT_RIGHT = "Right";

    public static final String ATT_WIDTH = "Width";

    public static final String DELIMITER_CHILDSUFFIX = "%";

    /**
     * Both element identifier attribute names, in the order "name" then "Id".
     */
    public static final String[] ELEMENT_IDENTIFIERS = new String[] { ATT_NAME, ATT_ID };

    /**
     * The three value attribute names, in the order value, refValue, calcValue.
     */
    public static final String[] VALUE_IDENTIFIERS = new String[] { ATT_VALUE, ATT_REFVALUE, ATT_CALCVALUE };
}
