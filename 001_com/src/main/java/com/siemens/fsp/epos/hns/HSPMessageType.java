package com.siemens.fsp.epos.hns;

/**
 * HSPMessageType
 */
public final class HSPMessageType extends com.siemens.fsp.quickstep.types.Enum 
{

    /**
     * The int values are the choice IDs on the wire minus one offset; changing them changes the
     * encoding.
     */
    public static final HSPMessageType HISTORY_BROWSE_SERVICE =
        new HSPMessageType("HISTORY_BROWSE_SERVICE", 1); //$NON-NLS-1$
    public static final HSPMessageType GET_BLOCK = new HSPMessageType("GET_BLOCK", 2); //$NON-NLS-1$
    public static final HSPMessageType HISTORY_ENTRIES = new HSPMessageType("HISTORY_ENTRIES", 3); //$NON-NLS-1$
    public static final HSPMessageType CACHE_PARAMETERS =
        new HSPMessageType("CACHE_PARAMETERS", 4); //$NON-NLS-1$

    /** 
     * creates a new HSPMessageType
     * @param aStringValue a textual representation of the internal value 
     * @param anIntValue an integer representation of the value
     */
    public HSPMessageType(String aStringValue, int anIntValue) 
    {
        super(aStringValue, anIntValue);
    }
}
