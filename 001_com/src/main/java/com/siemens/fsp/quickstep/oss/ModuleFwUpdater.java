package com.siemens.fsp.quickstep.oss;

/**
 * Used to tell the {@code Loader} to start checking for module firmware updates.
 * 
 *
 */
public interface ModuleFwUpdater {

    /**
     * Call this to start module firmware updates.
     * 
     * @throws OSServiceException if module updates could not be started.
     */
    void start() throws OSServiceException;
}
