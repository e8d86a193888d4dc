/*
 * Builds an undoable command that unassigns a destination element from a reference of a source
 * element. The constructor validates its inputs and keeps both elements as ConfigElementStores.
 * getCommand locks the source element, checks that unassigning is allowed, and runs the
 * remove-or-set command from DomainService. For elements of one type it also resets eventCategory
 * from the element's own template. Each step runs at once and is collected in a CommandHolder,
 * which is then wrapped in a compound command; on failure the executed steps are undone, and the
 * lock is released in every case.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Command Implementation for unassigning one element from another element.
 * 
 */
public class UnassignElementCommand extends CommandDelegationDataImpl {

    /**
     * Used only for trace output: the missing-template notice and the failure report in
     * getCommand.
     */
    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(),
                                                        UnassignElementCommand.class);

    /**
     * The command context providing the model manager, constraints, etc.
     */
    private CommandContext _commandContext;

    /**
     * The store of the "destination element".
     */
    private ConfigElementStore _destinationElementStore;

    /**
     * A "reference" is needed for locating the structural feature, on which the un-assign should be done.
     */
    private Reference _reference;

    /*
     * The store of the "source element".
     */
    private ConfigElementStore _sourceElementStore;

    /**
     * Creates the unassign command.
     * 
     * @param sourceElement
     *            The source-<code>ConfigElement</code>.
     * @param reference
     *            The reference.
     * @param destinationElement
     *            The destination-<code>ConfigElement</code>.
     * @param commandContext
     *            The command context.
     */
    public UnassignElementCommand(ConfigElement sourceElement,
                                  Reference reference,
                                  ConfigElement destinationElement,
                                  CommandContext commandContext) {
        // All validation happens in initialize before any field is set, so a rejected argument
        // throws from the constructor and no partly filled command exists.
        initialize(sourceElement, reference, destinationElement, commandContext);
    }

    @SuppressWarnings("unused")
    public Collection< ? > getAffectedObjects(Collection< ? > commandAffectedObjects) {
        // The argument is ignored; affected objects are always the source element collection from
        // its store, not what the delegated commands report.
        return _sourceElementStore.getConfigElementCollection();
    }

    /**
     * Returns the command to be executed when this command framework executes this command.
     * 
     * @return the command to be executed when this command framework executes this command.
     * @throws ToolBaseException
     *             if model operations fail
     */
    public Command getCommand() throws ToolBaseException {
        Command commandResult = null;
        LockItem sourceElementLock = null;
        // Holds commands that have already been executed, so they can either be returned as one
        // compound or undone together if a later step fails.
        final CommandHolder commandHolder = new CommandHolder();
        // Stays null on success; the finally block uses it to decide whether to log and undo.
        Exception unassignException = null;
        try {
            ModelManager modelManager = getCommandContext().getModelManager();
            Assert.isNotNull(modelManager);
            ConfigElement sourceElement = _sourceElementStore.getElement();
            // The source lock is taken before the constraint check and kept through every model
            // change below; the finally block releases it.
            sourceElementLock = SiteManager.getDefault().getPanelsLoader().acquireLock(sourceElement);

            // Rejection throws a CommandException carrying the element's identification under
            // "ELEMENT", before any command has been added to the holder.
            if (!getCommandContext().getConstraints().getCoreConstraints().isUnassignAllowed(sourceElement)) {
                Map<String, Object> properties = new HashMap<String, Object>();
                properties.put("ELEMENT", LocalizationUtils.getElementIdentification(sourceElement, getCommandContext()
                        .getBDVResourceManager()));
                throw new CommandException(CommandExceptionResourceKeys.UNASSIGN_NOT_ALLOWED.getLocalizationKey(),
                                           properties);
            }

            // The destination is read back from its store only after the constraint check has
            // passed.
            ConfigElement destinationElement = _destinationElementStore.getElement(true);
            commandResult = DomainService.getRemoveOrSetCommand(sourceElement,
                                                                _reference,
                                                                destinationElement,
                                                                getCommandContext());
            // appendAndExecute runs the command now, so getCommand itself changes the model; the
            // eventCategory lookup below already sees the unassigned state.
            commandHolder.appendAndExecute(commandResult);

            // Set default value for eventCategory
            if (sourceElement.getElementType().getTypeName().equals("VisibilitySynoptic48Elem")) {
                Feature eventCategoryFeature = sourceElement.getElementType().getFeature("eventCategory");
                if (eventCategoryFeature != null) {
                    ConfigElement ownTemplate = getCommandContext().getConfigurationTemplates()
                            .getOwnElementTemplate(sourceElement);
                    if (ownTemplate != null) {
                        // The default is whatever the template holds for the feature's name and is
                        // passed on unchanged, even if it is null.
                        Object defaultValue = ownTemplate.get(eventCategoryFeature.getName());
                        commandResult = AbstractCoreUseCaseFactory.getFactory()
                                .getSetFeatureUseCaseFactory()
                                .createBaseCommand(sourceElement, eventCategoryFeature,
                                                   defaultValue,
                                                   getCommandContext());
                        // Appending this set command to the same holder means it is undone along
                        // with the unassign if anything later fails.
                        commandHolder.appendAndExecute(commandResult);
                    } else {
                        // A missing template is not an error: the unassign stays in effect and
                        // only the reset is skipped.
                        LOGGER
                                .trace(".getCommand: Cannot reset property event category of visibility 48 element to default value. "
                                       + "No template node with default values found.");
                    }
                }
            }

        } catch (ToolBaseException e) {
            // Both exception kinds are recorded and rethrown unchanged. An Error is not caught, so
            // executed steps are not undone then, though the lock is still released.
            unassignException = e;
            throw e;
        } catch (RuntimeException e) {
            unassignException = e;
            throw e;
        } finally {
            // On failure the inputs and cause are logged, and every command already executed
            // through the holder is undone in reverse-independent bulk via commandHolder.undo().
            if (null != unassignException) {
                LOGGER.trace(String.format(".getCommand: Cannot unassign element. " +
                                           "sourceElementStore: >>%s<< " +
                                           "reference: >>%s<< " +
                                           "destinationElementStore: >>%s<<",
                                           _sourceElementStore,
                                           _reference,
                                           _destinationElementStore),
                             unassignException);
                commandHolder.undo();
            }

            // Runs on success and failure alike, so the source lock never outlives this call.
            SiteManager.getDefault().getPanelsLoader().releaseLock(sourceElementLock);
        }
        // Reached only when no exception escaped; the compound contains exactly the commands
        // already executed above.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(),
                                                                           getCommandContext());
    }

    @SuppressWarnings("unused")
    public Collection< ? > getResult(Collection< ? > commandResult) {
        // Like getAffectedObjects, the argument is ignored and the source element collection is
        // returned.
        return _sourceElementStore.getConfigElementCollection();
    }

    @Override
    public String toString() {
        // Appends both stores and the reference to the superclass text, matching the values
        // printed in the failure trace.
        StringBuilder stringResult = new StringBuilder(super.toString());
        stringResult.append(String.format(" (sourceElementStore:%s)", _sourceElementStore));
        stringResult.append(String.format(" (reference:%s)", _reference));
        stringResult.append(String.format(" (destinationElementStore:%s)", _destinationElementStore));
        return stringResult.toString();
    }

    /**
     * Returns the command context.
     * 
     * @return The command context.
     */
    private CommandContext getCommandContext() {
        return _commandContext;
    }

    /**
     * Initialize this command.
     * 
     * @param sourceElement
     *            The source <code>ConfigElement</code> to initialize.
     * @param reference
     *            The reference to initialize.
     * @param destinationElement
     *            The destination <code>ConfigElement</code> to initialize.
     * @param commandContext
     *            The command context to initialize.
     * @throws AssertionFailedException
     *             if the reference is null or if either the source element or the destination element is null.
     */
    private void initialize(ConfigElement sourceElement,
                            Reference reference,
                            ConfigElement destinationElement,
                            CommandContext commandContext) {
        Assert.isNotNull(sourceElement);
        Assert.isNotNull(reference);
        Assert.isNotNull(destinationElement);
        // Assert.isLegal throws IllegalArgumentException when the reference is not among the
        // source element type's references; the null checks above throw AssertionFailedException.
        Assert.isLegal(sourceElement.getElementType().getAllReferences().contains(reference));

        Assert.isNotNull(commandContext);

        // Both elements are kept as stores created with the context's model manager, and
        // getCommand reads them back from these stores.
        _sourceElementStore = ConfigElementStore.getConfigElementStore(sourceElement, commandContext.getModelManager());
        _reference = reference;
        _destinationElementStore = ConfigElementStore.getConfigElementStore(destinationElement,
                                                                            commandContext.getModelManager());
        // The context is stored last, after every check has passed.
        _commandContext = commandContext;
    }

}
