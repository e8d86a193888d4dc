/*
 * Defines four redundancy configurations as Enum instances, each pairing its constant name as text
 * with an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class RedundancyConfigEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * AUTOMATIC takes code 0, and the numbers in the style names are not codes: STYLE_4_NETWORK is
	 * 1 and STYLE_7_NETWORK is 2.
	 */
	public final static int	_AUTOMATIC		= 0x0000;
	public final static int	_STYLE_4_NETWORK		= 0x0001;
	public final static int	_STYLE_7_NETWORK		= 0x0002;
	public final static int	_CUSTOM		= 0x0003;
	
	public RedundancyConfigEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	public static final RedundancyConfigEnum		AUTOMATIC		= new RedundancyConfigEnum ( "AUTOMATIC" , _AUTOMATIC );
	public static final RedundancyConfigEnum		STYLE_4_NETWORK		= new RedundancyConfigEnum ( "STYLE_4_NETWORK" , _STYLE_4_NETWORK );
	public static final RedundancyConfigEnum		STYLE_7_NETWORK		= new RedundancyConfigEnum ( "STYLE_7_NETWORK" , _STYLE_7_NETWORK );
	public static final RedundancyConfigEnum		CUSTOM		= new RedundancyConfigEnum ( "CUSTOM" , _CUSTOM );
}
