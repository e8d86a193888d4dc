package com.siemens.fsp.f20.fu20.executor.executors.base;

import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.utils.CommandUtils;
import com.siemens.fsp.f20.fu20.commands.utils.TransparentCommandProperties;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.executor.status.session.SessionIDManager;
import com.siemens.fsp.f20.fu20.executor.utils.CommandContextUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.utils.ModelAdapterMonitor;
import com.siemens.fsp.f20.fu20.modelmanager.transactions.TransactionManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.AdapterControl;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;

/**
 * This class represents the base class for all use case executor classes
 * who are executed by the command stack.
 * 
 */
public abstract class CommandExecutor extends TransactionExecutor implements Command {
	/** The logger. */
	private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), CommandExecutor.class);

	/**
	 * The job is split into 20 pre-work ticks, 70 main-work ticks and 10 post-work ticks, 100
	 * ticks in total.
	 */
	private static final int PRE_WORK_TICKS = 20;
	private static final int MAIN_WORK_TICKS = 70;
	private static final int POST_WORK_TICKS = 10;
	private static final int JOB_TICKS = PRE_WORK_TICKS + MAIN_WORK_TICKS + POST_WORK_TICKS;

	/** index of the main command within the compound command. */
	private static final int FIRST_ENTRY = 0;

	/**
	 * This field is built lazily in getBusinessCommand() and is reset to null when building fails
	 * or through clearBusinessCommand().
	 */
	private Command _businessCommand = null;

	/** The context of the executor. */
	private CommandContext _commandContextInternal = null;

	private boolean _controlled = false;

	private BaseItem _item = null;

	/** Shared container of all created log entries. */
	private List<LogEntry> _logContainer = null;

	private boolean _performed = false;

	/**
	 * The use case starts out dirty. A clean use case is executed directly, without adapter
	 * monitoring and without the command stack.
	 */
	private boolean _useCaseDirty = true;

	/**
	 * Constructor.
	 * 
	 * @param item
	 *            the partial item hosting the configuration to operate on
	 */
	public CommandExecutor(BaseItem item) {
		_item = item;
	}

	@Override
	public boolean canExecute() {
		return getBusinessCommand().canExecute();
	}

	@Override
	public boolean canPerform() throws ExecutorException {
		boolean returnValue = false;
		ConfigElement rootElement = null;

		try {
			rootElement = getItem().getRootElement();

			if (rootElement != null) {
				// The surrounding business transaction is suspended while the command is checked.
				// The finally block resumes it only when it was suspended.
				TransactionManager.getInstance().suspendBusinessTransaction();
			}

			returnValue = canExecute();

		} catch (RuntimeException runtimeException) {
			CoreExecutorUtils.processRuntimeException(runtimeException);
		} finally {
			if (rootElement != null) {
				TransactionManager.getInstance().resumeBusinessTransaction();
			}
		}

		return returnValue;
	}

	@Override
	public boolean canUndo() {
		return getBusinessCommand().canUndo();
	}

	@Override
	public void dispose() {
		getBusinessCommand().dispose();
	}

	@Override
	public void execute() {

		if (canExecute()) {
			getBusinessCommand().execute();
		}
	}

	@Override
	public Collection<?> getAffectedObjects() {
		// Before a successful perform, affected objects and results are empty, so callers never
		// force the business command to be built.
		return isPerformed() ? getBusinessCommand().getAffectedObjects() : Collections.emptyList();
	}

	public String getDescription() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Collection<?> getResult() {
		return isPerformed() ? getBusinessCommand().getResult() : Collections.emptyList();
	}

	public Command chain(Command command) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void redo() {
		if (canExecute() && isPerformed()) {
			getBusinessCommand().redo();
		}
	}

	/**
	 * Defines whether this executor is invoked inside of a higher-level executor. In that case this executor does not
	 * report its progress to the job service and executes its command directly instead of via the command stack.
	 * 
	 * @param controlled
	 *            <code>true</code> if this executor is controlled by another executor, <code>false</code> otherwise.
	 */
	public void setControlled(boolean controlled) {
		_controlled = controlled;
	}

	public void setUseCaseDirty(boolean useCaseDirty) {
		_useCaseDirty = useCaseDirty;
	}

	@Override
	public void transactionPerform() throws ExecutorException {
		try {
			performInternal();
		} catch (RuntimeException runtimeException) {
			CoreExecutorUtils.processRuntimeException(runtimeException);
		} finally {
			releaseCommandContext();
		}
	}

	@Override
	public void undo() {
		if (canUndo() && isPerformed()) {
			getBusinessCommand().undo();
		}
	}

	/**
	 * Wrap the given command with transparent commands necessary to be performed to get a correctly working item.
	 * 
	 * @param originalCommand
	 *            the command to wrap.
	 * 
	 * @return the extended compound command.
	 */private Command addTransparentCommands(Command originalCommand) {
		Assert.isNotNull(originalCommand);

		// Get the needed data
		TransparentCommandProperties transparentCommandProperties = getTransparentCommandProperties();
		// The transparent commands work on a context keyed by the item's root element only.
		Map<ConfigElement, CommandContext> context = Collections.singletonMap(getItem().getRootElement(),
				getCommandContext());
		String sessionID = SessionIDManager.getInstance().getSessionID(getItem());
		String bdvID = ExecutorUtils.getBdvID(getItem());
		boolean templateIDAllocation = getItem().getMode().equals(ItemMode.ELEMENT_TEMPLATE_EDIT_MODE);

		// add the transparent commands
		List<Command> commandsToAdd = new ArrayList<Command>(CommandUtils.getTransparentCommands(context,
				originalCommand, getLogContainer(), sessionID, bdvID, templateIDAllocation,
				transparentCommandProperties));
		// prepend the main command
		commandsToAdd.add(FIRST_ENTRY, originalCommand);

		// create the final compound command to be executed
		Command finalCommand = AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandsToAdd,
				commandsToAdd.indexOf(originalCommand), getCommandContext());

		return finalCommand;
	}
	
	/**
	 * Determines whether the use case execution has to be checked before it is performed, because the inspected
	 * command cannot be undone.
	 * 
	 * @param inspectedCommand
	 *            the potentially critical command to inspect
	 * 
	 * @return <code>true</code> if the inspected command cannot be undone and the use case is dirty,
	 *         <code>false</code> otherwise
	 */
	private boolean doImpossibleCommandUndoCallback(Command inspectedCommand) {
		if(!inspectedCommand.canUndo() && isUseCaseDirty()) {
			return true;
		}
		return false;
	}

	/**
	 * Return the business command to execute.
	 * 
	 * @return the current business command with the transparent command.
	 */private Command getBusinessCommand() {
		if (_businessCommand == null) {// create it if not already done.
			// The log container is cleared before each build, so the transparent commands log only
			// for this command.
			getLogContainer().clear();
			try {
				Command baseCommand = wrapBaseCommand(getBaseCommand());

				_businessCommand = addTransparentCommands(baseCommand);
			} catch (CommandException commandException) {
				LOGGER.trace(".getBusinessCommand: Exception.", commandException);
				_businessCommand = null;
				// A checked CommandException is wrapped, because the Command interface methods
				// that call this cannot throw it.
				throw new RuntimeException(commandException);
			} catch (RuntimeException runtimeException) {
				LOGGER.trace(".getBusinessCommand: Exception.", runtimeException);
				_businessCommand = null;
				throw runtimeException;
			}
		}
		return _businessCommand;
	}

	/**
	 * Returns whether this executor is invoked inside of a higher-level executor.
	 * 
	 * @return <code>true</code> if this executor is controlled by another executor, <code>false</code> otherwise.
	 */
	private boolean isControlled() {
		return _controlled;
	}

	/**
	 * @return true if the command was performed false otherwise.
	 */
	private boolean isPerformed() {
		return _performed;
	}

	private boolean isUseCaseDirty() {
		return _useCaseDirty;
	}

	/**
	 * @param performed
	 *            set if the command was performed or not.
	 */
	private void setPerformed(boolean performed) {
		_performed = performed;
	}

	/**
	 * Checks if the specified <code>Collection</code> is not <code>null</code> and not empty.
	 * 
	 * @param checkedCollection
	 *            The element collection to check.
	 * 
	 * @throws ExecutorException
	 *             in case that <code>null</code> or a empty element <code>Collection</code> is given.
	 */
	protected final void canHandleCollection(Collection<?> checkedCollection) throws ExecutorException {
		if (checkedCollection == null) {
			throw new ExecutorException(
					ExecutorExceptionResourceKeys.NO_INPUT_ELEMENT_COLLECTION.getLocalizationKey());
		}

		if (checkedCollection.isEmpty()) {
			throw new ExecutorException(
					ExecutorExceptionResourceKeys.INPUT_ELEMENT_COLLECTION_EMPTY.getLocalizationKey());
		}
	}

	protected final void clearBusinessCommand() {
		_businessCommand = null;
	}

	@Override
	protected void collectAuthorizationData(
			Map<ToolAuthorizedAction.AuthorizationDataIdentifiers, Object> authorizationData)
			throws ToolBaseException {
		super.collectAuthorizationData(authorizationData);

		// add the identification of the owning org-unit
		BaseItem actualItem = getItem();
		if (actualItem instanceof Site) {
			authorizationData.put(ToolAuthorizedAction.AuthorizationDataIdentifiers.ORGANIZATION_UNIT,
					BaseUtils.getOrganizationUnit(((Site) actualItem).getSiteInfo().getBusinessChannelID()));
		}
	}

	/**
	 * Returns the basic command with the main logic of this executor.
	 * 
	 * @return the basic command with the main logic of this executor, never <code>null</code>.
	 * 
	 * @throws CommandException
	 *             The exception in case of a command error.
	 */
	protected abstract Command getBaseCommand() throws CommandException;

	/**
	 * <code>Getter</code> for the command context of the use case.
	 * 
	 * @return the context that the use case commands operate on, never <code>null</code>
	 */
	protected final CommandContext getCommandContext() {
		if (_commandContextInternal == null) {
			_commandContextInternal = CommandContextUtils.getCommandContext(getItem());
		}

		return _commandContextInternal;
	}

	/**
	 * Returns the partial item hosting the configuration to operate on.
	 * 
	 * @return the partial item hosting the configuration to operate on or <code>null</code> if there is no item.
	 */
	protected final BaseItem getItem() {
		return _item;
	}

	/**
	 * Returns a container with all created log entries.
	 * 
	 * @return a container with all created log entries, never <code>null</code>, but may be empty
	 */
	protected final List<LogEntry> getLogContainer() {
		if (_logContainer == null) {
			_logContainer = new ArrayList<LogEntry>();
		}

		return _logContainer;
	}

	/**
	 * Main entry point of the executor.
	 * 
	 * @return <code>true</code> if this executor successfully was executed, <code>false</code> otherwise.
	 * 
	 * @exception ExecutorException
	 *                The executor exception in case of an error.
	 */
	protected final boolean performInternal() throws ExecutorException {
		setPerformed(false);
		boolean execute = false;

		try {

			if (!isControlled()) {
				// Job progress is reported only by an executor that is not controlled. A
				// controlled executor leaves tick handling to the executor that runs it.
				JobService.wantTicks(JOB_TICKS);
			}

			try {
				if (!isControlled()) {
					JobService.startSubWork(PRE_WORK_TICKS);
				}

				// canPerform() may throw. The inner finally still closes the pre-work sub-step.
				execute = canPerform();
			} finally {
				if (!isControlled()) {
					JobService.finishSubWork();
				}
			}

			if (!execute) {
				throw new ExecutorException(CommandExceptionResourceKeys.CANNOT_BE_EXECUTED.getLocalizationKey());
			}
			// check the execution if the command cannot be undone
			if(doImpossibleCommandUndoCallback(getBusinessCommand())){
				execute = ExecutorUtils.checkUseCaseExecution();
			}
			if (execute) {
				execute = false;
				AdapterControl adapterControl = null;

				boolean finishSubwork = false;

				try {

					if (!isControlled()) {
						JobService.startSubWork(MAIN_WORK_TICKS);
						finishSubwork = true;
					}

					if (!isUseCaseDirty()) {
						execute();
					} else {
						// Only dirty use cases are monitored by the adapters. On the controlled
						// path, monitoring ends right after execute(); on the command-stack path
						// it is not ended here on success.
						adapterControl = ModelAdapterMonitor.startProcessing(getItem().getRootElement());
						if (isControlled()) {
							execute();
							ModelAdapterMonitor.endProcessing(adapterControl);
						} else {
							CommandStack commandStack = EditingDomainManager.getInstance().getEditingDomain(
									getItem().getRootElement()).getCommandStack();

							// The command stack calls back into execute(), so this executor itself
							// is pushed, which lets undo and redo reach it.
							commandStack.execute(this);
							// If the stack did not record this executor as its most recent
							// command, the execution is treated as failed.
							if (!equals(commandStack.getMostRecentCommand())) {
								throw new ExecutorException(
										ExecutorExceptionResourceKeys.NOT_EXECUTED.getLocalizationKey());
							}
						}
					}

					// Finishing the main step here, on success, is why the outer finally checks
					// finishSubwork: the main step must not be finished twice.
					if (!isControlled()) {
						JobService.finishSubWork();
						JobService.startSubWork(POST_WORK_TICKS);
					}

					setPerformed(true);
					execute = true;
				} catch (ExecutorException executorException) {
					LOGGER.trace(".performInternal Command not executed.", executorException);

					if (adapterControl != null) {
						ModelAdapterMonitor.endProcessing(adapterControl);
					}

					// On failure the business command is disposed and performed is reset, so undo,
					// redo and getResult do nothing afterwards.
					dispose();
					setPerformed(false);

					throw executorException;
				} catch (RuntimeException runtimeException) {
					LOGGER.trace(".performInternal Command not executed.", runtimeException);

					if (adapterControl != null) {
						ModelAdapterMonitor.endProcessing(adapterControl);
					}

					dispose();
					setPerformed(false);

					// A RuntimeException is handed to processRuntimeException instead of being
					// rethrown here, so execute stays false.
					CoreExecutorUtils.processRuntimeException(runtimeException);
				} finally {
					if (!isControlled() && finishSubwork) {
						JobService.finishSubWork();
					}
				}
			}
		} finally {

			if (!isControlled()) {
				JobService.finishWantTicks();
			}
		}

		return execute;
	}

	/**
	 * The context becomes cleared and the context instance finally will be invalidated.
	 */
	protected final void releaseCommandContext() {

		if (_commandContextInternal != null) {
			_commandContextInternal.clear();
			_commandContextInternal = null;
		}
	}

	/**
	 * Allows to wrap the base command with another command.
	 * 
	 * @param baseCommand
	 *            the base command to surround.
	 * 
	 * @return the surrounding command.
	 */
	protected Command wrapBaseCommand(Command baseCommand) {
		return baseCommand;
	}

	/**
	 * Returns the transparent command properties object to use to add the transparent commands.
	 * <p/>
	 * The default implementation returns a new default properties object. Overwrite it to obtain properties which are
	 * more specialized.
	 * 
	 * @return the transparent command properties object.
	 */
	protected TransparentCommandProperties getTransparentCommandProperties() {
		return new TransparentCommandProperties();
	}

}
