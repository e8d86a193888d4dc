/*
 * Runs each load, save, mode change and close of the held item as a command executor,
 * synchronously and monitored, then updates the held item and mode from the outcome. Both loads go
 * through one private helper that takes the item from the executor's result and switches mode and
 * item only when a different item came back. Exceptions from executors reach the caller, except on
 * close, where they are handled and turn into a false result.
 */
package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationExecutionUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationModelUtilsImpl;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.io.File;

/**
 * The model holder of the command line: loads, saves and closes the item with the executors of the commands, run
 * without a user interface; a failing executor fails the call.
 */
public class CommandLineModelHolder extends BaseModelHolder
{
    @Override
    public void loadSite(final File file) throws ExecutorException
    {
        // The held item goes to the executor along with the file, and the holder switches to site
        // edit mode once the site is loaded.
        load(AbstractCommandsExecutorFactory.getFactory().getLoadSite(file, getBaseItem()), ItemMode.SITE_EDIT_MODE);
    }

    @Override
    public void loadBdv(final File file) throws ExecutorException
    {
        // The BDV is loaded in element template edit mode, and the same mode goes to the helper so
        // the holder ends up in it.
        load(AbstractCommandsExecutorFactory.getFactory().getLoadBDV(file, ItemMode.ELEMENT_TEMPLATE_EDIT_MODE,
            getBaseItem()), ItemMode.ELEMENT_TEMPLATE_EDIT_MODE);
    }

    private void load(final Executor executor, final ItemMode targetMode) throws ExecutorException
    {
        // Blocks until the executor finishes; if it throws, the lines below do not run and item
        // and mode stay as they were.
        PresentationExecutionUtils.syncPerformMonitoredExecutor(executor);
        final BaseItem loadedItem = ExecutorUtils.getItemFromResult(executor);
        // A null result or the item already held changes nothing, so reloading the held item
        // switches neither mode nor item.
        if (loadedItem != null && !loadedItem.equals(getBaseItem()))
        {
            // The old mode must be recorded before internalSetItemMode overwrites the current one.
            setOldItemMode(getItemMode());
            internalSetItemMode(targetMode);
            setBaseItem(loadedItem, false);
        }
    }

    @Override
    public void saveModel() throws ExecutorException
    {
        PresentationExecutionUtils.syncPerformMonitoredExecutor(AbstractCommandsExecutorFactory.getFactory()
            .getSaveConfiguration(getBaseItem()));
    }

    @Override
    public void saveAsModel(final File file) throws ExecutorException
    {
        // Unlike saveModel, the target file goes to the executor, so the item is written there.
        PresentationExecutionUtils.syncPerformMonitoredExecutor(AbstractCommandsExecutorFactory.getFactory()
            .getSaveConfiguration(getBaseItem(), file));
    }

    @Override
    public void setItemMode(final ItemMode itemMode) throws ExecutorException
    {
        // The backup is taken before the internal mode changes, since getItemMode still returns
        // the mode being replaced.
        setCurrentItemModeBackup(getItemMode());
        internalSetItemMode(itemMode);
        PresentationExecutionUtils.syncPerformMonitoredExecutor(AbstractCommandsExecutorFactory.getFactory()
            .getChangeBDVEditingMode(getBaseItem(), itemMode));
        checkItemModeAndAcknowledge(itemMode);
    }

    @Override
    public boolean closeModel(final boolean isDeepClose, final boolean useSaveCallback, final boolean disableCancel,
        final boolean disableUndoable, final boolean useExtendedHandling)
    {
        // Without a deep close, or with no item held, no executor runs and the holder only drops
        // the item and resets the mode.
        if (isDeepClose && getBaseItem() != null)
        {
            try
            {
                PresentationExecutionUtils.syncPerformMonitoredExecutor(AbstractCommandsExecutorFactory.getFactory()
                    .getCloseItem(getBaseItem(), useSaveCallback));
            }
            catch (final ExecutorException executorException)
            {
                ExceptionHandlerService.getInstance().handleException(executorException);
                // On failure the item stays held and the mode stays unchanged.
                return false;
            }
        }
        setOldItemMode(getItemMode());
        internalSetItemMode(ItemMode.SITE_EDIT_MODE);
        setBaseItem(null, false);
        return true;
    }

    @Override
    public PresentationModelUtils getPresentationModelUtils()
    {
        // Returns the shared utilities instance rather than one per holder.
        return PresentationModelUtilsImpl.getInstance();
    }
}
