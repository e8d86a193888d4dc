package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.datastructures.NetworkConfigurationType;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.commands.utils.NetworkConfigurationUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.core.commands.utils.CoreCommandUtils;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Command that creates an ethernet or safe d-link connection on a given ethernet network or a safe d-link network.
 * If there currently is no such network, a new remote subnet is created first and the connections are created
 * on that subnet.
 * 
 * Note: Most of the mentioned problems should be handled at the client before even trying to create this command.
 */
public class HierarchicNetworkConfigurationCommand extends CommandDelegationDataImpl {
    
    private static final Log LOGGER = LogFactory.getLog (CommandsPlugin.getDefault(), HierarchicNetworkConfigurationCommand.class);

    /** Label for traces marking closing of data */
    private static final String LOG_MSG_CLOSING_SIGN = "<<";
    
    /** Default index of the result element to be set during execution of the Command.
     * E.g. Command creating an object sets result index to the location of the newly created element.
     * */
    private final static int DEFAULT_RESULT_INDEX = 0;
    
    /** Default index of the subnet to be used */
    private final static int DEFAULT_SUBNET_INDEX = 0;

    /** Default template index for selecting templates */
    private final static int DEFAULT_TEMPLATE_INDEX = 0;
    
    // Templates for NetworkConnection interface
    private static Map<String, String> _panelToNetworkConnectionMap = createPanelConnectionMap ();
    
    private CommandContext                   _commandContext;

    /** Type of network configuration that shall be performed. */
    private NetworkConfigurationType          _networkConfigurationType = null;

    /** View config element of the network defining the configuration. This may be either a HierarchicalSubnetSafeDLinkElement or
      * a HierarchicalSubnetEthernetElement. If a new Network shall be created (because there is no other network config available)
      * this field is set to <code>null</code>.
      */
    private ConfigElement _networkElement = null;
    
    /** Set of stations that shall be configured to be in a HOST address group. Each element of the set is expected to
     *  be a view element of the root type <code>StationsHierarchicContainerElement</code>. */
    private Set<ConfigElement>               _stations = null;

