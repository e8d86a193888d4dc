/*
 * Lists the toolbar action kinds as named constants on the quickstep Enum base, each pairing a
 * name with an int code. ToolbarEffectActionElem types its toolbarActionName property with this
 * class and uses UNDEFINED as that property's default.
 */
package com.siemens.fsp.f20.mdgen;

public class ToolbarActionNameEnum extends com.siemens.fsp.quickstep.types.Enum
{
	public static final int _UNDEFINED = 0;
	public static final int _MENU = 1;
	public static final int _ACCESSLEVEL = 2;
	public static final int _TOPOLOGY = 3;
	public static final int _ELEMENTSEARCH = 4;
	public static final int _TOGGLE_LANGUAGE = 5;
	/**
	 * Code 6 is skipped. JUMP_TO_LISTENTRY is 7, and the codes run on from there to PRINT at 15,
	 * so they cannot be used as a dense array index.
	 */
	public static final int _JUMP_TO_LISTENTRY = 7;
	public static final int _HELP = 8;
	public static final int _FAVORITES = 9;
	public static final int _SHOW_DETAILS = 10;
	public static final int _EXECUTE_COMMAND = 11;
	public static final int _EVENT_MEMORY = 12;
	public static final int _JUMP_TO_LINK = 13;
	public static final int _JUMP_TO_TOPOLOGY = 14;
	public static final int _PRINT = 15;
	/**
	 * Each object constant passes its own name string and the matching int field, so every
	 * constant's name and code agree with the field that holds it.
	 */
	public static final ToolbarActionNameEnum UNDEFINED = new ToolbarActionNameEnum("UNDEFINED", _UNDEFINED);
	public static final ToolbarActionNameEnum MENU = new ToolbarActionNameEnum("MENU", _MENU);
	public static final ToolbarActionNameEnum ACCESSLEVEL = new ToolbarActionNameEnum("ACCESSLEVEL", _ACCESSLEVEL);
	public static final ToolbarActionNameEnum TOPOLOGY = new ToolbarActionNameEnum("TOPOLOGY", _TOPOLOGY);
	public static final ToolbarActionNameEnum ELEMENTSEARCH = new ToolbarActionNameEnum("ELEMENTSEARCH", _ELEMENTSEARCH);
	public static final ToolbarActionNameEnum TOGGLE_LANGUAGE = new ToolbarActionNameEnum("TOGGLE_LANGUAGE", _TOGGLE_LANGUAGE);
	public static final ToolbarActionNameEnum JUMP_TO_LISTENTRY = new ToolbarActionNameEnum("JUMP_TO_LISTENTRY", _JUMP_TO_LISTENTRY);
	public static final ToolbarActionNameEnum HELP = new ToolbarActionNameEnum("HELP", _HELP);
	public static final ToolbarActionNameEnum FAVORITES = new ToolbarActionNameEnum("FAVORITES", _FAVORITES);
	public static final ToolbarActionNameEnum SHOW_DETAILS = new ToolbarActionNameEnum("SHOW_DETAILS", _SHOW_DETAILS);
	public static final ToolbarActionNameEnum EXECUTE_COMMAND = new ToolbarActionNameEnum("EXECUTE_COMMAND", _EXECUTE_COMMAND);
	public static final ToolbarActionNameEnum EVENT_MEMORY = new ToolbarActionNameEnum("EVENT_MEMORY", _EVENT_MEMORY);
	public static final ToolbarActionNameEnum JUMP_TO_LINK = new ToolbarActionNameEnum("JUMP_TO_LINK", _JUMP_TO_LINK);
	public static final ToolbarActionNameEnum JUMP_TO_TOPOLOGY = new ToolbarActionNameEnum("JUMP_TO_TOPOLOGY", _JUMP_TO_TOPOLOGY);
	public static final ToolbarActionNameEnum PRINT = new ToolbarActionNameEnum("PRINT", _PRINT);
	/**
	 * The constructor is public, so callers can create extra values. Those values are never one of
	 * these static instances.
	 */
	public ToolbarActionNameEnum(String stringValue, int intValue)
	{	super(stringValue, intValue);}
}
