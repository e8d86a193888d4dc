/*
 * Defines twelve priority levels as Enum instances, each pairing its constant name as text with an
 * int code equal to the number in its name.
 */
package com.siemens.fsp.f20.mdgen;

public class PriorityEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * Codes are written in hex but match the decimal suffix: for example 0x000A is 10 for PRIO_10
	 * and 0x000C is 12 for PRIO_12.
	 */
	public final static int	_PRIO_1_HIGHEST		= 0x0001;
	public final static int	_PRIO_2		= 0x0002;
	public final static int	_PRIO_3		= 0x0003;
	public final static int	_PRIO_4		= 0x0004;
	public final static int	_PRIO_5		= 0x0005;
	public final static int	_PRIO_6		= 0x0006;
	public final static int	_PRIO_7		= 0x0007;
	public final static int	_PRIO_8		= 0x0008;
	public final static int	_PRIO_9		= 0x0009;
	public final static int	_PRIO_10		= 0x000A;
	public final static int	_PRIO_11		= 0x000B;
	public final static int	_PRIO_12		= 0x000C;
	
	public PriorityEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	/**
	 * Unlike the others, the first level keeps the HIGHEST suffix in both its field name and its
	 * string value, so its text is "PRIO_1_HIGHEST" rather than "PRIO_1".
	 */
	public static final PriorityEnum		PRIO_1_HIGHEST		= new PriorityEnum ( "PRIO_1_HIGHEST" , _PRIO_1_HIGHEST );
	public static final PriorityEnum		PRIO_2		= new PriorityEnum ( "PRIO_2" , _PRIO_2 );
	public static final PriorityEnum		PRIO_3		= new PriorityEnum ( "PRIO_3" , _PRIO_3 );
	public static final PriorityEnum		PRIO_4		= new PriorityEnum ( "PRIO_4" , _PRIO_4 );
	public static final PriorityEnum		PRIO_5		= new PriorityEnum ( "PRIO_5" , _PRIO_5 );
	public static final PriorityEnum		PRIO_6		= new PriorityEnum ( "PRIO_6" , _PRIO_6 );
	public static final PriorityEnum		PRIO_7		= new PriorityEnum ( "PRIO_7" , _PRIO_7 );
	public static final PriorityEnum		PRIO_8		= new PriorityEnum ( "PRIO_8" , _PRIO_8 );
	public static final PriorityEnum		PRIO_9		= new PriorityEnum ( "PRIO_9" , _PRIO_9 );
	public static final PriorityEnum		PRIO_10		= new PriorityEnum ( "PRIO_10" , _PRIO_10 );
	public static final PriorityEnum		PRIO_11		= new PriorityEnum ( "PRIO_11" , _PRIO_11 );
	public static final PriorityEnum		PRIO_12		= new PriorityEnum ( "PRIO_12" , _PRIO_12 );
}
