/*
 * Defines the named dialog values as int codes plus matching DialogNameEnum objects, in the same
 * two-layer pattern as the other enum classes in this package: an underscore-prefixed static final
 * int per value, then an object built from that int and a string equal to the constant's name. The
 * ints are compile-time constants usable as case labels, and the objects pass name and code to the
 * base Enum. There are 38 values with codes 0, 1 and 4 through 39; no constant has code 2 or 3.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Like its siblings, this class holds no fields of its own, and its public constructor lets
 * callers make instances beyond the 38 listed, with nothing in this class tying them to the
 * declared codes.
 */
public class DialogNameEnum extends com.siemens.fsp.quickstep.types.Enum
{
	// Value names
	public static final int _UNDEFINED = 0;
	public static final int _INV_LISTVIEWDIALOG = 1;
	/**
	 * Codes jump from 1 to 4 here, so from this entry on each code is two more than its zero-based
	 * list position; for example, INV_MESSAGESUMMARYDIALOG sits at position 3 with code 5.
	 */
	public static final int _INV_INTERVENTIONTEXTDIALOG = 4;
	public static final int _INV_MESSAGESUMMARYDIALOG = 5;
	/**
	 * _MEV_STANDARDMENUDIALOG is 6 here but 39 in DialogArgumentEnum; identical names across these
	 * classes do not imply identical codes.
	 */
	public static final int _MEV_STANDARDMENUDIALOG = 6;
	public static final int _UTIL_OPTIONSDIALOG = 7;
	public static final int _UTIL_DETAILDIALOG = 8;
	public static final int _CNV_TOPOLOGYDIALOG = 9;
	public static final int _ADV_LISTDIALOG = 10;
	public static final int _ADV_ADD_USERDIALOG = 11;
	public static final int _ADV_DEL_USERDIALOG = 12;
	public static final int _ADV_EDIT_USERDIALOG = 13;
	public static final int _ADV_TESTDIALOG = 14;
	public static final int _ADV_LOGINDIALOG = 15;
	public static final int _COV_MESSAGEDISPLAYDIALOG = 16;
	public static final int _COV_ELEMENTVIEWDIALOG = 17;
	public static final int _COV_ADDRESSENTRYDIALOG = 18;
	public static final int _COV_COMMANDPARAMETERDIALOG = 19;
	public static final int _HIV_EVENTVIEWDIALOG = 20;
	public static final int _HIV_TIMERANGEENTRYDIALOG = 21;
	public static final int _ACTIVE_DIALOG = 22;
	public static final int _BDV_OFFERDIALOG = 23;
	public static final int _ADV_PARAMETERDIALOG = 24;
	public static final int _COV_PLANNUMBERENTRYDIALOG = 25;
	public static final int _UTIL_MESSAGEDIALOG = 26;
	public static final int _COV_REPORTDIALOG = 27;
	public static final int _HIV_STATIONSELECTDIALOG = 28;
	public static final int _INV_FRAMEDIALOG = 29;
	public static final int _UTIL_LICENSEDIALOG = 30;
	/**
	 * Names sharing a prefix do not share a code range: _UTIL_OPTIONSDIALOG is 7 while the large
	 * and medium variants are 31 and 32, so code ranges cannot be used to group values by prefix.
	 */
	public static final int _UTIL_OPTIONSLARGEDIALOG = 31;
	public static final int _UTIL_OPTIONSMEDIUMDIALOG = 32;
	public static final int _UTIL_NUMBLOCKDIALOG = 33;
	public static final int _UTIL_RAWNUMBLOCKDIALOG = 34;
	public static final int _HIV_ELEMENTSELECTDIALOG = 35;
	public static final int _COV_COMMANDPROGRESSDIALOG = 36;
	public static final int _UTIL_KEYBOARDDIALOG = 37;
	public static final int _INV_DEVICEDETAILSDIALOG = 38;
	/**
	 * _ADV_INSPECTIONDIALOG at 39 is the highest code; the codes in use are 0, 1 and 4 to 39, so a
	 * new entry needs a code outside that set to stay unique.
	 */
	public static final int _ADV_INSPECTIONDIALOG = 39;
	
