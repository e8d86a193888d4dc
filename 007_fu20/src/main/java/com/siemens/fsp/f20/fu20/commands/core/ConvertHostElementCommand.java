/*
 * Builds one undoable compound command that replaces a host element with a newly created host of
 * another kind (CAP, Ethernet or safe DLink) under the global network element. getCommand first
 * creates the new host from the first template of the matching child group, after checking that
 * group's upper bound. It then moves the "panel" link, moves or creates network devices and subnet
 * links for the chosen conversion, and finally deletes the old host, appending and executing each
 * step in a CommandHolder. If any step throws, the steps already executed are undone before the
 * exception propagates; on success the executed commands are wrapped into one compound command.
 * The post-execute, redo and undo hooks flip an undone flag that decides whether the old or the
 * new host is reported as affected.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * This is a composite command class described by the GoF. It converts a host
 * element into a host CAP, host ethernet or host safe DLink element.
 */
public class ConvertHostElementCommand extends CommandDelegationDataImpl
{

    /**
     * Target kind of the conversion; it selects both the child group the new host is created in
     * and the device-moving routine that getCommand runs.
     */
    public static enum HostConvertType
    {
        CONVERT_TO_CAP, CONVERT_TO_ETHERNET, CONVERT_TO_SAFE_DLINK
    };

    /**
     * Index into the template list returned by the configuration templates; every created element
     * here uses the first template offered for its child group.
     */
    private static final int FIRST_ENTRY = 0;
    private static final Log LOGGER = LogFactory.getLog( CommandsPlugin.getDefault(),
            ConvertHostElementCommand.class );
    /**
     * Set once in initialize and never null after construction, since initialize asserts it.
     */
    private CommandContext _commandContext;
    /**
     * Not null-checked; a null value makes the switch in checkPreconditionsAndCreateHostElem throw
     * a NullPointerException, which getCommand treats like any other runtime failure.
     */
    private HostConvertType _convertType;
    /**
     * Null until getCommand has created the new host; getResult and getAffectedObjects return an
     * empty collection while it is null.
     */
    private ConfigElement _createdElement;
    /**
     * The element being replaced; it is deleted as the last step of getCommand and is reported as
     * affected again after an undo.
     */
    private ConfigElement _hostElem;
    /**
     * Toggled only by the postExecute, postRedo and postUndo hooks so getAffectedObjects can tell
     * which host currently exists in the model.
     */
    private boolean _undone = false;

    /**
     * @param hostElem
     * @param convertType
     * @param commandContext
     */
    public ConvertHostElementCommand( final ConfigElement hostElem, HostConvertType convertType,
            final CommandContext commandContext )
    {
        super();
        // Asserts that hostElem and commandContext are not null and resets the created element and
        // undone flag.
        initialize( hostElem, convertType, commandContext );
    }

    /**
     * @see com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl#getAffectedObjects(Collection)
     */
    @Override
    public Collection<?> getAffectedObjects( final Collection<?> commandAffectedObjects )
    {
        // Ignores the passed collection. After an undo the old host is back in the model, so it is
        // reported; otherwise the new host is reported once getCommand has created it, and an
        // empty list before that.
        Collection<?> affectedElements = Collections.emptyList();
        if ( isUndone() )
        {
            affectedElements = Collections.singleton( _hostElem );
        }
        else if ( _createdElement != null )
        {
            affectedElements = Collections.singleton( _createdElement );
        }
        return affectedElements;
    }

