/*
 * Defines two enumeration values on the library Enum type, each pairing its name with an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class PinConfigurationEnum
extends com.siemens.fsp.quickstep.types.Enum {

	/**
	 * Codes here start at 0: the two constants use 0 and 1.
	 */
	public static final int _PIN_CONFIGURED_ON_TOOL = 0;
	public static final int _PIN_CONFIGURED_ON_PANEL = 1;
	
	public static final PinConfigurationEnum PIN_CONFIGURED_ON_TOOL = new PinConfigurationEnum( "PIN_CONFIGURED_ON_TOOL", _PIN_CONFIGURED_ON_TOOL );
	public static final PinConfigurationEnum PIN_CONFIGURED_ON_PANEL = new PinConfigurationEnum( "PIN_CONFIGURED_ON_PANEL", _PIN_CONFIGURED_ON_PANEL );
	

	public PinConfigurationEnum (String stringValue, int intValue) {
		super (stringValue, intValue);
	}

}
