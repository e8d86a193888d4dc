/*
 * Chooses how a mimic driver output is driven, bright LED, dimmed LED or relays, as three Enum
 * instances with codes 0, 1 and 2 and strings equal to their field names.
 */
package com.siemens.fsp.f20.mdgen;

public class OutputModeMimicDriverEnum extends com.siemens.fsp.quickstep.types.Enum {

	public static final int _LED_BRIGHT = 0;
	public static final int _LED_DIMMED = 1;
	public static final int _RELAYS     = 2;


	public OutputModeMimicDriverEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
    }

	public static final OutputModeMimicDriverEnum LED_BRIGHT = new OutputModeMimicDriverEnum(
		"LED_BRIGHT", _LED_BRIGHT);

	public static final OutputModeMimicDriverEnum LED_DIMMED = new OutputModeMimicDriverEnum(
		"LED_DIMMED", _LED_DIMMED);

	public static final OutputModeMimicDriverEnum RELAYS = new OutputModeMimicDriverEnum(
		"RELAYS", _RELAYS);


}