    /**
     * Create command
     * 
     * @param commandContext
     *          context to access the model
     * @param stations
     *            Set of elements of the root type FP1VISStationsHierarchicContainerRootElem. The stations will be added to
     *            the HOST address group of the referred networkElement.
     * @param networkConfigurationType
     *            Defines the network type to be used for the connections to be created. The type can hold ethernet, safe d-link
     *            or standalone configuration.
     * @param networkElement
     *            If this config element (of class <code>Hierarchical*Subnet*Elem</code>) is <code>null</code> there is no
     *            other element according to the value of <code>networkConfigurationType</code>. If
     *            this parameter is <code>null</code> a subnet of the respective type (according to
     *            <code>networkConfigurationType</code>) is determined or created automatically first.
     */
    public HierarchicNetworkConfigurationCommand ( final Set<ConfigElement>               stations,
                                                   final NetworkConfigurationType          networkConfigurationType,
                                                   final ConfigElement networkElement,
                                                   final CommandContext commandContext) {
        super ();
        initialize (stations, networkConfigurationType, networkElement, commandContext);
    }
    
    
    /**
     * Create the Command
     * 
     * @return Command instance to be executed, never null (might be IdentityCommand in case of wrong or empty parameters)
     */
    public Command getCommand() throws ToolBaseException {
        CommandHolder commandHolder = new CommandHolder ();
        Exception exceptionContext = null;
        
        // in case of failure execute the undo of the inner commands and propagate exceptions
        try {
            // Any other configuration type yields only an identity command, so the resulting
            // compound command is never empty.
            if ( NetworkConfigurationType.ETHERNET_CONFIGURATION.equals( _networkConfigurationType)
                    || NetworkConfigurationType.SAFE_DLINK_CONFIGURATION.equals( _networkConfigurationType)
                    || NetworkConfigurationType.STANDALONE_CONFIGURATION.equals( _networkConfigurationType)) {
                /*
                 * the stations are grouped by their configuration root element and each group is connected
                 * to the network of that configuration
                 */
                final Map<ConfigElement, Set<ConfigElement>> configurationRootElementsToStations = NetworkConfigurationUtils
                        .groupStationsByConfiguration( getStations());
                
                for (Map.Entry<ConfigElement, Set<ConfigElement>> entry : configurationRootElementsToStations.entrySet()) {
                    ConfigElement rootElement = entry.getKey();
                    Set<ConfigElement> stationGroup = entry.getValue();

                    ConfigElement baseNetworkElement = getNetworkElement();
                    if ( baseNetworkElement == null) {
                        // The subnet is looked up or created per configuration root. It is not
                        // cached across iterations, because every root has its own global
                        // configuration.
                        baseNetworkElement = prepareBaseNetworkElements( commandHolder, rootElement);
                    }
                    // Each configuration group must be served by a network under its own root,
                    // whether passed in or found for that root. With a passed-in network this
                    // holds for one root at most, so stations spread over several configurations
                    // fail here.
                    Assert.isTrue(ConfigDataUtils.getRootElement(baseNetworkElement).equals(rootElement));
                    
                    ChildGroup connectionGroup = baseNetworkElement.getElementType().getChildGroup("connectionGroup");
                    ConfigElement connectionGroupElement = null;
                    
                    if (connectionGroup != null) {
                        // A many-valued connection group is not supported. The element then stays
                        // null and the missing connection group exception below is thrown.
                        if ( connectionGroup.isMany()) {
                            // not allowed in this case!
                        } else {
                            connectionGroupElement = (ConfigElement) baseNetworkElement.get (connectionGroup.getName());
                        }
                    }

                    if ( connectionGroupElement == null) {
                        throw new CommandException (CommandExceptionResourceKeys.NETWORK_CONFIGURATION_CONNECTION_GROUP_MISSING.getLocalizationKey ());
                    }
                    
                    // An empty list means the connection element offers no child group for this
                    // type. The group then gets an identity command instead of connections.
                    List<ConfigElement> templates = Collections.emptyList();
                    if ( getNetworkConfigurationType ().equals( NetworkConfigurationType.ETHERNET_CONFIGURATION)) {
                        templates = getElementTemplates(connectionGroupElement, "connectionEthernet");
                    } else if ( getNetworkConfigurationType ().equals( NetworkConfigurationType.SAFE_DLINK_CONFIGURATION)) {
                        templates = getElementTemplates (connectionGroupElement, "connectionSafeDLink");
                    } else if ( getNetworkConfigurationType ().equals( NetworkConfigurationType.STANDALONE_CONFIGURATION)) {
                        templates = getElementTemplates (connectionGroupElement, "connectionStandalone");
                    }
                    
                    if ( !templates.isEmpty()) {
                        List<ConfigElement> sortedStationGroup = new LinkedList<ConfigElement> (stationGroup);
                        // Stations are configured in the order of STATION_TYPE_COMPARATOR, not in
                        // the order the set iterates, so the appended commands come out in a
                        // reproducible order.
                        Collections.sort (sortedStationGroup, NetworkConfigurationUtils.STATION_TYPE_COMPARATOR);
                        
                        for (ConfigElement stationToConfigure : sortedStationGroup) {
                            // The first template is the default. With ethernet and more than one
                            // template it may be replaced below by the panel-specific one.
                            ConfigElement templateForNetWorkConnection = templates.get( DEFAULT_TEMPLATE_INDEX);
                            // A standalone station's existing network connection is deleted before
                            // the new assignment. This delete runs and is recorded even when the
                            // assignment afterwards fails.
                            if ( NetworkConfigurationUtils.isStationStandalone (stationToConfigure)) {
                                // we have to remove the existing network config
                                ConfigElement standaloneNetworkConnectionElement = (ConfigElement) stationToConfigure.get("networkConnection"); 
                                if ( standaloneNetworkConnectionElement != null) {
                                    // Delete connection element
                                    // no reconnects here for standalone stations!
                                    Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getDeleteElementUseCaseFactory()
                                            .createBaseCommand(standaloneNetworkConnectionElement, getCommandContext());

                                    commandHolder.appendAndExecute(actualCommand);
                                }
                            }
                        
                            if (templates.size() > 1 && getNetworkConfigurationType().equals(NetworkConfigurationType.ETHERNET_CONFIGURATION)) {
                                // we have different network connectors depending on the panel types
                                String  filterToType = null;

                                // If a station matches several panel interfaces, the last match in
                                // HashMap iteration order wins. That order is not defined.
                                for (Map.Entry<String, String> panelInterface : _panelToNetworkConnectionMap.entrySet() ) {
                                    if (stationToConfigure.isInstanceOf(panelInterface.getKey())) {
                                        filterToType = _panelToNetworkConnectionMap.get (panelInterface.getKey());
                                        
                                        // This only triggers for a null value in the map. Every
                                        // entry created by createPanelConnectionMap has a value.
                                        if (filterToType == null) {
                                            filterToType = "NetworkConnectionEthernetElem";
                                        }
                                    }
                                }
                                
                                // If no template has the filtered type name, including when the
                                // station matched no interface and filterToType stayed null, the
                                // default first template is kept.
                                for (ConfigElement template : templates) {
                                    // check the type
                                    if (template.getElementType().getTypeName().equals(filterToType)) {
                                        templateForNetWorkConnection = template;
                                        break;
                                    }
                            
                                }
                            }

                            AssignElementCommand.LinkElement linkObject = new AssignElementCommand.LinkElement( connectionGroupElement,
                                                                       getCommandContext().getModelManager());
                            linkObject.setTemplate (templateForNetWorkConnection);
                        
                            
                            // The template maps to its destination, which is the station itself
                            // within the element store of its configuration root.
                            Map<ConfigElement, Object> assignNodeMap = new HashMap<ConfigElement, Object> ();
                            assignNodeMap.put(templateForNetWorkConnection, 
                                              new AssignElementCommand.DestinationMember( stationToConfigure,
                                                                              ConfigElementStore.getConfigElementStore(rootElement, getCommandContext()
                                                                                                                                  .getModelManager()),
                                                                              getCommandContext().getModelManager()));
                    
                            try {
                                Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getAssignUseCaseFactory()
                                                                                   .createBaseCommand(linkObject, assignNodeMap, getCommandContext());
                                commandHolder.appendAndExecute(actualCommand);
                            }
                            catch (CommandException commandException) {
                                NetworkConfigurationUtils.processNetworkConfigurationCreationFailed (commandException);
                            } catch (RuntimeException runtimeException) {
                                NetworkConfigurationUtils.processNetworkConfigurationCreationFailed(CoreCommandUtils.getCommandException(runtimeException));
                            }
                        }
                    } else {
                        Command actualCommand = DomainService.getIdentityCommand ();
                        commandHolder.appendAndExecute(actualCommand);
                    }
                }
            } else {
                Command actualCommand = DomainService.getIdentityCommand ();
                commandHolder.appendAndExecute(actualCommand);
            }
        } catch (ToolBaseException toolBaseException) {
            exceptionContext = toolBaseException;
            throw toolBaseException;
        } catch (RuntimeException runtimeException) {
            exceptionContext = runtimeException;
            throw runtimeException;
        } finally {
            if (exceptionContext != null) {
                // undo all that has been done
                LOGGER.trace (new StringBuilder (".getCommand: Cannot create station network configuration. stations: >>").append (getStations())
                                                  .append ("<< networkConfigurationType: >>").append (getNetworkConfigurationType())
                                                  .append (LOG_MSG_CLOSING_SIGN).toString (),
                                              exceptionContext);
                commandHolder.undo();
            }
        }

        // The returned compound command holds commands that have already been executed.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(), getCommandContext());
    }

