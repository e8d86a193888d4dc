package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.PasteElementsFromClipboardUseCaseUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * {@link PasteElementsFromClipboard} refer to an element executor for the use
 * case :- paste elements from the clipboard.
 */
public class PasteElementsFromClipboard extends CommandExecutor {
	/**
	 * GuardExtension Id
	 */
	private static final String PASTE_ELEMENTS_FROM_CLIPBOARD_GUARD_ID = "PasteElementsFromClipboard"; //$NON-NLS-1$

	/**
	 * The ConfigElement list. (never null)
	 */
	private Collection<ConfigElement> _elements;
	/**
	 * The Child Group. (never null)
	 */
	private ChildGroup _childGroup = CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP;
	/**
	 * Flag indicating whether the child elements of the pasted elements are
	 * excluded.
	 */
	private boolean _excludeChildren;

	/**
	 * Constructs an instance of {@link PasteElementsFromClipboard}.
	 * 
	 * @param item
	 *            the {@link BaseItem}. (never null)
	 * @param configElements
	 *            the collection of parent {@link ConfigElement} objects. (never
	 *            null or empty)
	 * @param excludeChildren
	 *            a flag indicating whether the child elements of the pasted
	 *            elements are excluded.
	 * @pre item != null
	 */
	public PasteElementsFromClipboard(BaseItem item,
			Collection<ConfigElement> configElements, boolean excludeChildren) {
		super(item);
		// Parameters are validated before anything is stored, so an invalid collection fails at
		// construction.
		PasteElementsFromClipboardUseCaseUtils.checkParameters(configElements,
				excludeChildren);
		ModelManager modelManager = item
				.getModelManager(item.getRootElement());
		// Elements are held through the model manager's wrapper rather than as the caller's raw
		// collection.
		_elements = CollectionUtils.wrapConfigElementCollection(modelManager,
				configElements);
		_excludeChildren = excludeChildren;
	}

	@Override
	public boolean canPerform() throws ExecutorException {
		boolean result = false;
		Collection<LockItem> locks = null;
		try {
			// The elements stay locked only while the base check runs. The locks are released in
			// finally, whatever the outcome.
			locks = ExecutorUtils.lockElements(_elements);
			result = super.canPerform();
		} catch (ItemException itemException) {
			throw new ExecutorException(itemException);
		} finally {
			if (locks != null) {
				ExecutorUtils.releaseLocks(locks);
			}
		}

		return result;
	}

	/**
	 * Sets the new childgroup for this use case.
	 * 
	 * @param childGroup
	 *            the childgroup to be set. (must not be null)
	 * @pre childGroup.isTypeValid
	 */
	public void setChildGroup(ChildGroup childGroup) {
		// This is not null-checked here. Calling it replaces the DEFAULT_CHILDGROUP default.
		_childGroup = childGroup;
	}

	/**
	 * @throws ExecutorException
	 * @see TransactionExecutor#transactionPerform()
	 */
	public void transactionPerform() throws ExecutorException {
		Collection<LockItem> locks = null;
		try {
			locks = ExecutorUtils.lockElements(_elements);
			canHandleCollection(_elements);
			// The clipboard is compacted only when the command actually executed.
			boolean executed = performInternal();
			if (executed) {
				getCommandContext().getBusinessClipboard().compact();
			}
		} catch (RuntimeException runtimeException) {
			// Runtime exceptions are handed to the shared handler instead of escaping directly.
			// Locks and the context are still released in finally.
			CoreExecutorUtils.processRuntimeException(runtimeException);
		} catch (ItemException itemException) {
			throw new ExecutorException(itemException);
		} finally {
			releaseCommandContext();
			if (locks != null) {
				ExecutorUtils.releaseLocks(locks);
			}
		}
	}

	/**
	 * @throws CommandException
	 * @see TransactionExecutor#getBaseCommand()
	 */
	protected Command getBaseCommand() throws CommandException {
		return AbstractCoreUseCaseFactory.getFactory()
				.getPasteElementsFromClipboardUseCaseFactory()
				.createBaseCommand(_elements, _childGroup, _excludeChildren,
						getCommandContext());
	}

	/**
	 * @see AbstractExecutor#getDefaultIdentification()
	 */
	protected String getDefaultIdentification() {
		return PASTE_ELEMENTS_FROM_CLIPBOARD_GUARD_ID;
	}
}
