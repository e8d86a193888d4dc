package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts;

/**
 * Contains the fonts related XML constants of the application.
 *
 */
public abstract interface FontConstants
{
    /** Name of the attribute for the font size. */
    public final static String ATTRIBUTE_FONT_SIZE = "size";
    /** Name of the attribute for a character. */
    public final static String ATTRIBUTE_CHARACTER = "character";
    /** Attribute for finding the unicode value or the character. */
    public final static String ATTRIBUTE_UNICODE_VALUE = "unicode-value";

    /** XPath for finding the configuration of the table defined type. */
    public final static String NODE_TABLE_DEFINED_TYPE = "/TLCFontInfo/TableDefinedType";
    /** XPath for finding the configuration of the fixed font width type. */
    public final static String NODE_FIXED_FONT_TYPE = "/TLCFontInfo/FixedFontType";
    /** Name of the node for the information of the pixel between the characters. */
    public final static String NODE_PIXEL_BETWEEN_CHARACTER = "PixelBetweenCharacter";
    /** Name of the node for the pixel width per character. */
    public final static String NODE_PIXEL_WIDTH_PER_CHARACTER = "PixelWidthPerCharacter";
    /** Name of the attribute for the font name. */
    public final static String NODE_FONT_NAME = "name";
    /** Name of the node for the fontsize. */
    public final static String NODE_FONT_SIZE = "FontSize";
    /** XPath expression for the pixel widths in the font table file: /TLCPropFontTable/PixelWidthPerCharacter. */
    public final static String NODE_FONT_TABLE_PIXEL_WIDTH_PER_CHARACTER = "/TLCPropFontTable/PixelWidthPerCharacter";
    /** Name of the node for the table filename: TableFilename. */
    public final static String NODE_TABLE_FILENAME = "TableFilename";
}