    /**
     * Prepare this command
     *
     * @param commandHolder used to add created commands
     * @param rootElement The root element of current configuration
     * @return the network element the connections are created on
     * @throws CommandException
     */
    private ConfigElement prepareBaseNetworkElements( CommandHolder commandHolder,
                                                      ConfigElement rootElement) throws CommandException {
        ConfigElement baseNetworkElem = null;
        
        ConfigElement globalConfiguration = SiteElementUtils.getGlobalConfigElement( rootElement);
        boolean preconditionMet = false;
        
        if(NetworkConfigurationType.SAFE_DLINK_CONFIGURATION.equals(getNetworkConfigurationType())) {
            List<ConfigElement> subnetElements = globalConfiguration.getElementsOfElementType( 
                globalConfiguration.getConfigMetadata().getElementType("SubnetHierarchicalSafeDLinkElem"));
            
            if(!subnetElements.isEmpty()) {
                // The first safe d-link subnet found is taken as it comes, without sorting.
                baseNetworkElem = subnetElements.iterator().next();
            }
            preconditionMet = true;
        } else if (NetworkConfigurationType.STANDALONE_CONFIGURATION.equals( getNetworkConfigurationType()))  {
            // we have no sub network here
            preconditionMet = true;
        } else if (NetworkConfigurationType.ETHERNET_CONFIGURATION.equals( getNetworkConfigurationType()))  {
            // the ethernet subnet is determined below
            preconditionMet = true;
        }
        
        Assert.isTrue (preconditionMet);

        // If no safe d-link subnet exists, or for an ethernet or standalone configuration, the ethernet
        // subnet path is used. For safe d-link that path creates a new subnet.
        if( baseNetworkElem == null) {
            baseNetworkElem = handleNullBaseNetworkElement (commandHolder, globalConfiguration);
        }

        return baseNetworkElem;
    }

