package com.siemens.fsp.f20.fu20.common.filesystem;

/**
 * Interface used for iterating over directories and ZIP-files
 */
public interface LocationIterator
{
    /**
     * Open location
     * @param location_p Location
     */
    public void openLocation(Location location_p);
    
    /**
     * Is there any more item?
     * @return true if there is a next item in list
     */
    public boolean hasNextItem();
    
    /**
     * Grab next item in list.
     * @return Name and URL of system entry.
     */
    public FileSystemEntry getNextItem();
    
    /**
     * Close location
     */
    public void close();
}
