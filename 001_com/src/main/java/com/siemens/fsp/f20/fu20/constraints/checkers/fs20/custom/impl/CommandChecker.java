/*
 * Checks an element that carries a command against its destination, in one of two modes. When the
 * optional parameters carry both an effect request element and a destination element type, only
 * the command's compatibility with that type is tested, and the flag is returned without adding
 * problems. Otherwise the element's own "destination" reference is read. If it is set and not a
 * proxy, an incompatible command yields a COMMAND_CONFLICT problem, and a compatible one goes on
 * to a parameter check that may yield a COMMAND_PARAMETER_CONFLICT problem. In this mode at most
 * one problem is added, and false is returned exactly when one is.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.util.CommandParameterUtils;
import com.siemens.fsp.f20.fu20.constraints.util.parametersets.ParameterSetUtils;
import com.siemens.fsp.f20.fu20.constraints.util.parametersets.ParameterSetsProviderFactory;
import com.siemens.fsp.f20.fu20.models.common.datatypes.CommandParam;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The custom checker which checks if command is allowed on the destination ElementType and the command parameter value is allowed.
 *
 */
public class CommandChecker extends CustomChecker {

    /**
     * Capacity for the two message entries, COMMAND_NAME and TYPE_NAME, of the command conflict
     * problem.
     */
    private static final int SIZE_OF_PROPERTIES = 2;

