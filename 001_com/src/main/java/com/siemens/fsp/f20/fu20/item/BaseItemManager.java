package com.siemens.fsp.f20.fu20.item;

import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;

import java.io.File;

/**
 * Manages the items of one kind and the location they are stored in.
 */
public interface BaseItemManager
{
    /**
     * @return the directory the items of this manager are stored in
     */
    File getStorageLocation();

    /**
     * Updates the registration of an item whose {@link BaseInfo} changed.
     *
     * @param info
     *            the info the item was registered with
     */
    void updateBaseInfo(BaseInfo info);

    /**
     * @return the loader for the panels of the items of this manager
     */
    PanelsLoader getPanelsLoader();
}
