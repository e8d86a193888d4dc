/*
 * Defines three print-job cancel modes as Enum instances, each holding its name string and an int
 * code.
 */
package com.siemens.fsp.f20.mdgen;

public class PrinterJobCancelModeEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * NONE takes code 0, and the other two modes follow as 1 and 2.
	 */
	public final static int	_NONE		= 0x0000;
	public final static int	_ALARMS_ONLY		= 0x0001;
	public final static int	_ALL_EVENTS		= 0x0002;
	
	public PrinterJobCancelModeEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	public static final PrinterJobCancelModeEnum		NONE		= new PrinterJobCancelModeEnum ( "NONE" , _NONE );
	public static final PrinterJobCancelModeEnum		ALARMS_ONLY		= new PrinterJobCancelModeEnum ( "ALARMS_ONLY" , _ALARMS_ONLY );
	public static final PrinterJobCancelModeEnum		ALL_EVENTS		= new PrinterJobCancelModeEnum ( "ALL_EVENTS" , _ALL_EVENTS );
}
