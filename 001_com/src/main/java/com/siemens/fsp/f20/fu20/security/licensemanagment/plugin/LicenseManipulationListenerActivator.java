package com.siemens.fsp.f20.fu20.security.licensemanagment.plugin;

import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerListener;

/**
 * Activator which registers, at start, the listener a subclass gives for the events sent before a
 * license is changed.
 */
public abstract class LicenseManipulationListenerActivator implements Runnable {

    @Override
    public void run()
    {
        // The subclass is asked on each run; if it gives null, nothing is registered with the
        // license manager.
        LicenseManagerListener listener = getLicensePreManipulationListener();
        if (listener != null)
        {
            LicenseManagerFactory.getInstance().register(listener);
        }
    }

    /**
     * @return the listener told before a license is changed
     */
    protected abstract LicenseManagerListener getLicensePreManipulationListener();
}
