/*
 * Declares panel loading for a site on top of PanelLoadRequest: synchronous and weak loading of
 * single panel elements, loading all panels of a Site, state queries, and locking through LockItem
 * handles, plus a maximum load count and a check whether a collection of panel ids can be loaded.
 */
package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.item.PanelState;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.PanelLoadRequest;
import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

public interface PanelsLoader extends PanelLoadRequest {

    /**
     * loads the panel in synchronous method
     */
    ConfigElement load(ConfigElement panel) throws ItemException;

    /**
     * returns the panel loading/locking state
     */
    PanelState getPanelState(ConfigElement panel) throws ItemException;

    LockItem acquireLock(ConfigElement panel) throws ItemException;

    boolean releaseLock(LockItem lockItem) throws ItemException;

    void loadAll(Site site) throws ItemException;
    
    ConfigElement loadWeak(ConfigElement panel, ElementIdMapper elIdMapper) throws ItemException;

    int getMaxLoadCount();

    boolean isCollectionLoadable(Collection<Integer> panelIds);

}
