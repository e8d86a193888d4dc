package com.siemens.fsp.turia.common.utils;

/**
 * Helpers for handling unsigned values of fixed width.
 */
public final class EndianHelper
{
    private static final long MASK_32 = 0xFFFFFFFFL;
    
    private EndianHelper()
    {
    }
    
    /**
     * @return the low 32 bits of the value as an unsigned number, e.g. -1 gives 4294967295
     */
    public static long mask32(long value)
    {
        // MASK_32 is a long; an int 0xFFFFFFFF would widen to -1 and clear nothing.
        return value & EndianHelper.MASK_32;
    }
}
