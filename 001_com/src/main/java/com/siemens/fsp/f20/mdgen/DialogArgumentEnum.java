/*
 * Defines a fixed set of named dialog-argument values, each pairing an int code with a string
 * equal to its Java name, on top of the base Enum type from the quickstep types package. Every
 * value appears twice: once as a static final int with a leading underscore, and once as a
 * DialogArgumentEnum object built from that int and the matching name. The ints are compile-time
 * constants, so callers can use them as switch case labels, while the objects give a typed value.
 * Codes run from 0 to 59 with no constant at 13, giving 59 objects.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * The class adds no state of its own; the name and code go to the base Enum through super. Because
 * the class and its constructor are public and not final, other code can create further instances
 * or subclasses, so the set listed here is just the predeclared one.
 */
public class DialogArgumentEnum extends com.siemens.fsp.quickstep.types.Enum
{
	// Value names
	public static final int _UNDEFINED = 0;
	/**
	 * The codes are plain int literals, so each underscore constant is a constant expression:
	 * javac inlines it at every use site and it can serve as a case label. Changing a value here
	 * therefore needs a rebuild of every class that reads it, not just this one.
	 */
	public static final int _NEXT_CAT = 1;
	public static final int _PREV_CAT = 2;
	public static final int _JUMPTO_BEGIN = 3;
	public static final int _JUMPTO_END = 4;
	public static final int _SWITCHTO_FIREBRIGADEVIEW = 5;
	public static final int _SWITCHTO_STANDARDVIEW = 6;
	public static final int _TEST_LED = 7;
	public static final int _JUMP_BACK = 8;
	public static final int _EXEC_COMM = 9;
	public static final int _SHOW_MESSAGES = 10;
	public static final int _SELECT_CATEGORY = 11;
	public static final int _SELECT_TIMERANGE = 12;
	/**
	 * No constant uses code 13: _SELECT_TIMERANGE is 12 and this one is 14, so the codes are not a
	 * contiguous 0 to 59 range and a table indexed by code would have an empty slot there.
	 */
	public static final int _PRINT_HISTORY = 14;
	public static final int _SELECT_PANEL = 15;
	public static final int _SHOW_ACTIVEDETECTORS = 16;
	public static final int _JUMPTO_ELEMENT = 17;
	public static final int _JUMPTO_LINK = 18;
	public static final int _SWITCHALLTO_MANNED = 19;
	public static final int _SWITCHALLTO_UNMANNED = 20;
	public static final int _SWITCHTO_MANNEDUNMANNED = 21;
	public static final int _TOGGLE_VIEW = 22;
	public static final int _SWITCHTO_EXTENDEDVIEW = 23;
	public static final int _TOGGLE_LANGUAGE = 24;
	public static final int _ON_OFF = 25;
	public static final int _TEST = 26;
	public static final int _ACT_DEACT = 27;
	public static final int _INFORMATION = 28;
	public static final int _CONFIGURATION = 29;
	public static final int _MAINTENANCE = 30;
	public static final int _ALL_FUNCTIONS = 31;
	public static final int _SEARCH_CATEGORY = 32;
	public static final int _ADDRESS_ENTRY = 33;
	public static final int _FAVORITES = 34;
	public static final int _DETECTION_DOMAIN = 35;
	public static final int _PHYSICAL_DOMAIN = 36;
	public static final int _CONTROL_DOMAIN = 37;
	public static final int _MEV_POP_UP = 38;
	/**
	 * _MEV_STANDARDMENUDIALOG is 39 here, while DialogNameEnum declares a constant of the same
	 * name as 6; codes belong to each class separately, so an int taken from one class must not be
	 * looked up in the other.
	 */
	public static final int _MEV_STANDARDMENUDIALOG = 39;
	public static final int _CHOOSE_LANGUAGE = 40;
	public static final int _CHANGE_VOLUME = 41;
	public static final int _CHANGE_BACKLIGHT = 42;
	public static final int _SET_SYSTIME = 43;
	public static final int _RESET_SELECTION = 44;
	public static final int _LOWER_LEVEL = 45;
	public static final int _UPPER_LEVEL = 46;
	public static final int _CHANGE_CONTRAST = 47;
	public static final int _SEARCH_PLANNUMBER = 48;
	public static final int _ACTIVATE_EXPANDED_VISIBILITY = 49;
	public static final int _DEACTIVATE_EXPANDED_VISIBILITY = 50;
	public static final int _PRINT_REPORT = 51;
	public static final int _JUMPTO_UNACK = 52;
	public static final int _JUMPTO_HISTORY = 53;
	public static final int _SELECT_LICENSE = 54;
	public static final int _TOGGLE_SPLITSCREENLIST = 55;
	public static final int _CALIBRATE_TOUCHSCREEN = 56;
	public static final int _SWITCHTO_SPLITSCREENVIEW = 57;
	/**
	 * _SELECT_NEXT and _SELECT_PREVIOUS at 58 and 59 are the highest codes; the codes in use are 0
	 * to 12 and 14 to 59, so a new entry needs a code outside that set to stay distinct.
	 */
	public static final int _SELECT_NEXT = 58;
	public static final int _SELECT_PREVIOUS = 59;

