package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.ReplaceElementUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * This command is used to create a CompoundCommand, needed to replace
 * Configuration Elements by a template element.
 * 
 */
public class ReplaceElementUseCaseCommand extends CommandDelegationDataImpl {

    private CommandContext _commandContext = null;

    private Collection<ConfigElement> _elementsToReplace = null;
    private ConfigElement             _template          = null;

    /**
     * @param elementsToReplace
     *            the configuration elements, which shall be replaced. If any of
     *            the model elements is a proxy element an exception shall be
     *            thrown.
     * @param template
     *            this config element shall replace the elementsToReplace
     * @pre All parameters are valid.
     */
    public ReplaceElementUseCaseCommand(final Collection<ConfigElement> elementsToReplace, final ConfigElement template) {
        initialize(elementsToReplace, template);
    }

    /**
     * Replaces each element with the template in collection order. A proxy found part-way undoes
     * the replacements already executed.
     */
    public Command getCommand() throws ToolBaseException {
        // create a command stack to build up the compound command, it must be
        // undoable
        final CommandHolder compoundCommandArgument = new CommandHolder();
        Throwable pendingException = null;
        try {
            for (final ConfigElement elemToReplace : _elementsToReplace) {
                // Checked inside the loop, so earlier elements may already be replaced when a
                // proxy appears; the finally block then undoes them.
                if (BaseUtils.checkProxy(elemToReplace)) {
                    throw new CommandException(CommandExceptionResourceKeys.PROXY_ELEMENT_FOUND.getLocalizationKey());
                }
                final Command actualCommand = AbstractCoreCommandsFactory.getFactory().getReplaceElementCommand(elemToReplace, _template, _commandContext);
                compoundCommandArgument.appendAndExecute(actualCommand);
            }
        } catch (final ToolBaseException toolBaseException) {
            pendingException = toolBaseException;
            throw toolBaseException;
        } catch (final RuntimeException runTimeException) {
            pendingException = runTimeException;
            throw runTimeException;
        } finally {
            if (pendingException != null) {
                compoundCommandArgument.undo();
            }
        }

        // Passes Integer.MAX_VALUE as the index argument, whereas FixHWAddressUseCaseCommand
        // passes the position of its result command.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(compoundCommandArgument.getCommandList(), Integer.MAX_VALUE, _commandContext);
    }

    @Override
    public void release() {
        _elementsToReplace = null;
        _template = null;
        _commandContext = null;

        super.release();
    }

    public void setCommandContext(final CommandContext commandContext) {
        _commandContext = commandContext;
    }

    /**
     * @param elementsToReplace
     *            the configuration elements, which shall be replaced
     * @param template
     *            this config element shall replace the elementsToReplace
     */
    private void initialize(final Collection<ConfigElement> elementsToReplace, final ConfigElement template) {

        // Runs before assignment, so the fields stay null if the check throws.
        ReplaceElementUseCaseUtils.checkParameters(elementsToReplace,
                template);

        // checking done, takes data over to member attributes
        this._elementsToReplace = elementsToReplace;
        this._template = template;
    }
}
