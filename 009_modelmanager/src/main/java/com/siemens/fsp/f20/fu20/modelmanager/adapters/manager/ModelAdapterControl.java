/*
 * Groups the adapters of one model root so they can be started, stopped and released together. It
 * also exposes the two adapters that act as modification provider and dirty provider. Each
 * lifecycle call goes to every adapter in the order the collection iterates.
 */
package com.siemens.fsp.f20.fu20.modelmanager.adapters.manager;

import com.siemens.fsp.f20.fu20.models.configdata.adapters.ModelAdapter;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.AdapterControl;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.DirtyProvider;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.ModificationProvider;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;

public class ModelAdapterControl implements AdapterControl {
    private DirtyProvider                _dirtyProvider        = null;
    private Collection<ModelAdapter>     _modelAdapters        = null;
    private ModificationProvider         _modificationProvider = null;

    /**
     * Both providers must be non-null and members of modelAdapters, so lifecycle calls reach them
     * too. A null collection fails at the contains call. The collection is kept by reference, not
     * copied.
     */
    public ModelAdapterControl(ModificationProvider modificationProvider,
            DirtyProvider dirtyProvider, Collection<ModelAdapter> modelAdapters) {
        Assert.isNotNull(modificationProvider);
        Assert.isNotNull(dirtyProvider);
        Assert.isLegal(modelAdapters.contains(modificationProvider));
        Assert.isLegal(modelAdapters.contains(dirtyProvider));

        this._modelAdapters = modelAdapters;
        this._dirtyProvider = dirtyProvider;
        this._modificationProvider = modificationProvider;
    }

    public void dispose() {
        // Should not be disposed manually. Will be administrated by
        // ModelAdapterManager.
        throw new UnsupportedOperationException("Bad usage of method.");
    }

    public DirtyProvider getDirtyProvider() {
        return this._dirtyProvider;
    }

    public ModificationProvider getModificationProvider() {
        return this._modificationProvider;
    }

    @Override
    public void releaseResources() {
        for (ModelAdapter modelAdapter : this.getModelAdapters()) {
            modelAdapter.releaseResources();
        }
    }

    public void startProcessing() {
        for (ModelAdapter modelAdapter : this.getModelAdapters()) {
            modelAdapter.startProcessing();
        }
    }

    @Override
    public void stopProcessing() {
        for (ModelAdapter modelAdapter : this.getModelAdapters()) {
            modelAdapter.stopProcessing();
        }
    }

    /**
     * Final, so subclasses can read the collection but cannot replace it. ModelAdapterManager uses
     * it to register and unregister each adapter.
     */
    protected final Collection<ModelAdapter> getModelAdapters() {
        return this._modelAdapters;
    }
}
