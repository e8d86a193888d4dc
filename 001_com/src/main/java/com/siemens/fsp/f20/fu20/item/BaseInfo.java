package com.siemens.fsp.f20.fu20.item;

import java.io.File;

/**
 * Basic information about an item: its id and where it is stored.
 */
public interface BaseInfo
{
    /**
     * @return the name of the directory or archive the item is stored in
     */
    String getDirectoryName();

    /**
     * @return the id of the item
     */
    String getId();

    /**
     * @return the location the item is stored at
     */
    File getStorageLocation();

    /**
     * @return the location where the item is stored for technical use
     */
    String getTechnicalStorageLocation();
}
