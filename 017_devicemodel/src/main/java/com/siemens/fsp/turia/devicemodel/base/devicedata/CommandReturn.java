package com.siemens.fsp.turia.devicemodel.base.devicedata;

import java.util.Properties;

/**
 * The return value of a command; without attribute "type" the command returns nothing.
 */
public class CommandReturn extends DataElement
{
    public CommandReturn(final Properties attributes)
    {
        super(attributes);
    }

    /**
     * @return the type or null
     */
    public BaseType getType()
    {
        final String type = getAttribute("type");
        // Null rather than "string", so a command that returns nothing can be told apart.
        return type == null ? null : new BaseType(type);
    }
}
