/*
 * Moves each given line into a migration container under its panel before a merge. For each line
 * it checks the line type, finds or creates the panel's "mpdMigrationContainer" child, pastes a
 * copy of the line into the container's "lines" group, moves the devices from the old line to the
 * copy, and writes the old line's and its parent's addresses onto the copy. Every command is
 * executed at once through a CommandHolder, so each step works on the result of the one before. If
 * any line fails, all executed commands are undone; otherwise they are returned as one compound
 * command built with the context from setCommandContext.
 */
package com.siemens.fsp.f20.fu20.mergelines.commands;

import com.siemens.fsp.f20.fu20.commands.core.CreateElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.PasteElementsCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

public class PrepareMergeUseCaseCommand extends CommandDelegationDataImpl {
    /**
     * Lines to prepare; each must be a "LineAPlusFcl2005Elem" or "LineInteractiveElem" and must
     * not already sit in a "MPDMigrationContainerElem".
     */
    private Collection<ConfigElement> _lines;
    /**
     * Must be set before getCommand, because container creation reads templates from it and every
     * command is built with it.
     */
    private CommandContext _commandContext;

    public PrepareMergeUseCaseCommand(final Collection<ConfigElement> lines) {
        _lines = lines;
    }

    @Override
    public Command getCommand() throws ToolBaseException {
        final CommandHolder commandHolder = new CommandHolder();
        // A flag with finally is used instead of a catch, so assertion errors and other runtime
        // failures also undo the executed commands, not just ToolBaseException.
        boolean completed = false;
        try {
            for (final ConfigElement line : _lines) {
                Assert.isTrue(line.isInstanceOf("LineAPlusFcl2005Elem") || line.isInstanceOf("LineInteractiveElem"));
                Assert.isTrue(!line.getParent().isInstanceOf("MPDMigrationContainerElem"));
                final ConfigElement panel = line.getAncestor("PanelElem");
                ConfigElement container = (ConfigElement) panel.get("mpdMigrationContainer");
                if (container == null) {
                    container = createContainer(panel, commandHolder);
                }
                final ConfigElement newLine = copyLine(line, container, commandHolder);
                moveDevices(newLine, line, commandHolder);
                setAddressProperties(newLine, line, commandHolder);
            }
            completed = true;
        } finally {
            // Commands already executed for earlier lines are undone if preparation does not finish.
            if (!completed) {
                commandHolder.undo();
            }
        }

        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(),
            _commandContext);
    }

    private ConfigElement createContainer(final ConfigElement panel, final CommandHolder commandHolder)
        throws CommandException {
        final ConfigTemplates templates = _commandContext.getConfigurationTemplates();
        final ChildGroup childGroup = panel.getElementType()
            .getChildGroup("mpdMigrationContainer");
        // The first element template for the child group is used; an empty template list would
        // throw IndexOutOfBoundsException.
        final ConfigElement template = templates.getElementTemplates(panel, childGroup).get(0);
        final Command createCommand = AbstractCoreCommandsFactory
            .getFactory().getCreateElementCommand(panel, template, childGroup,
                null, null, false, true, _commandContext);
        commandHolder.appendAndExecute(createCommand);
        // The first result of the executed create command is a CreatePair whose element is the new
        // container.
        final ConfigElement container = ((CreateElementCommand.CreatePair) createCommand.getResult().iterator()
            .next()).getElement();
        return container;
    }

    private ConfigElement copyLine(final ConfigElement line, final ConfigElement container,
                                   final CommandHolder commandHolder) throws CommandException {
        final ChildGroup childGroup = container.getElementType().getChildGroup("lines");
        // The copy skips the explicit paste-constraint and locked-element checks and passes an
        // empty reference map.
        final Command command = AbstractCoreCommandsFactory.getFactory().getPasteElementsCommand(
            Collections.singleton(container), PasteElementsCommand.ManipulationWay.MANIPULATION_COPY,
            Collections.singleton(line), childGroup, true, getEmptyReferences(), _commandContext,
            new PasteElementsCommand.PasteOptions[] {
                PasteElementsCommand.PasteOptions.OMIT_EXPLICIT_PASTE_CONSTRAINT_CHECK,
                PasteElementsCommand.PasteOptions.OMIT_LOCKED_ELEMENTS_CHECK });
        commandHolder.appendAndExecute(command);
        // The first result of the executed paste command is taken as the copied line.
        return (ConfigElement) command.getResult().iterator().next();
    }

    private void moveDevices(final ConfigElement newLine, final ConfigElement oldLine,
                             final CommandHolder commandHolder) throws CommandException {
        final ChildGroup childGroup = newLine.getElementType().getChildGroup("devices");
        // Devices are moved, not copied, so the old line loses them; an empty devices collection
        // is passed through to the paste command unchanged.
        final Collection<ConfigElement> devicesToCopy = oldLine.getChildren("devices");
        final Command command = AbstractCoreCommandsFactory.getFactory().getPasteElementsCommand(
            Collections.singleton(newLine), PasteElementsCommand.ManipulationWay.MANIPULATION_MOVE, devicesToCopy,
            childGroup, false, getEmptyReferences(), _commandContext,
            new PasteElementsCommand.PasteOptions[] {
                PasteElementsCommand.PasteOptions.OMIT_EXPLICIT_PASTE_CONSTRAINT_CHECK,
                PasteElementsCommand.PasteOptions.OMIT_LOCKED_ELEMENTS_CHECK });
        commandHolder.appendAndExecute(command);
    }

    private void setAddressProperties(final ConfigElement newLine, final ConfigElement oldLine,
                                      final CommandHolder commandHolder) throws CommandException {
        // Both the line's address and its parent's address must be present; a null value fails at
        // toString, and the finally in getCommand then undoes every executed command.
        String address = oldLine.get("address").toString();
        Property property = newLine.getElementType()
            .getProperty("mpdMigrationSourceLineAddress");
        Command command = DomainService.getAddOrSetCommand(newLine, property, address, _commandContext);
        commandHolder.appendAndExecute(command);
        address = oldLine.getParent().get("address").toString();
        property = newLine.getElementType().getProperty("mpdMigrationSourceModuleAddress");
        command = DomainService.getAddOrSetCommand(newLine, property, address, _commandContext);
        commandHolder.appendAndExecute(command);
    }

    public void setCommandContext(final CommandContext commandContext) {
        _commandContext = commandContext;
    }

    /**
     * Shared immutable empty map, passed to both paste commands as their reference map.
     */
    private Map<ConfigElement, Map<Reference, Set<ConfigElement>>> getEmptyReferences() {
        return Collections.emptyMap();
    }

}
