package com.siemens.fsp.f20.fu20.core.commands.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

import java.util.Map;

/**
 * ToolBaseException subtype for command failures. CoreCommandUtils returns an existing instance as
 * is instead of wrapping it again.
 */
public class CommandException
        extends
            ToolBaseException
{
    /**
     * Fixed so that serialized instances stay readable as long as the class's fields stay
     * compatible.
     */
    private static final long serialVersionUID = 9171042719414153239L;

    /**
     * Constructor.
     *
     * @param internationalMessageKey
     *            The InternationalMessageKey for this exception.
     */
    public CommandException(String internationalMessageKey)
    {
        super(internationalMessageKey);
    }

    /**
     * Constructor.
     *
     * @param internationalMessageKey
     *            The InternationalMessageKey for this exception.
     * @param internationalMessageProperties
     *            Properties for the InternationalMessage, to describe what if {@code internationalMessageKey} is
     *            containing parameters. Else null can be used.
     */
    public CommandException(String internationalMessageKey, Map<String, ?> internationalMessageProperties)
    {
        // The raw Map cast lets the wildcard-typed map reach the superclass constructor. It is
        // unchecked, so the map's value types are not verified here.
        super(internationalMessageKey, (Map) internationalMessageProperties);
    }

    /**
     * Constructor.
     *
     * @param cause
     *            The cause for this exception: creating a ToolBaseException by another exception of any kind and
     *            shifting it to the Tool Base layer.
     */
    public CommandException(Throwable cause)
    {
        super(cause);
    }

    /**
     * Constructor.
     *
     * @param cause
     *            The cause for this exception: creating a ToolBaseException by another exception of any kind and
     *            shifting it to the Tool Base layer.
     * @param internationalMessageKey
     *            The InternationalMessageKey for this exception.
     */
    public CommandException(Throwable cause, String internationalMessageKey)
    {
        // The key describes this failure, and the cause keeps the original exception in the chain.
        super(cause, internationalMessageKey);
    }

    /**
     * Constructor.
     *
     * @param cause
     *            The cause for this exception: creating a ToolBaseException by another exception of any kind and
     *            shifting it to the Tool Base layer.
     * @param internationalMessageKey
     *            The InternationalMessageKey, this exception would be throwed with, without this cause.
     * @param internationalMessageProperties
     *            Properties for the InternationalMessage, to describe what if {@code internationalMessageKey} is
     *            containing parameters. Else null can be used.
     */
    public CommandException(Throwable cause, String internationalMessageKey,
            Map<String, ?> internationalMessageProperties)
    {
        super(cause, internationalMessageKey, (Map) internationalMessageProperties);
    }
}
