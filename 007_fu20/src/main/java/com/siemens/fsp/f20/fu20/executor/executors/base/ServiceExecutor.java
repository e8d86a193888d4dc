package com.siemens.fsp.f20.fu20.executor.executors.base;

import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.ToolCommandStack;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.ModelAdapterControl;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.manager.ModelAdapterManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.DirtyProvider;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;

/**
 * Base class for executors that perform an activity on an item within a business transaction.
 * 
 * The activity is performed while the ModelAdapters of the item's root element are processing.
 * Afterwards the dirty flag is set and the command stack is flushed.
 *  
 * @see #getItem() for access to the item
 * @see #performActivity() for perform the user based activity
 */
public abstract class ServiceExecutor extends TransactionExecutor {

    /** The work ticks for sub work. */
    private static final int JOB_SUBWORK_TICKS = 8;

    /** The work ticks for job. */
    private static final int JOB_TICKS = ServiceExecutor.JOB_SUBWORK_TICKS + 2;

    private CommandsExecutorFactory.UseCaseType _useCaseType;

    /** the item on which the executor had to work. */
    private BaseItem _item;

    /**
     * The Method Constructor.
     * 
     */
    public ServiceExecutor(final BaseItem item, final CommandsExecutorFactory.UseCaseType useCaseType) {

        Assert.isNotNull(item);
        _item = item;
        _useCaseType = useCaseType;
    }
    
    
    // //////////////////////////////////////////////////////////////////////////
    // Implementation of TransactionExecutor
    // //////////////////////////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    @Override
    public void transactionPerform() throws ExecutorException {
        // Ten ticks in total: 1 for the executability check, 8 for the activity, and 1 left
        // unclaimed.
        JobService.wantTicks(ServiceExecutor.JOB_TICKS);
        ModelAdapterControl modelAdapterControl = null;
        boolean stopPerform = false;
        try {
            /*
             * check if use case is allowed to execute
             */
            JobService.startSubWork(1);
            try {
                stopPerform = !isUseCaseExecutable();
            } finally {
                JobService.finishSubWork();
            }

            // If the use case is refused, no adapters are created. The finally block still flushes
            // the stack and sets it to dirty.
            if (!stopPerform) {
                /*
                 * prepare ModelAdapter classes
                 */
                modelAdapterControl = ModelAdapterManager.getInstance().createModelAdapters(
                        getItem().getRootElement());

                /*
                 * activate ModelAdapter processing of data
                 */
                modelAdapterControl.startProcessing();

                /*
                 * Perform the activity while the ModelAdapters are processing
                 */
                JobService.startSubWork(ServiceExecutor.JOB_SUBWORK_TICKS);
                try {
                    /* perform activity */
                    performActivity();
                } finally {
                    // Processing stops before setDirtyFlag and before the stack is flushed in the
                    // finally block, even when the activity fails.
                    JobService.finishSubWork();
                    /*
                     * stop processing of data before the stack is flushed
                     */
                    modelAdapterControl.stopProcessing();
                }

                /*
                 * set dirty flag
                 */
                setDirtyFlag(modelAdapterControl);
            }
        } catch (final RuntimeException evt) {
            CoreExecutorUtils.processRuntimeException(evt);
        } finally {
            /*
             * dispose the ModelAdapters
             */
            if (modelAdapterControl != null) {
                final ModelAdapterManager manager = ModelAdapterManager.getInstance();
                manager.dispose(getItem().getRootElement(), modelAdapterControl);

            }
            final CommandStack commandStack = EditingDomainManager.getInstance().
                    getEditingDomain(getItem().getRootElement()).getCommandStack();

            // flush the CommandStack and mark it as dirty
            commandStack.flush();

            // The command stack must be a ToolCommandStack; any other stack type fails this
            // assertion.
            Assert.isLegal(commandStack instanceof ToolCommandStack);
            final ToolCommandStack toolCommandStack = (ToolCommandStack) commandStack;
            toolCommandStack.setToDirtyState();

            /** finished every job */
            JobService.finishWantTicks();
        }
    }

    // //////////////////////////////////////////////////////////////////////////
    // Helper methods
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Test for an executable Activity. For a full use case the user is asked to save pending
     * changes first, and the use case execution is checked.
     * 
     * @return <code>true</code> if the use case can be executed; otherwise <code>false</code>
     * @throws ExecutorException
     *             
     */
    private boolean isUseCaseExecutable() throws ExecutorException {
        boolean returnValue = false;
        // Only FULL use cases prompt to save and check execution; every other type is always
        // executable.
        if (getUseCaseType().equals(CommandsExecutorFactory.UseCaseType.FULL)) {

            final CallbackHandler callbackHandler = CallbackHandlerProvider.getInstance()
                    .getCallbackHandler();
            if (getItem().isSaveNeeded()) {
                final int saveConfirmation = callbackHandler.saveConfirmation(128);
                // One answer from saveConfirmation saves the item before continuing and another
                // aborts. Any other answer continues without saving.
                if (saveConfirmation == 64) {
                    final CommandsExecutorFactory factory = AbstractCommandsExecutorFactory
                            .getFactory();
                    factory.getSaveConfiguration(getItem()).perform();
                } else if (saveConfirmation == 256) {
                    return false;
                }
            }

            if (ExecutorUtils.checkUseCaseExecution()) {
                returnValue = true;
            }
        } else {
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * Executes the dirty command for the root element of the <code>item</code>.
     */
    private void setDirtyFlag(final ModelAdapterControl control) {
        // The maps are immutable and hold only the item's root element.
        final Map<ConfigElement, DirtyProvider> providerMap = Collections.singletonMap(getItem()
                .getRootElement(), control.getDirtyProvider());
        final Map<ConfigElement, CommandContext> contextMap = Collections.singletonMap(getItem()
                .getRootElement(), CommandContextUtils.getCommandContext(getItem(), providerMap));
        final Command setDirtyCommand = AbstractCoreCommandsFactory.getFactory().getDirtyCommand(
                contextMap, isSetLastTimeChanged());
        CommandUtils.executeCommand(setDirtyCommand, contextMap.keySet(), false);
        // The dirty command is disposed right away, since it is executed directly rather than kept
        // on an undo stack.
        CommandUtils.disposeCommand(setDirtyCommand);
    }

    @Override
    protected void collectAuthorizationData(
            Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData) throws ToolBaseException {
        super.collectAuthorizationData(authorizationData);

        final BaseItem collectedItem = getItem();
        // Only Site items add the organization unit to the authorization data.
        if (collectedItem instanceof Site) {
            final Site site = (Site) collectedItem;
            // put OU (Orga Unit) needed for authorization into map
            authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT, 
                    BaseUtils.getOrganizationUnit(site.getSiteInfo().getBusinessChannelID()));
        }
    }

    /**
     * Method to get the item which the executor works on.
     * 
     * @return the item to work on.
     */
    protected final BaseItem getItem() {
        return _item;
    }

    /**
     * Is used to see if the context of the operation (UseCase) is allowed to execute.
     * 
     * @return the type of the use case.
     */
    protected final CommandsExecutorFactory.UseCaseType getUseCaseType() {
        return _useCaseType;
    }


    /**
     * If this method is not overwrite, the lastTimeChanged field is set.
     * 
     * @return true if the lastTimeChanged field has to be set.
     */
    protected boolean isSetLastTimeChanged() {
        return true;
    }

    /**
     * Performs the activity of this executor.
     * 
     * @throws ExecutorException the exception that occurred
     */
    protected abstract void performActivity() throws ExecutorException;
}
