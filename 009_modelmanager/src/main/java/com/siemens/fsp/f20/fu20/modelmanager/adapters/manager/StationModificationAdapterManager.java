/*
 * Applies the same per-root lifecycle as ChildrenModificationAdapterManager, for
 * StationModificationAdapter. A singleton created on first use caches one adapter per model root.
 * The adapter is started and registered with the root's HierarchicalAdaptersService on the first
 * request. On dispose it is stopped, unregistered, released and evicted. Registration here passes
 * true as a second argument to addHierarchicalAdapter, which the children manager does not do.
 */
package com.siemens.fsp.f20.fu20.modelmanager.adapters.manager;

import com.siemens.fsp.f20.fu20.modelmanager.adapters.HierarchicalAdaptersService;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.StationModificationAdapter;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StationModificationAdapterManager {
    private static StationModificationAdapterManager                   _instance = null;

    static public StationModificationAdapterManager getInstance() {
        if (_instance == null) {
            _instance = new StationModificationAdapterManager();
        }
        return _instance;
    }

    private Map<ConfigElement, StationModificationAdapter>             _stationModificationAdapterCache = new HashMap<ConfigElement, StationModificationAdapter>();

    private StationModificationAdapterManager() {
    }

    public void dispose() {
        // The key set is copied so dispose(modelRoot) can remove entries during the loop.
        Set<ConfigElement> modelRoots = new HashSet<ConfigElement>(this
                .getStationModificationAdapterCache().keySet());

        for (ConfigElement modelRoot : modelRoots) {
            this.dispose(modelRoot);
        }
        modelRoots.clear();
    }

    public void dispose(ConfigElement modelRoot) {
        StationModificationAdapter stationModificationAdapter = this.getStationModificationAdapterCache()
                .get(modelRoot);
        // Null means no adapter was ever created for this root, or it was already disposed.
        if (stationModificationAdapter != null) {
            stationModificationAdapter.stopProcessing();

            // Looks up the service by root again. If HierarchicalAdaptersServiceManager has
            // already forgotten this root, a new empty service is created and cached, and the
            // removal finds nothing.
            HierarchicalAdaptersService hierachicalService = HierarchicalAdaptersServiceManager
                    .getInstance().getHierarchicalAdaptersService(modelRoot);
            hierachicalService.removeHierarchicalAdapter(stationModificationAdapter);
            
            stationModificationAdapter.releaseResources();

            this.getStationModificationAdapterCache().remove(modelRoot);
        }
    }
    
    public StationModificationAdapter getStationModificationAdapter(
            ConfigElement modelRoot) {
        StationModificationAdapter result = this
                .getStationModificationAdapterCache().get(modelRoot);
        // The adapter is started, registered and only then cached. A second call for an equal root
        // returns the same instance without restarting it.
        if (result == null) {
            result = new StationModificationAdapter();
            result.startProcessing();

            HierarchicalAdaptersService hierachicalService = HierarchicalAdaptersServiceManager
                    .getInstance().getHierarchicalAdaptersService(modelRoot);
            hierachicalService.addHierarchicalAdapter(result, true);

            this.getStationModificationAdapterCache().put(modelRoot, result);
        }

        return result;
    }

    private Map<ConfigElement, StationModificationAdapter> getStationModificationAdapterCache() {
        return this._stationModificationAdapterCache;
    }

}
