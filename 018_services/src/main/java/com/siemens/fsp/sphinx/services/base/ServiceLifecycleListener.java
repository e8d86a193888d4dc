package com.siemens.fsp.sphinx.services.base;

/**
 * {@link ServiceLifecycleListener} defines callback methods which get notified
 * when service lifecycle events occur.
 */
public interface ServiceLifecycleListener
{
    /**
     * Method that is called when a service has been started.
     */
    void serviceStarted();

    /**
     * Method called when a service is stopped, no matter, if it finished
     * regularly, was cancelled by the user or aborted with an error.
     */
    void serviceStopped();
}
