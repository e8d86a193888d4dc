package com.siemens.fsp.epos.hs_impl.lhmem;

import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixed-size ring of index entries with a reverse map from entry to slot; once full, each append
 * overwrites the oldest slot.
 */
public final class StorageIndex {

    private final static Logger log = Logging.getLogger(HistoryServer.class.getName());
    private int writeIndex = 0;
    private IndexEntry buffer[];
    private int bufferSize;
    private Map indexEntryToHeSIdMap;
    private final Object lock = new Object();

    /**
     * Construct a StorageIndex which contains space for 'indexSize' history entries.
     *
     * @param indexSize the number of history entries that this Storage can hold.
     */
    public StorageIndex(int indexSize) {

        bufferSize = indexSize;

        buffer = new IndexEntry[bufferSize];

        indexEntryToHeSIdMap = new HashMap(bufferSize);

    }

    protected void initialize()
    {
    }

    /**
     * Returns the entry that was displaced, or null if the slot was empty or the argument was
     * null, in which case nothing is stored.
     */
    public IndexEntry append(IndexEntry histEntryIndex)
	{
		IndexEntry prev = null;

		if (histEntryIndex != null)
		{
            synchronized(lock)
            {
                // get the returned index (the index which will be overwritten)
                prev = buffer[writeIndex];
                // store the provided Index in its place
                buffer[writeIndex] = histEntryIndex;
                // remove the old index from indexCache
                if (prev != null)
                    indexEntryToHeSIdMap.remove(prev);

                indexEntryToHeSIdMap.put(histEntryIndex, new Integer(writeIndex));
    			/*
                * increment this.writeIndex to be able to store the next
                * IndexEntry in the 'buffer' array if there is overflow
                */
                writeIndex++;
    			// take over if overflow
                writeIndex %= bufferSize;
            } // synchronized
		}

		return prev;
	}

    /**
     * Accepts 0 to buffer.length-1 and logs an error for anything else.
     */
    private boolean chckHESID(int heSId)
    {
        // chck for the valid range of the history entry position
        // in the buffer
        if ((heSId >= 0) && (heSId < buffer.length))
            return true;
        else
        {
            // wrong index position
            String text = "Wrong history entry storage id '" + heSId + "' (min=0,max=" +
                buffer.length + ") !";
            log.logp(Level.ERROR, getClass().getName(), "chckHESID", text);
        }
        return false;
    }

    public void clear()
    {
        synchronized(lock)
        {
            // reset the index
            for (int i = 0; i < bufferSize; i++)
                buffer[i] = null;

            indexEntryToHeSIdMap.clear();

    		writeIndex = 0;
        }
    }

    /**
     * Returns null for a slot out of range or one not yet written.
     */
    public IndexEntry read(int heSId)
    {
        IndexEntry e = null;

        if(chckHESID(heSId))
        {
            // there is an index entry stored on the demanded position
            synchronized(lock)
            {
                e = buffer[heSId];
            }
        }
        else
            log.logp(Level.ERROR, getClass().getName(), "read", "History entry index can't be read on the position " + heSId);

        return e;
    }


    /**
     * Adds entries oldest first: the slots from writeIndex to the end are older than those before
     * it. Empty slots are skipped.
     */
    public void loadIndexEntries(List ieList)
    {
        synchronized(lock)
        {
            IndexEntry ind;
            for(int i = writeIndex, sz=bufferSize; i < sz; ++i)
            {
                if ((ind = buffer[i]) != null)
                    ieList.add(ind);
            }
            for (int i = 0, sz=writeIndex; i < sz; ++i)
            {
                if ((ind = buffer[i]) != null)
                    ieList.add(ind);
            }
        }
    }

    /**
     * Returns -1 for an entry that is not currently in the ring.
     */
    public int getHistoryEntrySID(IndexEntry ie)
    {
        synchronized(lock)
        {
            Integer wrappedHeSId = (Integer)indexEntryToHeSIdMap.get(ie);

            return (wrappedHeSId != null ? wrappedHeSId.intValue() : -1);
        }
    }

    public String toString()
    {
        return "[ " + super.toString() + " ]";
    }

    /**
     * Read without the lock, so the value may already be stale when used.
     */
    public int getCurrentPosition()
    {
        return writeIndex;
    }

}
