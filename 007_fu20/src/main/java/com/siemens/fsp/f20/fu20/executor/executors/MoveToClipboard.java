package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

import org.eclipse.emf.common.command.Command;

/**
 * {@link MoveToClipboard} refer to an element executor for the use case :-
 * move elements to the clipboard.
 */
public class MoveToClipboard extends CommandExecutor {
    /**
     * GuardExtension Id
     */
    private static final String MOVE_TO_CLIPBOARD_GUARD_ID = "MoveToClipboard"; //$NON-NLS-1$

    /**
     * The configuration elements.
     */
    private List<ConfigElement> _elements;
    /**
     * Instantiates an instance of {@link MoveToClipboard}.
     *
     * @param item the base item.
     * @param element The element to move.
     * @pre item != null
     */
    public MoveToClipboard(BaseItem item, ConfigElement element) {
    	// A single element is wrapped into a list so that both constructors share one code path.
    	this(item, CommonUseCaseFactoryUtils.getElementsList(element));
    }

	/**
	 * Instantiates an instance of {@link MoveToClipboard}.
	 * 
	 * @param item
	 *            the base item.
	 * @param elements
	 *            The elements to move.
	 * @pre item != null
	 */
	public MoveToClipboard(BaseItem item, List<ConfigElement> elements) {
		super(item);
		_elements = elements;
	}

    /**
     * @throws ExecutorException
     * @see TransactionExecutor#transactionPerform()
     */
    public void transactionPerform() throws ExecutorException {
        try {
            // The collection is validated before the transaction runs. Whatever it throws
            // propagates, and the finally block still releases the command context.
            canHandleCollection(_elements);
            super.transactionPerform();
        } finally {
            // The command context is released even when the check or the transaction throws.
            releaseCommandContext();
        }
    }

    /**
     * @throws CommandException
     * @see TransactionExecutor#getBaseCommand()
     */
    protected Command getBaseCommand() throws CommandException {
        return AbstractCoreUseCaseFactory.getFactory().getMoveToClipboardUseCaseFactory().
                createBaseCommand(_elements, getCommandContext());
    }

    /**
     * @see AbstractExecutor#getDefaultIdentification()
     */
    protected String getDefaultIdentification() {
        return MOVE_TO_CLIPBOARD_GUARD_ID;
    }
}
