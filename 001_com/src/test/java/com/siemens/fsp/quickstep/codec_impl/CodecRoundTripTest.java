/*
 * Boots the loader once with a start list naming the logging and codec implementations, then
 * drives the static Codec factories. The tests encode values to a stream or a fixed byte array and
 * decode them back in the same order, with constructed values opened and closed on both sides.
 * They also cover buffers too short to read or too full to write, four-byte UTF-8, skipping whole
 * values through a small buffered stream, and writing into a window of a larger array.
 */
package com.siemens.fsp.quickstep.codec_impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Values go through the codec quicklet as QuickSTEP starts it. */
class CodecRoundTripTest
{
    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        // The start list names one class per line, logging before codec.
        Path list = Files.writeString(dir.resolve("start.ini"),
            "com.siemens.fsp.quickstep.logging_impl.LoggingImpl\ncom.siemens.fsp.quickstep.codec_impl.CodecImpl\n");
        QuickSTEP.boot(list.toString());
    }

    @Test
    void valuesSurviveEncodeAndDecode() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        var enc = Codec.createEncodeOutputStream(out);
        // 4000000000 is larger than the int maximum, so the unsigned path must carry more than 31
        // bits.
        enc.encodeUnsigned(1, 4000000000L);
        // The construct tagged 20 wraps the next two values and must be closed by endConstruct
        // before the octet string. The decoder mirrors this with beginConstruct and endConstruct
        // at the same place.
        enc.beginConstruct(20);
        enc.encodeSigned(2, -300);
        // ä and € take two and three UTF-8 bytes.
        enc.encodeUTF8String(3, "Brand\u00e4\u20ac");
        enc.endConstruct();
        enc.encodeOctetString(4, new byte[300]);
        enc.encodeBoolean(5, false);

        // The decode calls take no tags and must read the values in the order they were written.
        DecodeData dec = Codec.createDecodeInputStream(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(4000000000L, dec.decodeUnsigned());
        dec.beginConstruct();
        assertEquals(-300, dec.decodeSigned());
        assertEquals("Brand\u00e4\u20ac", dec.decodeUTF8String());
        dec.endConstruct();
        assertArrayEquals(new byte[300], dec.decodeOctetString());
        assertEquals(false, dec.decodeBoolean());
    }

    @Test
    void truncatedOrOverfullBuffersFail() throws Exception
    {
        byte[] buf = new byte[16];
        EncodeByteBuffer enc = Codec.createEncodeByteBuffer(buf);
        // "truncate me" is 11 bytes, so with a tag byte and a length byte it uses 13 of the 16.
        // The read below then sees 10, and an octet string of 10 would need 12 more where only 3
        // are left.
        enc.encodeUTF8String(7, "truncate me");
        // the string needs all its bytes
        assertThrows(DecodeDataException.class,
            () -> Codec.createDecodeByteBuffer(buf, 0, enc.getUsedSize() - 3).decodeUTF8String());
        // a two-byte unsigned with one byte left
        assertThrows(DecodeDataException.class, () -> Codec.createDecodeByteBuffer(new byte[] {0x1A, 1}).decodeUnsigned());
        // the fixed buffer has no room for a further string
        assertThrows(EncodeDataException.class, () -> enc.encodeOctetString(8, new byte[10]));
    }

    @Test
    void supplementaryCharacterIsWrittenAndReadAsFourByteUtf8() throws Exception
    {
        // The surrogate pair is one code point, so its UTF-8 is 1 + 4 + 1 = 6 bytes and the used
        // size is 8.
        String text = "a\uD83D\uDE00b";
        byte[] buf = new byte[16];
        EncodeByteBuffer enc = Codec.createEncodeByteBuffer(buf);
        enc.encodeUTF8String(1, text);
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        // tag byte and length byte, then the standard UTF-8 bytes
        assertEquals(2 + utf8.length, enc.getUsedSize());
        // Bytes 2 to 7 of the buffer must equal the standard UTF-8 encoding.
        assertArrayEquals(utf8, Arrays.copyOfRange(buf, 2, 2 + utf8.length));
        DecodeData dec = Codec.createDecodeByteBuffer(buf, 0, enc.getUsedSize());
        assertEquals(text, dec.decodeUTF8String());
    }

    @Test
    void skippedValuesOnBufferedStreamAreDroppedWhole() throws Exception
    {
        // value bytes that read as closing tags if taken for headers
        byte[] value = new byte[40];
        Arrays.fill(value, (byte) 0x3F);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        var enc = Codec.createEncodeOutputStream(out);
        // The stream holds the 40-byte value, then a construct tagged 3 with the same value
        // inside, then the unsigned 7.
        enc.encodeOctetString(1, value);
        enc.beginConstruct(3);
        enc.encodeOctetString(1, value);
        enc.endConstruct();
        enc.encodeUnsigned(2, 7);
        // a small buffer hands out only what it holds on skip
        DecodeData dec = Codec.createDecodeInputStream(new BufferedInputStream(new ByteArrayInputStream(out.toByteArray()), 8));
        // With a buffer of 8, one skip on the stream returns fewer bytes than asked. The first
        // value is dropped whole only if skipping continues until all 40 bytes are gone.
        dec.skip();
        dec.beginConstruct();
        // Closing the construct without reading it must drop the inner value too.
        dec.endConstruct();
        // 7 is read only if both drops took exactly their own bytes.
        assertEquals(7, dec.decodeUnsigned());
    }

    @Test
    void byteBufferWindowTakesWritesUpToItsLength() throws Exception
    {
        byte[] buf = new byte[20];
        // The window starts at offset 10 and is 8 bytes long.
        EncodeByteBuffer enc = Codec.createEncodeByteBuffer(buf, 10, 8);
        // tag, length byte and six bytes fill the window exactly
        enc.encodeOctetString(1, new byte[] {1, 2, 3, 4, 5, 6});
        // The used size is counted from the start of the array: 10 + 1 + 1 + 6 = 18, with the last
        // value byte at index 17.
        assertEquals(18, enc.getUsedSize());
        assertEquals(6, buf[17]);
        // The window is full, so even a boolean can no longer be written.
        assertThrows(EncodeDataException.class, () -> enc.encodeBoolean(2, true));
    }
}
