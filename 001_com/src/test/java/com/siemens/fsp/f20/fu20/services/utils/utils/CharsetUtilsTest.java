package com.siemens.fsp.f20.fu20.services.utils.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

/** The UTF-8 byte order mark the CSV import skips before it reads the header. */
class CharsetUtilsTest
{
    @Test
    void onlyAWholeByteOrderMarkIsSkipped() throws Exception
    {
        assertEquals("A;B", read((byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'A', ';', 'B'));
        assertEquals("\u00ef\u00bbA", read((byte) 0xEF, (byte) 0xBB, 'A'));
        assertEquals("\u00ef", read((byte) 0xEF));
        assertEquals("", read());
        assertEquals("A;BC", read('A', ';', 'B', 'C'));
    }

    private static String read(final int... bytes) throws Exception
    {
        final byte[] data = new byte[bytes.length];
        for (int index = 0; index < data.length; index++)
        {
            data[index] = (byte) bytes[index];
        }
        try (InputStream in = CharsetUtils.skipUTF8BOM(new ByteArrayInputStream(data)))
        {
            return new String(in.readAllBytes(), "ISO-8859-1");
        }
    }
}
