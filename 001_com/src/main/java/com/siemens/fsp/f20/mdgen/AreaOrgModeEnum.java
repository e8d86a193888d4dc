/*
 * An area's organisation modes as instances of the library Enum type, each pairing a description
 * string with an integer value.
 */
package com.siemens.fsp.f20.mdgen;

public class AreaOrgModeEnum
    extends com.siemens.fsp.quickstep.types.Enum
{
    /**
     * These int constants equal the values passed to the matching instances below, and as
     * compile-time constants they can serve as switch labels.
     */
    public static final int _ALWAYS_MANNED = 0;
    public static final int _ALWAYS_UNMANNED = 1;
    public static final int _SWITCHING = 2;

    /** Always manned */
    public static final AreaOrgModeEnum ALWAYS_MANNED = new AreaOrgModeEnum("ALWAYS_MANNED", 0);
    /** Always unmanned */
    public static final AreaOrgModeEnum ALWAYS_UNMANNED = new AreaOrgModeEnum("ALWAYS_UNMANNED", 1);
    /** Switching */
    public static final AreaOrgModeEnum SWITCHING = new AreaOrgModeEnum("SWITCHING", 2);

    public AreaOrgModeEnum(String description, int value)
    {
        super(description, value);
    }
}
