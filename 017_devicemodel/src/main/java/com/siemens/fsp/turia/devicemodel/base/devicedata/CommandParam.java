package com.siemens.fsp.turia.devicemodel.base.devicedata;

import java.util.Properties;

/**
 * A parameter of a command, with attributes "name" and "type".
 */
public class CommandParam extends DataElement
{
    public CommandParam(final Properties attributes)
    {
        super(attributes);
    }

    public BaseType getType()
    {
        // A new type on each call; without a "type" attribute it is "string".
        return new BaseType(getAttribute("type"));
    }
}
