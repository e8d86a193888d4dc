/*
 * Writes values through TaggedOutputStream into a byte array and reads them back with
 * TaggedInputStream. A TaggableVersion is written as a four-byte ASCII tag followed by its number,
 * and reading checks that tag. Plain values must be read back in the order and type they were
 * written. Refusals are checked for a wrong tag, a version that was never set and a
 * three-character tag signature. A last test reads through a stream that delivers one byte per
 * read call.
 */
package com.siemens.fsp.f20.fu20.modelmanager.storage;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TaggedStreamsTest
{
    @BeforeAll
    static void startPlugins() throws Exception
    {
        PeriUpdateTestPlugin.start();
    }

    /**
     * A new stream on each call, so every read starts at the first byte.
     */
    private static TaggedInputStream in(byte[] bytes)
    {
        return new TaggedInputStream(new ByteArrayInputStream(bytes));
    }

    @Test
    void versionIsTaggedAndWrittenAsSignedVariableLengthNumber() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new TaggedOutputStream(bytes).writeTaggable(new TaggableVersion(102003));

        byte[] vern = "VERN".getBytes(StandardCharsets.US_ASCII);
        // The ASCII bytes of VERN come first, then three bytes holding the version number.
        assertArrayEquals(new byte[] {vern[0], vern[1], vern[2], vern[3], (byte) 0xF3, (byte) 0x9C, 0x06}, bytes.toByteArray());
        TaggableVersion read = new TaggableVersion();
        in(bytes.toByteArray()).readTaggable(read);
        assertEquals(102003, read.getVersion());
        // 102003 prints as its leading digit, then two digits, then three: 1.02.003.
        assertEquals("1.02.003", read.toString());
    }

    @Test
    void valuesComeBackInTheOrderTheyWereWritten() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        TaggedOutputStream out = new TaggedOutputStream(bytes);
        out.writeString("Zone 1 \u2013 Halle");
        out.writeInt(-300);
        out.writeLong(1L << 40);
        out.writeShort((short) -2);
        // Zero, a positive and a negative value near small boundaries, and the largest int must
        // all come back unchanged.
        out.writeIntArray(new int[] {0, 64, -65, Integer.MAX_VALUE});
        out.writeByteArray(new byte[] {1, 2, 3});
        // A null string is written here and reads back as the empty string, as the last assertion
        // checks.
        out.writeString(null);

        TaggedInputStream in = in(bytes.toByteArray());
        assertEquals("Zone 1 \u2013 Halle", in.readString());
        assertEquals(-300, in.readInt());
        assertEquals(1L << 40, in.readLong());
        assertEquals(-2, in.readShort());
        assertArrayEquals(new int[] {0, 64, -65, Integer.MAX_VALUE}, in.readIntArray());
        assertArrayEquals(new byte[] {1, 2, 3}, in.readByteArray());
        assertEquals("", in.readString());
    }

    @Test
    void wrongTagAndUndefinedVersionAreRefused()
    {
        // The input starts with STRG where VERN is expected.
        assertThrows(TagException.class, () -> in("STRGabc\0".getBytes(StandardCharsets.US_ASCII)).readTaggable(new TaggableVersion()));
        // A version made with the no-argument constructor has no value to write.
        assertThrows(TagException.class, () -> new TaggedOutputStream(new ByteArrayOutputStream()).writeTaggable(new TaggableVersion()));
        // A three-character signature is refused; the tags used here have four characters.
        assertThrows(TagException.class, () -> new TaggedOutputStream(new ByteArrayOutputStream()).pushTagSignature("TAG"));
    }

    @Test
    void tagIsReadFromAStreamThatDeliversOneByteAtATime() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new TaggedOutputStream(bytes).writeTaggable(new TaggableVersion(102003));
        TaggableVersion read = new TaggableVersion();
        new TaggedInputStream(new ByteArrayInputStream(bytes.toByteArray())
        {
            @Override
            public synchronized int read(byte[] b, int off, int len)
            {
                // At most one byte per call, so reading the tag takes repeated reads until all of
                // it is in.
                return super.read(b, off, Math.min(len, 1));
            }
        }).readTaggable(read);
        assertEquals(102003, read.getVersion());
    }
}
