/*
 * Holds one shared instance whose map, filled once in the constructor, ties each codec name to a
 * Codec. Callers fetch a codec by name, then call decode on transported values or encode on device
 * strings. The one registered codec reads and writes integers as hex text, and takes the size and
 * sign from the element type of the given BaseType.
 */
package com.siemens.fsp.turia.devicemodel.conversion.codecs;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.devicemodel.base.devicedata.BaseType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.NumberTypeDescriptor;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the codec of a name. Known codec: "numberToHex", which carries integers as hex strings
 * (e.g. 26 as "1a"; negative values in the two's complement of the type size).
 */
public final class CodecFactory
{
    public static final String NUMBER_TO_HEX = "numberToHex";

    private static final CodecFactory INSTANCE = new CodecFactory();

    private final Map<String, Codec> _codecs = new HashMap<String, Codec>();

    private CodecFactory()
    {
        _codecs.put(NUMBER_TO_HEX, new Codec()
        {
            @Override
            public Object decode(final BaseType type, final Object value) throws ToolBaseException
            {
                if (value instanceof Number)
                {
                    return value;
                }
                final String text = String.valueOf(value).trim();
                try
                {
                    // The hex text is read as unsigned 64 bits, so "ffff" gives 65535 before the
                    // sign step below.
                    long number = Long.parseUnsignedLong(text.startsWith("0x") ? text.substring(2) : text, 16);
                    final NumberTypeDescriptor descriptor = NumberTypeDescriptor.getNumberTypeDescriptor(type.getElementType().getTypeName());
                    // Signed types narrower than 8 bytes are sign-extended: the top value bit is
                    // shifted into bit 63 and back. For int16, "fffe" gives 65534, the shift is
                    // 48, and the arithmetic right shift yields -2; unsigned and 64-bit types keep
                    // the parsed value.
                    if (descriptor != null && descriptor.isSigned() && descriptor.getSize() < 8)
                    {
                        final int shift = 64 - 8 * descriptor.getSize();
                        number = (number << shift) >> shift;
                    }
                    return Long.valueOf(number);
                }
                catch (final NumberFormatException e)
                {
                    throw new ToolBaseException("no hex number: " + text, e)
                    {
                        private static final long serialVersionUID = 1L;
                    };
                }
            }

            @Override
            public Object encode(final BaseType type, final String value) throws ToolBaseException
            {
                // The element type turns integer text such as "-1" or "0x1a" into a Long. A
                // boolean or string type yields no Number, and null input yields null; both are
                // rejected below.
                final Object number = type.getElementType().convertFromDevice(value);
                if (!(number instanceof Number))
                {
                    throw new ToolBaseException("no number: " + value)
                    {
                        private static final long serialVersionUID = 1L;
                    };
                }
                final NumberTypeDescriptor descriptor = NumberTypeDescriptor.getNumberTypeDescriptor(type.getElementType().getTypeName());
                // The mask keeps only the bytes of the integer type, so int8 -1 becomes "ff" and
                // uint16 26 becomes "1a". Without a descriptor all 64 bits stay, so -1 becomes
                // sixteen "f" digits, and a Double is truncated first, so 2.7 gives "2".
                final long mask = descriptor != null ? descriptor.getMask() : -1L;
                return Long.toHexString(((Number) number).longValue() & mask);
            }
        });
    }

    public static CodecFactory getInstance()
    {
        return INSTANCE;
    }

    /**
     * @return the codec or null if the name is null or unknown
     */
    public Codec getCodec(final String name)
    {
        return name == null ? null : _codecs.get(name);
    }
}
