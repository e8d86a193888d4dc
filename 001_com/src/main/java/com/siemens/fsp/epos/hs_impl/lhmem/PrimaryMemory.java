/*
 * Wraps an LHmemory store, passing reads, clearing and closing straight to it, and gives each new
 * history entry an id built from the host id and a sequence number. initialize() must run before
 * store(), because it seeds the counter with the value LHmemory.initialize() returns, and the next
 * id uses that value plus one. The counter is guarded by seqNlock, so concurrent stores get
 * distinct numbers.
 */
package com.siemens.fsp.epos.hs_impl.lhmem;

import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs_impl.HistoryEntryImpl;
import com.siemens.fsp.epos.hs_impl.LHmemHSServices;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.Collection;
import java.util.List;

public class PrimaryMemory {

    private final LHmemory mem;
    private final int maxHistoryEntries;
    /**
     * Last sequence number handed out; it stays 0 until initialize() loads it from the store.
     */
    private int histEntrySequenceNbr;
    private final Object seqNlock = new Object();
    private final LHmemHSServices hsServices;
    private final static Logger log = Logging.getLogger(HistoryServer.class.getName());

    public PrimaryMemory(LHmemHSServices hsServices, String storageFileName, int maxHistoryEntries, boolean isBackupForClear)
    {
        this.hsServices = hsServices;
        this.maxHistoryEntries = maxHistoryEntries;
        this.mem = new LHmemory(hsServices, storageFileName, maxHistoryEntries, isBackupForClear);
    }

    public void initialize()
    {
        histEntrySequenceNbr = mem.initialize();
    }

    public void loadIndexEntries(List ieList)
    {
        mem.loadIndexEntries(ieList);
    }

    public IndexEntry store(HistoryEntryImpl historyEntry, Collection deletedIndexEntries)
    {
        // An entry that already carries an id gets null back, so it is not stored a second time
        // under a new id.
        if(historyEntry.getHistoryId() != null)
        {
            log.logp(Level.ERROR, getClass().getName(), "store", "History entry is already stored! Its history Id is '" + historyEntry.getHistoryId() + "' .");
            return null;
        }

        // The lock covers both numbering and the store call, so entries reach LHmemory in the
        // order of their sequence numbers.
        synchronized(seqNlock)
        {
            int sequenceNbr = getNextSequenceNbr();
            historyEntry.setHistoryId(TypeLibrary.createEposObjectId(hsServices.getHostId(), sequenceNbr));

            return mem.store(historyEntry, deletedIndexEntries);
        }
    }

    public HistoryEntryImpl read(IndexEntry ie) throws DecodeDataException, EncodeDataException
    {
        return mem.read(ie);
    }

    public byte[] readSerialized(IndexEntry ie) throws DecodeDataException, EncodeDataException
    {
        return mem.readSerialized(ie);
    }

    public void clear()
    {
        mem.clear();
    }

    public void close()
    {
        mem.close();
    }

    public boolean isFilled()
    {
        // True once the count reaches the cap, e.g. 100 entries with a cap of 100.
        return mem.getNumberOfEntries() >= maxHistoryEntries;
    }

    private int getNextSequenceNbr()
    {
        synchronized(seqNlock)
        {
            // Pre-increment: a counter at 41 hands out 42. The lock is reentrant, so calling this
            // inside store's block is fine.
            return ++histEntrySequenceNbr;
        }
    }

}
