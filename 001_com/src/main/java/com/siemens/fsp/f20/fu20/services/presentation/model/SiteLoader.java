package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.io.File;

/**
 * Opens a site file into the model holder; a failure is handed to the exception handler.
 */
public final class SiteLoader
{
    /**
     * Not instantiable; only the static loadSite is offered.
     */
    private SiteLoader()
    {
    }

    /**
     * @param fileName the path of the site file
     */
    public static void loadSite(final String fileName)
    {
        try
        {
            ModelHolder.getInstance().loadSite(new File(fileName));
        }
        catch (final ExecutorException executorException)
        {
            // The failure is not rethrown, so a caller of loadSite gets no sign that loading
            // failed; only the exception handler sees it.
            ExceptionHandlerService.getInstance().handleException(executorException);
        }
    }
}