    /** The declaration of the {@link Log} */
    private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(), CommandChecker.class);

    /**
     * Appended at the end of log messages to close the quote opened before a name and finish the
     * sentence.
     */
    private static final String EXCLAMATION_SIGN = "'!";

    /**
     * Second argument of every convertToType call in this class; each result is cast to String.
     */
    private static final String EMPTY_STRING = "";

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean check( ConfigElement element, List<ConstraintsProblem> problems,
            Map<ParameterTypes, ?> optionalParameters ) {

        // Stays true when the destination reference is unset or is a proxy, because then nothing
        // is checked.
        boolean returnValue = true;

        // Effect request mode: the element argument is not examined and no problem is added, so
        // the caller must act on the returned flag.
        if( optionalParameters.containsKey(ParameterTypes.EFFECT_REQUEST_ELEMENT) && optionalParameters.containsKey(ParameterTypes.DESTINATION_ELEMENT_TYPE) ) {

            ConfigElement effectRequest = (ConfigElement) optionalParameters.get(ParameterTypes.EFFECT_REQUEST_ELEMENT);
            ElementType destinationElementType = (ElementType) optionalParameters.get(ParameterTypes.DESTINATION_ELEMENT_TYPE);
            returnValue = this.isCommandCompatibleWithDestination(effectRequest, destinationElementType);
        } else {
            // The localizer is required only in this mode, where localized texts are built for
            // problem messages.
            Assert.isLegal(optionalParameters.containsKey(ParameterTypes.LOCALIZER));
            Localizer localizer = (Localizer) optionalParameters.get(ParameterTypes.LOCALIZER);

            ConfigElement destination = (ConfigElement) element.get("destination");
            // Only a destination that is set and not a proxy is used; its element type is what the
            // command is checked against.
            if( (destination != null) && !destination.isProxy() ) {
                if( !this.isCommandCompatibleWithDestination(element, destination.getElementType()) ) {
                    // The conflict is attached to the destination reference of the element's type,
                    // so it points at the link rather than at the command.
                    Reference reference = element.getElementType().getReference("destination");
                    String commandName = null;
                    try {
                        // If conversion fails, the name stays null and the message falls back to
                        // the unknown key below.
                        commandName = (String) TypeConverterService.getInstance().convertToType(element.get("command"), EMPTY_STRING);
                    } catch( ConvertException convertException ) {
                        if( LOGGER.isTraceEnabled() ) {
                            LOGGER.trace(".check: >><<", convertException);
                        }
                    }
                    
                    // The unknown key is the default; a converted name, even an empty one,
                    // replaces it with that command's localization key.
                    String command = ModelLocalizationHelper.getLocalizationKeyForUnknownInUppercase();
                    if(commandName != null) {
                        command = ModelLocalizationHelper.getLocalizationKeyForCommand(commandName);
                    }
                    // Both texts are built from the localizer id and a localization key rather
                    // than from a final string.
                    LocalizableText commandText = ConstraintsPlugin
                                                                   .getDefault()
                                                                   .createLocalizableText(localizer.getLocalizerId(),
                                                                                                   command,
                                                                                                   null);
                    LocalizableText destinationText = ConstraintsPlugin
                                                                   .getDefault()
                                                                   .createLocalizableText(localizer.getLocalizerId(),
                                                                                                   ModelLocalizationHelper.getLocalizationKeyForEOIType(destination.getElementType()),
                                                                                                   null);

                    // The map is typed to Object here, while the parameter conflict branch uses a
                    // map of LocalizableText; both hold only LocalizableText values.
                    Map<String, Object> properties = new HashMap<String, Object>(SIZE_OF_PROPERTIES);
                    properties.put("COMMAND_NAME", commandText);
                    properties.put("TYPE_NAME", destinationText);
                    ConstraintsProblem problem = new ConstraintsProblem(element, reference, Severity.ERROR, null,
                                                                                 ConstraintsResourceKeys.COMMAND_CONFLICT, properties, null);
                    problems.add(problem);
                    returnValue = false;
                } else {
                    // The model info provider is asserted only on this path, so a call whose
                    // command conflicts with the destination does not need one.
                    Assert.isLegal(optionalParameters.containsKey(ParameterTypes.MODEL_INFO_PROVIDER));
                    ModelInfoProvider modelInfoProvider = (ModelInfoProvider) optionalParameters.get(ParameterTypes.MODEL_INFO_PROVIDER);
                    // Runs only after the command has passed the compatibility test, so at most
                    // one of the two problems is raised per call.
                    if( !this.hasAllowedCommandParameter(element, modelInfoProvider) ) {
                        // This problem is attached to the element type's "parameter" property, and
                        // its message names only the command.
                        Property property = element.getElementType().getProperty("parameter");
                        String commandName = null;
                        try {
                            commandName = (String) TypeConverterService.getInstance().convertToType(element.get("command"), EMPTY_STRING);
                        } catch( ConvertException convertException ) {
                            if( LOGGER.isTraceEnabled() ) {
                                LOGGER.trace(".check: >><<", convertException);
                            }
                        }
                        
                        String command = ModelLocalizationHelper.getLocalizationKeyForUnknownInUppercase();
                        if(commandName != null) {
                            command = ModelLocalizationHelper.getLocalizationKeyForCommand(commandName);
                        }
                        
                        LocalizableText commandText = ConstraintsPlugin
                                                                       .getDefault()
                                                                       .createLocalizableText(localizer.getLocalizerId(),
                                                                                                       command,
                                                                                                       null);
                        // Capacity 1 fits the single COMMAND_NAME entry.
                        Map<String, LocalizableText> properties = new HashMap<String, LocalizableText>(1);
                        properties.put("COMMAND_NAME", commandText);
                        ConstraintsProblem problem = new ConstraintsProblem(element, property, Severity.ERROR, null,
                                                                                     ConstraintsResourceKeys.COMMAND_PARAMETER_CONFLICT, properties, null);
                        problems.add(problem);
                        returnValue = false;
                    }
                }
            }
        }

        return returnValue;
    }

    /**
     * Returns false for a null element and true when the element has no parameter value or no
     * parameter data type is found. Otherwise it judges the value by its data type: a ParameterSet
     * value must match an ID from the destination device's parameter sets, and any other type only
     * needs a non-null value string.
     */
    private boolean hasAllowedCommandParameter( ConfigElement element, ModelInfoProvider modelInfoProvider ) {
        if( element == null ) {
            return false;
        }

        boolean result = true;

        CommandParam commandParameterValue = (CommandParam) element.get("parameter");
        DataType commandParameterDataType = CommandParameterUtils.getCommandParameterDataType(element, false);
        if( (commandParameterValue != null) && (commandParameterDataType != null) ) {
            // For example, a value string "PS2" passes only if one of the returned enum values is
            // named "PS2"; the comparison is exact and case-sensitive.
            if( commandParameterDataType.getTypeName().equals("ParameterSet") ) {
                // Starts false so that an empty ID list rejects the value; the first matching ID
                // ends the loop.
                result = false;
                for( EnumValue parameterSetID : ParameterSetUtils.getParameterSetIDs(ParameterSetsProviderFactory.getDestinationDeviceParameterSetsProvider(modelInfoProvider), element)) {
                    if( parameterSetID.getName().equals(commandParameterValue.getParamValueStr()) ) {
                        result = true;
                        break;
                    }
                }
            } else {
                result = (commandParameterValue.getParamValueStr() != null);
            }
        }

        return result;
    }

    /**
     * Checks whether a command is compatible with the destination data object
     *
     * @param element
     *                The <code>ConfigElement</code> that has the command set
     * @param destinationElementType
     *                <code>ElementType</code> of the destination config element
     * @return <code>true</code> if the element has no command or a command that is valid or otherwise <code>false</code>
     */
    private boolean isCommandCompatibleWithDestination( ConfigElement element, ElementType destinationElementType ) {

        // Outcomes: no command or a blank one gives true; a command the destination type does not
        // list gives false; a listed command with no parameter gives true; a typed parameter gives
        // true only if its type is known and is one of the command's declared parameter types; an
        // untyped parameter gives true only if its value string is null.
        boolean compatible = true;

        String commandName = this.checkCommandPresentedInElement(element);
        // A whitespace-only name such as "  " counts as no command, because trim leaves length 0.
        if( (commandName != null) && (commandName.trim().length() >= 1) ) {
            /** Command set, find it in the allowed command list for this type */
            CommandType commandType = this.findCommandType(commandName, destinationElementType);

            // A command name the destination type does not list rejects the element, whatever its
            // parameter.
            if( commandType == null ) {
                if( LOGGER.isTraceEnabled() ) {
                    LOGGER.trace(new StringBuilder(".isCommandCompatibleWithDestination: Command '").append(commandName)
                                                             .append("' is not allowed on elements of type '")
                                                             .append(destinationElementType.getTypeName())
                                                             .append(EXCLAMATION_SIGN)
                                                             .toString());
                }

                compatible = false;
            } else {
                CommandParam commandParameterValue = (CommandParam) element.get("parameter");

                if( commandParameterValue != null ) {
                    String commandParameterTypeName = commandParameterValue.getParamTypeName();

                    if( commandParameterTypeName != null ) {
                        // The type name is upper-cased with Locale.ENGLISH so the lookup does not
                        // depend on the default locale; "ps" becomes "PS" even where the default
                        // locale maps letters differently.
                        CommandParamType commandParameterType = element.getConfigMetadata().getCommandParamType(commandParameterTypeName.toUpperCase(Locale.ENGLISH));
                        // An unknown parameter type is logged at error level and rejects the
                        // element.
                        if( commandParameterType == null ) {
                            if( LOGGER.isErrorEnabled() ) {
                                LOGGER.error(new StringBuilder(".isCommandCompatibleWithDestination: Unknown command parameter type '")
                                                         .append(commandParameterTypeName)
                                                         .append(EXCLAMATION_SIGN)
                                                         .toString());
                            }

                            compatible = false;
                        } else {
                            List<Parameter> commandParameters = commandType.getParameters();
                            // A command that declares no parameters cannot accept a typed
                            // parameter, so that case also rejects, in the else branch below.
                            if( !commandParameters.isEmpty() ) {
                                // Starts false so that only a declared parameter whose type equals
                                // the looked-up type accepts the value; the first match ends the
                                // loop.
                                compatible = false;
                                for( Parameter parameter : commandParameters ) {
                                    if( commandParameterType.equals(parameter.getParamType()) ) {
                                        compatible = true;
                                        break;
                                    }
                                }

                                if( !compatible ) {
                                    if( LOGGER.isTraceEnabled() ) {
                                        LOGGER.trace(new StringBuilder(".isCommandCompatibleWithDestination: Parameter '").append(commandParameterTypeName)
                                                                                  .append("' is not defined for command '")
                                                                                  .append(commandName)
                                                                                  .append(EXCLAMATION_SIGN)
                                                                                  .toString());
                                    }
                                }
                            } else {
                                if( LOGGER.isTraceEnabled() ) {
                                    LOGGER.trace(new StringBuilder(".isCommandCompatibleWithDestination: No parameters defined for command '")
                                                             .append(commandName)
                                                             .append(EXCLAMATION_SIGN)
                                                             .toString());
                                }

                                compatible = false;
                            }
                        }
                    } else {
                        /** Command parameter without type name */
                        if( commandParameterValue.getParamValueStr() == null ) {
                            // An untyped parameter with no value string is treated as absent and
                            // accepted.
                            compatible = true;
                        } else {
                            if( LOGGER.isWarnEnabled() ) {
                                LOGGER.warn(new StringBuilder(".isCommandCompatibleWithDestination: Command parameter without type name! commandParameterValue=").append(commandParameterValue)
                                                        .toString());
                            }
                            compatible = false;
                        }

                    }
                } else {
                    // A listed command with no parameter value needs no further checks.
                    compatible = true;
                }

            }
        } else {
            /** Nothing to check */
            if( LOGGER.isWarnEnabled() ) {
                // The element is still accepted; this warning only records that there was nothing
                // to check.
                LOGGER.warn(new StringBuilder(".isCommandCompatibleWithDestination: Element without command! element=").append(element)
                                        .append(", destinationElementType=")
                                        .append(destinationElementType.getTypeName())
                                        .toString());
            }
            compatible = true;
        }

        return compatible;
    }

    /**
     * Returns the command name as text, or null when the element type has no "command" property or
     * conversion fails. Because it is protected and called through this, an override changes what
     * isCommandCompatibleWithDestination sees.
     */
    protected String checkCommandPresentedInElement( ConfigElement element ) {
        Property commandProperty = element.getElementType().getProperty("command");

        String commandName = null;

        if( commandProperty != null ) {
            /** Element type has a command property */
            Object commandValue = element.get(commandProperty.getName());
            try {
                commandName = (String) TypeConverterService.getInstance().convertToType(commandValue, EMPTY_STRING);
            } catch( ConvertException convertException ) {
                if( LOGGER.isTraceEnabled() ) {
                    LOGGER.trace(".isCommandCompatibleWithDestination: >><<", convertException);
                }
            }
        }

        return commandName;
    }

    /**
     * Returns the command type of the first command on the destination type whose name equals
     * commandName exactly, or null when none does; commandName must not be null, since equals is
     * called on it.
     */
    protected CommandType findCommandType( String commandName, ElementType destinationElementType ) {
        CommandType commandType = null;

        for( Command command : destinationElementType.getAllCommands() ) {
            if( commandName.equals(command.getName()) ) {
                commandType = command.getCommandType();
                break;
            }
        }

        return commandType;
    }
}
