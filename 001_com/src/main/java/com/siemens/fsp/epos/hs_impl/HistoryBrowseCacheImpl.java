package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryBrowseCache;
import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.LinkedList;
import java.util.List;

/**
 * Cache to store history entries inserted by NHS and serve them to the reader in the current browse direction.
 * <p>
 * The cache keeps a CURRENT READ position and derives the wait-for-data (WFD) and end-of-data (EOD) flags from it,
 * the direction and the EOD markers set for the beginning and the end of the cache. Registered tasks are scheduled
 * when data becomes available, the end distance changes or the history entry count changes.
 */
public final class HistoryBrowseCacheImpl implements HistoryBrowseCache, HistoryBrowseCacheDataSource {

    // logs under the name of the HistoryServer class
    private static final Logger log = Logging.getLogger(HistoryBrowseCacheImpl.historyServerClass == null ? (HistoryBrowseCacheImpl.historyServerClass = classForName("com.siemens.fsp.epos.hs.HistoryServer")).getName() : HistoryBrowseCacheImpl.historyServerClass.getName());
    /**
     * Setup is read on every flag update and notification for the listener tasks and the
     * read-also-future-entries option, so it must stay non-null.
     */
    private final HBSSetup setup;
    private HistoryBrowseDirection direction;
    // main cursor relative position in cache, in forward direction points at index AFTER entry that has been delivered the last
    private volatile int readIndex;
    private volatile int historyEntryCount;
    private volatile int endDistance;
    // Internal wait-for-data flag, turned on when the read position has reached the beginning or end of the cache
    // in the current direction and more data is expected (!!!key flag!!)
    private volatile boolean wFDStatusInternal;
    /**
     * WFDStatus reported to the user.
     */
    private volatile boolean wFDStatus;
    // Flag returned to user for end of reading (selected direction).
    private volatile boolean eODStatus;
    /**
     * end of reading at the beginning of cache (left side)
     */
    private volatile boolean eodAtBeginning;
    // end of reading at the end of cache (right side)
    private volatile boolean eodAtEnd;
    //Task that is scheduled when the reader reads or changes direction
    private volatile Task motionNotificationNHS = null;
    /**
     * Armed by reactivateMotionNotification and cleared when the motion task is scheduled, so the
     * motion task fires at most once per activation.
     */
    private volatile boolean isNHSnotification;
    private volatile int numberOfEntries;
    // Storage:
    private CacheStorage storage = new CacheStorage();
    //isForward flag for performance optimization instead of comparing HistoryBrowseDirection.FORWARD.equals(direction)
    private volatile boolean isForward;

    /**
     * One-shot arming flags: each is set when the client looks (waits, reads end distance or reads
     * the count) and cleared when its task is scheduled.
     */
    private volatile boolean isDataAvailableTurnOn = false;
    private volatile boolean isEndDistanceTurnOn = false;
    private volatile boolean isHECountTurnOn = false;

    /**
     * Cache is initialized with HBSSetup.
     */
    HistoryBrowseCacheImpl(final HBSSetup setup) {
        this.setup = setup;
        this.direction = this.setup.getStartingDirection();

        numberOfEntries = 0;
        readIndex = 0;
        historyEntryCount = 0;//waiting for setter of NHS
        endDistance = 0;//waiting for setter of NHS
        eODStatus = false;
        // Starts in wait-for-data so that the first transition to having data counts as a
        // data-available event in updateFlags.
        wFDStatusInternal = true;
        wFDStatus = true;
        eodAtBeginning = false;
        eodAtEnd = false;
        motionNotificationNHS = null;

        // Must run after direction is set because the cached flag is derived from it.
        isForward = isForward();
    }

    /**
     * @return end distance for current entry 
     */
    public int getEndDistance() {
        // Reading the value re-arms the end distance listener, so a client that never polls gets
        // at most one notification.
        this.isEndDistanceTurnOn = (setup.getEndDistanceChangeTask() != null);
        return endDistance;
    }

    public int getHistoryEntryCount() {
        // Reading the count re-arms the entry count listener the same way as getEndDistance.
        this.isHECountTurnOn = (setup.getEntryCountChangeTask() != null);
        return historyEntryCount;
    }

