package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.core.executor.ExecutorContext;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.item.BaseItem;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * This executor class is the start point of the undo use case.
 */
public class Undo extends TransactionExecutor {
	private BaseItem _item = null;
	private Collection<ExecutorContext> _result = null;

	/**
	 * The guard identifier of this executor.
	 */
	private static final String UNDO_GUARD_ID = "Undo";

	/**
	 * Constructor.
	 * 
	 * @param item
	 *            the partial item hosting the configuration to operate on
	 */
	public Undo(BaseItem item) {
		_item = item;
	}

	@Override
	public boolean canPerform() throws ExecutorException {
		boolean undoPossible = false;

		if (getItem() != null) {
			// Undo is possible only when an item, its editing domain, and an undoable command
			// stack all exist. A missing item or domain gives false, not an exception.
			EditingDomain editingDomain = EditingDomainManager.getInstance().getEditingDomain(getItem().getRootElement());

			if (editingDomain != null) {
				undoPossible = editingDomain.getCommandStack().canUndo();
			}
		}

		return undoPossible;
	}

	@Override
	public Collection<?> getResult() {
		return getUndoResult();
	}

	@Override
	public void transactionPerform() throws ExecutorException {

		// The result is cleared first, so a call that does not undo leaves an empty result instead
		// of the one from a previous run.
		getUndoResult().clear();

		if (canPerform()) {
			EditingDomain editingDomain = EditingDomainManager.getInstance().getEditingDomain(getItem().getRootElement());

			Command command = editingDomain.getCommandStack().getUndoCommand();
			// Only executors go onto this command stack, so the command about to be undone must be
			// an ExecutorContext. The reference is taken before undo() moves the stack pointer.
			Assert.isTrue(command instanceof ExecutorContext);
			ExecutorContext executorContext = (ExecutorContext) command;
			editingDomain.getCommandStack().undo();

			getUndoResult().add(executorContext);
		}
	}

	/**
	 * Returns the partial item hosting the configuration to operate on.
	 * 
	 * @return Returns the partial item hosting the configuration to operate on
	 *         or <code>null</code> if there is no item.
	 */
	private BaseItem getItem() {
		return _item;
	}

	/**
	 * Returns a collection containing the result after a 'undo'. This
	 * collection is the entry point providing the resulting elements to the
	 * user interface. <br>
	 * Here, the collection is only the encapsulation of the undone
	 * <code>ExecutorContext</code>.
	 * 
	 * @return the container holding the resulting elements (undone
	 *         <code>ExecutorContext</code>) on UI level, never <code>null</code>,
	 *         but may be empty
	 */
	private Collection<ExecutorContext> getUndoResult() {
		// The result collection is created lazily, so getResult() never returns null.
		if (_result == null) {
			_result = new ArrayList<ExecutorContext>();
		}

		return _result;
	}

	/**
	 * {@inheritDoc}
	 * <p/>
	 * Identifies:
	 * <ul>
	 * <li>{@link #UNDO_GUARD_ID}</li>
	 * </ul>
	 */
	protected String getDefaultIdentification() {
		return UNDO_GUARD_ID;
	}

}
