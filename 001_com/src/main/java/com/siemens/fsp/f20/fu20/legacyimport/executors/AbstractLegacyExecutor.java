package com.siemens.fsp.f20.fu20.legacyimport.executors;

import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.CommandStack;

/**
 * Base of the executors that change the legacy gateway (configGatewayLegacy) of a panel directly in
 * the model; a failed run is undone by reloading the site, not by the command stack.
 */
abstract class AbstractLegacyExecutor extends TransactionExecutor
{
    /**
     * Import and remove both add or remove the gateway through this one feature name, so changing
     * it changes both.
     */
    static final String GATEWAY_FEATURE = "configGatewayLegacy"; //$NON-NLS-1$

    private final Site _site;
    private final ConfigElement _hostPanel;

    AbstractLegacyExecutor(final Site site, final ConfigElement hostPanel)
    {
        // Both are required; checking here lets subclasses use the getters without null tests.
        Assert.isNotNull(site);
        Assert.isNotNull(hostPanel);
        _site = site;
        _hostPanel = hostPanel;
    }

    Site getSite()
    {
        return _site;
    }

    ConfigElement getHostPanel()
    {
        return _hostPanel;
    }

    /**
     * Flushes the undo history of the site, which no longer matches the changed model, and marks
     * the site as changed.
     */
    void setSiteChanged()
    {
        final CommandStack commandStack = EditingDomainManager.getInstance().getEditingDomain(_site.getRootElement())
            .getCommandStack();
        // The dirty state is set after the flush, because a flushed stack holds no commands and
        // would otherwise report nothing to save.
        commandStack.flush();
        // Only a ToolCommandStack can be marked dirty; any other stack type stops here with an
        // exception.
        Assert.isLegal(commandStack instanceof ToolCommandStack);
        ((ToolCommandStack) commandStack).setToDirtyState();
    }
}
