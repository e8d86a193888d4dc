/*
 * Boots only logging, sets the static RNS logger by hand, and pushes 200000 seeded random bytes
 * through RNS_Deflater into memory. The data is read back through RNS_Inflater, and each side gets
 * two 1024-byte buffers. The size reported by the deflater must equal the input length. One
 * oversized read must return exactly the original bytes.
 */
package com.siemens.fsp.epos.rns;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A request message zipped by the RNS deflater, with the buffer sizes of RNS_Codec, is unzipped as it was. */
class RnsFlaterTest
{
    @TempDir
    Path dir;

    @Test
    void aLongMessageInflatesAsItWasDeflated() throws Exception
    {
        QuickSTEP.boot(Files.write(dir.resolve("start.ini"),
            "com.siemens.fsp.quickstep.logging_impl.LoggingImpl\n".getBytes()).toString());
        // The deflater and inflater run without the RNS quicklet, so its static logger is assigned
        // directly.
        RequestNetworkServices.LOGGER = Logging.getLogger(RequestNetworkServices.class.getName());
        byte[] data = new byte[200000];
        // Seed 1 gives the same data on every run, and random bytes hardly compress, so the stream
        // runs through the 1024-byte buffers many times.
        new Random(1).nextBytes(data);

        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        RNS_Deflater deflater = new RNS_Deflater(zipped, new byte[1024], new byte[1024]);
        deflater.write(data);
        // finish is called before the bytes are taken, so the compressed stream is complete.
        deflater.finish();
        assertEquals(data.length, deflater.getDataSize());

        RNS_Inflater inflater = new RNS_Inflater(new ByteArrayInputStream(zipped.toByteArray()), new byte[1024],
            new byte[1024]);
        // one read asks for more bytes than the message holds
        byte[] read = new byte[data.length + 10];
        // read returns 200000, not the 200010 asked for, so the whole message arrives in one call.
        assertEquals(data.length, inflater.read(read));
        assertArrayEquals(data, Arrays.copyOf(read, data.length));
    }
}
