/*
 * Defines four emergency-hold behaviours for the pre-warning counter as Enum instances, each
 * holding its name string and an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class PreWarningCounterEmergencyHoldBehaviourEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * Numbering starts at 1, so no instance here has code 0.
	 */
	public final static int	_RESTART_ON_RELEASE		= 0x0001;
	public final static int	_CONTINUE		= 0x0002;
	public final static int	_RESUME		= 0x0003;
	public final static int	_RESTART_ON_RELEASE_NONLATCHING_INDICATION		= 0x0004;
	
	/**
	 * Passes the text name and int code straight to the base class constructor; each constant
	 * below calls it once with its own name and matching code.
	 */
	public PreWarningCounterEmergencyHoldBehaviourEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	public static final PreWarningCounterEmergencyHoldBehaviourEnum		RESTART_ON_RELEASE		= new PreWarningCounterEmergencyHoldBehaviourEnum ( "RESTART_ON_RELEASE" , _RESTART_ON_RELEASE );
	public static final PreWarningCounterEmergencyHoldBehaviourEnum		CONTINUE		= new PreWarningCounterEmergencyHoldBehaviourEnum ( "CONTINUE" , _CONTINUE );
	public static final PreWarningCounterEmergencyHoldBehaviourEnum		RESUME		= new PreWarningCounterEmergencyHoldBehaviourEnum ( "RESUME" , _RESUME );
	public static final PreWarningCounterEmergencyHoldBehaviourEnum		RESTART_ON_RELEASE_NONLATCHING_INDICATION		= new PreWarningCounterEmergencyHoldBehaviourEnum ( "RESTART_ON_RELEASE_NONLATCHING_INDICATION" , _RESTART_ON_RELEASE_NONLATCHING_INDICATION );
}
