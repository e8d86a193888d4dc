/*
 * Boots the incident server with its dependencies and puts its storage file in the temporary
 * folder. Two of its helpers are then tested directly. Visibility tags are encoded through the
 * codec and decoded into a new aggregator, and the two are compared as sets. A thread blocked on
 * the write lock must get through once the lock is reset.
 */
package com.siemens.fsp.epos.is_impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.EncodeOutputStream;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Parts of the incident server, started by QuickSTEP with its dependencies. */
class IncidentServerTest
{
    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        Path oss = Files.writeString(dir.resolve("oss.ini"), "TestMode=true\n");
        // host_id and storage_file_name are the two keys given to the incident server.
        Path is = Files.writeString(dir.resolve("is.ini"), "host_id=1\nstorage_file_name=" + dir.resolve("is.dat") + "\n");
        Path list = Files.writeString(dir.resolve("start.ini"), String.join("\n", "quickstep.logging_impl.LoggingImpl",
            "quickstep.oss_impl.OSServicesImpl=" + oss, "quickstep.kernel_impl.KernelImpl", "quickstep.codec_impl.CodecImpl",
            "quickstep.dualwrite_impl.DualWriteImpl", "quickstep.storage_impl.StorageImpl", "epos.il_impl.I18nLibraryImpl",
            "epos.tl_impl.TypeLibraryImpl", "epos.is_impl.IncidentServerImpl=" + is).replaceAll("(?m)^", "com.siemens.fsp."));
        QuickSTEP.boot(list.toString());
    }

    /**
     * All ids share the first two parts (1, 1) and differ only in the sequence number.
     */
    private static EposObjectId id(int sequenceNbr)
    {
        return TypeLibrary.createEposObjectId(1, 1, sequenceNbr);
    }

    /**
     * A level of 0 is passed as null; for example tag(10, 0, 30) is area 10 with no section and
     * zone 30, always in category ALARM.
     */
    private static VisibilityTag tag(int area, int section, int zone)
    {
        return TypeLibrary.createVisibilityTagByAreaSectionZone(id(area), section == 0 ? null : id(section),
            zone == 0 ? null : id(zone), EventCategory.ALARM);
    }

    @Test
    void visibilityTagsSurviveEncoding() throws Exception
    {
        // zone tags given before the area or section tag they share their levels with, and a zone
        // without section in the area after a sectioned one
        VisibilityTag[] tags = {tag(10, 0, 30), tag(10, 0, 0), tag(11, 20, 31), tag(11, 20, 0), tag(12, 0, 32)};
        // Comparing as sets ignores the order of the decoded tags, and Set.of throws on
        // duplicates, so all five tags must differ.
        Set<VisibilityTag> expected = Set.of(tags);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EncodeOutputStream out = Codec.createEncodeOutputStream(bytes);
        new VisibilityTagAggregator(tags).encode(out);
        // The stream is closed before toByteArray, so the encoded bytes are complete.
        out.close();
        VisibilityTagAggregator decoded = new VisibilityTagAggregator(Codec.createDecodeByteBuffer(bytes.toByteArray()));
        assertEquals(expected, Set.of(decoded.getVisibilityTags()));
    }

    @Test
    void resetLetsAWaitingWriterIn() throws Exception
    {
        // The holder thread takes the write lock and ends without releasing it, so the lock stays
        // held.
        ISLock lock = new ISLock();
        Thread holder = new Thread(lock::lockWrite);
        holder.start();
        holder.join();
        Thread waiter = new Thread(lock::lockWrite);
        // A daemon thread, so a waiter that never wakes does not keep the JVM alive.
        waiter.setDaemon(true);
        waiter.start();
        // TIMED_WAITING shows the waiter is blocked inside lockWrite, so the reset comes after it
        // started waiting.
        while (waiter.getState() != Thread.State.TIMED_WAITING)
            Thread.sleep(10);
        lock.reset();
        // Allows up to 15 s for the waiter to get the lock and end.
        waiter.join(15000);
        assertFalse(waiter.isAlive());
    }
}
