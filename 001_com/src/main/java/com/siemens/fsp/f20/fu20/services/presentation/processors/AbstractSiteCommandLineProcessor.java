package com.siemens.fsp.f20.fu20.services.presentation.processors;

import com.siemens.fsp.f20.fu20.common.commandline.AbstractCommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.io.File;

/**
 * A command line processor that works on a site: it loads the site into the model holder and closes it again.
 */
public abstract class AbstractSiteCommandLineProcessor extends AbstractCommandLineProcessor
{
    /**
     * Loads a site file into the model holder.
     *
     * @param file the site file
     * @return the loaded site
     * @throws ExecutorException if the site cannot be loaded
     * @throws ResultCodeException with {@link ResultCode#FAILED} if there is no model holder or it holds no site
     *             afterwards
     */
    protected Site loadSite(final File file) throws ExecutorException, ResultCodeException
    {
        // ModelHolder.getInstance() can return null here, so a missing holder ends the command
        // with FAILED instead of a NullPointerException.
        final ModelHolder modelHolder = ModelHolder.getInstance();
        if (modelHolder == null)
        {
            throw new ResultCodeException(ResultCode.FAILED);
        }
        modelHolder.loadSite(file);
        final Site site = modelHolder.getSite();
        // Loading can finish without throwing and still hold no site; that case also ends the
        // command with FAILED.
        if (site == null)
        {
            throw new ResultCodeException(ResultCode.FAILED);
        }
        return site;
    }

    /**
     * Closes the held site without asking to save it.
     */
    protected void closeSite()
    {
        final ModelHolder modelHolder = ModelHolder.getInstance();
        // Only closes when a model is held, so calling this without a loaded site, or a second
        // time, does nothing.
        if (modelHolder != null && modelHolder.getBaseItem() != null)
        {
            modelHolder.closeModel(true, false, true, true, false);
        }
    }
}