    /**
     * Finds first existing Ethernet Subnet in given element tree root. Then validates subnet ahead Network Configuration Type.
     * 
     * @param commandHolder Command holder where all commands are stored to execute them
     * @param globalConfiguration Global configuration, where all elements are contained
     * @return ConfigElement representation Ethernet Subnet that can be edited afterwards
     * @throws CommandException In case no possible subnet can be found to create Network Connections inside
     */
    private ConfigElement handleNullBaseNetworkElement (CommandHolder commandHolder, ConfigElement globalConfiguration) throws CommandException {
        ConfigElement baseNetworkElem;
        List<ConfigElement> ethernetSubnets = globalConfiguration.getElementsOfElementType( 
                                                        globalConfiguration.getConfigMetadata().getElementType("SubnetHierarchicalEthernetElem"));
        
        if( ethernetSubnets.isEmpty()) {
            throw new CommandException( CommandExceptionResourceKeys.NETWORK_CONFIGURATION_ETHERNET_MISSING.getLocalizationKey ());
        }

        // The ethernet subnets are sorted by address so the one with the lowest address is chosen
        // every time. This sorts the list returned by getElementsOfElementType in place.
        Collections.sort (ethernetSubnets, BaseUtils.ADDRESS_COMPARATOR);

        baseNetworkElem = ethernetSubnets.get( DEFAULT_SUBNET_INDEX);
        if ( NetworkConfigurationType.SAFE_DLINK_CONFIGURATION.equals( getNetworkConfigurationType())) {
            
            
            ChildGroup subnetSafeDLinkChildGroup = baseNetworkElem.getElementType().getChildGroup( "subnetSafeDLink");
            // An ethernet subnet type without a subnetSafeDLink child group breaks the model
            // contract and fails the assertion.
            Assert.isNotNull(subnetSafeDLinkChildGroup);

            List<ConfigElement> templates = getCommandContext().getConfigurationTemplates().getElementTemplates( baseNetworkElem,
                                                                                                                  subnetSafeDLinkChildGroup);

            if ( templates.isEmpty()) {

                LOGGER.error( new StringBuilder (".getCommand: No template for element >>").append (baseNetworkElem).append ("<< and childgroup >>")
                                                  .append (subnetSafeDLinkChildGroup).append (LOG_MSG_CLOSING_SIGN).toString ());

                Map<String, Object> properties = new HashMap<String, Object>();
                properties.put("ELEMENT", LocalizationUtils.getElementIdentification(baseNetworkElem, getCommandContext().getBDVResourceManager())); //$NON-NLS-1$
                properties.put ("CHILDGROUP", LocalizationUtils.getChildGroupName (subnetSafeDLinkChildGroup, getCommandContext().getBDVResourceManager())); //$NON-NLS-1$$
                throw new CommandException (CommandExceptionResourceKeys.NO_TEMPLATES_FOR_MANDATORY_ELEMENT.getLocalizationKey (),
                        properties);
            }

            ConfigElement subnetSafeDLinkElementTemplate = templates.get( DEFAULT_TEMPLATE_INDEX);
            Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory().createBaseCommand( baseNetworkElem,
                                                                                                           subnetSafeDLinkElementTemplate,
                                                                                                           getCommandContext());

            // The create command is executed right away so that its result element exists. It also
            // becomes part of the holder, so the caller's undo removes it again.
            commandHolder.appendAndExecute(actualCommand);

            // The result at index 0 is expected to be a CreateElementCommand.CreatePair whose
            // element is the new safe d-link subnet. The connections are then placed on that
            // subnet instead of on the ethernet subnet.
            baseNetworkElem = ((CreateElementCommand.CreatePair) actualCommand.getResult().toArray()[DEFAULT_RESULT_INDEX]).getElement();
        }
        return baseNetworkElem;
    }
    
    /**
     * Get the command context as set during creation.
     * @return Command context
     */
    private CommandContext getCommandContext() {
        return _commandContext;
    }

