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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Values go through the codec quicklet as QuickSTEP starts it. */
class CodecRoundTripTest
{
    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        Path list = Files.writeString(dir.resolve("start.ini"),
            "com.siemens.fsp.quickstep.logging_impl.LoggingImpl\ncom.siemens.fsp.quickstep.codec_impl.CodecImpl\n");
        QuickSTEP.boot(list.toString());
    }

    @Test
    void valuesSurviveEncodeAndDecode() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        var enc = Codec.createEncodeOutputStream(out);
        enc.encodeUnsigned(1, 4000000000L);
        enc.beginConstruct(20);
        enc.encodeSigned(2, -300);
        enc.encodeUTF8String(3, "Brand\u00e4\u20ac");
        enc.endConstruct();
        enc.encodeOctetString(4, new byte[300]);
        enc.encodeBoolean(5, false);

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
        enc.encodeUTF8String(7, "truncate me");
        // the string needs all its bytes
        assertThrows(DecodeDataException.class,
            () -> Codec.createDecodeByteBuffer(buf, 0, enc.getUsedSize() - 3).decodeUTF8String());
        // a two-byte unsigned with one byte left
        assertThrows(DecodeDataException.class, () -> Codec.createDecodeByteBuffer(new byte[] {0x1A, 1}).decodeUnsigned());
        // the fixed buffer has no room for a further string
        assertThrows(EncodeDataException.class, () -> enc.encodeOctetString(8, new byte[10]));
    }
}
