/*
 * Defines three named values of a local LED event type. Each value pairs its name string with the
 * int id from the matching underscore constant, using the platform's Enum base.
 */
package com.siemens.fsp.f20.mdgen;

public class LedLocalEventEnum extends com.siemens.fsp.quickstep.types.Enum
{
	/* Define enum ids */
	public static final int _SYSTEM_POWER_ON             = 1;
	public static final int _TROUBLE                     = 2;
	public static final int _LOCAL_BUZZER_SILENCEABLE    = 3;
	

	/* Declare user defined enums */
	public static final LedLocalEventEnum SYSTEM_POWER_ON            = new LedLocalEventEnum("SYSTEM_POWER_ON", _SYSTEM_POWER_ON);
	public static final LedLocalEventEnum TROUBLE                    = new LedLocalEventEnum("TROUBLE", _TROUBLE);
	public static final LedLocalEventEnum LOCAL_BUZZER_SILENCEABLE    = new LedLocalEventEnum("LOCAL_BUZZER_SILENCEABLE", _LOCAL_BUZZER_SILENCEABLE);
	

	/**
	 * The constructor is public, so more values can be made beyond these three; both arguments go
	 * unchanged to the base.
	 */
	public LedLocalEventEnum(String stringValue, int intValue)
	{
		super(stringValue, intValue);
	}
}
