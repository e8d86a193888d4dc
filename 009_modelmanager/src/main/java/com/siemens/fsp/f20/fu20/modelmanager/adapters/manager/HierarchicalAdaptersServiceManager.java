/*
 * Maps each model root to one HierarchicalAdaptersService in a singleton that is created on first
 * use. The service is created on the first request and reused after that. The children, station
 * and model adapter managers in this package all get their services here, so they share one
 * service per root.
 */
package com.siemens.fsp.f20.fu20.modelmanager.adapters.manager;

import com.siemens.fsp.f20.fu20.modelmanager.adapters.HierarchicalAdaptersService;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class HierarchicalAdaptersServiceManager {
    private static HierarchicalAdaptersServiceManager _instance = null;

    static public HierarchicalAdaptersServiceManager getInstance() {
        if (_instance == null) {
            _instance = new HierarchicalAdaptersServiceManager();
        }
        return _instance;
    }

    private Map<ConfigElement, HierarchicalAdaptersService> _hierarchicalAdaptersServiceCache = new HashMap<ConfigElement, HierarchicalAdaptersService>();

    private HierarchicalAdaptersServiceManager() {
    }

    public void dispose() {
        // A copy of the keys lets dispose(modelRoot) remove entries while the loop runs.
        Set<ConfigElement> modelRoots = new HashSet<ConfigElement>(
                this.getHierarchicalAdaptersServiceCache().keySet());

        for (ConfigElement modelRoot : modelRoots) {
            this.dispose(modelRoot);
        }
        modelRoots.clear();
    }

    public void dispose(ConfigElement modelRoot) {
        HierarchicalAdaptersService hierachicalService = this
                .getHierarchicalAdaptersServiceCache().get(modelRoot);
        // Disposing only forgets the service: nothing is called on it, so adapters still
        // registered with it are not stopped or released here.
        if (hierachicalService != null) {
            this.getHierarchicalAdaptersServiceCache().remove(modelRoot);
        }
    }

    public HierarchicalAdaptersService getHierarchicalAdaptersService(
            ConfigElement modelRoot) {
        HierarchicalAdaptersService result = this
                .getHierarchicalAdaptersServiceCache().get(modelRoot);
        // The lookup uses ConfigElement's equals and hashCode. After dispose, the next call
        // creates a new, empty service for the same root.
        if (result == null) {
            result = new HierarchicalAdaptersService(modelRoot);
            this.getHierarchicalAdaptersServiceCache().put(modelRoot, result);
        }

        return result;
    }

    private Map<ConfigElement, HierarchicalAdaptersService> getHierarchicalAdaptersServiceCache() {
        return _hierarchicalAdaptersServiceCache;
    }
}
