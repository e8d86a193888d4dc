/*
 * Registers a read-only archive item whose info's storage location is the relative path
 * "site.fsc". It then removes the entry through that same info and expects the manager's register
 * to be empty.
 */
package com.siemens.fsp.f20.fu20.item.impl;

import static com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel.proxy;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;

import java.io.File;

import org.junit.jupiter.api.Test;

/** The manager's register of loaded items, filled on open and emptied on close. */
class BaseItemManagerImplTest
{
    @Test
    void anItemOpenedFromARelativePathIsRemovedOnClose()
    {
        // The anonymous subclass fixes the storage path to the JVM temp directory and supplies no
        // panels loader.
        final BaseItemManagerImpl manager = new BaseItemManagerImpl()
        {
            @Override
            protected String getStoragePathName()
            {
                return System.getProperty("java.io.tmpdir");
            }

            @Override
            public PanelsLoader getPanelsLoader()
            {
                return null;
            }
        };
        // The proxy answers getStorageLocation with a relative File; the BaseItem proxy answers
        // getInfo with this info.
        final BaseInfo info = proxy(BaseInfo.class, "getStorageLocation", new File("site.fsc"));
        manager.putReadonlyArchiveLoadedEntry(proxy(BaseItem.class, "getInfo", info));

        // Removal is keyed by the same info object that was registered.
        manager.removeReadonlyArchiveEntry(info);

        assertTrue(manager.getAllEntries().isEmpty());
    }
}
