/*
 * Builds an undoable compound command that sets one feature on several configuration elements,
 * each to its own value taken from a map. For a Property, getCommand may redirect a customerText
 * edit to the source element of a derived customer-text chain and then checks the core constraint,
 * throwing a localized CommandException on refusal. The command itself is chosen per element: the
 * formula use case, a two-step handling for inverseCommand, or a plain set command from
 * DomainService. Every command is executed at once in a CommandHolder, and a failure undoes all of
 * them before rethrowing.
 */
package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.SetFeatureUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.CommandParam;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.f20.fu20.services.utils.customertext.DerivedCustomerTextChain;
import com.siemens.fsp.f20.fu20.services.utils.customertext.DerivedCustomerTextService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

public class SetFeatureUseCaseCommand extends CommandDelegationDataImpl {

    /**
     * Stored as given by the constructor without a null check; the Property branch and every
     * command creation read from it.
     */
    private CommandContext              _commandContext       = null;
    /**
     * Entries are processed in the map's iteration order, which fixes the order in which the set
     * commands execute.
     */
    private Map<ConfigElement, Object>  _editedElementsToValue = null;
    private Feature                     _feature              = null;

    /**
     * Initializes this {@link SetFeatureUseCaseCommand} with the specified parameters.
     * 
     * @param editedElementsToValue
     *            is a table which maps the {@link ConfigElement}s to the feature value
     *            which shall be applied to them
     * @param feature
     *            the {@link Feature} which shall be set
     * 
     * @pre All parameters are valid.
     */
    public SetFeatureUseCaseCommand(final Map<ConfigElement, Object> editedElementsToValue, final Feature feature, final CommandContext commandContext) {
        initialize(editedElementsToValue, feature, commandContext);
    }

    /**
     * Commands are executed one entry at a time, so a failure for a later element undoes the
     * commands of earlier elements through the finally block.
     */
    public Command getCommand() throws ToolBaseException {
        final CommandHolder compoundCommand = new CommandHolder();
        Throwable pendingException = null;
        try {
            for (final Map.Entry<ConfigElement, Object> editedElementEntry : _editedElementsToValue.entrySet()) {

                // Not final, because the derived customer-text case below may replace it with
                // another element; every later step for this entry then targets that element.
                ConfigElement editedElement = editedElementEntry.getKey();
                final Object value = editedElementEntry.getValue();
        
                if (_feature instanceof Property) {
                    // The redirect needs four conditions: derived customer text is enabled, the
                    // feature is named customerText, the element's deriveCustomertext value is
                    // non-null and true, and the chain has a source element; otherwise the edited
                    // element stays as given.
                    if (_commandContext.getCommandInformationProvider().isDerivedCustomerTextEnabled()) {
                        if (_feature.getName().equals("customerText")) {
                           Object deriveCustomerTextFeature = editedElement.get("deriveCustomertext");
                           if ((deriveCustomerTextFeature != null) && ((boolean) editedElement.get("deriveCustomertext"))) {
                               final DerivedCustomerTextChain customerTextChain = DerivedCustomerTextService.getChain(null, editedElement);
                               if (customerTextChain != null) {
                                   if (customerTextChain.getSourceElement() != null) {
                                       editedElement = customerTextChain.getSourceElement();
                                   }
                               }
                           }                               
                        }                       
                    }
                    // The property is looked up by name on the possibly redirected element's own
                    // type, so the constraint is checked against that type's definition rather
                    // than the passed feature object.
                    final Property eomFeature = editedElement.getElementType().getProperty(_feature.getName());

                    if (!_commandContext.getConstraints().getCoreConstraints().isSetPropertyValueAllowed(editedElement, eomFeature, value)) {
                        final Map<String, Object> stringifiedArguments = new HashMap<String, Object>();

                        // Determine problem translation
                        DataType propertyDataType = ((Property) _feature).getDataType();
                        Object strValue = null;
                        // Values of a ParameterSet property are treated as parameter-set names and
                        // turned into localizable text through their localization key; any other
                        // value is identified like an element.
                        if (propertyDataType.getTypeName().equals("ParameterSet")) { //$NON-NLS-1$
                            final String parameterSetName = String.valueOf(value);
                            final String parameterSetLocaKey = ModelLocalizationHelper.getLocalizationKeyForParameterSet(parameterSetName);
                            strValue = CommandsPlugin.getDefault().createLocalizableText(_commandContext.getBDVResourceManager().getLocalizerId(), parameterSetLocaKey,
                                    null);
                        } else {
                            strValue = LocalizationUtils.getElementIdentification(value, _commandContext.getBDVResourceManager());
                        }

                        stringifiedArguments.put("ELEMENT", LocalizationUtils.getElementIdentification(editedElement, _commandContext.getBDVResourceManager()));
                        stringifiedArguments.put("VALUE", strValue);
                        // The message carries the element as ELEMENT and the formatted value as
                        // VALUE.
                        throw new CommandException(CommandExceptionResourceKeys.CANNOT_SET_VALUE_TO_ELEMENT.getLocalizationKey(), stringifiedArguments);
                    }
                }
                // This dispatch applies to every feature type, not only properties; the formula
                // case takes the value as a string, so it is converted with toString.
                if (SetFeatureUseCaseUtils.isFormulaCase(_feature)) {
                    final Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getSetFormulaUseCaseFactory()
                            .createBaseCommand(editedElement, value.toString(), _commandContext);
                    compoundCommand.appendAndExecute(actualCommand);
                } else if (_feature.getName().equals("inverseCommand")) {
                    // A feature named inverseCommand takes precedence over the plain set but not
                    // over the formula case.
                    processInverseCommand(editedElement, value, compoundCommand);
                } else {
                    final Command actualCommand = DomainService.getSetCommand(editedElement, _feature, value, _commandContext);
                    compoundCommand.appendAndExecute(actualCommand);
                }
            }
        } catch (final ToolBaseException toolBaseException) {
            pendingException = toolBaseException;
            throw toolBaseException;
        } catch (final RuntimeException runTimeException) {
            pendingException = runTimeException;
            throw runTimeException;
        } finally {
            // Undo runs only when one of the catches recorded an exception; a normal pass leaves
            // all commands executed for the compound command.
            if (pendingException != null) {
                compoundCommand.undo();
            }
        }

        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(compoundCommand.getCommandList(), _commandContext);
    }

