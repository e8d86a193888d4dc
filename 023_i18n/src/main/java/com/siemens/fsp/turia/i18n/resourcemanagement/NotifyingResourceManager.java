/*
 * ResourceManager that also keeps ResourcesListener registrations and lets subclasses notify them.
 * Listener storage is delegated to a ResourcesListenerRegistryImpl field, and informListeners
 * calls each registered listener in turn with this manager as the sender.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.i18n.resourcemanagement.impl.ResourcesListenerRegistryImpl;

import java.util.Set;

public abstract class NotifyingResourceManager extends ResourceManager
implements ResourcesListenerRegistry {
	public NotifyingResourceManager(String name, Loader loader) { super(name, loader); }
	
	/**
	 * An exception from one listener ends the loop, so listeners after it are not called for this
	 * event.
	 */
	protected void informListeners(ResourcesEvent resourcesEvent) throws BaseException {
		for (ResourcesListener listener : getListeners())
			listener.handleResourcesEvent(this, resourcesEvent);
	}
    
	public void addListener(ResourcesListener resourcesListener) { _listeners.addListener(resourcesListener); }
	
	protected Set<ResourcesListener> getListeners() { return _listeners.getListeners(); }
    
	public void removeListener(ResourcesListener resourcesListener) { _listeners.removeListener(resourcesListener); }
    
    private ResourcesListenerRegistryImpl _listeners = new ResourcesListenerRegistryImpl();
}
