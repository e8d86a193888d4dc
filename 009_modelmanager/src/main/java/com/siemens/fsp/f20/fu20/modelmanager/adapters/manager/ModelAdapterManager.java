/*
 * Builds, caches and tears down a per-root ModelAdapterControl that holds a ModificationAdapter
 * and a DirtyAdapter, in a singleton created on first use. getModelAdapters returns the cached
 * control or creates one through createModelAdapters. That method fetches the root's ModelManager,
 * builds both adapters and registers each with the root's HierarchicalAdaptersService. The dispose
 * methods stop the control, unregister its adapters from that service and release their resources.
 * createModelAdapters and the two-argument dispose leave the cache untouched, so controls created
 * or torn down directly through them are not tracked by getModelAdapters.
 */
package com.siemens.fsp.f20.fu20.modelmanager.adapters.manager;

import com.siemens.fsp.f20.fu20.modelmanager.adapters.DirtyAdapter;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.ModificationAdapter;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.service.ModelManagerProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.ModelAdapter;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.HierarchicalAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

public final class ModelAdapterManager {
    private static ModelAdapterManager _instance = null;

    static public ModelAdapterManager getInstance() {
        if (_instance == null) {
            _instance = new ModelAdapterManager();
        }
        return _instance;
    }

    private Map<ConfigElement, ModelAdapterControl> _managerAdapterControlCache = new HashMap<ConfigElement, ModelAdapterControl>();

    private ModelAdapterManager() {
    }

    public ModelAdapterControl createModelAdapters(ConfigElement modelRoot) {
        // A LinkedList keeps insertion order, so lifecycle calls reach the modification adapter
        // before the dirty adapter.
        Collection<ModelAdapter> modelAdapters = new LinkedList<ModelAdapter>();

        ModelManager modelManager = ModelManagerProvider.getInstance()
                .getModelManager(modelRoot);

        ModificationAdapter modificationAdapter = new ModificationAdapter(
                modelManager);
        modelAdapters.add(modificationAdapter);

        DirtyAdapter dirtyAdapter = new DirtyAdapter();
        modelAdapters.add(dirtyAdapter);

        // The control is returned without startProcessing having been called on it.
        ModelAdapterControl result = new ModelAdapterControl(
                modificationAdapter, dirtyAdapter, modelAdapters);

        /*
         * Register with hierarchical service.
         */
        HierarchicalAdapter hierachicalService = HierarchicalAdaptersServiceManager
                .getInstance().getHierarchicalAdaptersService(modelRoot);
        for (ModelAdapter adapter : result.getModelAdapters()) {
            hierachicalService.addHierarchicalAdapter(adapter);
        }

        return result;
    }

    public void dispose() {
        // Iterates a copy because dispose(modelRoot) removes each entry from the cache.
        Set<ConfigElement> modelRoots = new HashSet<ConfigElement>(
                this.getManagerAdapterControlCache().keySet());

        for (ConfigElement modelRoot : modelRoots) {
            this.dispose(modelRoot);
        }
        modelRoots.clear();
    }

    public void dispose(ConfigElement modelRoot) {
        ModelAdapterControl managerAdapterControl = this
                .getManagerAdapterControlCache().get(modelRoot);
        if (managerAdapterControl != null) {
            // Cleanup runs before the entry is removed. An unknown root does nothing.
            this.dispose(modelRoot, managerAdapterControl);

            /*
             * Remove from cache.
             */
            this.getManagerAdapterControlCache().remove(modelRoot);
        }
    }

    /**
     * Stops processing first, then unregisters every adapter from the root's service, then
     * releases resources. The service is looked up by root, so it must still be cached in
     * HierarchicalAdaptersServiceManager; otherwise a new service is created and the removals find
     * nothing. A null control fails the assertion.
     */
    public void dispose(ConfigElement modelRoot,
            ModelAdapterControl managerAdapterControl) {
        Assert.isNotNull(managerAdapterControl);

        managerAdapterControl.stopProcessing();

        /*
         * Remove from hierarchical service.
         */
        HierarchicalAdapter hierachicalService = HierarchicalAdaptersServiceManager
                .getInstance().getHierarchicalAdaptersService(modelRoot);
        for (ModelAdapter adapter : managerAdapterControl.getModelAdapters()) {
            hierachicalService.removeHierarchicalAdapter(adapter);
        }

        managerAdapterControl.releaseResources();
    }

    public ModelAdapterControl getModelAdapters(ConfigElement modelRoot) {
        ModelAdapterControl result = this.getManagerAdapterControlCache().get(
                modelRoot);
        if (result == null) {
            result = this.createModelAdapters(modelRoot);
            this.getManagerAdapterControlCache().put(modelRoot, result);
        }

        return result;
    }

    private Map<ConfigElement, ModelAdapterControl> getManagerAdapterControlCache() {
        return this._managerAdapterControlCache;
    }
}
