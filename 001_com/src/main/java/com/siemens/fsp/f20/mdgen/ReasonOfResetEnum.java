/*
 * Defines two reset reasons as Enum instances, each holding its name string and an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class ReasonOfResetEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * POWER_UP is 1 and WATCHDOG is 2, so no reason has code 0.
	 */
	public final static int	_POWER_UP		= 0x0001;
	public final static int	_WATCHDOG		= 0x0002;
	
	public ReasonOfResetEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	public static final ReasonOfResetEnum		POWER_UP		= new ReasonOfResetEnum ( "POWER_UP" , _POWER_UP );
	public static final ReasonOfResetEnum		WATCHDOG		= new ReasonOfResetEnum ( "WATCHDOG" , _WATCHDOG );
}
