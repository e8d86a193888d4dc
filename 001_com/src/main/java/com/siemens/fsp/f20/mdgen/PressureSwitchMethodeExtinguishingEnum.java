/*
 * Defines three pressure-switch extinguishing methods as Enum instances, each pairing its constant
 * name as text with an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class PressureSwitchMethodeExtinguishingEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * The codes run 1 to 3 with no value for 0, and each instance below reuses the code of the
	 * same name.
	 */
	public final static int	_ACTIVATE_ACTUATORS_VALVES		= 0x0001;
	public final static int	_NOT_ACTIVATE_MAIN_ACTUATORS		= 0x0002;
	public final static int	_NOT_ACTIVATE_VALVES		= 0x0003;
	
	public PressureSwitchMethodeExtinguishingEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	public static final PressureSwitchMethodeExtinguishingEnum		ACTIVATE_ACTUATORS_VALVES		= new PressureSwitchMethodeExtinguishingEnum ( "ACTIVATE_ACTUATORS_VALVES" , _ACTIVATE_ACTUATORS_VALVES );
	public static final PressureSwitchMethodeExtinguishingEnum		NOT_ACTIVATE_MAIN_ACTUATORS		= new PressureSwitchMethodeExtinguishingEnum ( "NOT_ACTIVATE_MAIN_ACTUATORS" , _NOT_ACTIVATE_MAIN_ACTUATORS );
	public static final PressureSwitchMethodeExtinguishingEnum		NOT_ACTIVATE_VALVES		= new PressureSwitchMethodeExtinguishingEnum ( "NOT_ACTIVATE_VALVES" , _NOT_ACTIVATE_VALVES );
}
