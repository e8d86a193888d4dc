package com.siemens.fsp.epos.hns;

/**
 * Wraps history entry, the host ID and time stamp.
 */
final class HistoryEntryData 
{
    /**
     * Carries the host ID and timestamp beside the raw entry; only the entry bytes are put on the
     * wire by the sender.
     */
    byte[] myEntry = null;
    int myHostID = 0;
    long myDateTime = 0;

    /*
     * Initializes a new HistoryEntryData instance.
     */
    HistoryEntryData(byte[] anEntry, long aDateTime, int aHostID) 
    {
        myEntry = anEntry;
        myDateTime = aDateTime;
        myHostID = aHostID;
    }

    /*
     * Returns the history entry byte array.
     */
    byte[] getHistoryEntry() 
    {
        return myEntry;
    }

    /*
     * Returns the host id.
     */
    int getHostID() 
    {
        return myHostID;
    }

    /*
     * Returns the history entry time stamp.
     */
    long getDateTime() 
    {
        return myDateTime;
    }
}
