package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.AssignUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * This UseCase Command handles the tool specific cases of the Assign Command.
 * It checks if the assignment is derivable and sets the derivable property for the source element
 * and its affected children.
 * It is based on AssignElementCommand.
 * 
 */
public class AssignUseCaseCommand extends CommandDelegationDataImpl
{
    /** The elements the source should be assigned. */
    private Collection<AssignElementCommand.AssignElementMember> _assignElementMembers = null;

    /** The Element Commands Context */
    private CommandContext _commandContext = null;  
    
    /**
     * The constructor.
     * 
     * @param assignElementMembers
     *        The assignElementMembers.
     */
    public AssignUseCaseCommand(Collection<AssignElementCommand.AssignElementMember> assignElementMembers)
    {
        // checkParameters runs in initialize; the command context must still be set through
        // setCommandContext before getCommand.
        super();
        initialize(assignElementMembers);
    }

  /**
     * This function returns the command.
         * 
     * @return The created command.
     * @throws ToolBaseException
     */  
    public Command getCommand() throws ToolBaseException
    {
        // Each assign command runs as soon as it is built. Commands created later therefore see
        // the model already changed by earlier members.
        CommandHolder commandHolder = new CommandHolder();
        Exception exceptionContext = null;
        try 
        {
            for (AssignElementCommand.AssignElementMember assignMember : getAssignElementMembers())
            {
                final Command actualCommand = AbstractCoreCommandsFactory.getFactory().getAssignElementCommand(assignMember, getCommandContext());
                commandHolder.appendAndExecute(actualCommand);

                // The derived flag is only applied if the holder actually kept the assign command.
                if (commandHolder.getCommandList().contains(actualCommand) && assignMember.isDerivedPropertyFlag())
                {
                    //Get the source Element
                    final ConfigElement srcElement = assignMember.getSourceElement().getElementStore().getElement();
                    
                    // srcElement may be null; then the flag is not set on it, and children are
                    // matched against null below.
                    if (srcElement != null && srcElement.isInstanceOf("CustomerTextDerivableInterface"))
                    {
                        final Command setDerivedPropertyCommand = DomainService.getAddOrSetCommand(srcElement, "deriveCustomertext", Boolean.TRUE,
                                        getCommandContext());
                        commandHolder.appendAndExecute(setDerivedPropertyCommand);
                    }
                    
                    // The direct children of the source that the assign command reports also get
                    // the derived flag.
                    for (Object affectedObject : actualCommand.getResult()) 
                    {
                        handleAffectedChild(commandHolder, actualCommand, srcElement, affectedObject);
                    }
                }
            }
        }
        catch (ToolBaseException toolBaseException)
        {
            exceptionContext = toolBaseException;
            throw toolBaseException;
        }
        catch (final RuntimeException runtimeException)
        {
            exceptionContext = runtimeException;
            throw runtimeException;
        }
        finally
        {
            // cancel command in case of an exception
            if (exceptionContext != null)
            {
                // Everything executed so far is undone before the exception goes on to the caller.
                commandHolder.undo();
            }
        }
        // The commands have already executed; the compound wraps them for the command stack.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(), getCommandContext());
    }
       
    /**
     * Marks an affected element as derived when its parent is the source element. It then does the
     * same one level deeper, for elements whose parent is that element. No deeper levels are
     * visited.
     */
    private void handleAffectedChild (CommandHolder commandHolder, Command actualCommand, 
                    ConfigElement srcElement, Object affectedObject) throws CommandException
    {
        if (affectedObject instanceof ConfigElement)
        {
            //Check if the affected child has the source element as parent
            final ConfigElement affectedElement = (ConfigElement) affectedObject;
            //if it has, then do:
            if (affectedElement.getParent().equals(srcElement)) 
            {
                if(affectedElement.isInstanceOf("CustomerTextDerivableInterface"))
                {
                    final Command setDerivedPropertyCommand = DomainService.getAddOrSetCommand(affectedElement, "deriveCustomertext", Boolean.TRUE,
                                     getCommandContext());
                    commandHolder.appendAndExecute(setDerivedPropertyCommand);
                }
                
                //Check for potential affected children by the affected element
                for (Object subAffectedObject : actualCommand.getResult()) 
                {
                    // Results that are not ConfigElements are skipped before the cast.
                    if (!(subAffectedObject instanceof ConfigElement))
                    {
                        continue;
                    }
                    final ConfigElement subAffectedElement = (ConfigElement) subAffectedObject;
                    
                    //If the sub affected element is derivable and has the affected element as parent, then set its value to true
                    if (subAffectedElement.isInstanceOf("CustomerTextDerivableInterface") && subAffectedElement.getParent().equals(affectedElement)) 
                    {
                        final Command setDerivedPropertyCommand = DomainService.getAddOrSetCommand(subAffectedElement, "deriveCustomertext", Boolean.TRUE, getCommandContext());
                        commandHolder.appendAndExecute(setDerivedPropertyCommand);
                    }
                }
                
            }
        }
    }
    
    /**
     * 
     * {@inheritDoc}
     * @see com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl#release()
     */
    @Override
    public void release()
    {
        // References are dropped so the released command holds no elements or context.
        _assignElementMembers = null;
        _commandContext = null;
        super.release();
    }
    
    /**
     * setter method for commandContext.
     * 
     * @param pCommandContext
     */
    public void setCommandContext(CommandContext pCommandContext)
    {
        _commandContext = pCommandContext;
    }
    
    /**
     * Returns the assignElementMembers.
     *
     * @return The assignElementMembers.
     */
    private Collection<AssignElementCommand.AssignElementMember> getAssignElementMembers()
    {
        return _assignElementMembers;
    }

    /**
     * getter method for the command context
     * 
     * @return command context for the element command stack
     */
    private CommandContext getCommandContext()
    {
        return _commandContext;
    }
    
    /**
     * This method initializes the command.
     * 
     * @param assignElementMembers
     *        The elements the source should be assigned
     */
    private void initialize(Collection<AssignElementCommand.AssignElementMember> assignElementMembers)
    {
        AssignUseCaseUtils.checkParameters(assignElementMembers);
        _assignElementMembers = assignElementMembers;
    }
}
