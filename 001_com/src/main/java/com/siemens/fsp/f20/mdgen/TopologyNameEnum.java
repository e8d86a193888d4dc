/*
 * Names the three topology domains on the quickstep Enum base, pairing each name with an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class TopologyNameEnum extends com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * The codes start at 1, and no constant here uses 0.
	 */
	public static final int _PHYSICAL_DOMAIN = 1;
	public static final int _DETECTION_DOMAIN = 2;
	public static final int _CONTROL_DOMAIN = 3;
	public static final TopologyNameEnum PHYSICAL_DOMAIN = new TopologyNameEnum("PHYSICAL_DOMAIN", _PHYSICAL_DOMAIN);
	public static final TopologyNameEnum DETECTION_DOMAIN = new TopologyNameEnum("DETECTION_DOMAIN", _DETECTION_DOMAIN);
	public static final TopologyNameEnum CONTROL_DOMAIN = new TopologyNameEnum("CONTROL_DOMAIN", _CONTROL_DOMAIN);
	public TopologyNameEnum(String stringValue, int intValue)
	{	super(stringValue, intValue);}
}
