package com.siemens.fsp.f20.fu20.core.commands.utils;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;

/**
 * @category utils
 */
abstract public class CoreCommandUtils
{
    /**
     * Extract a ToolBaseException out of the found runtime exception<br>
     * @param runtimeException
     *            The found runtime exception.
     * @return {@link CommandException}.
     */
    static public CommandException getCommandException(RuntimeException runtimeException)
    {
        // The runtime exception is expected to carry a ToolBaseException, such as those wrapped by
        // the command strategies.
        ToolBaseException toolBaseException = CommonUtils.getToolBaseException(runtimeException);

        CommandException commandException = null;
        // An existing CommandException is returned itself, so it is never wrapped twice. Any other
        // ToolBaseException becomes the cause of a new one.
        if (toolBaseException instanceof CommandException)
        {
            commandException = (CommandException) toolBaseException;
        }
        else
        {
            commandException = new CommandException(toolBaseException);
        }

        return commandException;
    }

    // --------------------------------------------------------------------------
    // Private methods (constructors and initialization)

    private CoreCommandUtils()
    {
        // private constructor to assure a static utility class
    }
}
