/*
 * Defines the two printer connection states as Enum instances, each holding its name string and an
 * int code.
 */
package com.siemens.fsp.f20.mdgen;

public class PrinterConnectionStateEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * CONNECTED is 1 and DISCONNECTED is 2, so no state has code 0.
	 */
	public final static int	_CONNECTED		= 0x0001;
	public final static int	_DISCONNECTED		= 0x0002;
	
	public PrinterConnectionStateEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	public static final PrinterConnectionStateEnum		CONNECTED		= new PrinterConnectionStateEnum ( "CONNECTED" , _CONNECTED );
	public static final PrinterConnectionStateEnum		DISCONNECTED		= new PrinterConnectionStateEnum ( "DISCONNECTED" , _DISCONNECTED );
}