    @Override
    public Command getCommand() throws ToolBaseException
    {
        // Builds and runs the conversion step by step; each sub-command is appended to
        // commandHolder and executed at once, so later steps can read the model changes of earlier
        // ones.
        Command actualCommand = null;
        final CommandHolder commandHolder = new CommandHolder();
        // Stays null unless a caught exception is recorded, which is how the finally block knows
        // whether to roll back.
        Exception exceptionContext = null;
        try
        {
            // Assert.isLegal throws an IllegalArgumentException when the root is not a
            // ConfigElement; it is caught by the RuntimeException branch below like any other
            // failure.
            Object rootElement = getCommandContext().getEditingDomain().getRoot( _hostElem );
            Assert.isLegal( rootElement instanceof ConfigElement );
            final ConfigElement globalNetworkElement = SiteElementUtils
                    .getGlobalNetworkElement( (ConfigElement) rootElement );
            // The new host must exist before anything can be moved onto it, so it is created
            // first, and the upper-bound check runs before any other change is made.
            _createdElement = checkPreconditionsAndCreateHostElem( commandHolder, globalNetworkElement );
            // move the link to the panel from the old host to the new one
            Object station = _hostElem.get( "panel" );
            // The panel link is detached from the old host before it is attached to the new one,
            // both as executed commands so a later failure can undo them.
            if ( station != null )
            {
                actualCommand = DomainService.getRemoveOrSetCommand( _hostElem,
                        _hostElem.getElementType().getFeature( "panel" ), station, getCommandContext() );
                commandHolder.appendAndExecute( actualCommand );
                actualCommand = DomainService.getAddOrSetCommand( _createdElement,
                        _createdElement.getElementType().getFeature( "panel" ), station, getCommandContext() );
                commandHolder.appendAndExecute( actualCommand );
            }

            // Only the three listed conversion kinds are handled;
            // checkPreconditionsAndCreateHostElem has already rejected any other value before this
            // point.
            switch ( _convertType )
            {
                case CONVERT_TO_CAP:
                    convertToCAP( commandHolder, _createdElement, globalNetworkElement );
                    break;
                case CONVERT_TO_ETHERNET:
                    convertToEthernet( commandHolder, _createdElement, globalNetworkElement );
                    break;
                case CONVERT_TO_SAFE_DLINK:
                    convertToSafeDLink( commandHolder, _createdElement, globalNetworkElement );
                    break;
                default:
                    LOGGER.trace( String.format( ".getCommand: Uknown convert type >>%s<<", _convertType ) );
                    Map<String, Object> properties = new HashMap<>();
                    properties.put( "ELEMENT", LocalizationUtils.getElementIdentification( _hostElem,
                            getCommandContext().getBDVResourceManager() ) );
                    throw new CommandException(
                            CommandExceptionResourceKeys.UNSUPPORTED_ELEMENT_CONVERSION.getLocalizationKey(),
                            properties );
            }

            // Deleting the old host is the final step and runs only after the panel link and
            // network devices have been moved to the new host.
            actualCommand = AbstractCoreUseCaseFactory.getFactory().getDeleteElementUseCaseFactory()
                    .createBaseCommand( _hostElem, getCommandContext() );
            commandHolder.appendAndExecute( actualCommand );

        }
        catch ( final ToolBaseException toolBaseException )
        {
            // Recorded before rethrowing so the finally block undoes whatever was executed; the
            // caller still receives the original exception.
            exceptionContext = toolBaseException;
            throw toolBaseException;
        }
        catch ( final RuntimeException runtimeException )
        {
            // Runtime failures, including Eclipse Assert failures, roll back the same way; an
            // Error is not caught and leaves exceptionContext null, so no undo happens for it.
            exceptionContext = runtimeException;
            throw runtimeException;
        }
        finally
        {
            // On success this block does nothing; the executed commands are kept and returned as a
            // compound command.
            if ( exceptionContext != null )
            {
                // Undo all executed commands:
                String convertErrorFormat = new StringBuilder(
                        ".getCommand: Cannot convert element. hostElem: >>" ).append( _hostElem ).append(
                        "<< convertType: >>%s<<" ).toString();
                LOGGER.trace( String.format( convertErrorFormat, _convertType ), exceptionContext );
                // Reverts every sub-command appended so far, so a failed conversion leaves the
                // model as it was before getCommand.
                commandHolder.undo();
            }
        }
        // The returned compound command wraps commands that have already been executed by the
        // holder.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand( commandHolder.getCommandList(),
                getCommandContext() );
    }

    @Override
    public Collection<?> getResult( final Collection<?> commandResult )
    {
        // Ignores the passed collection and reports only the new host, or an empty list if
        // getCommand never created one.
        return _createdElement != null ? Collections.singletonList( _createdElement ) : Collections.emptyList();
    }

    @Override
    public void postExecute()
    {
        setUndone( false );
    }

    @Override
    public void postRedo()
    {
        setUndone( false );
    }

    @Override
    public void postUndo()
    {
        setUndone( true );
    }

    @Override
    public String toString()
    {
        // Appends the host element and conversion type to the superclass text, for example "
        // (hostElem:...) (convertType:CONVERT_TO_CAP)".
        final StringBuilder stringResult = new StringBuilder( super.toString() );
        stringResult.append( new StringBuilder( " (hostElem:" ).append( _hostElem ).append( ")" ).toString() );
        stringResult.append( new StringBuilder( " (convertType:" ).append( _convertType ).append( ")" ).toString() );
        return stringResult.toString();
    }

    /**
     * Handles two source kinds: a safe DLink host, whose safe DLink device is moved and whose new
     * CAP gets an ethernet subnet link, and an Ethernet host, whose ethernet device is moved and
     * which gets a new safe DLink device when safe DLink hosts exist. Any other host kind is
     * rejected with an unsupported-conversion error.
     */
    private void convertToCAP( CommandHolder commandHolder, ConfigElement createdHostCAPElement,
 ConfigElement globalNetworkElement ) throws CommandException
    {
        Command actualCommand;
        if ( _hostElem.isInstanceOf( "HostSafeDLinkElem" ) )
        {
            // Source is a safe DLink host: its safe DLink device moves to the new CAP, while the
            // CAP keeps the ethernet device it was created with.
            final ConfigElement hostSafeDLinkElem = _hostElem;
            // remove old child
            createdHostCAPElement.set( "safeDLinkDevice", null );
            // Clearing the new CAP's child first lets the old host's device take that slot; the
            // detach from the old host runs before the attach to the CAP.
            Object networkDevice = hostSafeDLinkElem.get( "safeDLinkDevice" );
            actualCommand = DomainService.getRemoveOrSetCommand( hostSafeDLinkElem,
                    hostSafeDLinkElem.getElementType().getFeature( "safeDLinkDevice" ), networkDevice,
                    getCommandContext() );
            commandHolder.appendAndExecute( actualCommand );

            actualCommand = DomainService.getAddOrSetCommand( createdHostCAPElement, createdHostCAPElement
                    .getElementType().getFeature( "safeDLinkDevice" ), networkDevice, getCommandContext() );
            commandHolder.appendAndExecute( actualCommand );
            // The CAP's ethernet device must be linked to an ethernet subnet, which is looked up
            // on the global network element and created from its first template when missing.
            Object subnetEthernetElem = globalNetworkElement.get( "subnetEthernet" );

            // create the ethernet subnet if it does not exist yet
            if ( subnetEthernetElem == null )
            {
                final ConfigElement template = getCommandContext().getConfigurationTemplates()
                        .getElementTemplates(
                                globalNetworkElement,
                                globalNetworkElement.getElementType().getChildGroup( "subnetEthernet" ) ).get(
                                FIRST_ENTRY );

                actualCommand = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory()
                        .createBaseCommand( globalNetworkElement, template, getCommandContext() );
                commandHolder.appendAndExecute( actualCommand );
                // The create command's result is expected to hold a CreatePair first; its element
                // is the newly created subnet.
                subnetEthernetElem = ( (CreateElementCommand.CreatePair) ( actualCommand.getResult().toArray() )[0] )
                        .getElement();
            }
            // This device comes from creating the CAP from its template; it is not cleared in this
            // branch, so it is the one linked to the subnet.
            final ConfigElement ethernetDevice = (ConfigElement) createdHostCAPElement.get( "ethernetDevice" );
            actualCommand = DomainService.getAddOrSetCommand( ethernetDevice,
                    ethernetDevice.getElementType().getFeature( "subnet" ), subnetEthernetElem, getCommandContext() );
            commandHolder.appendAndExecute( actualCommand );

        }
        else if ( _hostElem.isInstanceOf( "HostEthernetElem" ) )
        {
            // Source is an Ethernet host: both children created with the CAP are cleared, and the
            // old ethernet device then takes the ethernet slot.
            final ConfigElement hostEthernetElem = _hostElem;

            // remove old children
            createdHostCAPElement.set( "ethernetDevice", null );
            createdHostCAPElement.set( "safeDLinkDevice", null );

            Object networkDevice = hostEthernetElem.get( "ethernetDevice" );
            actualCommand = DomainService.getRemoveOrSetCommand( hostEthernetElem,
                    hostEthernetElem.getElementType().getFeature( "ethernetDevice" ), networkDevice,
                    getCommandContext() );
            commandHolder.appendAndExecute( actualCommand );

            actualCommand = DomainService.getAddOrSetCommand( createdHostCAPElement, createdHostCAPElement
                    .getElementType().getFeature( "ethernetDevice" ), networkDevice, getCommandContext() );
            commandHolder.appendAndExecute( actualCommand );

            // A non-empty list of safe DLink hosts on the global network element means the new CAP
            // also needs a safe DLink device.
            @SuppressWarnings( "unchecked" )
            final Collection<ConfigElement> safeDLinkHosts = (Collection<ConfigElement>) globalNetworkElement
                    .get( "safeDLinkHosts" );

            // if a safe DLink host exists, a safe DLink device has to be created at the new CAP
            if ( !safeDLinkHosts.isEmpty() )
            {
                final Object subnetSafeDLinkElem = globalNetworkElement.get( "subnetSafeDLink" );
                // A safe DLink subnet is required here; if it is missing the assertion fails with
                // a runtime exception and getCommand rolls back.
                Assert.isNotNull( subnetSafeDLinkElem );

                final ConfigElement template = getCommandContext().getConfigurationTemplates()
                        .getElementTemplates(
                                createdHostCAPElement,
                                createdHostCAPElement.getElementType().getChildGroup( "safeDLinkDevice" ) )
                                .get( FIRST_ENTRY );

                actualCommand = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory()
                        .createBaseCommand( createdHostCAPElement, template, getCommandContext() );
                commandHolder.appendAndExecute( actualCommand );

                // The first CreatePair of the create result holds the new safe DLink device, which
                // is then linked to the existing safe DLink subnet.
                final ConfigElement deviceSafeDLinkElem = ( (CreateElementCommand.CreatePair) ( actualCommand
                        .getResult().toArray() )[0] ).getElement();

                actualCommand = DomainService.getAddOrSetCommand( deviceSafeDLinkElem, deviceSafeDLinkElem
                        .getElementType().getFeature( "subnet" ), subnetSafeDLinkElem, getCommandContext() );
                commandHolder.appendAndExecute( actualCommand );

            }

        }
        else
        {
            // Only safe DLink and Ethernet hosts can become a CAP; any other host kind ends the
            // conversion with an unsupported-conversion error that getCommand passes on.
            LOGGER.trace( String.format( ".convertToCAP: Unsupported conversion to CAP. >>%s<<", _hostElem ) );
            Map<String, Object> properties = new HashMap<>();
            properties.put( "ELEMENT", LocalizationUtils.getElementIdentification( _hostElem, getCommandContext()
                    .getBDVResourceManager() ) );
            throw new CommandException(
                    CommandExceptionResourceKeys.UNSUPPORTED_ELEMENT_CONVERSION.getLocalizationKey(), properties );
        }
    }

    /**
     * Assumes the old host is a CAP: its ethernet device moves to the new Ethernet host, replacing
     * the one created with it. If the CAP's safe DLink device is linked to a subnet, that link is
     * removed as an executed command.
     */
    private void convertToEthernet( final CommandHolder commandHolder, final ConfigElement createdHostEthernetElement,
 final ConfigElement globalNetworkElement )
            throws CommandException
    {
        Command actualCommand;
        final ConfigElement hostCapElem = _hostElem;
        // remove old child
        createdHostEthernetElement.set( "ethernetDevice", null );
        Object networkDevice = hostCapElem.get( "ethernetDevice" );
        actualCommand = DomainService.getRemoveOrSetCommand( hostCapElem,
                hostCapElem.getElementType().getFeature( "ethernetDevice" ), networkDevice, getCommandContext() );
        commandHolder.appendAndExecute( actualCommand );

        actualCommand = DomainService.getAddOrSetCommand( createdHostEthernetElement, createdHostEthernetElement
                .getElementType().getFeature( "ethernetDevice" ), networkDevice, getCommandContext() );
        commandHolder.appendAndExecute( actualCommand );

        // The instanceof test also covers a null value, so a CAP without a safe DLink device skips
        // the unlinking.
        final Object safeDLinkDevice = hostCapElem.get( "safeDLinkDevice" );
        if ( safeDLinkDevice instanceof ConfigElement )
        {
            final ConfigElement safeDLinkDeviceConfigElement = (ConfigElement) safeDLinkDevice;
            if ( safeDLinkDeviceConfigElement.get( "subnet" ) != null )
            {

                // The removed value is the global safe DLink subnet, not the value read from the
                // device; the removal is only attempted when the device's subnet is set.
                actualCommand = DomainService.getRemoveOrSetCommand( safeDLinkDeviceConfigElement,
                        safeDLinkDeviceConfigElement.getElementType().getFeature( "subnet" ),
                        globalNetworkElement.get( "subnetSafeDLink" ), getCommandContext() );
                commandHolder.appendAndExecute( actualCommand );
            }
        }
    }

    /**
     * Assumes the old host carries an ethernet device. If it has no safe DLink device, the new
     * host keeps its own and links it to the safe DLink subnet, which is created when missing.
     * Otherwise the old device is moved over, and finally the old host's ethernet device is
     * unlinked from the ethernet subnet.
     */
    private void convertToSafeDLink( final CommandHolder commandHolder,
                                final ConfigElement createdHostSafeDLinkElement, final ConfigElement globalNetworkElement )
                                                throws CommandException
    {
        final ConfigElement hostCapElem = _hostElem;
        Object networkDeviceSafeDLinkElem = hostCapElem.get( "safeDLinkDevice" );
        // No device to move, so the device created with the new host stays and only needs a subnet
        // link.
        if ( networkDeviceSafeDLinkElem == null )
        {
            Object subnetSafeDLinkElem = globalNetworkElement.get( "subnetSafeDLink" );
            if ( subnetSafeDLinkElem == null )
            {
                final ConfigElement template = getCommandContext().getConfigurationTemplates()
                        .getElementTemplates(
                                globalNetworkElement,
                                globalNetworkElement.getElementType().getChildGroup( "subnetSafeDLink" ) ).get(
                                FIRST_ENTRY );

                Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory()
                        .createBaseCommand( globalNetworkElement, template, getCommandContext() );
                commandHolder.appendAndExecute( actualCommand );
                // The first CreatePair of the create result holds the newly created safe DLink
                // subnet.
                subnetSafeDLinkElem = ( (CreateElementCommand.CreatePair) ( actualCommand
                        .getResult().toArray() )[0] ).getElement();
            }

            // if no safe dlink network device exists, we have to connect the created safe dlink device
            final ConfigElement safeDLinkDevice = (ConfigElement) createdHostSafeDLinkElement.get( "safeDLinkDevice" );
            Command actualCommand = DomainService.getAddOrSetCommand( safeDLinkDevice, safeDLinkDevice.getElementType()
                    .getFeature( "subnet" ), subnetSafeDLinkElem, getCommandContext() );
            commandHolder.appendAndExecute( actualCommand );
        }
        else
        {
            // remove old child
            createdHostSafeDLinkElement.set( "safeDLinkDevice", null );
            // move the existing safe dlink network device to the new created safe dlink host
            Command actualCommand = DomainService.getRemoveOrSetCommand( hostCapElem,
                    hostCapElem.getElementType().getFeature( "safeDLinkDevice" ), networkDeviceSafeDLinkElem,
                    getCommandContext() );
            // Detach from the old host runs before attaching to the new one, after the new host's
            // own device was cleared to free the slot.
            commandHolder.appendAndExecute( actualCommand );

            actualCommand = DomainService.getAddOrSetCommand( createdHostSafeDLinkElement,
                    createdHostSafeDLinkElement.getElementType().getFeature( "safeDLinkDevice" ),
                    networkDeviceSafeDLinkElem, getCommandContext() );
            commandHolder.appendAndExecute( actualCommand );
        }

        // Read from the old host, which is deleted afterwards; a null ethernet device here would
        // throw a NullPointerException that getCommand rolls back.
        final ConfigElement ethernetDevice = (ConfigElement) hostCapElem.get( "ethernetDevice" );
        if ( ethernetDevice.get( "subnet" ) != null )
        {
            // remove old connection to subnet
            Command actualCommand = DomainService.getRemoveOrSetCommand( ethernetDevice, ethernetDevice
                    .getElementType().getFeature( "subnet" ), globalNetworkElement.get( "subnetEthernet" ),
                    getCommandContext() );
            commandHolder.appendAndExecute( actualCommand );
        }
    }

    private CommandContext getCommandContext()
    {
        return _commandContext;
    }

    /**
     * Checks upper bounds and creates the host element
     *
     * @param commandHolder
     * @param globalNetworkElement
     *            the global network ConfigElement where we create an new element
     * @return the newly created host ConfigElement
     * @throws CommandException
     */
    private ConfigElement checkPreconditionsAndCreateHostElem( final CommandHolder commandHolder,
                    final ConfigElement globalNetworkElement )
                                    throws CommandException
    {
        // Rejects the conversion when the target child group is full, then creates the new host
        // under the global network element from the group's first template and returns the created
        // element.
        ConfigElement createdElement = null;
        ChildGroup childGroup = null;
        Command actualCommand;
        ConfigElement template = null;
        switch ( _convertType )
        {
            case CONVERT_TO_CAP:

                // The CAP slot is single-valued: any existing value means the bound is reached,
                // whatever the host kind being converted.
                if ( globalNetworkElement.get( "cap" ) != null )
                {
                    LOGGER.trace( ".checkPreconditionsAndCreateHostElem: Host CAP Element already exists." );

                    Map<String, Object> properties = new HashMap<>();
                    properties.put( "ELEMENT", LocalizationUtils.getElementIdentification( _hostElem, getCommandContext()
                            .getBDVResourceManager() ) );
                    throw new CommandException(
                            CommandExceptionResourceKeys.CANNOT_CONVERT_ELEMENT_CHILDGROUP_UPPER_BOUND_REACHED
                                    .getLocalizationKey(), properties );
                }
                template = getCommandContext()
                        .getConfigurationTemplates()
                        .getElementTemplates(
                                globalNetworkElement,
                                globalNetworkElement.getElementType().getChildGroup( "cap" ) )
                                .get( FIRST_ENTRY );

                break;
            case CONVERT_TO_ETHERNET:

                // A null hosts list skips the bound check and creation goes ahead.
                if ( globalNetworkElement.get( "ethernetHosts" ) != null )
                {
                    childGroup = globalNetworkElement.getElementType().getChildGroup( "ethernetHosts" );
                    @SuppressWarnings( "unchecked" )
                    final Collection<ConfigElement> ethernetHosts = (Collection<ConfigElement>) globalNetworkElement
                            .get( "ethernetHosts" );
                    // An upper bound of -1 means unbounded. For example, with bound 4 and 4
                    // Ethernet hosts, 4 >= 4 rejects the conversion; with bound -1 and 10 hosts
                    // the check passes.
                    if ( ( ethernetHosts.size() >= childGroup.getUpperBound() ) && ( childGroup.getUpperBound() != -1 ) )
                    {
                        LOGGER.trace( String.format(
                                ".checkPreconditionsAndCreateHostElem: Host Ethernet cannot be created. "
                                        + "Upper bound constraint >>%d<<", ethernetHosts.size() ) );
                        Map<String, Object> properties = new HashMap<>();
                        properties.put( "ELEMENT", LocalizationUtils.getElementIdentification( _hostElem,
                                getCommandContext().getBDVResourceManager() ) );
                        throw new CommandException(
                                CommandExceptionResourceKeys.CANNOT_CONVERT_ELEMENT_CHILDGROUP_UPPER_BOUND_REACHED
                                        .getLocalizationKey(), properties );
                    }
                }
                template = getCommandContext()
                        .getConfigurationTemplates()
                        .getElementTemplates(
                                globalNetworkElement,
                                globalNetworkElement.getElementType().getChildGroup( "ethernetHosts" ) )
                                .get( FIRST_ENTRY );

                break;
            case CONVERT_TO_SAFE_DLINK:
                if ( globalNetworkElement.get( "safeDLinkHosts" ) != null )
                {
                    childGroup = globalNetworkElement.getElementType().getChildGroup( "safeDLinkHosts" );
                    @SuppressWarnings( "unchecked" )
                    final Collection<ConfigElement> safeDLinkHosts = (Collection<ConfigElement>) globalNetworkElement
                            .get( "safeDLinkHosts" );
                    // Same bound rule as for Ethernet hosts: for example bound 2 with 2 safe DLink
                    // hosts is rejected, while bound -1 never is.
                    if ( ( safeDLinkHosts.size() >= childGroup.getUpperBound() ) && ( childGroup.getUpperBound() != -1 ) )
                    {
                        LOGGER.trace( String.format(
                                ".checkPreconditionsAndCreateHostElem: Host Safe DLink cannot be created. "
                                        + "Upper bound constraint >>%d<<", safeDLinkHosts.size() ) );
                        Map<String, Object> properties = new HashMap<>();
                        properties.put( "ELEMENT", LocalizationUtils.getElementIdentification( _hostElem,
                                getCommandContext().getBDVResourceManager() ) );
                        throw new CommandException(
                                CommandExceptionResourceKeys.CANNOT_CONVERT_ELEMENT_CHILDGROUP_UPPER_BOUND_REACHED
                                        .getLocalizationKey(), properties );
                    }
                }

                template = getCommandContext()
                        .getConfigurationTemplates()
                        .getElementTemplates(
                                globalNetworkElement,
                                globalNetworkElement.getElementType().getChildGroup( "safeDLinkHosts" ) )
                                .get( FIRST_ENTRY );

                break;
            default:
                LOGGER.trace( new StringBuilder(
                        ".checkPreconditionsAndCreateHostElem: Uknown convert type >>" ).append( _convertType )
                        .append( "<<" ).toString() );
                Map<String, Object> properties = new HashMap<>();
                properties.put( "ELEMENT", LocalizationUtils.getElementIdentification( _hostElem, getCommandContext()
                        .getBDVResourceManager() ) );
                throw new CommandException(
                        CommandExceptionResourceKeys.UNSUPPORTED_ELEMENT_CONVERSION.getLocalizationKey(),
                        properties );
        }
        actualCommand = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory()
                .createBaseCommand( globalNetworkElement, template, getCommandContext() );
        // This is the first command in the holder, so a later failure also undoes the creation of
        // the new host.
        commandHolder.appendAndExecute( actualCommand );

        // The new host is taken from the first CreatePair in the create command's result.
        createdElement = ( (CreateElementCommand.CreatePair) ( actualCommand.getResult()
                .toArray() )[0] ).getElement();

        return createdElement;
    }

    /**
     * Initializes the instance.
     */
    private void initialize( final ConfigElement hostElem, HostConvertType convertReason,
            final CommandContext commandContext )
    {
        // Both asserts throw at construction time, before any command is built, when hostElem or
        // commandContext is null.
        Assert.isNotNull( hostElem );
        Assert.isNotNull( commandContext );
        _hostElem = hostElem;
        _convertType = convertReason;
        _commandContext = commandContext;
        _createdElement = null;
        setUndone( false );
    }

    private boolean isUndone()
    {
        return _undone;
    }

    private void setUndone( boolean undone )
    {
        _undone = undone;
    }

}
