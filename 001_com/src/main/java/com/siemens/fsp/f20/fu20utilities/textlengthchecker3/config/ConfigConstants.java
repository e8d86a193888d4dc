/*
 * Holds the string constants for reading the TLCData configuration document: attribute names,
 * absolute XPath expressions that start at the /TLCData root, and bare child element names.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config;

/**
 * This interface contains constants needed by the ConfigManager to parse the config.xml file.
 *
 */

public interface ConfigConstants
{
	// Attribute names
	public static final String ATTRIBUTE_TYPE_NAME				= "typeName";
	public static final String ATTRIBUTE_NAME					= "name";
	public static final String ATTRIBUTE_DATA_VERSION			= "data-version";
	/**
	 * Has the same value as ATTRIBUTE_NAME, "name", but is a separate constant, so changing one
	 * leaves the other unchanged.
	 */
	public static final String ATTRIBUTE_VIEWPANE_NAME			= "name";

	// XPath constants
	public static final String NODE_VAR_CHARACTER_SUBST			= "/TLCData/VariableInfo/VarCharacterSubst";
	public static final String NODE_DEFAULT_VAR_WIDTH			= "/TLCData/VariableInfo/DefaultVarWidth";
	public static final String NODE_TLCDATA						= "/TLCData";
	public static final String NODE_MARKER_TAG					= "/TLCData/LogfileInfo/MarkerTag";
	public static final String NODE_TAGGING_INFO				= "/TLCData/TaggingInfo";
	public static final String NODE_TEXT_TYPE					= "/TLCData/TextType";
	public static final String NODE_FONT_VIEW_PANE				= "/TLCData/FontViewPane";
	public static final String NODE_CHARACTER_BASED_VIEW_PANE	= "/TLCData/CharacterBasedViewPane";

	/**
	 * These names have no leading slash, so as XPath they resolve only relative to an already
	 * selected context node.
	 */
	public static final String NODE_START_TAG					= "StartTag";
	public static final String NODE_END_TAG						= "EndTag";
	public static final String NODE_WIDTH_PIXELS				= "WidthPixels";
	public static final String NODE_USED_FONT_SIZE				= "UsedFontSize";
	public static final String NODE_USED_FONT_NAME				= "UsedFontName";
	public static final String NODE_WIDTH_CHARACTERS			= "WidthCharacters";
	public static final String NODE_DISPLAYED					= "Displayed";

}