	// Enumeration values							 
	public static final DialogNameEnum UNDEFINED =  // 0
						new DialogNameEnum("UNDEFINED", _UNDEFINED);
	/**
	 * As in the sibling classes, the trailing numbers are comments only; each object's code is
	 * whatever its underscore constant holds, and the objects are built in this order during class
	 * initialization.
	 */
	public static final DialogNameEnum INV_LISTVIEWDIALOG =  // 1
						new DialogNameEnum("INV_LISTVIEWDIALOG", _INV_LISTVIEWDIALOG);
	public static final DialogNameEnum INV_INTERVENTIONTEXTDIALOG =  // 4									  
						new DialogNameEnum("INV_INTERVENTIONTEXTDIALOG", _INV_INTERVENTIONTEXTDIALOG);
	public static final DialogNameEnum INV_MESSAGESUMMARYDIALOG =  // 5									  
						new DialogNameEnum("INV_MESSAGESUMMARYDIALOG", _INV_MESSAGESUMMARYDIALOG);
	public static final DialogNameEnum MEV_STANDARDMENUDIALOG =  // 6									  
						new DialogNameEnum("MEV_STANDARDMENUDIALOG", _MEV_STANDARDMENUDIALOG);
	public static final DialogNameEnum UTIL_OPTIONSDIALOG =  // 7									  
						new DialogNameEnum("UTIL_OPTIONSDIALOG", _UTIL_OPTIONSDIALOG);
	public static final DialogNameEnum UTIL_DETAILDIALOG =  // 8									  
						new DialogNameEnum("UTIL_DETAILDIALOG", _UTIL_DETAILDIALOG);
	public static final DialogNameEnum CNV_TOPOLOGYDIALOG =  // 9									  
						new DialogNameEnum("CNV_TOPOLOGYDIALOG", _CNV_TOPOLOGYDIALOG);
	public static final DialogNameEnum ADV_LISTDIALOG =  // 10									  
						new DialogNameEnum("ADV_LISTDIALOG", _ADV_LISTDIALOG);
	public static final DialogNameEnum ADV_ADD_USERDIALOG =  // 11									  
						new DialogNameEnum("ADV_ADD_USERDIALOG", _ADV_ADD_USERDIALOG);
	public static final DialogNameEnum ADV_DEL_USERDIALOG =  // 12									  
						new DialogNameEnum("ADV_DEL_USERDIALOG", _ADV_DEL_USERDIALOG);
	public static final DialogNameEnum ADV_EDIT_USERDIALOG =  // 13									  
						new DialogNameEnum("ADV_EDIT_USERDIALOG", _ADV_EDIT_USERDIALOG);
	public static final DialogNameEnum ADV_TESTDIALOG =  // 14									  
						new DialogNameEnum("ADV_TESTDIALOG", _ADV_TESTDIALOG);
	public static final DialogNameEnum ADV_LOGINDIALOG =  // 15									  
						new DialogNameEnum("ADV_LOGINDIALOG", _ADV_LOGINDIALOG);
	public static final DialogNameEnum COV_MESSAGEDISPLAYDIALOG =  // 16									  
						new DialogNameEnum("COV_MESSAGEDISPLAYDIALOG", _COV_MESSAGEDISPLAYDIALOG);
	public static final DialogNameEnum COV_ELEMENTVIEWDIALOG =  // 17									  
						new DialogNameEnum("COV_ELEMENTVIEWDIALOG", _COV_ELEMENTVIEWDIALOG);
	public static final DialogNameEnum COV_ADDRESSENTRYDIALOG =  // 18									  
						new DialogNameEnum("COV_ADDRESSENTRYDIALOG", _COV_ADDRESSENTRYDIALOG);
	public static final DialogNameEnum COV_COMMANDPARAMETERDIALOG =  // 19									  
						new DialogNameEnum("COV_COMMANDPARAMETERDIALOG", _COV_COMMANDPARAMETERDIALOG);
	public static final DialogNameEnum HIV_EVENTVIEWDIALOG =  // 20									  
						new DialogNameEnum("HIV_EVENTVIEWDIALOG", _HIV_EVENTVIEWDIALOG);
	public static final DialogNameEnum HIV_TIMERANGEENTRYDIALOG =  // 21									  
						new DialogNameEnum("HIV_TIMERANGEENTRYDIALOG", _HIV_TIMERANGEENTRYDIALOG);
	public static final DialogNameEnum ACTIVE_DIALOG =  // 22									  
						new DialogNameEnum("ACTIVE_DIALOG", _ACTIVE_DIALOG);
	public static final DialogNameEnum BDV_OFFERDIALOG =  // 23									  
						new DialogNameEnum("BDV_OFFERDIALOG", _BDV_OFFERDIALOG);
	public static final DialogNameEnum ADV_PARAMETERDIALOG =  // 24									  
						new DialogNameEnum("ADV_PARAMETERDIALOG", _ADV_PARAMETERDIALOG);
	public static final DialogNameEnum COV_PLANNUMBERENTRYDIALOG =  // 25									  
						new DialogNameEnum("COV_PLANNUMBERENTRYDIALOG", _COV_PLANNUMBERENTRYDIALOG);
	public static final DialogNameEnum UTIL_MESSAGEDIALOG =  // 26									  
						new DialogNameEnum("UTIL_MESSAGEDIALOG", _UTIL_MESSAGEDIALOG);
	public static final DialogNameEnum COV_REPORTDIALOG =  // 27									  
						new DialogNameEnum("COV_REPORTDIALOG", _COV_REPORTDIALOG);
	public static final DialogNameEnum HIV_STATIONSELECTDIALOG =  // 28									  
						new DialogNameEnum("HIV_STATIONSELECTDIALOG", _HIV_STATIONSELECTDIALOG);
	public static final DialogNameEnum INV_FRAMEDIALOG =  // 29									  
						new DialogNameEnum("INV_FRAMEDIALOG", _INV_FRAMEDIALOG);
	public static final DialogNameEnum UTIL_LICENSEDIALOG =  // 30									  
						new DialogNameEnum("UTIL_LICENSEDIALOG", _UTIL_LICENSEDIALOG);
	public static final DialogNameEnum UTIL_OPTIONSLARGEDIALOG =  // 31									  
						new DialogNameEnum("UTIL_OPTIONSLARGEDIALOG", _UTIL_OPTIONSLARGEDIALOG);
	public static final DialogNameEnum UTIL_OPTIONSMEDIUMDIALOG =  // 32									  
						new DialogNameEnum("UTIL_OPTIONSMEDIUMDIALOG", _UTIL_OPTIONSMEDIUMDIALOG);
	public static final DialogNameEnum UTIL_NUMBLOCKDIALOG =  // 33									  
						new DialogNameEnum("UTIL_NUMBLOCKDIALOG", _UTIL_NUMBLOCKDIALOG);
	public static final DialogNameEnum UTIL_RAWNUMBLOCKDIALOG =  // 34									  
						new DialogNameEnum("UTIL_RAWNUMBLOCKDIALOG", _UTIL_RAWNUMBLOCKDIALOG);
	public static final DialogNameEnum HIV_ELEMENTSELECTDIALOG =  // 35									  
						new DialogNameEnum("HIV_ELEMENTSELECTDIALOG", _HIV_ELEMENTSELECTDIALOG);
	public static final DialogNameEnum COV_COMMANDPROGRESSDIALOG =  // 36									  
						new DialogNameEnum("COV_COMMANDPROGRESSDIALOG", _COV_COMMANDPROGRESSDIALOG);
	public static final DialogNameEnum UTIL_KEYBOARDDIALOG =  // 37									  
						new DialogNameEnum("UTIL_KEYBOARDDIALOG", _UTIL_KEYBOARDDIALOG);
	public static final DialogNameEnum INV_DEVICEDETAILSDIALOG =  // 38									  
						new DialogNameEnum("INV_DEVICEDETAILSDIALOG", _INV_DEVICEDETAILSDIALOG);
	/**
	 * ADV_INSPECTIONDIALOG is the last object; a new value needs both an int above and an object
	 * here whose name string matches it, since nothing in this class checks that the two are added
	 * together or spelled alike.
	 */
	public static final DialogNameEnum ADV_INSPECTIONDIALOG =  // 39									  
						new DialogNameEnum("ADV_INSPECTIONDIALOG", _ADV_INSPECTIONDIALOG);
	
	// Constructor 
	public DialogNameEnum(String stringValue, int intValue)
	{
		// No check is made here on the name or code before they reach the base Enum constructor,
		// so a duplicate code is not rejected in this class.
		super(stringValue, intValue);
	}
}
