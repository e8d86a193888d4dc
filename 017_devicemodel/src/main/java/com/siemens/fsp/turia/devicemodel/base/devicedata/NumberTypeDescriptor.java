package com.siemens.fsp.turia.devicemodel.base.devicedata;

import java.util.HashMap;
import java.util.Map;

/**
 * Size and sign of an integer data type, e.g. "uint16" is 2 bytes and unsigned.
 */
public final class NumberTypeDescriptor
{
    private static final Map<String, NumberTypeDescriptor> DESCRIPTORS = new HashMap<String, NumberTypeDescriptor>();

    static
    {
        // Row i holds the types of 2^i bytes: 1 for int8/byte, 2 for int16/short, 4 for int32/int
        // and 8 for int64/long. Each name also gets an unsigned "u" form, e.g. "ubyte", "uint32".
        final String[][] names = { { "int8", "byte" }, { "int16", "short" }, { "int32", "int" }, { "int64", "long" } };
        for (int i = 0; i < names.length; i++)
        {
            final int size = 1 << i;
            for (final String name : names[i])
            {
                DESCRIPTORS.put(name, new NumberTypeDescriptor(name, size, true));
                DESCRIPTORS.put("u" + name, new NumberTypeDescriptor("u" + name, size, false));
            }
        }
    }

    private final String _typeName;

    private final int _size;

    private final boolean _signed;

    private NumberTypeDescriptor(final String typeName, final int size, final boolean signed)
    {
        _typeName = typeName;
        _size = size;
        _signed = signed;
    }

    /**
     * @return the descriptor of the integer type name, or null if it names no integer type
     */
    public static NumberTypeDescriptor getNumberTypeDescriptor(final String typeName)
    {
        // Names must match exactly: "Int32" or " int32" give null.
        return typeName == null ? null : DESCRIPTORS.get(typeName);
    }

    public String getTypeName()
    {
        return _typeName;
    }

    /**
     * @return the size in bytes
     */
    public int getSize()
    {
        return _size;
    }

    public boolean isSigned()
    {
        return _signed;
    }

    /**
     * @return the mask of the value bits, e.g. 0xFFFF for 2 bytes
     */
    public long getMask()
    {
        // Size 8 needs its own case, because Java takes a long shift modulo 64: 1L << 64 is 1,
        // which would give a mask of 0. For 4 bytes the mask is (1L << 32) - 1 = 0xFFFFFFFF.
        return _size == 8 ? -1L : (1L << (8 * _size)) - 1;
    }
}
