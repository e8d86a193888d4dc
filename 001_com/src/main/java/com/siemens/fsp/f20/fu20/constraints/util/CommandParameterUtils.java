package com.siemens.fsp.f20.fu20.constraints.util;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.List;

/**
 * The CommandParameterUtils class provides utility methods for command
 * parameters.
 */
public abstract class CommandParameterUtils {

    /**
     * Determines the parameter data type of a command output or inverse command
     * output of an Output or Input object.
     * 
     * @param configElement
     *                         the Output or Input object.
     * @param inverse
     *                         <code>true</code> to determine the data type of the
     *                         inverse command output, <code>false</code> to
     *                         determine the data type of the command output.
     * @return the parameter data type or <code>null</code> if the parameter data
     *         type cannot be determined, e.g. because the element is null or
     *         has no command property, or the element's command is null or
     *         does not have exactly one parameter.
     */
    public static final DataType getCommandParameterDataType(final ConfigElement configElement, final boolean inverse) {

        // Every case that cannot be resolved falls through and returns null.
        DataType commandParameterDataType = null;

        if (configElement != null) {

            // determine relevant command property of configElement
            final String commandPropertyName = inverse ? "inverseCommand"
                : "command";
            final Property commandProperty = configElement.getElementType().getProperty(commandPropertyName);

            if (commandProperty != null) {

                // get selected command
                final String commandName = configElement.get(commandProperty.getName()).toString();
                final CommandType command = configElement.getConfigMetadata().getCommandType(commandName);

                if (command != null) {

                    // get command parameters of selected command
                    final List<Parameter> parameters = command.getParameters();

                    // only a command with exactly one parameter is used
                    if (parameters.size() == 1) {
                        commandParameterDataType = parameters.get(0).getParamType().getDataType();
                    }
                }
            }
        }
        return commandParameterDataType;
    }
}