    /**
     * Get template list for given element and child group name.
     * 
     * @param element The element which contains the given child group. The element is necessary due to the fact that the
     *            child group lives within a view only and searching for the child group via view accesses does not work
     *            at that point as the possibility to map from a child group name to the containing element is
     *            missing at this point.
     * @param childGroupName The given name which we want to retrieve the templates for
     * @return The determined templates
     * @throws CommandException In case of error (e.g. no templates found for childgroup)
     */
    private List<ConfigElement> getElementTemplates(ConfigElement element, String childGroupName) throws CommandException {
        List<ConfigElement> templates = Collections.emptyList();
        
        // A missing child group yields an empty list and no error. Only an existing child group
        // without any templates throws.
        ChildGroup childGroup = element.getElementType().getChildGroup(childGroupName);
        if (childGroup != null) {
            templates = getCommandContext().getConfigurationTemplates().getElementTemplates(element, childGroup);

            if (templates.isEmpty()) {
                LOGGER.error(new StringBuilder(".getElementTemplates: No template for element >>").append(element)
                        .append("<< and childgroup >>").append(childGroup).append(LOG_MSG_CLOSING_SIGN).toString());
                Map<String, Object> properties = new HashMap<String, Object>();
                properties.put("ELEMENT", LocalizationUtils.getElementIdentification(element, getCommandContext().getBDVResourceManager())); //$NON-NLS-1$
                properties.put ("CHILDGROUP", LocalizationUtils.getChildGroupName (childGroup, getCommandContext().getBDVResourceManager())); //$NON-NLS-1$$
                throw new CommandException (CommandExceptionResourceKeys.NO_TEMPLATES_FOR_MANDATORY_ELEMENT.getLocalizationKey (), properties);
            }
        }

        return templates;
    }

    /**
     * Get the network configuration type to be used.
     * 
     * @return Type NetworkConfigurationType
     */
    private NetworkConfigurationType getNetworkConfigurationType() {
        return _networkConfigurationType;
    }

    /**
     * Get the network element to be used for the configuration.
     * If this element is <code>null</code> the method {@code prepareBaseNetworkElements} determines one.
     * @return Type ConfigElement
     */
    private ConfigElement getNetworkElement () {
        return _networkElement;
    }
    
    /**
     * Get the stations this command shall handle.
     * 
     * @return Type Set of ConfigElement
     */
    private Set<ConfigElement>               getStations() {
        return _stations;
    }

    /**
     * Initialize command during construction phase
     *
     * @param stations
     *            Set of elements of the root type FP1VISStationsHierarchicContainerRootElem. The stations will be added to
     *            the HOST address group of the referred networkElement.
     * @param networkConfigurationType
     *            Defines the network type to be used for the connections to be created. The type can hold ethernet, safe d-link
     *            or standalone configuration.
     * @param networkElement
     *            If this config element (of class <code>Hierarchical*Subnet*Elem</code>) is <code>null</code> there is no
     *            other element according to the value of <code>networkConfigurationType</code>. If
     *            this parameter is <code>null</code> a subnet of the respective type (according to
     *            <code>networkConfigurationType</code>) is determined or created automatically first.
     * @param commandContext
     *          context to access the model
     */
    private void initialize(final Set<ConfigElement>               stations,
                            final NetworkConfigurationType          networkConfigurationType,
                            final ConfigElement networkElement,
                            final CommandContext commandContext) {
        Assert.isNotNull (stations);
        Assert.isNotNull (networkConfigurationType);
        // Null or empty station sets are rejected right away. A null networkElement is allowed and
        // means a subnet is looked up or created.
        Assert.isLegal (!stations.isEmpty ());
        Assert.isNotNull (commandContext);
        
        _stations = stations;
        _networkConfigurationType = networkConfigurationType;
        _networkElement = networkElement;
        _commandContext = commandContext;
    }

    /**
    * Creates associations of panels and template names of BaseNetworkConnectionEthernet
    */
    private static Map<String, String> createPanelConnectionMap()
    {
        Map<String, String> connectionMap = new HashMap<String, String>();
        
        // The keys are instance-of type names of stations and the values are connection element
        // type names. They are compared with the template type names in getCommand.
        connectionMap.put ("CloudgatewayNodeInterface", "NetworkConnectionEthernetCloudgatewayElem");
        connectionMap.put ("FireNodeInterface", "NetworkConnectionEthernetElem");
        connectionMap.put ("FireVoiceNodeInterface", "NetworkConnectionEthernetVoiceElem");
        
        return connectionMap;
    }
}
