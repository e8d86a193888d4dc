package com.siemens.fsp.f20.fu20.commands.utils;

import com.siemens.fsp.f20.fu20.commands.core.base.BaseAddCommand;
import com.siemens.fsp.f20.fu20.commands.core.base.BaseRemoveCommand;
import com.siemens.fsp.f20.fu20.commands.core.base.BaseSetCommand;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.adapters.ModelAdapter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Returns parameterized commands for basic ConfigElement/ConfigData manipulation.
 * 
 */
public abstract class DomainService {

    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), DomainService.class);

    /**
     * Private, since this contains only static methods.
     */
    private DomainService() {

    }

    /**
     * Get a Command that executes the "feature.add(, value)".<br/>
     * If {@code feature} is a non-many reference or attribute this results in a Set command.
     * 
     * @param owner
     *            the object the feature belongs to.
     * @param feature
     *            the feature to add to.
     * @param value
     *            the value to use.
     * @param commandContext
     *            the CommandContext to use.
     * 
     * @return A Command that executes the "eReference.add(, value)" on {@code owner}.
     * @throws CommandException
     *             Thrown if command can not be constructed
     */
    // TODO check value type, this depends on a mathematical type for an attribute!
    public static Command getAddOrSetCommand(ConfigElement owner, Feature feature, Object value,
            CommandContext commandContext) throws CommandException {
        // A null feature is passed on as null and rejected later by checkFeature with a localized
        // CommandException.
        EStructuralFeature emfFeature = null;
        if (feature != null) {
            emfFeature = BaseUtils.getEStructuralFeature(owner, feature);
        }
        return getAddOrSetCommand(owner, emfFeature, value, commandContext);
    }

    /**
     * Get a Command that executes the "feature.add(, value)".<br/>
     * If {@code feature} is a non-many reference or attribute this results in a Set command.
     * 
     * @param owner
     *            the object the feature belongs to.
     * @param feature
     *            the feature to add to.
     * @param value
     *            the value to use.
     * @param commandContext
     *            the CommandContext to use.
     * 
     * @return A Command that executes the "eReference.add(, value)" on {@code owner}.
     * @throws CommandException
     *             Thrown if command can not be constructed
     */
    // TODO check value type, this depends on a mathematical type for an attribute!
    public static Command getAddOrSetCommand(ConfigElement owner, String feature, Object value, CommandContext commandContext)
            throws CommandException {
        EStructuralFeature emfFeature = null;
        if (feature != null) {
            emfFeature = BaseUtils.getEStructuralFeature(owner, feature);
        }
        return getAddOrSetCommand(owner, emfFeature, value, commandContext);
    }

    /**
     * Get the Command that executes nothing.
     * 
     * @return a command that does nothing on execute.
     */
    public static Command getIdentityCommand() {
        // Even the no-op command is wrapped by the factory so that all commands returned here have
        // the same common form.
        return AbstractCoreCommandsFactory.getFactory().getCommonCommand(IdentityCommand.INSTANCE);
    }

    /**
     * Get a Command that executes the remove of an element.
     * 
     * @param element
     *            the element to use.
     * @param commandContext
     *            the CommandContext to use.
     * 
     * @return A Command that executes the remove of {@code element}.
     * @throws CommandException
     *             Thrown if command can not be constructed
     */
    public static Command getRemoveCommand(ConfigElement element, CommandContext commandContext) throws CommandException {
        Assert.isNotNull(element);
        Command command = BaseRemoveCommand.create(commandContext, element);
        return AbstractCoreCommandsFactory.getFactory().getCommonCommand(command);
    }

    /**
     * Get a Command that executes "feature.remove(value)".<br/>
     * If {@code feature} is a non-many reference or attribute this results in a Set command with value
     * {@code ModelAdapter.UNSET_VALUE}.
     * 
     * @param owner
     *            the object the feature belongs to.
     * @param feature
     *            the feature to remove from.
     * @param value
     *            the value to remove.
     * @param commandContext
     *            the CommandContext to use.
     * 
     * @return A Command that executes feature.remove(value) on {@code owner}.
     * @throws CommandException
     *             Thrown if command can not be constructed
     */
    // TODO check value type!
    public static Command getRemoveOrSetCommand(ConfigElement owner, Feature feature, Object value,
            CommandContext commandContext) throws CommandException {
        EStructuralFeature emfFeature = null;
        if (feature != null) {
            emfFeature = BaseUtils.getEStructuralFeature(owner, feature);
        }
        return getRemoveOrSetCommand(owner, emfFeature, value, commandContext);
    }

    /**
     * Get a Command that sets {@code value} on the feature.
     * 
     * @param owner
     *            the object the feature belongs to.
     * @param feature
     *            the feature to set.
     * @param value
     *            the value to set.
     * @param commandContext
     *            the CommandContext to use.
     * 
     * @return A Command that sets {@code value} on the feature of {@code owner}.
     * @throws CommandException
     *             Thrown if command can not be constructed
     */
    // TODO check value type!
    public static Command getSetCommand(ConfigElement owner, Feature feature, Object value, CommandContext commandContext)
            throws CommandException {
        Assert.isNotNull(owner);
        // A null feature is resolved to null and reported by checkFeature before the set command
        // is built.
        EStructuralFeature emfFeature = null;
        if (feature != null) {
            emfFeature = BaseUtils.getEStructuralFeature(owner, feature);
        }
        checkFeature(owner, emfFeature, value, commandContext);
        Command command = BaseSetCommand.create(commandContext, owner, emfFeature, value);
        return AbstractCoreCommandsFactory.getFactory().getCommonCommand(command);
    }

    /**
     * Get a Command that executes the "feature.add(, value)".<br/>
     * If {@code feature} is a non-many reference or attribute this results in a Set command.
     * 
     * @param owner
     *            the object the feature belongs to.
     * @param feature
     *            the feature to add to.
     * @param value
     *            the value to use.
     * @param commandContext
     *            the CommandContext to use.
     * 
     * @return A Command that executes the "eReference.add(, value)" on {@code owner}.
     * @throws CommandException
     *             Thrown if command can not be constructed
     */
    private static Command getAddOrSetCommand(ConfigElement owner, EStructuralFeature feature, Object value,
            CommandContext commandContext) throws CommandException {
        Assert.isNotNull(owner);
        // The unset marker is reserved for removal; adding or setting it is rejected as an illegal
        // argument.
        Assert.isLegal(value != ModelAdapter.UNSET_VALUE);
        // checkFeature runs before feature.isMany() is called, so a null feature raises a
        // CommandException rather than a NullPointerException.
        checkFeature(owner, feature, value, commandContext);
        // Many-valued features get an add command; single-valued ones are overwritten by a set
        // command.
        Command command = feature.isMany() ? BaseAddCommand.create(commandContext, owner, feature, value) : BaseSetCommand
                .create(commandContext, owner, feature, value);
        return AbstractCoreCommandsFactory.getFactory().getCommonCommand(command);
    }

    /**
     * Get a Command that executes "feature.remove(value)".<br/>
     * If {@code feature} is a non-many reference or attribute this results in a Set command with value
     * {@code ModelAdapter.UNSET_VALUE}.
     * 
     * @param owner
     *            the object the feature belongs to.
     * @param feature
     *            the feature to remove from.
     * @param value
     *            the value to remove.
     * @param commandContext
     *            the CommandContext to use.
     * 
     * @return A Command that executes feature.remove(value) on {@code owner}.
     * @throws CommandException
     *             Thrown if command can not be constructed
     */
    private static Command getRemoveOrSetCommand(ConfigElement owner, EStructuralFeature feature, Object value,
            CommandContext commandContext) throws CommandException {
        Assert.isNotNull(owner);
        checkFeature(owner, feature, value, commandContext);
        // For single-valued features the given value is ignored and the feature is set to the
        // unset marker instead of removing a specific value.
        Command command = feature.isMany() ? BaseRemoveCommand.create(commandContext, owner, feature, value) : BaseSetCommand
                .create(commandContext, owner, feature, ModelAdapter.UNSET_VALUE);
        return AbstractCoreCommandsFactory.getFactory().getCommonCommand(command);
    }

    /**
     * Check the feature.
     * 
     * @param owner
     *            the object the feature belongs to.
     * @param feature
     *            the feature to check.
     * @param value
     *            the value to use.
     * @param commandContext
     *            the CommandContext to use.
     * @throws CommandException
     *             Thrown if the feature is null
     */
    private static void checkFeature(ConfigElement owner, EStructuralFeature feature, Object value,
            CommandContext commandContext) throws CommandException {
        // make sure that a feature has been selected
        if (feature == null) {
            // The thrown exception names the owner and the value so the message identifies which
            // source and destination lacked a feature.
            LOGGER.error(".checkFeature: feature=null"); //$NON-NLS-1$
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put("SOURCE_ELEMENT",
                    LocalizationUtils.getElementIdentification(owner, commandContext.getBDVResourceManager()));
            properties.put("DESTINATION_ELEMENT",
                    LocalizationUtils.getElementIdentification(value, commandContext.getBDVResourceManager()));

            throw new CommandException(CommandExceptionResourceKeys.REFERENCE_IS_NULL.getLocalizationKey(), properties);
        }
    }
}
