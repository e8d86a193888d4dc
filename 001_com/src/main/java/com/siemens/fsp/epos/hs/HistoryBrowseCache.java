package com.siemens.fsp.epos.hs;

import com.siemens.fsp.quickstep.kernel.Task;

/**
 * HistoryBrowseCache
 */

public interface HistoryBrowseCache {
	
    /**
     * Returns serialized history entries read in the current direction.
     */
    byte[] readNext();

    void setDirection(HistoryBrowseDirection direction);

    /**
     * get the status of the EODFlag.
     *
     * @return
     */
    boolean getEODStatus();

    /**
     * get the status of the WFDFlag.
     *
     * @return
     */
    boolean getWFDStatus();

    /**
     * sets a task to be notified when a (historyentry?) is available.
     *
     * @param dataAvailableTask
     */
    void setMotionNotification(Task dataAvailableTask);

    /**
     * reactivate the "watch for data" mode.
     */
    void reactivateMotionNotification();

    /**
     * Returns the number of entries in the cache.
     *
     * @return
     */
    int getCacheEntryCount();

    /**
     * returns the Index in the cache currently readable as integer.
     *
     * @return
     */
    int getCacheReadIndex();

    /**
     * returns the Direction of the cache.
     *
     * @return
     */
    HistoryBrowseDirection getDirection();

    /**
     * insert this data as HistoryEntry without relation to real hierarchy.
     *
     * @param historyEntry
     */
    void insertAtBeginning(byte[] historyEntry);

    /**
     * insert this data as HistoryEntry without relation to real hierarchy.
     *
     * @param historyEntry
     * @param addressExt
     */
    void insertAtBeginning(byte[] historyEntry, Object addressExt);

    /**
     * insert this data as HistoryEntry without relation to real hierarchy.
     *
     * @param historyEntry
     */
    void insertAtEnd(byte[] historyEntry);

    /**
     * insert this data as HistoryEntry without relation to real hierarchy.
     *
     * @param historyEntry
     * @param addressExt
     */
    void insertAtEnd(byte[] historyEntry, Object addressExt);

    /**
     * removes and returns the oldest history entry. if no data available null is returned.
     *
     * @return
     */
    Object removeAtBeginning();

    /**
     * removes and returns the newest history entry. if no data available null is returned.
     *
     * @return
     */
    Object removeAtEnd();

    /**
     * sets the EOD Flag at the beginning of the cache directly.
     *
     * @param EODFlag
     */
    void setEODAtBeginning(boolean EODFlag);

    /**
     * sets the EOD Flag at the end of the cache directly.
     *
     * @param EODFlag
     */
    void setEODAtEnd(boolean EODFlag);

    /**
     * sets the total HistoryEntryCount.
     *
     */
    void setHistoryEntryCount(int historyEntryCount);

    /**
     * set the new EndDistance value.
     *
     * @param newEndDistance
     */
    void setEndDistance(int newEndDistance);
}
