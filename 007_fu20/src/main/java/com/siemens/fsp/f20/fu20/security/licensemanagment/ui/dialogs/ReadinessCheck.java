/*
 * Runs as a monitored job named after the welcome page's title. It checks whether the online
 * provider is ready and writes the answer into a caller-supplied array.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCLicenseProvider;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Asks the online licence provider whether its server can be reached; the answer goes into the
 * first element of the result array.
 */
class ReadinessCheck extends BaseMonitoredWork
{
    private static final Log LOG = LogFactory.getLog(ReadinessCheck.class);

    /**
     * This array serves as an output slot because work can only return a status, so the caller
     * must pass an array with at least one element.
     */
    private final boolean[] _result;
    private final LRCLicenseProvider _provider;

    ReadinessCheck(final WelcomePage page, final boolean[] result, final LRCLicenseProvider provider)
    {
        super(page.getTitle());
        _result = result;
        _provider = provider;
    }

    @Override
    protected IStatus work()
    {
        try
        {
            _result[0] = _provider.isReady();
        }
        catch (final Exception e)
        {
            LOG.warn(".work: the licence server cannot be reached", e);
            // Any exception counts as not ready and is only logged as a warning.
            _result[0] = false;
        }
        // The job itself always reports OK; readiness is read only from the array.
        return Status.OK_STATUS;
    }
}
