/*
 * Defines three printer ports as Enum instances, each pairing its constant name as text with an
 * int code.
 */
package com.siemens.fsp.f20.mdgen;

public class PrinterPortEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * Codes start at 1 for PARALLEL; the two serial ports take 2 and 3, not their own suffix
	 * numbers.
	 */
	public final static int	_PARALLEL		= 0x0001;
	public final static int	_SERIAL_1		= 0x0002;
	public final static int	_SERIAL_2		= 0x0003;
	
	public PrinterPortEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	public static final PrinterPortEnum		PARALLEL		= new PrinterPortEnum ( "PARALLEL" , _PARALLEL );
	public static final PrinterPortEnum		SERIAL_1		= new PrinterPortEnum ( "SERIAL_1" , _SERIAL_1 );
	public static final PrinterPortEnum		SERIAL_2		= new PrinterPortEnum ( "SERIAL_2" , _SERIAL_2 );
}
