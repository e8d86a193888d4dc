package com.siemens.fsp.f20.fu20.legacyimport.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Removes the legacy gateway, and so the imported legacy configuration, from a panel.
 */
public class LegacyRemove extends AbstractLegacyExecutor
{
    private static final String LEGACY_REMOVE_GUARD_ID = "LegacyRemove"; //$NON-NLS-1$

    public LegacyRemove(final Site site, final ConfigElement hostPanel)
    {
        super(site, hostPanel);
    }

    @Override
    protected void transactionPerform() throws ExecutorException
    {
        final ConfigElement gateway = (ConfigElement) getHostPanel().get(GATEWAY_FEATURE);
        // A panel without a gateway is left unchanged and the site stays clean.
        if (!ExecutorUtils.checkUseCaseExecution() || gateway == null)
        {
            // When the use case is refused, nothing is changed either.
            return;
        }
        // The removal goes straight to the model, not through a command, so setSiteChanged flushes
        // the undo history afterward.
        getHostPanel().removeFromFeature(getHostPanel().getElementType().getFeature(GATEWAY_FEATURE), gateway);
        setSiteChanged();
    }

    @Override
    protected String getDefaultIdentification()
    {
        return LEGACY_REMOVE_GUARD_ID;
    }
}
