package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;
import com.siemens.fsp.f20.fu20.executor.status.SaveToIBAService;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * SaveItem is a generic command that saves an item of Embedix on demand of user.
 * This command will call the standard save method of the item. It also supports
 * saveAs-method. In addition the SaveItem can be executed with no warnings or wizards,
 * for example for build menu.
 * 
 */
public class SaveItem extends TransactionExecutor
{
    private static final String SAVE_CONFIGURATION_GUARD_ID = "SaveSite";

    /**
     * The item to save.
     */
    private BaseItem _item = null;

    /**
     * The File to store the item as.
     */
    private File _saveAsFile = null;

    /**
     * If true save was performed.
     */
    private Boolean _saved = Boolean.FALSE;

    /**
     * Indicates if the site should be saved without the backup mechanism
     */
    private boolean _saveWithoutBackup = false;

    /**
     * The functional use case type.
     */
    private CommandsExecutorFactory.UseCaseType _useCaseType = null;

    /**
     * SaveItem constructor.
     * 
     * @param item
     *        the an instance of {@link BaseItem}
     * @param useCaseType
     *        the functional use case type.
     */
    public SaveItem(BaseItem item, CommandsExecutorFactory.UseCaseType useCaseType)
    {
        Assert.isNotNull(useCaseType);
        _item = item;
        _useCaseType = useCaseType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.executor.executors.base.AbstractTransactionExecutor#getResult()
     */
    @Override
    public Collection<?> getResult()
    {
        // A fresh mutable list holding one Boolean; it is false until transactionPerform has run
        // through all save steps without throwing.
        return new ArrayList<Boolean>(Collections.singleton(isSaved()));
    }

    /**
     * This operation sets the site file.
     * 
     * @param siteFile
     *        the file to save the item as
     */
    public void setSaveAsFile(File siteFile)
    {
        _saveAsFile = siteFile;
    }

    /**
     * This operation sets the value, that defines if the site should be saved
     * without the backup mechanism.
     * 
     * @param saveWithoutBackup
     *        the value for the save without backup property
     */
    public void setSaveWithoutBackup(boolean saveWithoutBackup)
    {
        _saveWithoutBackup = saveWithoutBackup;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.core.executor.executors.base.AbstractTransactionExecutor#
     * transactionPerform()
     */
    @Override
    public void transactionPerform() throws ExecutorException
    {
        // Reset first so a failed save in a repeated run never reports the result of an earlier
        // successful run.
        setSaved(Boolean.FALSE);

        if (getItem() != null)
        {
            Command logCommand = null;

            // Taken before saving, because the save may change the item's initialization state and
            // logging depends on the state the user saved from.
            boolean savedInitializedItem = ExecutorUtils.isItemInitialized(getItem());

            if (getSaveAsFile() != null)
            {
                // save as file
                if (getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL))
                {
                    // The return value is ignored; only the FULL use case makes this call, and any
                    // effect comes from the call itself.
                    SiteManager.getDefault().existsSite(getSaveAsFile());
                }

                // The log command is executed before the save so the log entry exists; if the save
                // fails it is undone, so no log of a failed save remains.
                logCommand = logUseCase(savedInitializedItem);
                try
                {
                    if (isSaveWithoutBackup())
                    {
                        getItem().saveAsWithoutBackup(getSaveAsFile());
                    }
                    else
                    {
                        getItem().saveAs(getSaveAsFile());
                    }
                }
                catch (ItemException itemException)
                {
                    // Undo before wrapping the exception so the log reflects only saves that
                    // completed; undoCommand receives null when logUseCase created nothing.
                    CommandUtils.undoCommand(logCommand);
                    throw new ExecutorException(itemException);
                }
                finally
                {
                    // The log command is disposed on every path, success or failure, so it never
                    // outlives this transaction.
                    CommandUtils.disposeCommand(logCommand);
                    logCommand = null;
                }
            }
            else
            {
                // Same log, undo and dispose order as the save-as branch; only the item method
                // called differs.
                logCommand = logUseCase(savedInitializedItem);

                try
                {
                    if (isSaveWithoutBackup())
                    {
                        getItem().saveWithoutBackup();
                    }
                    else
                    {
                        getItem().save();
                    }
                }
                catch (ItemException itemException)
                {
                    CommandUtils.undoCommand(logCommand);
                    throw new ExecutorException(itemException);
                }
                finally
                {
                    CommandUtils.disposeCommand(logCommand);
                    logCommand = null;
                }
            }

            // Both branches are empty, so this block has no effect on the result.
            if (!getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL))
            {
                if (getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION))
                {
                }
            }

            // Set only after the save call returned; any ItemException has already left the method
            // with _saved still false.
            setSaved(Boolean.TRUE);

            // The item is a Site and the action is authorized: a successful save drops the site's
            // IBA time stamp, so a later sync treats it as changed.
            if ((getItem() instanceof Site) &&
                (AuthorizationUtils.isActionAuthorized("IBASyncPathPreferencePage.id")))
            {
                SaveToIBAService.getInstance().removeTimeStamp((Site) getItem());
            }
        }
        else
        {
            // A null item is rejected at execution time rather than in the constructor, which only
            // requires a non-null use case type.
            throw new ExecutorException(ExecutorExceptionResourceKeys.NO_ITEM_TO_SAVE.getLocalizationKey());
        }
    }

    /**
     * Get the command context for the save use case.
     * 
     * @return the command context for the save
     */
    private Map<ConfigElement, CommandContext> getCommandContext()
    {
        // The false flag is passed unchanged to CommandContextUtils; its meaning is defined there.
        return CommandContextUtils.getCommandContext(getItem(), false);
    }

    /**
     * Get the entries which should be logged.
     * 
     * @return a list of log entries
     */
    private List<LogEntry> getEntries()
    {
        // construct the log entries for a save operation
        LogEntry logEntry = new LogEntry(LogEntry.CommandType.SAVE, LogEntry.LoggingType.BOTH,
            ExecutorPlugin.getDefault().getResourceString(
                ExecutorResourceKeys.SAVE_ITEM_LOG_MESSAGE.getLocalizationKeyPostfix()));

        // Always exactly one SAVE entry, logged with LoggingType.BOTH.
        return new ArrayList<LogEntry>(Collections.singletonList(logEntry));
    }

    /**
     * This operation returns the item.
     * 
     * @return the item to save
     */
    private BaseItem getItem()
    {
        return _item;
    }

    /**
     * This operation returns the file to store the item as.
     * 
     * @return the file to store the item as
     */
    private File getSaveAsFile()
    {
        return _saveAsFile;
    }

    /**
     * This operation returns the the functional use case type
     * 
     * @return the functional use case type
     */
    private CommandsExecutorFactory.UseCaseType getUseCaseType()
    {
        return _useCaseType;
    }

    /**
     * This operation returns the the field to indicate if the item was saved
     * 
     * @return the saved field
     */
    private Boolean isSaved()
    {
        return _saved;
    }

    /**
     * This operation returns the value, that defines if the site should be saved
     * without the backup mechanism.
     * 
     * @return the value for the save without backup property
     */
    private boolean isSaveWithoutBackup()
    {
        return _saveWithoutBackup;
    }

    /**
     * This operation logs the use case. If the use is core, nothing will be done.
     * Otherwise a log command will be creates and executed.
     * 
     * @param savedInitializedItem
     *        flag to indicate if a uninitialized item should be logged
     * @return the log command, if the use case is full, null otherwise
     */
    private Command logUseCase(boolean savedInitializedItem)
    {
        Command logCommand = null;
        // Logging happens only for FULL or FULL_WITHOUT_USER_INTERACTION and only when the item
        // was initialized before the save; all other cases return null.
        if ((getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL) ||
             getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL_WITHOUT_USER_INTERACTION)) &&
            (savedInitializedItem))
        {
            Map<ConfigElement, CommandContext> context = getCommandContext();
            String sessionID = SessionIDManager.getInstance().getSessionID(getItem());
            String bdvID = ExecutorUtils.getBdvID(getItem());

            logCommand = AbstractCoreCommandsFactory.getFactory().getServiceLogCommand(context, getEntries(), sessionID,
                bdvID, false);

            // Executed against the context's config elements so the log entry is recorded before
            // the item is written.
            CommandUtils.executeCommand(logCommand, context.keySet());
        }
        return logCommand;
    }

    /**
     * This operation sets the field to indicate if the item was saved
     * 
     * @param saved
     *        the saved field to set
     */
    private void setSaved(Boolean saved)
    {
        _saved = saved;
    }

    /**
     * {@inheritDoc}
     *
     * Collect additional authorization data for the organisation unit.
     *
     * @throws ToolBaseException
     *         unexpected exception thrown on collecting additional authorization data
     */
    @Override
    protected void collectAuthorizationData(final
            Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
            throws ToolBaseException
    {
        super.collectAuthorizationData(authorizationData);

        final BaseItem itemToSave = getItem();
        if (itemToSave instanceof Site)
        {
            // Only sites contribute an organization unit, derived from the business channel ID;
            // other items keep only the data from the superclass.
            authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
                BaseUtils.getOrganizationUnit(((Site) itemToSave).getSiteInfo().getBusinessChannelID()));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.executor.validator.AbstractValidator#
     * getDefaultIdentification()
     */
    protected String getDefaultIdentification()
    {
        return SAVE_CONFIGURATION_GUARD_ID;
    }
}
