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
 * Implementation of the Executor for the Use Case Copy to Clipboard.
 * 
 */
public class CopyToClipboard extends CommandExecutor
{

    /** The guard id */
    private static final String COPY_TO_CLIPBOARD_GUARD_ID = "CopyToClipboard";
    private List<ConfigElement> _elements = null;

    /**
     * Creates a new CopyToClipboard Executor.
     * 
     * @param item
     *            , the element the command is applied to.
     * @param element
     *            , which should be copied to the clipboard.
     */
    public CopyToClipboard(final BaseItem item, final ConfigElement element)
    {
        // A single element is turned into a list so that both constructors share one path.
        this(item, CommonUseCaseFactoryUtils.getElementsList(element));
    }

    /**
     * Creates a new CopyToClipboard Executor.
     * 
     * @param item
     *            , the element the command is applied to.
     * @param elements
     *            , which should be copied to the clipboard.
     */
    public CopyToClipboard(final BaseItem item, final List<ConfigElement> elements)
    {
        super(item);
        _elements = elements;
    }

    /**
     * Checks whether the elements to be copied can be handled and performs the
     * command.
     * 
     * @throws ExecutorException
     */
    @Override
    public void transactionPerform() throws ExecutorException
    {
        try
        {
            // The collection check runs before the command is performed. If the check throws, the
            // context is still released by the finally block.
            canHandleCollection(_elements);
            super.transactionPerform();
        }
        finally
        {
            releaseCommandContext();
        }
    }

    @Override
    protected Command getBaseCommand() throws CommandException
    {
        return AbstractCoreUseCaseFactory.getFactory().getCopyToClipboardUseCaseFactory()
                .createBaseCommand(_elements, getCommandContext());
    }

    /**
     * Gets the identity of the executor.
     * 
     * @return The identity of the executor.
     */
    @Override
    protected String getDefaultIdentification()
    {
        return COPY_TO_CLIPBOARD_GUARD_ID;
    }
}
