/*
 * A PanelsLoader that does no loading or locking: every element is treated as already loaded and
 * ready, load calls return their argument unchanged, and locks are no-op items whose release
 * always succeeds. The load count is unlimited and any collection is reported as loadable.
 */
package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.PanelState;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.lazyloading.impl.NoLockItem;
import com.siemens.fsp.f20.fu20.item.site.PanelsLoader;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

class BDVLoadDirectorImpl
        implements PanelsLoader {

    @Override
    public LockItem acquireLock(ConfigElement anyElement) throws ItemException {
        // A fresh NoLockItem per call; releaseLock accepts any item and reports success.
        return new NoLockItem();
    }

    @Override
    public int getMaxLoadCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public PanelState getPanelState(ConfigElement anyElement) throws ItemException {
        return PanelState.READY;
    }

    @Override
    public ConfigElement load(ConfigElement anyElement) throws ItemException {
        // Nothing is fetched: the same element comes back, as in loadWeak and loadPanel.
        return anyElement;
    }

    /**
     * Intentionally empty; the site is left untouched.
     */
    @Override
    public void loadAll(Site site) throws ItemException {
    }

    @Override
    public ConfigElement loadWeak(ConfigElement panelElement,
            ElementIdMapper elementIdMapper) throws ItemException {
        return panelElement;
    }

    @Override
    public boolean releaseLock(LockItem id) throws ItemException {
        return true;
    }

    public ConfigElement loadPanel(ConfigElement panel)
            throws ToolBaseException {
        return panel;
    }

    @Override
    public boolean isCollectionLoadable(Collection<Integer> collection) {
        return true;
    }

}
