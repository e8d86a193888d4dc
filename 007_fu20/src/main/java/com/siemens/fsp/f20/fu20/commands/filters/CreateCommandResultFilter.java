package com.siemens.fsp.f20.fu20.commands.filters;

import com.siemens.fsp.f20.fu20.commands.core.CreateElementCommand;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandWrapper;

/**
 * This is a command wrapper, which filters the results of a previously
 * executed {@link CreateElementCommand} and returns the created
 * {@link ConfigElement}-collection using the model manager of the
 * {@link CommandContext}.
 */
public class CreateCommandResultFilter extends CommandWrapper {
    /**
     * The command context.
     */
    private CommandContext _commandContext = null;

    /**
     * Required constructor for a command wrapper.
     * @param commandToFilter        The previously executed command.
     * @param commandContext         The command context.
     */
    public CreateCommandResultFilter(
    Command commandToFilter,
    CommandContext commandContext) {
        super(commandToFilter);
        
        // A null context is rejected at construction, so getResult can use it without checking.
        Assert.isNotNull(commandContext);
        _commandContext = commandContext;
    }

    /**
     * {@inheritDoc}
     * @see org.eclipse.emf.common.command.CommandWrapper#getResult()
     */
    @Override
    public Collection<?> getResult() {
        // Each entry of the wrapped command's result must be a CreatePair; anything else fails the
        // isLegal assertion below.
        Collection<?> result = super.getResult();
        
        // The created elements of all pairs are merged into one list that is tied to the context's
        // model manager, so results from several pairs arrive together.
        LinkedConfigElementList filteredResult = 
            new LinkedConfigElementList(_commandContext.getModelManager());
        
        for (Object resultElement : result) {
            Assert.isLegal(resultElement instanceof CreateElementCommand.CreatePair);
            filteredResult.addAll(
                    ((CreateElementCommand.CreatePair)resultElement).getConfigElementCollection());
        }
        
        return filteredResult;
    }
    
}
