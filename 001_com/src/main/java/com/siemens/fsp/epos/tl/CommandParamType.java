/*
 * Lists the data types a command parameter can carry as closed enum constants with contiguous int
 * values from 0 to 19; CommandParam.getCommandParamType reports one of them for its stored value.
 */
package com.siemens.fsp.epos.tl;

/**
 * Represents the data type of a command parameter.
 *
 */
public final class CommandParamType extends com.siemens.fsp.quickstep.types.Enum
{

    /**
     * CommandParam.getParamValue documents the Java class that goes with most of these types, e.g.
     * BOOLEAN with java.lang.Boolean and BYTEARRAY with Byte[].
     */
    public static final CommandParamType NONE           = new CommandParamType("NONE", 0);
    public static final CommandParamType DATE           = new CommandParamType("DATE", 1);
    public static final CommandParamType TIME           = new CommandParamType("TIME", 2);
    public static final CommandParamType DATETIME       = new CommandParamType("DATETIME", 3);
    public static final CommandParamType MESSAGETEXT    = new CommandParamType("MESSAGETEXT", 4);
    public static final CommandParamType SELECTIONITEM = new CommandParamType("SELECTIONITEM", 5);
    public static final CommandParamType EPOSOBJECTID   = new CommandParamType("EPOSOBJECTID", 6);
	public static final CommandParamType PARAMETERSET   = new CommandParamType("PARAMETERSET", 7);
	public static final CommandParamType BOOLEAN        = new CommandParamType("BOOLEAN", 8);
	public static final CommandParamType INTEGER        = new CommandParamType("INTEGER", 9);
	public static final CommandParamType STRING         = new CommandParamType("STRING", 10);
    public static final CommandParamType BYTEARRAY      = new CommandParamType("BYTEARRAY", 11);
	public static final CommandParamType VISIBILITY     = new CommandParamType("VISIBILITY", 12);
    public static final CommandParamType TIMESETTINGS   = new CommandParamType("TIMESETTINGS", 13);
    public static final CommandParamType REPORT         = new CommandParamType("REPORT", 14);
    public static final CommandParamType TIMEOFDAY      = new CommandParamType("TIMEOFDAY", 15);
    public static final CommandParamType DURATION       = new CommandParamType("DURATION", 16);
    public static final CommandParamType ENUMARRAY      = new CommandParamType("ENUMARRAY", 17);
    public static final CommandParamType DURATION_MILLIS= new CommandParamType("DURATION_MILLIS", 18);
    /**
     * Values continue without gaps, so DURATION_MILLIS is 18 and EPOSOBJECTIDARRAY, the highest,
     * is 19.
     */
    public static final CommandParamType EPOSOBJECTIDARRAY     = new CommandParamType("EPOSOBJECTIDARRAY", 19);

	/**
	 * Private, so no types beyond those listed here can be created; this class declares no valueOf
	 * of its own.
	 */
	private CommandParamType(String stringValue, int intValue)
	{
		super(stringValue, intValue);
	}
     
}
