package com.siemens.fsp.epos.hs_impl.lhmem.impl;

import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs_impl.HistoryEntryImpl;
import com.siemens.fsp.epos.hs_impl.lhmem.LHmemDataStore;
import com.siemens.fsp.epos.hs_impl.lhmem.StorageInfo;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.storage.RingIO;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Data store backed by a ring i/o buffer.
  */
public final class RingIODataStore implements LHmemDataStore
{
	private final static Logger log = Logging.getLogger(HistoryServer.class.getName());

    /** Maximal numbers of entries in the storage.*/
    private final int maxHistoryEntries;
    /** Storage file name.*/
    private final String fileName;
    /** The instance of the {@link StorageInfo}.*/
    private final StorageInfo storageInfo;

    private final Object lock = new Object();
    /** The storage.*/
    private final RingIO storage;
    /** True if the storage id error was reported at least once.*/
    private boolean isStorageIdErrReported = false;

	/**
	 * maxHistoryEntries sets the ring capacity of the storage file.
	 */
	public RingIODataStore(final StorageInfo storageInfo, final String fileName, final int maxHistoryEntries)
                    throws FileNotFoundException
	{
        this.storageInfo = storageInfo;
        this.fileName = fileName;
        this.maxHistoryEntries = maxHistoryEntries;

        storage = Storage.getRingIO(this.fileName, this.maxHistoryEntries);
    }

    public void initialize()
    {
    }

    /*----------------------------------------
     * Storage accessing
     *----------------------------------------*/

    /** Reads the raw data of the History entry with the index <code>heSId</code>
     * from the storage.
     *
	 * @return the raw data of the history entry, or null if the index is out of range.
     * @throws EncodeDataException
     */
    public byte[] read(int heSId) throws EncodeDataException
    {
        if (log.isLoggable(Level.DEBUG)) log.logp(Level.DEBUG, getClass().getName(), "read", storageInfo.getTraceID() + "reading index = "+ heSId);
        byte[] buf = null;

        synchronized(lock)
        {
            // Out-of-range ids return null without touching storage.
            if((heSId >= 0) && (heSId < maxHistoryEntries))
                buf = storage.read(heSId);
        }
        return buf;
    }

    /*
     * Appends the 'historyEntry' to the storage.
     *
     * The <code>heSId</code> is compared with the position
     * of the history entry into the storage file. The current storage is ring
     * like. If the history storage file is full it begins the writing from the beginning of the file.
     */
    public final void append(HistoryEntry historyEntry, int heSId)
		throws IOException, EncodeDataException
    {
        synchronized (lock)
        {
            int id = storage.append(HistoryEntryImpl.encodeDataObject(historyEntry));
            if(heSId != id)
            {
                String errText = storageInfo.getTraceID() +
                                "History entry storage id - conflict - internal index is = " +
                                heSId + " physical storage id is " + id + " !";

                // the conflict is detected at first time.
                if(!isStorageIdErrReported)
                {
                    isStorageIdErrReported = true;
                    log.logp(Level.ERROR, getClass().getName(), "append", errText);
                }
                else
                {
                    if (log.isLoggable(Level.DEBUG)) log.logp(Level.DEBUG,getClass().getName(),"append", errText);
                }
            }
        }
    }


    /*----------------------------------------
     * Utility
     *----------------------------------------*/

	public void clear()
	{
        clear(false);
	}

	/**
	 * backup is passed on unchanged to the storage's clear; clear() passes false.
	 */
	public void clear(boolean backup)
	{
        if (log.isLoggable(Level.INFO)) log.logp(Level.INFO, getClass().getName(), "clear", storageInfo.getTraceID() + "Clearing all history entries in the storage.");
        synchronized (lock)
        {
            storage.clear(backup);
        }
	}

    public String toString()
    {
        return "[ " + fileName + "/" + maxHistoryEntries + " ]";
    }

    /**
     * Not synchronized on lock, so a read or append still in progress is not waited for.
     */
    public void close()
    {
        storage.close();
    } // close

}
