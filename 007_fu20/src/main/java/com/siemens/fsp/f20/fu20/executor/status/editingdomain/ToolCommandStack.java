package com.siemens.fsp.f20.fu20.executor.status.editingdomain;

import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.adapters.utils.ModelAdapterMonitor;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.interfaces.AdapterControl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ListIterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;

/**
 * This class extends the <code>BasicCommandStack</code> one by adapting the EMF Command execution
 * related dirty states with the <code>AdapterControl receiver</code>, related to the
 * <code>ConfigElement root element</code> from the <code>EditingDomain</code> that uses this class.
 *
 */
public class ToolCommandStack extends BasicCommandStack {
	
	/**
	 * Stores the log which is associated with this class
	 */
	private static final Log LOGGER = LogFactory.getLog(
			ExecutorPlugin.getDefault(), ToolCommandStack.class);
	
	/** Constant value for notifying that saving is anyway needed */
	private static final int SAVE_ALWAYS_NEEDED = -2;
	
	/**
	 * This is the related adapter help control, which controls the dirty states
	 * related to this <code>ToolCommandStack</code>
	 */
	private AdapterControl _adapterControl = null;
	
	/** Stores potential error context in order to propagate it after finalizing the execution */
	private Exception _error = null;
	
	/** Flag for specifying if super command execution context is ongoing */
	private boolean _executionContext = false;
	
	/** Stores the last save index status before executing the super method */
	private int _saveIndexBackup;
	
	/**
	 * Constructor propagating the given <code>AdapterControl</code> for
	 * further external usage.
	 * 
	 * @param adapterControl the given <code>AdapterControl</code> mainly
	 * related to the <code>ConfigElement root element</code> from the
	 * <code>EditingDomain</code> that uses this class.
	 */
	public ToolCommandStack(AdapterControl adapterControl) {
		Assert.isNotNull(adapterControl);
		
		_adapterControl = adapterControl;
	}

	/**
	 * Execute the given command and update the save index for preserving the dirty states.
	 * Additionally, in case of errors given at the processing, the save index is restored
	 * and the error is propagated to the caller.
	 * 
	 * @param command the given {@link Command} instance which must be executed
	 */
	@Override
	public void execute(Command command) {
		try {
			// Marks the window in which notifyListeners ends adapter processing and may roll back
			// the save index.
			this.setExecutionContext(true);
			// Clears an error left from an earlier execution so only failures of this command are
			// reported.
			this.setError(null);
			
			// Remembered so that notifyListeners can restore the save index when handleError
			// recorded a failure during execution.
			this.backupSaveIndex();
			
			super.execute(command);
			
			// A command that ran and sits on the stack but cannot be undone makes every earlier
			// command unreachable for undo, so those are dropped below.
			if (this.commandList.contains(command) && !command.canUndo()) {
				//By default, EMF's CommandStack doesn't hold open commands, yet!
				//It notifies the execution, but nothing has been added to the stack.
				//Thus, we emulate a new maximum index for further undos!
				
				boolean commandStackDirty = this.isSaveNeeded();
				boolean commandStackWiped = false;
				
				ListIterator<Command> stackCommands = this.commandList.listIterator();
				while (stackCommands.hasNext()) {
					Command otherCommand = stackCommands.next();
					// Stops at the executed command, so only commands before it are disposed and
					// removed.
					if (otherCommand.equals(command)) {
						break;
					}
					
					//Command must have been aggregated, although it returns false on canUndo!
					otherCommand.dispose();
					stackCommands.remove();
					commandStackWiped = true;
				}
				
				if (commandStackWiped) {
					// After trimming, the executed command moves towards the front; top must
					// follow it or undo and redo would address the wrong entries.
					this.top = this.commandList.indexOf(command);
					
					if (commandStackDirty) {
						// The saved state was among the removed commands, so no index can mark it
						// any more; -2 keeps the stack dirty until the next save.
						this.saveIndex = SAVE_ALWAYS_NEEDED;
					}
					else {
						// The stack was clean before, so the new top becomes the saved position
						// and the stack stays not dirty.
						this.saveIndex = this.top;
					}
					
					this.notifyListeners();
				}
			}
			else if (this.getError() != null) {
				RuntimeException exceptionToPropagate = null;
				
				if (this.getError() instanceof RuntimeException) {
					exceptionToPropagate = (RuntimeException) this.getError();
				}
				else {
					// Checked exceptions are wrapped so execute can keep the unchecked signature
					// of the superclass.
					exceptionToPropagate = new RuntimeException(this.getError());
				}
				
				throw exceptionToPropagate;
			}
		}
		finally {
			// Reset even when an exception propagates, so later notifications outside execute
			// leave the save index alone.
			this.setExecutionContext(false);
		}
	}

	/**
	 * Notifies that the save operation has been done successfully
	 */
	@Override
	public void saveIsDone() {
		super.saveIsDone();
		
		// Notifies again so that listeners, and the adapter control through notifyListeners, see
		// the cleared dirty state.
		this.notifyListeners();
	}
	
	/** set the dirty status to <code>true</code> */
	public void setToDirtyState() {
		// -2 matches no command index, so isSaveNeeded stays true until saveIsDone resets the
		// index.
		this.saveIndex = SAVE_ALWAYS_NEEDED;
		
		this.notifyListeners();
	}
	
	/** Stores current superclass's state before executing the super method */
	private void backupSaveIndex() {
		this._saveIndexBackup = this.saveIndex;
	}
	
	/** Gets the <code>AdapterControl</code> related to this <code>ToolCommandStack</code> */
	private AdapterControl getAdapterControl() {
		return this._adapterControl;
	}
	
	/** Gets the thrown <code>Exception</code> in case of errors */
	private Exception getError() {
		return this._error;
	}
	
	/** Checks if the execution context is active or not */
	private boolean isExecutionContext() {
		return this._executionContext;
	}
	
	/** Restores superclass's save index state */
	private void restoreSaveIndex() {
		this.saveIndex = this._saveIndexBackup;
	}
	
	/** Sets the <code>Exception</code> related to potential errors in execution context */
	private void setError(Exception error) {
		this._error = error;
	}
	
	/** Sets the execution context to be active or not */
	private void setExecutionContext(boolean executionContext) {
		this._executionContext = executionContext;
	}

	/**
	 * Logs the given exception and keeps it as state for later propagation
	 * @param exception given root cause
	 */
	protected void handleError(Exception exception) {
		LOGGER.trace(".handleError: >><<", exception);
		
		// Only recorded here; execute rethrows it after the superclass has finished, so the stack
		// state is consistent first.
		this.setError(exception);
	}
	
	/** 
	 * Updates the the <code>AdapterControl</code> related to this class
	 * in order to reflect last command stack execution (command) result
	 * 
	 * @see org.eclipse.emf.common.command.BasicCommandStack#notifyListeners()
	 */
	@Override
	protected void notifyListeners() {
		if (this.isExecutionContext()) {
			// Each notification during execute ends adapter processing for this stack's adapter
			// control.
			ModelAdapterMonitor.endProcessing(this.getAdapterControl());
			if (this.getError() != null) {
				// On failure the dirty state goes back to what it was before the command, because
				// the failed command must not mark the model as modified.
				this.restoreSaveIndex();
			}
		}
		
		super.notifyListeners();
	}
}
