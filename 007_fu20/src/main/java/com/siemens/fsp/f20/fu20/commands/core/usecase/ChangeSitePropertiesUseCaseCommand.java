package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.ChangeSitePropertiesUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Adds or sets the given site properties
 * 
 * 
 */
public class ChangeSitePropertiesUseCaseCommand extends CommandDelegationDataImpl
{
    /**
     * Logging is only used to note that no properties changed.
     */
    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), ChangeSitePropertiesUseCaseCommand.class);

    /** Command(stack) context. */
    private CommandContext _commandContext = null;

    /** List of log nodes. */
    private List<LogEntry> _logContainer = null;

    /** Element which contains the site information. */
    private ConfigElement _siteInfoElement = null;

    /** Map of site properties with name of the property and the property value.*/
    private Map<String, Object> _siteProperties = null;

    /**
     * Constructor.
     * 
     * @param siteInfoElement
     *        element which contains the site information.
     * @param siteProperties
     *        Map of site properties with name of the property and the property value.
     */
    public ChangeSitePropertiesUseCaseCommand(ConfigElement siteInfoElement, Map<String, Object> siteProperties)
    {
        super();
        initialize(siteInfoElement, siteProperties);
    }

    /**
     * Method to create commands.
     * 
     * @throws ToolBaseException during determination of command.
     * @return command
     */
    public Command getCommand() throws ToolBaseException
    {
        CommandHolder commandHolder = new CommandHolder();

        Exception exceptionContext = null;
        try
        {
            // setSiteProperties fills the holder and may run commands in it. Those are undone
            // below if it fails.
            ChangeSitePropertiesUseCaseUtils.setSiteProperties(_siteInfoElement, _siteProperties, commandHolder, _logContainer, _commandContext);

            // An empty holder is not an error; an empty compound is still returned.
            if(commandHolder.getCommandList().isEmpty())
            {
                LOGGER.debug(".getCommand: No site properties to change.");
            }
        }
        catch (ToolBaseException toolBaseException)
        {
            exceptionContext = toolBaseException;
            throw toolBaseException;
        }
        catch (final RuntimeException runtimeException)
        {
            exceptionContext = runtimeException;
            throw runtimeException;
        }
        finally
        {
            // cancel command in case of an exception
            if (exceptionContext != null)
            {
                // Undoes any commands already run before the exception reaches the caller.
                commandHolder.undo();
            }
        }

        // The log container and command context are used as set before this call; either may still
        // be null.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(), _commandContext);
    }

    /**
     * 
     * {@inheritDoc}
     * @see com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl#release()
     */
    @Override
    public void release()
    {
        _siteInfoElement = null;
        _siteProperties = null;
        _logContainer = null;
        _commandContext = null;
        super.release();
    }

    /**
     * Setter  method for command context.
     * 
     * @param pCommandContext
     *        command context
     */
    public void setCommandContext(CommandContext pCommandContext)
    {
        _commandContext = pCommandContext;
    }

    /**
     * Setter method for log container.
     * 
     * @param pLogContainer
     *        log container
     */
    public void setLogContainer(List<LogEntry> pLogContainer)
    {
        _logContainer = pLogContainer;
    }

    /**
     * Initialisation.
     * 
     * @param pSiteInfoElement
     *        element with site information
     * @param pSiteProperties
     *        map of site properties with name of the property and the property value.
     */
    private void initialize(ConfigElement pSiteInfoElement, Map<String, Object> pSiteProperties)
    {
        // The properties are checked by the utility, the site element by Assert. Either check
        // failing stops construction.
        ChangeSitePropertiesUseCaseUtils.checkParameters(pSiteProperties);
        Assert.isNotNull(pSiteInfoElement);
        _siteInfoElement = pSiteInfoElement;

        _siteProperties = pSiteProperties;
    }
}
