package com.siemens.fsp.f20.fu20.models.common.datatypes;

import java.util.Objects;

/**
 * The parameter of a command as text <code>&lt;value&gt;:&lt;TYPE&gt;</code>, split at the last colon. An empty
 * text or <code>NONE</code> is a command without parameter: value and type are <code>null</code>.
 */
public class CommandParam
{
    private static final String NONE = "NONE";

    private static final char SEPARATOR = ':';

    private final String _value;

    private final String _typeName;

    /**
     * Creates a parameter of type NONE.
     */
    public CommandParam()
    {
        this(null);
    }

    /**
     * @param commandParam
     *            the text <code>&lt;value&gt;:&lt;TYPE&gt;</code>; without colon it is a value without type name
     */
    public CommandParam(String commandParam)
    {
        // The split is at the last colon, so "a:b:INT" gives value "a:b" and type "INT".
        int index = commandParam == null ? -1 : commandParam.lastIndexOf(SEPARATOR);
        String type = index < 0 ? null : commandParam.substring(index + 1);
        // NONE is matched ignoring case, either as the whole text or as the type. "x:none"
        // therefore also means no parameter, and "x" is dropped.
        if (commandParam == null || commandParam.isEmpty() || NONE.equalsIgnoreCase(commandParam)
            || NONE.equalsIgnoreCase(type))
        {
            _value = null;
            _typeName = null;
        }
        else
        {
            // Without a colon the whole text is the value and the type stays null.
            _value = index < 0 ? commandParam : commandParam.substring(0, index);
            _typeName = type;
        }
    }

    /**
     * @return the value text, or <code>null</code> for no parameter
     */
    public String getParamValueStr()
    {
        return _value;
    }

    /**
     * @return the name of the parameter type, or <code>null</code> if none is given
     */
    public String getParamTypeName()
    {
        return _typeName;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof CommandParam && Objects.equals(_value, ((CommandParam) obj)._value)
            && Objects.equals(_typeName, ((CommandParam) obj)._typeName);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(_value, _typeName);
    }

    @Override
    public String toString()
    {
        if (_typeName == null)
        {
            // With no parameter the result is NONE. A value without a type is printed alone, with
            // no trailing colon.
            return _value == null ? NONE : _value;
        }
        return _value + SEPARATOR + _typeName;
    }
}
