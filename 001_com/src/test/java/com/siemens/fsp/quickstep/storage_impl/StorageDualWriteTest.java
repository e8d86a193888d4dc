/*
 * Boots logging, OS services in test mode, kernel, dual write and storage once for the class, then
 * uses Storage.getDataIO on files in the shared static folder to write, remove, read and reopen
 * keyed entries. The tests cover persistence across close, the .temp copy winning over a damaged
 * file, refusal of an over-long entry, compaction of superseded records, and the dual write state
 * of the board. Each test uses its own file name because all of them share the folder.
 */
package com.siemens.fsp.quickstep.storage_impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.siemens.fsp.quickstep.dualwrite.BoardMode;
import com.siemens.fsp.quickstep.dualwrite.DualWrite;
import com.siemens.fsp.quickstep.dualwrite.DualWriteState;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.storage.DataIO;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Storage writes through the dual write quicklet, both started by QuickSTEP. */
class StorageDualWriteTest
{
    private static final String P = "com.siemens.fsp.quickstep.";

    @TempDir
    static Path dir;

    @BeforeAll
    static void boot() throws Exception
    {
        Files.writeString(dir.resolve("oss.ini"), "TestMode=true\n");
        Path list = Files.writeString(dir.resolve("start.ini"), String.join("\n", P + "logging_impl.LoggingImpl",
            P + "oss_impl.OSServicesImpl=" + dir.resolve("oss.ini"), P + "kernel_impl.KernelImpl",
            P + "dualwrite_impl.DualWriteImpl", P + "storage_impl.StorageImpl"));
        QuickSTEP.boot(list.toString());
    }

    @Test
    void entriesSurviveCloseAndReopen() throws Exception
    {
        // The file lies in a sub folder that does not exist yet; the writes and the reopen still
        // succeed.
        String file = dir.resolve("sub/store.dat").toString();
        DataIO io = Storage.getDataIO(file);
        io.write(1, "alpha".getBytes());
        io.write(2, "beta".getBytes());
        // Writing key 1 again replaces "alpha", and removing key 2 leaves only "gamma" to be read
        // after reopening.
        io.write(1, "gamma".getBytes());
        io.remove(2);
        io.close();
        // A closed DataIO refuses further writes with IOException.
        assertThrows(IOException.class, () -> io.write(4, new byte[1]));
        DataIO again = Storage.getDataIO(file);
        assertEquals("gamma", new String(again.read(1)));
        assertNull(again.read(2));
        again.close();
    }

    @Test
    void copyLeftByAnInterruptedRewriteWinsOverThePartialFile() throws Exception
    {
        Path file = dir.resolve("crash.dat");
        DataIO io = Storage.getDataIO(file.toString());
        io.write(7, "kept".getBytes());
        io.close();
        // a crash while rewriting leaves the old file as .temp and a partial new one
        Files.move(file, dir.resolve("crash.dat.temp"));
        // The store is reopened over these few bytes while the .temp copy is present.
        Files.write(file, new byte[] {0, 0, 0, 9, 0, 4, 'x'});
        io = Storage.getDataIO(file.toString());
        io.write(8, "new".getBytes());
        io.close();
        // The .temp copy is gone after the next close. Reopening yields the entry kept in the copy
        // plus the new one, and nothing for key 9.
        assertFalse(Files.exists(dir.resolve("crash.dat.temp")));
        io = Storage.getDataIO(file.toString());
        assertEquals("kept", new String(io.read(7)));
        assertEquals("new", new String(io.read(8)));
        assertNull(io.read(9));
    }

    @Test
    void entryTooLongForTheLengthFieldLeavesTheStoreReadable() throws Exception
    {
        String file = dir.resolve("long.dat").toString();
        DataIO io = Storage.getDataIO(file);
        // 40000 bytes are more than the length field allows, so the write fails, yet the next
        // write and the reopen still work.
        assertThrows(IOException.class, () -> io.write(1, new byte[40000]));
        io.write(2, "after".getBytes());
        io.close();
        assertEquals("after", new String(Storage.getDataIO(file).read(2)));
    }

    @Test
    void obsoleteRecordsAreCompactedThroughDualFile() throws Exception
    {
        String file = dir.resolve("gc.dat").toString();
        DataIO io = Storage.getDataIO(file);
        byte[] big = new byte[300];
        // Eight writes of a 300-byte value go to key 5, each with the loop index in the first
        // byte, so the last value carries 7.
        for (int i = 0; i < 8; i++)
        {
            big[0] = (byte) i;
            io.write(5, big.clone());
        }
        io.close();
        // seven records of 306 bytes were rewritten into one, the eighth appended
        assertEquals(2 * 306, new File(file).length());
        assertEquals(7, Storage.getDataIO(file).read(5)[0]);
    }

    @Test
    void boardWithoutCpuCardStaysUnsynchronized()
    {
        // This is the dual write instance started in @BeforeAll; setting the board mode to ACTIVE
        // alone does not synchronize it.
        DualWrite dw = DualWrite.getDualWriteSupport();
        assertEquals(DualWriteState.NOT_SYNCHRONIZED, dw.getState());
        dw.setBoardMode(BoardMode.ACTIVE);
        assertEquals(DualWriteState.NOT_SYNCHRONIZED, dw.getState());
    }
}
