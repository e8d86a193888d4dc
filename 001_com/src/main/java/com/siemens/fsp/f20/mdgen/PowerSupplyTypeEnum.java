/*
 * Defines the power supply types as fixed instances of the shared Enum base class, each pairing
 * its constant name as text with an int code from 0 to 2.
 */
package com.siemens.fsp.f20.mdgen;

public class PowerSupplyTypeEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * The int codes are compile-time constants, so they can serve as switch labels, while the
	 * instances below carry the same codes.
	 */
	public final static int	_POWER_SUPPLY_170W		= 0x0000;
	public final static int	_POWER_SUPPLY_300W		= 0x0001;
	public final static int	_POWER_SUPPLY_300W_CASCADED		= 0x0002;
	
	public PowerSupplyTypeEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	public static final PowerSupplyTypeEnum		POWER_SUPPLY_170W		= new PowerSupplyTypeEnum ( "POWER_SUPPLY_170W" , _POWER_SUPPLY_170W );
	public static final PowerSupplyTypeEnum		POWER_SUPPLY_300W		= new PowerSupplyTypeEnum ( "POWER_SUPPLY_300W" , _POWER_SUPPLY_300W );
	public static final PowerSupplyTypeEnum		POWER_SUPPLY_300W_CASCADED		= new PowerSupplyTypeEnum ( "POWER_SUPPLY_300W_CASCADED" , _POWER_SUPPLY_300W_CASCADED );
}
