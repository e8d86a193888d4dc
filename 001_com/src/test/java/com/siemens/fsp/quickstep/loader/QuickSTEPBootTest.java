/*
 * Each test boots the static QuickSTEP loader from a start list written to the temp folder, then
 * checks the BootManager state it reaches and whether boot failures surface as QuickletException.
 * The first test also checks that the codec facade works while the codec quicklet runs and throws
 * once it is stopped. The first two tests assert SHUTDOWN_COMPLETE at their end, and the third
 * joins the shutdown before booting again.
 */
package com.siemens.fsp.quickstep.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.quickstep.codec.Codec;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Boots QuickSTEP with start lists the test writes, as its main() does. */
class QuickSTEPBootTest
{
    private static final String LOGGING = "com.siemens.fsp.quickstep.logging_impl.LoggingImpl";
    private static final String CODEC = "com.siemens.fsp.quickstep.codec_impl.CodecImpl";

    @TempDir
    Path dir;

    /**
     * A comment line and a blank line come before the entries, so the loader's reader must skip
     * both. The entry count in the file name keeps lists of different lengths apart within one
     * folder.
     */
    private String startList(String... lines) throws Exception
    {
        Path file = dir.resolve("start" + lines.length + ".ini");
        Files.write(file, ("# start list\n\n" + String.join("\n", lines)).getBytes());
        return file.toString();
    }

    @Test
    void bootStartsTheListedQuickletsAndShutsDown() throws Exception
    {
        // the codec is listed first but depends on logging, so it starts second
        QuickSTEP.boot(startList(CODEC, LOGGING));
        assertEquals(BootManager.STARTUP_COMPLETE, QuickSTEP.getBootManager().getCurrentState());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A non-empty output shows that the codec implementation is registered after the boot.
        Codec.createEncodeOutputStream(out).encodeSigned(1, 300);
        assertTrue(out.size() > 0);

        // triggerShutdown only starts the shutdown; joinShutdown waits for it, so the state read
        // next is the final one.
        QuickSTEP.triggerShutdown(QuickSTEP.RESTART_BY_COMMAND);
        QuickSTEP.joinShutdown();
        assertEquals(BootManager.SHUTDOWN_COMPLETE, QuickSTEP.getBootManager().getCurrentState());
        // the stopped codec quicklet has withdrawn its implementation
        assertThrows(IllegalStateException.class, () -> Codec.createEncodeOutputStream(out));
    }

    @Test
    void unknownQuickletInTheStartListFailsTheBoot() throws Exception
    {
        String list = startList(LOGGING, "com.siemens.fsp.quickstep.NoSuchQuicklet");
        QuickletException e = assertThrows(QuickletException.class, () -> QuickSTEP.boot(list));
        // Loading the unknown class fails, and that failure is kept as the cause.
        assertTrue(e.getCause() instanceof ClassNotFoundException);
        // A failed boot still leaves the boot manager in SHUTDOWN_COMPLETE.
        assertEquals(BootManager.SHUTDOWN_COMPLETE, QuickSTEP.getBootManager().getCurrentState());
    }

    @Test
    void missingDependencyStopsTheStartup() throws Exception
    {
        // Only the codec is listed, so the logging it depends on is never registered and the boot
        // stops with that message.
        QuickletException e = assertThrows(QuickletException.class, () -> QuickSTEP.boot(startList(CODEC)));
        assertTrue(e.getMessage().contains("not registered"), e.getMessage());
        QuickSTEP.joinShutdown();
        // A start list path that does not exist also fails the boot with QuickletException.
        assertThrows(QuickletException.class, () -> QuickSTEP.boot(dir.resolve("absent.ini").toString()));
    }
}
