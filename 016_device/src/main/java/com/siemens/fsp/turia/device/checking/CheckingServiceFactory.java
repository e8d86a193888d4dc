/*
 * Gives one shared checking service. For a use case, it scans the contributions to the checks
 * extension point, creates a new check for each contribution whose use case id matches, and joins
 * all their findings into one list. The service keeps no state between calls.
 */
package com.siemens.fsp.turia.device.checking;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Gives the checking service, which runs the checks of a use case.
 */
public final class CheckingServiceFactory
{
    private static final String EXTENSION_POINT = "com.siemens.fsp.turia.device.checks";

    private static final Log logger = LogFactory.getLog(CheckingServiceFactory.class);

    /**
     * Runs the checks of a use case on devices.
     */
    public interface CheckingService
    {
        /**
         * @return the findings of all checks of the use case
         */
        Collection<CheckResult> evaluate(String useCaseId, Collection<BaseDevice> devices, Map<String, String> parameters) throws ToolBaseException;
    }

    /**
     * The lambda uses only static fields, so this single instance can be shared by every caller.
     */
    private static final CheckingService SERVICE = (useCaseId, devices, parameters) -> {
        final Collection<CheckResult> results = new ArrayList<CheckResult>();
        // Contributions are visited in the order the extension service returns them, and findings
        // keep that order.
        for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT))
        {
            // A null useCaseId throws NullPointerException here, while contributions without the
            // attribute never match because equals(null) is false.
            if (useCaseId.equals(element.getAttribute("useCaseId")))
            {
                try
                {
                    // Each evaluation creates a fresh check. A ToolBaseException from check leaves
                    // the lambda, and the findings gathered so far are lost.
                    results.addAll(((Check) element.createExecutableExtension("class")).check(devices, parameters));
                }
                catch (final CoreException e)
                {
                    // A check that cannot be created is logged and skipped, and the remaining
                    // checks still run.
                    logger.error(".evaluate: cannot create check of use case <" + useCaseId + ">", e);
                }
            }
        }
        // The result is empty when no contribution matches the use case.
        return results;
    };

    private CheckingServiceFactory()
    {
    }

    public static CheckingService getCheckingService()
    {
        return SERVICE;
    }
}
