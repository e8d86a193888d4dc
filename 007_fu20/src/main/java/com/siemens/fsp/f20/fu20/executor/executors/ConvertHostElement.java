package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.core.ConvertHostElementCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.ConvertHostElementUseCaseUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation of the Executor for the Use Case Convert Host Element.
 * 
 */
public class ConvertHostElement extends CommandExecutor
{

    /**
     * Identification string returned by getDefaultIdentification.
     */
    private static final String CONVERT_HOST_ELEMENT_GUARD_ID = "ConvertHostElement";

    private ConfigElement _hostElem;
    private ConvertHostElementCommand.HostConvertType _convertType;

    /**
     * Creates a new ConvertHostElement Executor.
     * 
     * @param item
     * @param hostElem
     *            to be converted
     * @param convertType
     *            to be converted to
     */
    public ConvertHostElement(final BaseItem item, final ConfigElement hostElem,
            final ConvertHostElementCommand.HostConvertType convertType)
    {
        super(item);

        // Parameters are validated before they are stored, so an invalid executor fails at
        // construction time rather than on execution.
        ConvertHostElementUseCaseUtils.checkParameters(hostElem, convertType);
        _hostElem = hostElem;
        _convertType = convertType;
    }

    /**
     * Executes the convert command and compacts the business clipboard if the
     * command was executed.
     * 
     * @throws ExecutorException
     */
    @Override
    public void transactionPerform() throws ExecutorException
    {
        // The business clipboard is compacted only when the command actually executed. Runtime
        // exceptions are handed to CoreExecutorUtils.
        try
        {
            boolean executed = performInternal();
            if (executed)
            {
                getCommandContext().getBusinessClipboard().compact();
            }
        }
        catch (RuntimeException runtimeException)
        {
            CoreExecutorUtils.processRuntimeException(runtimeException);
        }
        finally
        {
            // The command context is released on every path, including after a runtime exception.
            releaseCommandContext();
        }
    }

    @Override
    protected Command getBaseCommand() throws CommandException
    {
        return AbstractCoreUseCaseFactory.getFactory().getConvertHostElementUseCaseFactory()
                .createBaseCommand(_hostElem, _convertType, getCommandContext());
    }

    /**
     * Gets the identity of the executor.
     * 
     * @return The identity of the executor.
     */
    @Override
    protected String getDefaultIdentification()
    {
        return CONVERT_HOST_ELEMENT_GUARD_ID;
    }
}
