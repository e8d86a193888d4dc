/*
 * Notifying resource manager whose loader can be replaced at runtime.
 */
package com.siemens.fsp.turia.i18n.resourcemanagement;

import com.siemens.fsp.turia.common.exceptions.BaseException;

public class ReloadableResourceManager extends NotifyingResourceManager {
	public ReloadableResourceManager(String name, Loader loader) { super(name, loader); }
    
    /**
     * Drops all cached bundles before installing the new loader, so later lookups load through it;
     * listeners get RELOAD only after both steps.
     */
    public void reload(Loader loader) throws BaseException {
    	if (loader == null) throw new IllegalArgumentException("Loader==null");
    	
    	releaseAll();
    	setLoader(loader);
    	
    	informListeners(ResourcesEvent.RELOAD);
    }
}
