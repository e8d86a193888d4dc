package com.siemens.fsp.f20.fu20.resources;

import com.siemens.fsp.f20.fu20.resources.managers.DirectoryResourceManager;

/**
 * Factory to create resource managers.
 */
public abstract class ResourceManagerFactory {

    /**
     * Constructor.
     */
    private ResourceManagerFactory() {
    }

    /**
     * Returns the global resource manager, which works on the global
     * context.
     * 
     * @return the global resource manager
     */
    public static DirectoryResourceManager getGlobalResourceManager() {
        // Every call returns the same lazily created singleton.
        return GlobalResourceManager.getInstance();
    }
}
