package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;

/**
 * Gives sequential access to history entries for the browse cache. Here EOD means the end of the
 * data and WFD the start of the file, as the method comments say.
 */
public interface HistoryBrowseCacheDataSource
{
    /*
     * Get the currently set distance from EOD
     */
    public int getEndDistance();
    /*
     * Set the direction to browse
     */
    public void setDirection(HistoryBrowseDirection direction);
    /*
     * Get the overall number of entries;
     */
    public int getHistoryEntryCount();
    /*
     * Get the next (or previous) entry
     */
    public byte[] readNext();
    /*
     * Get the status - If the end of the file has been reached or not
     */
    public boolean getEODStatus();
    /*
     * Get the status - If the start the file has been reached or not
     */
    public boolean getWFDStatus();
}
