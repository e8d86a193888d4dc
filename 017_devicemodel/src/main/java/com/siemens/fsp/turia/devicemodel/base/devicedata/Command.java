package com.siemens.fsp.turia.devicemodel.base.devicedata;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A command of a device: its parameters in call order and its return value.
 */
public class Command extends DataElement
{
    /**
     * The list order is the call order.
     */
    private final List<CommandParam> _parameters = new ArrayList<CommandParam>();

    private CommandReturn _commandReturn;

    public Command()
    {
    }

    public Command(final Properties attributes)
    {
        super(attributes);
    }

    /**
     * Copies attributes, extensions, parameters and return value of the given command.
     */
    public Command(final Command command)
    {
        super(command);
        // The copy has its own list but shares the parameter and return objects, so adding
        // parameters to the copy leaves the original unchanged.
        _parameters.addAll(command._parameters);
        _commandReturn = command._commandReturn;
    }

    public List<CommandParam> getAllCommandParameters()
    {
        // The live list: changing it changes the command.
        return _parameters;
    }

    public void addCommandParameter(final CommandParam parameter)
    {
        _parameters.add(parameter);
    }

    /**
     * @return the return value or null
     */
    public CommandReturn getCommandReturn()
    {
        return _commandReturn;
    }

    public void setCommandReturn(final CommandReturn commandReturn)
    {
        _commandReturn = commandReturn;
    }
}
