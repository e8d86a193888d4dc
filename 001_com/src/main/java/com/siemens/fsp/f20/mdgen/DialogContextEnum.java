/*
 * Defines eight named dialog-context values with codes 0 through 7 and no gaps. Each value is
 * available both as an underscore-prefixed int constant usable in switch labels and as a
 * DialogContextEnum object built from that int and a name string equal to the constant's name. The
 * objects hand their name and code to the base Enum type through the constructor.
 */
package com.siemens.fsp.f20.mdgen;

public class DialogContextEnum extends com.siemens.fsp.quickstep.types.Enum
{
	// Value names
	public static final int _UNDEFINED = 0;
	public static final int _COV_ELEMENTVIEW = 1;
	public static final int _COV_MESSAGEVIEW = 2;
	public static final int _INV_STANDARDVIEW = 3;
	public static final int _INV_FIREBRIGADEVIEW = 4;
	public static final int _INV_CUSTOMERTEXTVIEW = 5;
	public static final int _INV_EXTENDEDVIEW = 6;
	/**
	 * _INV_SPLITSCREENVIEW at 7 is the highest code, so these codes can index an eight-slot array
	 * directly.
	 */
	public static final int _INV_SPLITSCREENVIEW = 7;

	// Enumeration values							 
	public static final DialogContextEnum UNDEFINED =  // 0
						new DialogContextEnum("UNDEFINED", _UNDEFINED);
	public static final DialogContextEnum COV_ELEMENTVIEW =  // 1
						new DialogContextEnum("COV_ELEMENTVIEW", _COV_ELEMENTVIEW);
	public static final DialogContextEnum COV_MESSAGEVIEW =  // 2									  
						new DialogContextEnum("COV_MESSAGEVIEW", _COV_MESSAGEVIEW);
	public static final DialogContextEnum INV_STANDARDVIEW =  // 3									  
						new DialogContextEnum("INV_STANDARDVIEW", _INV_STANDARDVIEW);
	public static final DialogContextEnum INV_FIREBRIGADEVIEW =  // 4									  
						new DialogContextEnum("INV_FIREBRIGADEVIEW", _INV_FIREBRIGADEVIEW);
	public static final DialogContextEnum INV_CUSTOMERTEXTVIEW =  // 5									  
						new DialogContextEnum("INV_CUSTOMERTEXTVIEW", _INV_CUSTOMERTEXTVIEW);
	public static final DialogContextEnum INV_EXTENDEDVIEW =  // 6									  
						new DialogContextEnum("INV_EXTENDEDVIEW", _INV_EXTENDEDVIEW);
	public static final DialogContextEnum INV_SPLITSCREENVIEW =  // 7	
						new DialogContextEnum("INV_SPLITSCREENVIEW", _INV_SPLITSCREENVIEW);
	
	// Constructor
	public DialogContextEnum(String stringValue, int intValue)
	{
		super(stringValue, intValue);
	}
}