    /**
     * Method to get end of data flag; for user side.
     * @return current state of the EODStatus
     */
    public boolean getEODStatus() {
        return eODStatus;
    }

    public boolean getWFDStatus() {
        return wFDStatus;
    }

    public int getCacheReadIndex() {
        return readIndex;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseCache#readNext()
     */
    public synchronized byte[] readNext() {
        byte[] data = null;

        if (isForward) {
            // The end check comes first, so at readIndex == size nothing is read and the cursor
            // stays put.
            if (!isEndReadPosition() && isValidPosition(readIndex)) {
                data = storage.getHistoryEntry(readIndex);
                readIndex++;
            }
        } else {
            // Decrement before reading, so with readIndex 3 the entry at index 2 is returned and
            // the cursor ends at 2.
            if (!isBegReadPosition() && isValidPosition(readIndex)) {
                readIndex--;
                data = storage.getHistoryEntry(readIndex);
            }
        }

        // Flags must be recomputed from the moved cursor before the wait state is derived from
        // them.
        updateFlags();

        if (data != null) {
            // A delivered entry always clears the client wait state, even if the cursor now sits
            // at an edge.
            setClientWaitState(false);
        } else {
            // Only an empty read propagates the internal wait flag to the client, which also arms
            // the data-available task.
            setClientWaitState(getWFDStatusInternal());
        }
        motionNotifyNHS();

        return data;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseCache#setDirection(com.siemens.fsp.epos.hs.HistoryBrowseDirection)
     */
    public synchronized void setDirection(HistoryBrowseDirection aDirection) {
        if (aDirection != null) {
            direction = aDirection;
            isForward = isForward();

            updateFlags();
            // Changing direction never leaves the client waiting; the next readNext decides
            // whether to wait.
            setClientWaitState(false);
            motionNotifyNHS();
        }
    }

    /**
     * Handling notification.
     */
    private void motionNotifyNHS() {
        // Without this re-arm guard, every read would reschedule the same task.
        if (isNHSnotification && (motionNotificationNHS != null)) {
            isNHSnotification = false;
            Kernel.getTaskScheduler().schedule(motionNotificationNHS);
        }
    }

    /**
     * Important: After receiving the notification it needs to be re-activated.
     */
    public synchronized void setMotionNotification(Task aTask) {
        motionNotificationNHS = aTask;
        if (motionNotificationNHS != null) {
            reactivateMotionNotification();
        }
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseCache#reactivateMotionNotification()
     */
    public synchronized void reactivateMotionNotification() {
        isNHSnotification = motionNotificationNHS != null;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseCache#getCacheEntryCount()
     */
    public synchronized int getCacheEntryCount() {
        return numberOfEntries;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseCache#getDirection()
     */
    public synchronized HistoryBrowseDirection getDirection() {
        return direction;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs_impl.HistoryBrowseCacheDataSource#insertAtBeginning(byte[])
     */
    public void insertAtBeginning(byte[] aHistoryEntry) {
        insertAtBeginning(aHistoryEntry, null);
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs_impl.HistoryBrowseCacheDataSource#insertAtBeginning(byte[], java.lang.Object)
     */
    public synchronized void insertAtBeginning(byte[] aHistoryEntry, Object privateObjectReference) {
        if ((aHistoryEntry != null) && (aHistoryEntry.length > 0)) {
            storage.addFirst(aHistoryEntry, privateObjectReference);
            numberOfEntries = storage.size();
            // Prepending shifts all entries one to the right, so the cursor moves with them and
            // keeps pointing after the same delivered entry.
            readIndex++;
            updateFlags();
        } else {
            log.logp(Level.ERROR, this.getClass().getName(), "insertAtBeginning", "Empty byte[] can't be inserted!");
        }
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs_impl.HistoryBrowseCacheDataSource#insertAtEnd(byte[])
     */
    public void insertAtEnd(byte[] aHistoryEntry) {
        insertAtEnd(aHistoryEntry, null);
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs_impl.HistoryBrowseCacheDataSource#insertAtEnd(byte[], java.lang.Object)
     */
    public synchronized void insertAtEnd(byte[] aHistoryEntry, Object privateObjectReference) {
        if ((aHistoryEntry != null) && (aHistoryEntry.length > 0)) {
            storage.addLast(aHistoryEntry, privateObjectReference);
            numberOfEntries = storage.size();
            updateFlags();
        } else {
            log.logp(Level.ERROR, this.getClass().getName(), "insertAtEnd", "Empty byte[] can't be inserted!");
        }
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs_impl.HistoryBrowseCacheDataSource#removeAtBeginning()
     */
    public synchronized Object removeAtBeginning() {
        Object retVal = null;
        if (!storage.isEmpty()) {
            retVal = storage.removeFirst();
            numberOfEntries = storage.size();

            // decrement cursor index to ensure its validity:
            if (numberOfEntries <= 0) {
                numberOfEntries = 0;
                readIndex = 0;
            } else {
                readIndex--;
            }
            if (readIndex < 0) {
                readIndex = 0;
            }
        } else {
            // just reset the pointers:
            readIndex = 0;
            numberOfEntries = 0;
        }
        updateFlags();
        return retVal;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs_impl.HistoryBrowseCacheDataSource#removeAtEnd()
     */
    public synchronized Object removeAtEnd() {
        Object retVal = null;
        if (!storage.isEmpty()) {
            retVal = storage.removeLast();
            numberOfEntries = storage.size();

            // keep cursor index within the cache to ensure its validity:
            if (numberOfEntries <= 0) {
                numberOfEntries = 0;
                readIndex = 0;
            } else if (readIndex >= numberOfEntries) {
                readIndex = numberOfEntries;
            }
        } else {
            // just reset the pointers:
            readIndex = 0;
            numberOfEntries = 0;
        }
        updateFlags();
        return retVal;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs_impl.HistoryBrowseCacheDataSource#setEODAtBeginning(boolean)
     */
    public synchronized void setEODAtBeginning(boolean eODAtBeginning) {
        this.eodAtBeginning = eODAtBeginning;
        updateFlags();
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs_impl.HistoryBrowseCacheDataSource#setEODAtEnd(boolean)
     */
    public synchronized void setEODAtEnd(boolean eODAtEnd) {
        this.eodAtEnd = eODAtEnd;
        updateFlags();
    }

    protected void setClientWaitState(boolean newWFDValue) {
        if (log.isLoggable(Level.DEBUG) && (wFDStatus != newWFDValue)) {
            log.logp(Level.DEBUG, this.getClass().getName(), "setWFDStatus", "WFD status: " + newWFDValue);
        }

        // The data-available task is armed only while the client is told to wait, and only if one
        // was configured.
        if (newWFDValue) {
            // turn listener ON:
            setDataAvailableTurnOn(setup.getDataAvailableTask() != null);
        } else {
            // turn listener OFF:
            setDataAvailableTurnOn(false);
        }
        this.wFDStatus = newWFDValue;
    }

    private void updateFlags() {
        boolean changed = false;
        boolean prevWFDStatusInternal = wFDStatusInternal;
        boolean prevEODStatus = eODStatus;
        //only one flag at a time from this has to be true
        eODStatus = false;
        wFDStatusInternal = false;

        if (isBegReadPosition() && !isForward) {
            eODStatus = eodAtBeginning;
            wFDStatusInternal = !eodAtBeginning;
            //wait for data of client if no eod at beginning
        } else if (isEndReadPosition() && isForward) {
            eODStatus = eodAtEnd;
            // At the forward end, reading future entries keeps the reader waiting even after EOD
            // is reached, so EOD and WFD can both be true here.
            wFDStatusInternal = (!eodAtEnd || setup.getReadAlsoFutureEntries());
        }

        // Only a falling edge of internal WFD (wait to not-wait) counts as data becoming
        // available.
        boolean isDataAvailableEvent = (!wFDStatusInternal && prevWFDStatusInternal);
        if (isDataAvailableEvent) {
            sendNotifications(true, false, false);
        }
        changed = ((wFDStatusInternal != prevWFDStatusInternal) || (eODStatus != prevEODStatus));

        if (changed && log.isLoggable(Level.DEBUG)) {
            log.logp(Level.DEBUG, this.getClass().getName(), "updateFlags", "Flags are updated - values : OLD VALUES: wfdInternal=" + prevWFDStatusInternal
                    + ", oed = " + prevEODStatus + "/// NEW VALUES:  wfdInternal=" + wFDStatusInternal + ", oed = " + eODStatus);
        }
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs_impl.HistoryBrowseCacheDataSource#setHistoryEntryCount(int)
     */
    public void setHistoryEntryCount(int aHistoryEntryCount) {
        // Setting the same count again fires nothing; only real changes notify.
        boolean notify = (historyEntryCount != aHistoryEntryCount);
        historyEntryCount = aHistoryEntryCount;
        if (notify) {
            sendNotifications(false, false, true);//call historyEntryCount Task
        }
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs_impl.HistoryBrowseCacheDataSource#setEndDistance(int)
     */
    public void setEndDistance(int aEndDistance) {
        boolean notify = (endDistance != aEndDistance);
        endDistance = aEndDistance;
        if (notify) {
            sendNotifications(false, true, false);//call endDistanceChangeTask
        }
    }

    private final boolean isValidPosition(int pos) {
        // Size itself is valid as the position after the last entry; reads at that position are
        // prevented by the end check, not here.
        return ((pos >= 0) && (pos <= storage.size()));
    }

    private final boolean isBegReadPosition() {
        return readIndex <= 0;
    }

    private final boolean isEndReadPosition() {
        return readIndex >= storage.size();
    }

    private boolean getWFDStatusInternal() {
        return wFDStatusInternal;
    }

    private void sendNotifications(boolean isDataAvailableEvent, boolean isEndDistanceEvent, boolean isHECountEvent) {

        // Each task is scheduled only if its event occurred and its listener is armed, then
        // disarmed until re-armed by the client.
        if (isDataAvailableEvent && isDataAvailableTurnOn) {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(), "sendNotifications", "DataAvailableTask is scheduled");
            }
            isDataAvailableTurnOn = false;//one time shot
            Kernel.getTaskScheduler().schedule(setup.getDataAvailableTask());
        }

        if (isEndDistanceEvent && isEndDistanceTurnOn) {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(), "sendNotifications", "EndDistanceChangeTask is scheduled");
            }
            isEndDistanceTurnOn = false;//one time shot
            Kernel.getTaskScheduler().schedule(setup.getEndDistanceChangeTask());
        }

        if (isHECountEvent && isHECountTurnOn) {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(), "sendNotifications", "EntryCountChangeTask is scheduled");
            }
            isHECountTurnOn = false;//one time shot
            Kernel.getTaskScheduler().schedule(setup.getEntryCountChangeTask());
        }
    }

    private void setDataAvailableTurnOn(boolean isDataAvailableTurnOn) {
        if (log.isLoggable(Level.DEBUG) && (this.isDataAvailableTurnOn != isDataAvailableTurnOn)) {
            log.logp(Level.DEBUG, this.getClass().getName(), "setWFDStatus", "DataAvailableTask turn: " + (isDataAvailableTurnOn ? "ON" : "OFF"));
        }
        this.isDataAvailableTurnOn = isDataAvailableTurnOn;
    }

    private final boolean isForward() {
        return HistoryBrowseDirection.FORWARD.equals(direction);
    }

    /**
     * Storage for the cached history entries and their private object references.
     */
    private static class CacheStorage {

        private List historyEntries = new LinkedList();
        private List referencedObjects = new LinkedList();

        CacheStorage() {
        }

        void addFirst(byte[] aHistoryEntry, Object privateRef) {
            // Both lists are always changed together, so an entry and its private reference keep
            // the same index.
            historyEntries.add(0, aHistoryEntry);
            referencedObjects.add(0, privateRef);
        }

        void addLast(byte[] aHistoryEntry, Object privateRef) {
            historyEntries.add(aHistoryEntry);
            referencedObjects.add(privateRef);
        }

        Object removeFirst() {
            historyEntries.remove(0);
            return referencedObjects.remove(0);
        }

        Object removeLast() {
            // Callers must check isEmpty first; on an empty storage this index is -1.
            int lastEntryIndex = size() - 1;
            historyEntries.remove(lastEntryIndex);
            return referencedObjects.remove(lastEntryIndex);
        }

        byte[] getHistoryEntry(int index) {
            return (byte[]) historyEntries.get(index);
        }

        int size() {
            return historyEntries.size();
        }

        boolean isEmpty() {
            return historyEntries.isEmpty();
        }
    }

    static Class historyServerClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, so a failure here surfaces while the logger
            // is being initialised.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
