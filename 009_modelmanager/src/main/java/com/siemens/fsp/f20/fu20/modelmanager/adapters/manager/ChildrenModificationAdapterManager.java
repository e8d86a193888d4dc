/*
 * Keeps at most one ChildrenModificationAdapter per model root in a singleton that is created on
 * first use. getChildrenModificationAdapter builds, starts and registers an adapter with that
 * root's HierarchicalAdaptersService on the first request, and returns the cached one after that.
 * dispose reverses those steps. Both paths fetch the service through
 * HierarchicalAdaptersServiceManager. If that manager disposes a root first, dispose here removes
 * the adapter from a newly created, empty service and not from the one it was added to.
 */
package com.siemens.fsp.f20.fu20.modelmanager.adapters.manager;

import com.siemens.fsp.f20.fu20.modelmanager.adapters.ChildrenModificationAdapter;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.HierarchicalAdaptersService;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ChildrenModificationAdapterManager {
    /**
     * Created on the first getInstance call and kept for the rest of the run.
     */
    private static ChildrenModificationAdapterManager                   _instance = null;

    static public ChildrenModificationAdapterManager getInstance() {
        if (_instance == null) {
            _instance = new ChildrenModificationAdapterManager();
        }
        return _instance;
    }

    private Map<ConfigElement, ChildrenModificationAdapter>             _childrenModificationAdapterCache = new HashMap<ConfigElement, ChildrenModificationAdapter>();

    private ChildrenModificationAdapterManager() {
    }

    public void dispose() {
        // The keys are copied first because dispose(modelRoot) removes entries from the map, and
        // iterating the live key set while removing would throw ConcurrentModificationException.
        Set<ConfigElement> modelRoots = new HashSet<ConfigElement>(
                this.getChildrenModificationAdapterCache().keySet());

        for (ConfigElement modelRoot : modelRoots) {
            this.dispose(modelRoot);
        }
        modelRoots.clear();
    }

    public void dispose(ConfigElement modelRoot) {
        ChildrenModificationAdapter childrenModificationAdapter = this.getChildrenModificationAdapterCache()
                .get(modelRoot);
        // A root that was never requested, or was already disposed, is ignored.
        if (childrenModificationAdapter != null) {
            // The adapter is stopped before it is detached, then its resources are freed, and it
            // leaves the cache last, so a later get call builds a fresh adapter.
            childrenModificationAdapter.stopProcessing();

            HierarchicalAdaptersService hierachicalService = HierarchicalAdaptersServiceManager
                    .getInstance().getHierarchicalAdaptersService(modelRoot);
            hierachicalService
                    .removeHierarchicalAdapter(childrenModificationAdapter);

            childrenModificationAdapter.releaseResources();

            this.getChildrenModificationAdapterCache().remove(modelRoot);
        }
    }

    public ChildrenModificationAdapter getChildrenModificationAdapter(
            ConfigElement modelRoot) {
        ChildrenModificationAdapter result = this
                .getChildrenModificationAdapterCache().get(modelRoot);
        if (result == null) {
            result = new ChildrenModificationAdapter();
            result.startProcessing();

            HierarchicalAdaptersService hierachicalService = HierarchicalAdaptersServiceManager
                    .getInstance().getHierarchicalAdaptersService(modelRoot);
            hierachicalService.addHierarchicalAdapter(result);

            this.getChildrenModificationAdapterCache()
                    .put(modelRoot, result);
        }

        return result;
    }

    private Map<ConfigElement, ChildrenModificationAdapter> getChildrenModificationAdapterCache() {
        return this._childrenModificationAdapterCache;
    }

}