    /**
     * Adds one or two executed commands to the caller's holder, so getCommand's undo on failure
     * covers them along with the rest.
     */
    private void processInverseCommand(final ConfigElement element, final Object value, final CommandHolder compoundHolder) throws CommandException {
        // set InverseCommand first !!
        final Command actualCommand = DomainService.getSetCommand(element, _feature, value, _commandContext);
        compoundHolder.appendAndExecute(actualCommand);

        // if "inverseCommand" is not connected to a "commandParam" then set InverseParameter
        // to its default parameter
        final CommandParamType paramType = ConfigDataUtils.getCommandParamType(element, true);
        if (paramType == null) {
            final Property parameter = element.getElementType().getProperty("inverseParameter");
            final CommandParam defaultValue = new CommandParam(parameter.getDefault());
            final Command actualCommand2 = DomainService.getSetCommand(element, parameter, defaultValue, _commandContext);
            compoundHolder.appendAndExecute(actualCommand2);
        }
    }



    @Override
    public void release() {
        // Clears the inputs and context before the inherited release; getCommand cannot run
        // afterwards since it iterates the cleared map.
        _editedElementsToValue = null;
        _feature = null;
        _commandContext = null;
        super.release();
    }

    /**
     * 
     * @param editedElementsToValue
     *            is a table which maps the {@link ConfigElement}s to the feature value
     *            which shall be applied to them
     * @param feature
     *            the {@link Feature} which shall be set
     * @pre feature != <code>null</code> && editedElementsToValue != <code>null</code>
     */
    private void initialize(final Map<ConfigElement, Object> editedElementsToValue, final Feature feature, final CommandContext commandContext) {
        // check passed parameter
        Assert.isNotNull(editedElementsToValue);
        // Eclipse Assert throws an AssertionFailedException on null; the command context is not
        // checked and is stored as given.
        Assert.isNotNull(feature);

        // checking done, takes data over to member attributes
        this._editedElementsToValue = editedElementsToValue;
        this._feature = feature;
        this._commandContext = commandContext;
    }
}