	// Enumeration values							 
	public static final DialogArgumentEnum UNDEFINED =  // 0
						new DialogArgumentEnum("UNDEFINED", _UNDEFINED);
	/**
	 * The trailing numbers on these object declarations are comments only; the code an object
	 * holds comes from the underscore constant passed in, so NEXT_CAT carries 1 because _NEXT_CAT
	 * is 1. The objects are created in declaration order when the class initializes, and since the
	 * underscore values are constant expressions they are already fixed by then.
	 */
	public static final DialogArgumentEnum NEXT_CAT = // 1 									  
						new DialogArgumentEnum("NEXT_CAT", _NEXT_CAT);
	public static final DialogArgumentEnum PREV_CAT =  // 2									  
						new DialogArgumentEnum("PREV_CAT", _PREV_CAT);
	public static final DialogArgumentEnum JUMPTO_BEGIN =  // 3									  
						new DialogArgumentEnum("JUMPTO_BEGIN", _JUMPTO_BEGIN);
	public static final DialogArgumentEnum JUMPTO_END =  // 4									  
						new DialogArgumentEnum("JUMPTO_END", _JUMPTO_END);
	public static final DialogArgumentEnum SWITCHTO_FIREBRIGADEVIEW = // 5										  
						new DialogArgumentEnum("SWITCHTO_FIREBRIGADEVIEW", _SWITCHTO_FIREBRIGADEVIEW);
	public static final DialogArgumentEnum SWITCHTO_STANDARDVIEW = // 6										  
						new DialogArgumentEnum("SWITCHTO_STANDARDVIEW", _SWITCHTO_STANDARDVIEW);
	public static final DialogArgumentEnum TEST_LED =  // 7									  
						new DialogArgumentEnum("TEST_LED", _TEST_LED);
	public static final DialogArgumentEnum JUMP_BACK =  // 8									  
						new DialogArgumentEnum("JUMP_BACK", _JUMP_BACK);
	public static final DialogArgumentEnum EXEC_COMM = // 9										  
						new DialogArgumentEnum("EXEC_COMM", _EXEC_COMM);
	public static final DialogArgumentEnum SHOW_MESSAGES = // 10										  
						new DialogArgumentEnum("SHOW_MESSAGES", _SHOW_MESSAGES);
	public static final DialogArgumentEnum SELECT_CATEGORY =  // 11									  
						new DialogArgumentEnum("SELECT_CATEGORY", _SELECT_CATEGORY);
	public static final DialogArgumentEnum SELECT_TIMERANGE =  // 12									  
						new DialogArgumentEnum("SELECT_TIMERANGE", _SELECT_TIMERANGE);
	/**
	 * PRINT_HISTORY sits at zero-based position 13 in this list but carries code 14, so from here
	 * on the list position and the code differ by one; look values up by code, not by order.
	 */
	public static final DialogArgumentEnum PRINT_HISTORY =  // 14									  
						new DialogArgumentEnum("PRINT_HISTORY", _PRINT_HISTORY);
	public static final DialogArgumentEnum SELECT_PANEL =  // 15									  
						new DialogArgumentEnum("SELECT_PANEL", _SELECT_PANEL);
	public static final DialogArgumentEnum SHOW_ACTIVEDETECTORS =  // 16									  
						new DialogArgumentEnum("SHOW_ACTIVEDETECTORS", _SHOW_ACTIVEDETECTORS);
	public static final DialogArgumentEnum JUMPTO_ELEMENT =  // 17									  
						new DialogArgumentEnum("JUMPTO_ELEMENT", _JUMPTO_ELEMENT);
	public static final DialogArgumentEnum JUMPTO_LINK =  // 18									  
						new DialogArgumentEnum("JUMPTO_LINK", _JUMPTO_LINK);
	public static final DialogArgumentEnum SWITCHALLTO_MANNED =  // 19									  
						new DialogArgumentEnum("SWITCHALLTO_MANNED", _SWITCHALLTO_MANNED);
	public static final DialogArgumentEnum SWITCHALLTO_UNMANNED =  // 20									  
						new DialogArgumentEnum("SWITCHALLTO_UNMANNED", _SWITCHALLTO_UNMANNED);
	public static final DialogArgumentEnum SWITCHTO_MANNEDUNMANNED =  // 21									  
						new DialogArgumentEnum("SWITCHTO_MANNEDUNMANNED", _SWITCHTO_MANNEDUNMANNED);
	public static final DialogArgumentEnum TOGGLE_VIEW =  // 22									  
						new DialogArgumentEnum("TOGGLE_VIEW", _TOGGLE_VIEW);
	public static final DialogArgumentEnum SWITCHTO_EXTENDEDVIEW =  // 23									  
						new DialogArgumentEnum("SWITCHTO_EXTENDEDVIEW", _SWITCHTO_EXTENDEDVIEW);
	public static final DialogArgumentEnum TOGGLE_LANGUAGE =  // 24									  
						new DialogArgumentEnum("TOGGLE_LANGUAGE", _TOGGLE_LANGUAGE);
	public static final DialogArgumentEnum ON_OFF =  // 25									  
						new DialogArgumentEnum("ON_OFF", _ON_OFF);
	public static final DialogArgumentEnum TEST =  // 26									  
						new DialogArgumentEnum("TEST", _TEST);
	public static final DialogArgumentEnum ACT_DEACT =  // 27									  
						new DialogArgumentEnum("ACT_DEACT", _ACT_DEACT);
	public static final DialogArgumentEnum INFORMATION =  // 28									  
						new DialogArgumentEnum("INFORMATION", _INFORMATION);
	public static final DialogArgumentEnum CONFIGURATION =  // 29									  
						new DialogArgumentEnum("CONFIGURATION", _CONFIGURATION);
	public static final DialogArgumentEnum MAINTENANCE =  // 30									  
						new DialogArgumentEnum("MAINTENANCE", _MAINTENANCE);
	public static final DialogArgumentEnum ALL_FUNCTIONS =  // 31									  
						new DialogArgumentEnum("ALL_FUNCTIONS", _ALL_FUNCTIONS);
	public static final DialogArgumentEnum SEARCH_CATEGORY =  // 32									  
						new DialogArgumentEnum("SEARCH_CATEGORY", _SEARCH_CATEGORY);
	public static final DialogArgumentEnum ADDRESS_ENTRY =  // 33									  
						new DialogArgumentEnum("ADDRESS_ENTRY", _ADDRESS_ENTRY);
	public static final DialogArgumentEnum FAVORITES =  // 34									  
						new DialogArgumentEnum("FAVORITES", _FAVORITES);
	public static final DialogArgumentEnum DETECTION_DOMAIN =  // 35									  
						new DialogArgumentEnum("DETECTION_DOMAIN", _DETECTION_DOMAIN);
	public static final DialogArgumentEnum PHYSICAL_DOMAIN =  // 36									  
						new DialogArgumentEnum("PHYSICAL_DOMAIN", _PHYSICAL_DOMAIN);
	public static final DialogArgumentEnum CONTROL_DOMAIN =  // 37									  
						new DialogArgumentEnum("CONTROL_DOMAIN", _CONTROL_DOMAIN);
	public static final DialogArgumentEnum MEV_POP_UP =  // 38									  
						new DialogArgumentEnum("MEV_POP_UP", _MEV_POP_UP);
	/**
	 * The name string passed in is the same text as the DialogNameEnum constant
	 * MEV_STANDARDMENUDIALOG, so comparing by name string alone would match values of the two
	 * types; telling them apart takes the type or the code (39 here, 6 there).
	 */
	public static final DialogArgumentEnum MEV_STANDARDMENUDIALOG =  // 39									  
						new DialogArgumentEnum("MEV_STANDARDMENUDIALOG", _MEV_STANDARDMENUDIALOG);
	public static final DialogArgumentEnum CHOOSE_LANGUAGE =  // 40									  
						new DialogArgumentEnum("CHOOSE_LANGUAGE", _CHOOSE_LANGUAGE);
	public static final DialogArgumentEnum CHANGE_VOLUME =  // 41									  
						new DialogArgumentEnum("CHANGE_VOLUME", _CHANGE_VOLUME);
	public static final DialogArgumentEnum CHANGE_BACKLIGHT =  // 42									  
						new DialogArgumentEnum("CHANGE_BACKLIGHT", _CHANGE_BACKLIGHT);
	public static final DialogArgumentEnum SET_SYSTIME =  // 43									  
						new DialogArgumentEnum("SET_SYSTIME", _SET_SYSTIME);
	public static final DialogArgumentEnum RESET_SELECTION =  // 44									  
						new DialogArgumentEnum("RESET_SELECTION", _RESET_SELECTION);
	public static final DialogArgumentEnum LOWER_LEVEL =  // 45									  
						new DialogArgumentEnum("LOWER_LEVEL", _LOWER_LEVEL);
	public static final DialogArgumentEnum UPPER_LEVEL =  // 46									  
						new DialogArgumentEnum("UPPER_LEVEL", _UPPER_LEVEL);
	public static final DialogArgumentEnum CHANGE_CONTRAST =  // 47									  
						new DialogArgumentEnum("CHANGE_CONTRAST", _CHANGE_CONTRAST);
	public static final DialogArgumentEnum SEARCH_PLANNUMBER =  // 48									  
						new DialogArgumentEnum("SEARCH_PLANNUMBER", _SEARCH_PLANNUMBER);
	public static final DialogArgumentEnum ACTIVATE_EXPANDED_VISIBILITY =  // 49										  
						new DialogArgumentEnum("ACTIVATE_EXPANDED_VISIBILITY", _ACTIVATE_EXPANDED_VISIBILITY);
	public static final DialogArgumentEnum DEACTIVATE_EXPANDED_VISIBILITY =  // 50										  
						new DialogArgumentEnum("DEACTIVATE_EXPANDED_VISIBILITY", _DEACTIVATE_EXPANDED_VISIBILITY);
	public static final DialogArgumentEnum PRINT_REPORT =  // 51									  
						new DialogArgumentEnum("PRINT_REPORT", _PRINT_REPORT);
	public static final DialogArgumentEnum JUMPTO_UNACK =  // 52									  
						new DialogArgumentEnum("JUMPTO_UNACK", _JUMPTO_UNACK);
	public static final DialogArgumentEnum JUMPTO_HISTORY =  // 53									  
						new DialogArgumentEnum("JUMPTO_HISTORY", _JUMPTO_HISTORY);
	public static final DialogArgumentEnum SELECT_LICENSE =  // 54									  
						new DialogArgumentEnum("SELECT_LICENSE", _SELECT_LICENSE);
	public static final DialogArgumentEnum TOGGLE_SPLITSCREENLIST =  // 55
						new DialogArgumentEnum("TOGGLE_SPLITSCREENLIST", _TOGGLE_SPLITSCREENLIST);
	public static final DialogArgumentEnum CALIBRATE_TOUCHSCREEN =  // 56
						new DialogArgumentEnum("CALIBRATE_TOUCHSCREEN", _CALIBRATE_TOUCHSCREEN);
	public static final DialogArgumentEnum SWITCHTO_SPLITSCREENVIEW =  // 57									  
						new DialogArgumentEnum("SWITCHTO_SPLITSCREENVIEW", _SWITCHTO_SPLITSCREENVIEW);
	public static final DialogArgumentEnum SELECT_NEXT =  // 58									  
						new DialogArgumentEnum("SELECT_NEXT", _SELECT_NEXT);
	/**
	 * SELECT_PREVIOUS closes the list; a new value needs both an underscore int above and an
	 * object here built from that int and a name string spelled like the constant, since nothing
	 * in this class checks that the two agree.
	 */
	public static final DialogArgumentEnum SELECT_PREVIOUS =  // 59									  
						new DialogArgumentEnum("SELECT_PREVIOUS", _SELECT_PREVIOUS);
	
	// Constructor
	public DialogArgumentEnum(String stringValue, int intValue)
	{
		// Both arguments go straight to the base Enum constructor with no check in this class, so
		// an empty name, a negative code or a code already used above is passed on unchanged.
		super(stringValue, intValue);
	}
	
}
