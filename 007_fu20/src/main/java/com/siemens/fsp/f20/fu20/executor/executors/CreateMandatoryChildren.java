package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.CoreUseCaseFactoryImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation of the Executor for the instance of command Create Mandatory
 * Children.
 * 
 */
public class CreateMandatoryChildren extends CommandExecutor
{
    private static final String CREATE_MANDATORY_CHILDREN_GUARD_ID = "CreateMandatoryChildren";
    /**
     * Elements used as templates for creating missing mandatory children.
     */
    private Collection<ConfigElement> _elements;

    /**
     * Creates a new CreateMandatoryChildren Executor.
     * 
     * @param item
     *            , the element the command is applied to.
     * @param elements
     *            , which should be used as template for creating missing
     *            children.
     */
    public CreateMandatoryChildren(final BaseItem item, final Collection<ConfigElement> elements)
    {
        super(item);
        _elements = elements;
    }

    @Override
    protected Command getBaseCommand() throws CommandException
    {
        // The factory is obtained from CoreUseCaseFactoryImpl directly, not through
        // AbstractCoreUseCaseFactory.
        return CoreUseCaseFactoryImpl.getInstance().getCreateMandatoryChildrenUseCaseFactory()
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
        return CREATE_MANDATORY_CHILDREN_GUARD_ID;
    }
}
