package com.siemens.fsp.quickstep.loader;

/**
 * ThreadSupervisionImpl's watcher calls pingWatchdog() once per round while it runs.
 */
public interface RestartController {

    /**
     * Provides a way to tell the QuickSTEP framework
     * that the system is still up and running.
     */

    void pingWatchdog();

    /**
     * Notifies the QuickSTEP framework that the whole boot process is up and operating.
     */
    
    void bootCompleted();

    /**
     * Returns the boot counter value.
     * @return the counter value
     */
    
    int getBootCounterValue();

}
