/*
 * Holds the configuration of one history browse service and exposes it through HBSSetup, so a
 * HistoryBrowseCacheImpl built from this object reads its starting direction, its three
 * notification tasks and the read-also-future flag from here. The constructor normalizes the
 * inputs: a null start position becomes END, each given filter is wrapped in a new
 * HistoryFilterImpl that is optimized and then made immutable, and a null direction is derived
 * from the start position. Most settings are final; subclasses may replace only the start position
 * and starting direction, and they supply the reading, status and disposal behaviour.
 */
package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryBrowseService;
import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs.HistoryFilter;
import com.siemens.fsp.epos.hs.HistoryStartPosition;
import com.siemens.fsp.quickstep.kernel.Task;

/**
 *
 * Container Implementation for a HBS.
 * 	
 */
public abstract class HistoryBrowseServiceImpl implements HistoryBrowseService, HBSSetup {

    /**
     * Null when no primary filter was passed; otherwise a wrapped filter that is already optimized
     * and immutable.
     */
    private final HistoryFilterImpl primaryFilter;
    private final HistoryFilterImpl secondaryFilter;
    /**
     * A cache reading forward at its end keeps waiting for data when this is true, even after
     * end-of-data at the end has been set.
     */
    private final boolean readAlsoFutureEntries;
    private HistoryStartPosition startPosition;
    private final long startDateTime;
    private final int startingEndDistance;
    private HistoryBrowseDirection startingDirection;
    /**
     * The cache schedules this task once when data arrives for a waiting reader; if it is null,
     * that listener is never turned on.
     */
    private final Task dataAvailableTask;
    /**
     * The cache schedules this task once per activation when the end distance changes; a null task
     * keeps that notification off.
     */
    private final Task endDistanceChangeTask;
    private final Task entryCountChangeTask;
    private String name;

    /**
     * Creates a {@link HistoryBrowseServiceImpl}. A missing start position defaults to END, a missing
     * direction is derived from the start position.
     */
    public HistoryBrowseServiceImpl(HSServices service, HistoryFilter aPrimaryFilter, HistoryFilter aSecondaryFilter,
            boolean aReadAlsoFutureEntries, HistoryStartPosition aStartPosition, long aStartDateTime,
            int aStartingEndDistance, HistoryBrowseDirection aStartDirection, Task aDataAvailableTask,
            Task aEndDistanceChangeTask, Task aEntryCountChangeTask) {
        // The start position must be settled first, because the default direction is derived from
        // it below.
        this.startPosition = aStartPosition;
        if (this.startPosition == null) {
            this.startPosition = HistoryStartPosition.END;
        }

        // Each filter is optimized before setImmutable() is called, so it is in its final form
        // before it is frozen for the life of the service.
        this.primaryFilter = aPrimaryFilter != null ? new HistoryFilterImpl(aPrimaryFilter) : null;
        if (this.primaryFilter != null) {
            this.primaryFilter.optimizing();
            this.primaryFilter.setImmutable();
        }

        this.secondaryFilter = aSecondaryFilter != null ? new HistoryFilterImpl(aSecondaryFilter) : null;
        if (this.secondaryFilter != null) {
            this.secondaryFilter.optimizing();
            this.secondaryFilter.setImmutable();
        }

        // These values and the three tasks are stored exactly as passed, with no defaulting or
        // null checks.
        this.readAlsoFutureEntries = aReadAlsoFutureEntries;
        this.startDateTime = aStartDateTime;
        this.startingEndDistance = aStartingEndDistance;
        this.dataAvailableTask = aDataAvailableTask;
        this.endDistanceChangeTask = aEndDistanceChangeTask;
        this.entryCountChangeTask = aEntryCountChangeTask;

        // This uses the start position after its default has been applied. For example, passing
        // null for both values gives END and then BACKWARD, and any other start position with a
        // null direction gives FORWARD.
        this.startingDirection = aStartDirection;
        if (this.startingDirection == null) {
            this.startingDirection = HistoryStartPosition.END.equals(this.startPosition) ? HistoryBrowseDirection.BACKWARD : HistoryBrowseDirection.FORWARD;
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getPrimaryFilter()
     */
    public HistoryFilter getPrimaryFilter() {
        return primaryFilter;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getSecondaryFilter()
     */
    public HistoryFilter getSecondaryFilter() {
        return secondaryFilter;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getReadAlsoFutureEntries()
     */
    public boolean getReadAlsoFutureEntries() {
        return readAlsoFutureEntries;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getStartPosition()
     */
    public HistoryStartPosition getStartPosition() {
        return startPosition;
    }

    /**
     * Unlike the constructor, this method applies no default, so a null passed here is stored and
     * later returned by getStartPosition().
     */
    protected void setStartPosition(HistoryStartPosition startPosition) {
        this.startPosition = startPosition;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getStartDateTime()
     */
    public long getStartDateTime() {
        return startDateTime;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getStartingEndDistance()
     */
    public int getStartingEndDistance() {
        return startingEndDistance;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getStartingDirection()
     */
    public HistoryBrowseDirection getStartingDirection() {
        return startingDirection;
    }

    /**
     * The direction is not derived again from the start position here, so changing one of them
     * leaves the other as it was.
     */
    protected void setstartingDirection(HistoryBrowseDirection startingDirection) {
        this.startingDirection = startingDirection;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getDataAvailableTask()
     */
    public Task getDataAvailableTask() {
        return dataAvailableTask;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getEndDistanceChangeTask()
     */
    public Task getEndDistanceChangeTask() {
        return endDistanceChangeTask;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getEntryCountChangeTask()
     */
    public Task getEntryCountChangeTask() {
        return entryCountChangeTask;
    }

    /**
     * Returns null until setName is called, because the constructor does not set a name.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#dispose()
     */
    abstract public void dispose();

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getWFDStatus()
     */
    abstract public boolean getWFDStatus();

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getEODStatus()
     */
    abstract public boolean getEODStatus();

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getHistoryEntryCount()
     */
    abstract public int getHistoryEntryCount();

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getEndDistance()
     */
    abstract public int getEndDistance();

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#setDirection(com.siemens.fsp.epos.hs.HistoryBrowseDirection)
     */
    abstract public void setDirection(HistoryBrowseDirection historyBrowseDirection);

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#skipNext()
     */
    abstract public boolean skipNext();

    /*(non-Javadoc)
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#readNextSerialized()
     */
    abstract public byte[] readNextSerialized();

    /**
     * Subclasses return the next entry in the current direction.
     */
    abstract public HistoryEntry readNext();
}
