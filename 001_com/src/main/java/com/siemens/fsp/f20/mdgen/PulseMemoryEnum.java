package com.siemens.fsp.f20.mdgen;

public class PulseMemoryEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	public final static int	_NONE		= 0x0000;
	public final static int	_ONE_STAGE		= 0x0001;
	public final static int	_TWO_STAGE		= 0x0002;
	
	public PulseMemoryEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	public static final PulseMemoryEnum		NONE		= new PulseMemoryEnum ( "NONE" , _NONE );
	public static final PulseMemoryEnum		ONE_STAGE		= new PulseMemoryEnum ( "ONE_STAGE" , _ONE_STAGE );
	public static final PulseMemoryEnum		TWO_STAGE		= new PulseMemoryEnum ( "TWO_STAGE" , _TWO_STAGE );
}
