package com.siemens.fsp.turia.i18n.resourcemanagement.impl;

import com.siemens.fsp.turia.i18n.resourcemanagement.ResourcesListener;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourcesListenerRegistry;

import java.util.HashSet;
import java.util.Set;

/**
 * Registry for managing resources listeners.
 */
public class ResourcesListenerRegistryImpl implements ResourcesListenerRegistry {
    // member variables
    private Set<ResourcesListener> _listeners = new HashSet<ResourcesListener>(4);

    /**
     * @see com.siemens.fsp.turia.i18n.resourcemanagement.ResourcesListenerRegistry#addListener(ResourcesListener)
     */
    public void addListener(ResourcesListener resourcesListener) {
        // Backed by a HashSet, so adding the same listener twice keeps one entry and removing it
        // once drops it.
        getListeners().add(resourcesListener);

    }

    /**
     * @see com.siemens.fsp.turia.i18n.resourcemanagement.ResourcesListenerRegistry#removeListener(ResourcesListener)
     */
    public void removeListener(ResourcesListener resourcesListener) {
        getListeners().remove(resourcesListener);
    }

    /**
     * @return the list of managed listeners
     */
    public Set<ResourcesListener> getListeners() {
        // Returns the live set rather than a copy, so callers that change it change the registry
        // itself.
        return _listeners;
    }

    /**
     * @param listeners
     *            set the list of managed listeners
     */
    protected void setListeners(Set<ResourcesListener> listeners) {
        this._listeners = listeners;
    }

}
