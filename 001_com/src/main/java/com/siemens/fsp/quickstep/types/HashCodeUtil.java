package com.siemens.fsp.quickstep.types;

import java.lang.reflect.Array;

/**
 * Helpers for building <code>hashCode()</code> results field by field. A caller
 * starts with a seed (e.g. 23) and folds in every significant field:
 * <code>result = HashCodeUtil.hash(result, field);</code>
 */
public final class HashCodeUtil
{
    /** Odd prime the running result is multiplied with before a field is added. */
    private static final int ODD_PRIME_NUMBER = 37;

    /**
     * Private constructor, only static methods are used.
     */
    private HashCodeUtil()
    {
    }

    /**
     * Folds a boolean field into the hash code.
     *
     * @param seed the hash code so far
     * @param value the field
     * @return the new hash code
     */
    public static int hash(int seed, boolean value)
    {
        // true adds 1 and false adds 0. With seed 23 and true: 37 * 23 + 1 = 852.
        return firstTerm(seed) + (value ? 1 : 0);
    }

    /**
     * Folds an int field (or a byte, short or char field) into the hash code.
     *
     * @param seed the hash code so far
     * @param value the field
     * @return the new hash code
     */
    public static int hash(int seed, int value)
    {
        // Overflow wraps around silently, which is acceptable for a hash code.
        return firstTerm(seed) + value;
    }

    /**
     * Folds a long field into the hash code.
     *
     * @param seed the hash code so far
     * @param value the field
     * @return the new hash code
     */
    public static int hash(int seed, long value)
    {
        // Folds the high 32 bits onto the low ones, the same as Long.hashCode. For 1L << 32 this
        // gives 1.
        return firstTerm(seed) + (int) (value ^ (value >>> 32));
    }

    /**
     * Folds an object field into the hash code: <code>null</code> counts as 0, an
     * array (also of primitives) is folded element by element, any other object
     * with its own <code>hashCode()</code>.
     *
     * @param seed the hash code so far
     * @param value the field, may be <code>null</code>
     * @return the new hash code
     */
    public static int hash(int seed, Object value)
    {
        if (value == null)
        {
            // null adds 0, so hash(23, null) = 851.
            return hash(seed, 0);
        }
        if (!value.getClass().isArray())
        {
            return hash(seed, value.hashCode());
        }
        // Elements are folded in order, and nested arrays recurse. An empty array returns the seed
        // unchanged, not multiplied, so it differs from null.
        int result = seed;
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++)
        {
            // Elements of primitive arrays come back boxed; their hashCode() equals the value
            // hash for int, short, byte, char and boolean alike.
            result = hash(result, Array.get(value, i));
        }
        return result;
    }

    /**
     * The running result multiplied with the odd prime, so field order matters.
     */
    private static int firstTerm(int seed)
    {
        // Because of the multiplication, order matters. From seed 0, folding 1 then 2 gives 39,
        // while 2 then 1 gives 75.
        return ODD_PRIME_NUMBER * seed;
    }
}
