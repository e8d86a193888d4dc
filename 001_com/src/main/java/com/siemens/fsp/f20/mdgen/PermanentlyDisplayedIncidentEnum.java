/*
 * Defines three enumeration values, NONE, FIRST_INCIDENT and LAST_INCIDENT, on the library Enum
 * type, each pairing its name with an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class PermanentlyDisplayedIncidentEnum
extends com.siemens.fsp.quickstep.types.Enum {

	/**
	 * Codes start at 1 and run to 3; no constant uses 0.
	 */
	public static final int _NONE = 1;
	public static final int _FIRST_INCIDENT = 2;
	public static final int _LAST_INCIDENT = 3;
	
	public static final PermanentlyDisplayedIncidentEnum NONE = new PermanentlyDisplayedIncidentEnum( "NONE", _NONE );
	public static final PermanentlyDisplayedIncidentEnum FIRST_INCIDENT = new PermanentlyDisplayedIncidentEnum( "FIRST_INCIDENT", _FIRST_INCIDENT );
	public static final PermanentlyDisplayedIncidentEnum LAST_INCIDENT = new PermanentlyDisplayedIncidentEnum( "LAST_INCIDENT", _LAST_INCIDENT );
	

	public PermanentlyDisplayedIncidentEnum (String stringValue, int intValue) {
		super (stringValue, intValue);
	}

}
