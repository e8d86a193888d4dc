package com.siemens.fsp.f20.fu20.common.filesystem;

/**
 * Write files to directory or ZIP-file
 */
public interface LocationWriter
{
    /**
     * Open location
     * @param location_p Location
     */
    public void openLocation(Location location_p);
    
    /**
     * Add item to location.
     * @param entry_p Name and URL of entry
     * @return if adding succeeded or not
     */
    public boolean addItem(FileSystemEntry entry_p);
    
    /**
     * Close location
     */
    public void close();
}
