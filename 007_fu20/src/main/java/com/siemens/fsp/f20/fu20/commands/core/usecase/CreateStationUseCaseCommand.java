/*
 * Creates station elements under a site element from a template and then wires them into the
 * configuration: an optional time-master assignment, a network configuration over the new stations
 * plus any existing standalone ones, and connection of primary references to elements already in
 * the configuration. getCommand runs every step through one CommandHolder that executes each
 * sub-command as it is appended, and undoes the whole holder if a ToolBaseException or runtime
 * exception escapes. setCommandContext and setLogContainer must be called before getCommand, since
 * the context and log list are not constructor arguments. The addresses of created stations are
 * put into the station-to-address map handed to the constructor.
 */
package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.core.AssignElementCommand;
import com.siemens.fsp.f20.fu20.commands.core.CreateElementCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.datastructures.LogEntry;
import com.siemens.fsp.f20.fu20.commands.datastructures.NetworkConfigurationType;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CreateStationUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CreateStationUseCaseUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.AddressProvider;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.service.PanelAddressProvider;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.commands.utils.NetworkConfigurationUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Use case command class to handle all actions related to the creation of stations on a site.
 */
public class CreateStationUseCaseCommand extends CommandDelegationDataImpl {

    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), CreateStationUseCaseCommand.class);
    private static final String EMPTY_STRING = "";
    /**
     * Index into the creation result used to pick the time master, so the first created station
     * gets that role.
     */
    private static final int FIRST_ENTRY = 0;
    private CommandContext _commandContext = null;
    /**
     * May be lowered to 1 by setCreatedInstancesNumber in STANDALONE mode, so the value given to
     * the constructor is not always the number of stations created.
     */
    private int _count;
    private CreateStationUseCaseFactory.CreationMode _creationMode = null;
    private List<LogEntry> _logContainer = null;
    private ConfigElement _networkElement = null;
    private ConfigElement _owner = null;
    /**
     * The caller's map; getCommand puts the address of each created station that has a non-null
     * address property into it.
     */
    private Map<ConfigElement, Integer> _stationToRequiredAddress = null;
    private ConfigElement _template = null;
    /**
     * Decides the address source in getCommand: when empty, a PanelAddressProvider assigns
     * addresses; otherwise addresses come only from this map.
     */
    private Map<ConfigElement, Integer> _templateToRequiredAddress = null;

    /**
     * Constructor
     */
    public CreateStationUseCaseCommand(ConfigElement owner, ConfigElement template, int count,
            CreateStationUseCaseFactory.CreationMode creationMode,
            ConfigElement networkElement, Map<ConfigElement, Integer> templateToRequiredAddress,
            Map<ConfigElement, Integer> stationToRequiredAddress) {
        // Parameter checks run here, so an invalid owner or argument fails at construction before
        // any command exists.
        initialize(owner, template, count, creationMode, networkElement, templateToRequiredAddress,
                stationToRequiredAddress);
    }

    /**
     * {@inheritDoc}
     */
    public Command getCommand() throws ToolBaseException {
        // get existing panels for later use
        List<ConfigElement> stationList = new ArrayList<ConfigElement>(
                SiteElementUtils.getStations(_owner, false));

        // adaptive count for standalone control panel handling
        setCreatedInstancesNumber(stationList);

        // Receives existing standalone stations and every newly created station; being a set, a
        // station added twice is passed to the network configuration only once.
        Set<ConfigElement> stationsToConfigure = new HashSet<>();

        // if in edit and existing standalone panels. they have to be updated for connecting
        collectStandaloneStations(stationList, stationsToConfigure);

        // Taken before any creation runs, so only the first stations on a site with no stations
        // become candidates for the time master; for example, adding two panels to a site that
        // already has one skips the time-master step.
        final boolean assignTimeMaster = stationList.isEmpty();

        CommandHolder commandHolder = new CommandHolder();
        Command createElementsCommand = null;
        Exception exceptionContext = null;
        AddressProvider addressProvider = null;

        // With an empty map the provider computes addresses from the constraints, template, count
        // and root element; with a filled map the anonymous provider looks each element up and
        // returns null for one that is not a key.
        if (_templateToRequiredAddress.isEmpty()) {
            addressProvider = new PanelAddressProvider(_commandContext.getConstraints(), _template, _count,
                    _commandContext.getRootElement());
        } else {
            addressProvider = new AddressProvider() {
                @Override
                public Integer getAddress(ConfigElement element) throws ToolBaseException {
                    return _templateToRequiredAddress.get(element);
                }
            };
        }

        // Element creation has to come first, since the time-master, collection and reference
        // steps all read the result of this creation command.
        try {
            // create panels
            Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory()
                    .createBaseCommand(_owner, _template, CommonUseCaseFactoryUtils.DEFAULT_CHILDGROUP, true,
                            addressProvider, EMPTY_STRING, _count, _logContainer, _commandContext);
            commandHolder.appendAndExecute(actualCommand);
            // Kept so later loops can iterate its result and the returned compound command can
            // mark its position as the result index.
            createElementsCommand = actualCommand;

            // assign to global time master
            ConfigElement globalConfiguration = SiteElementUtils.getGlobalConfigElement(_owner);
            // Assignment happens only when the site had no stations and the global configuration's
            // type declares a globalTime child group.
            if (assignTimeMaster && globalConfiguration.getElementType().getChildGroup("globalTime") != null) {
                assignToTheTimeMaster(globalConfiguration, createElementsCommand, commandHolder);
            }

            // Each pass consumes exactly one CreatePair through next() inside
            // prepareAndCollectStations, so every created element is visited once.
            for (Iterator<?> createdPanelsIterator = createElementsCommand.getResult()
                    .iterator(); createdPanelsIterator.hasNext();) {
                prepareAndCollectStations(createdPanelsIterator, stationsToConfigure);
            }

            final NetworkConfigurationType networkConfigurationType;
            // Maps each creation mode to its network configuration type; any other mode leaves
            // null, and Assert.isNotNull then throws a runtime exception that the catch below
            // turns into an undo of the already created stations.
            if (_creationMode.equals(CreateStationUseCaseFactory.CreationMode.SAFE_DLINK)) {
                networkConfigurationType = NetworkConfigurationType.SAFE_DLINK_CONFIGURATION;
            } else if (_creationMode.equals(CreateStationUseCaseFactory.CreationMode.ETHERNET)) {
                networkConfigurationType = NetworkConfigurationType.ETHERNET_CONFIGURATION;
            } else if (_creationMode.equals(CreateStationUseCaseFactory.CreationMode.STANDALONE)) {
                networkConfigurationType = NetworkConfigurationType.STANDALONE_CONFIGURATION;
            } else {
                networkConfigurationType = null;
            }
            Assert.isNotNull(networkConfigurationType);

            // create network configuration commands
            if (_commandContext.getCommandInformationProvider().isCreateNetworkConfiguration()) {
                // Runs only when the command information provider requests it, and receives the
                // whole set, so existing standalone stations are reconfigured together with the
                // new ones.
                actualCommand = AbstractCoreCommandsFactory.getFactory().getNetworkConfigurationCommand(
                        stationsToConfigure, networkConfigurationType, _networkElement, _commandContext);
                commandHolder.appendAndExecute(actualCommand);
            }

            // A fresh iterator over the same result, since the first loop exhausted its own;
            // references are resolved after the network configuration has run.
            for (Iterator<?> createdPanelsIterator = createElementsCommand.getResult()
                    .iterator(); createdPanelsIterator.hasNext();) {
                resolveGlobalReferences(createdPanelsIterator, commandHolder);
            }

        } catch (ToolBaseException factoryException) {
            exceptionContext = factoryException;
            throw factoryException;

        } catch (RuntimeException factoryException) {
            exceptionContext = factoryException;
            throw factoryException;
        } finally {
            // Undoes every command the holder already executed, in the failing path only, before
            // the exception propagates.
            if (exceptionContext != null) {
                commandHolder.undo();
            }
        }
        // The creation command is always the first one appended, so its index is 0, for example in
        // a list of creation, time-master assignment and network configuration; the compound
        // command takes its result from there.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(),
                commandHolder.getCommandList().indexOf(createElementsCommand), _commandContext);
    }

    /**
     * Sets the created instances number. In case of STANDALONE control panel creation mode the number should be
     * 1.<br>
     * If stations already exist in STANDALONE mode, an exception will be thrown.
     *
     * @param stationList
     *            the station list
     *
     * @throws CommandException
     */
    protected void setCreatedInstancesNumber(List<ConfigElement> stationList) throws CommandException {
        // In STANDALONE mode a requested count of, say, 3 is reduced to 1 with a warning, and any
        // existing station on the site aborts with a CommandException; this runs before the try
        // block, while the holder is still empty.
        if (_creationMode.equals(CreateStationUseCaseFactory.CreationMode.STANDALONE)) {
            if (_count != 1) {
                LOGGER.warn(String.format(
                        ".getCommand: Chosen STANDALONE panel creation mode, number of created panels "
                        + "setted from >>%d<< to >>%d<<",
                        _count, 1));
                _count = 1;
            }
            if (!stationList.isEmpty()) {
                LOGGER.error(String.format(
                        ".getCommand: STANDALONE panel creation mode, created panel is not first panel. Number "
                                + "of existing panels >>%d<<",
                                stationList.size()));
                throw new CommandException(CommandExceptionResourceKeys.STANDALONE_STATION_CREATION_NOT_ALLOWED
                        .getLocalizationKey());
            }
        }
    }

    /**
     * Collects the "standalone" stations from a list of stations and adds them to another list.
     *
     * @param stationList
     *            the list of stations to analyze
     *
     * @param stationsToConfigure
     *            the list of stations to which only "standalone" stations will be added
     */
    protected void collectStandaloneStations(List<ConfigElement> stationList, Set<ConfigElement> stationsToConfigure) {
        // Only stations that NetworkConfigurationUtils reports as standalone are added; stations
        // already in other network setups are left out of the new configuration.
        for (ConfigElement station : stationList) {
            if (NetworkConfigurationUtils.isStationStandalone(station)) {
                stationsToConfigure.add(station);
            }
        }
    }

    /**
     * Release as much as possible.
     */
    @Override
    public void release() {
        // After these fields are cleared, a further getCommand call would fail on the null
        // creation mode and owner, so this object is not reusable once released.
        _owner = null;
        _template = null;
        _creationMode = null;
        _networkElement = null;
        _templateToRequiredAddress = null;
        _stationToRequiredAddress = null;
        _logContainer = null;
        _commandContext = null;

        super.release();
    }

    /**
     * {@inheritDoc}
     */
    public void setCommandContext(CommandContext commandContext) {
        _commandContext = commandContext;
    }

    /**
     * Sets the container for the log entries.
     *
     * @param logContainer
     *            this list is passed to the element creation and filled with its log entries
     */
    public void setLogContainer(List<LogEntry> logContainer) {
        // The list is handed unchanged to the element-creation use case factory, which adds its
        // log entries to it.
        _logContainer = logContainer;
    }

    /**
     * Checks the parameters and sets the instance variables.
     *
     * @throws IllegalArgumentException
     */
    private void initialize(ConfigElement owner, ConfigElement template, int count,
            CreateStationUseCaseFactory.CreationMode creationMode,
            ConfigElement networkElement, Map<ConfigElement, Integer> templateToRequiredAddress,
            Map<ConfigElement, Integer> stationToRequiredAddress) {
        // CreateStationUseCaseUtils validates every argument first, and Assert.isLegal then throws
        // IllegalArgumentException when the owner is not an instance of SiteElem, so no field is
        // set for invalid input.
        CreateStationUseCaseUtils.checkParameters(owner, template, count, creationMode, networkElement,
                templateToRequiredAddress, stationToRequiredAddress);

        Assert.isLegal(owner.isInstanceOf("SiteElem"));
        _owner = owner;
        _template = template;
        _count = count;
        _creationMode = creationMode;
        _networkElement = networkElement;
        _templateToRequiredAddress = templateToRequiredAddress;
        _stationToRequiredAddress = stationToRequiredAddress;
    }

    /**
     * Assign elements to global time master.
     *
     * @param globalConfiguration
     * @param createElementsCommand
     * @param commandHolder
     * @throws CommandException
     */
    private void assignToTheTimeMaster(ConfigElement globalConfiguration, Command createElementsCommand,
            CommandHolder commandHolder) throws CommandException {
        // An existing globalTime element is linked directly; when none exists, the first template
        // of the globalTime child group stands in, and an empty template list stops the use case
        // with a CommandException carrying the localized element and child group names.
        ConfigElement globalTimeElement = (ConfigElement) globalConfiguration
                .get("globalTime");
        ConfigElement globalTimeElementTemplate = null;
        if (globalTimeElement == null) {
            ChildGroup childGroup = (globalConfiguration.getElementType()
                    .getChildGroup("globalTime"));
            List<ConfigElement> templates = _commandContext.getConfigurationTemplates()
                    .getElementTemplates(globalConfiguration, childGroup);
            if (templates.isEmpty()) {
                LOGGER.error(String.format(
                        ".assignToTheTimeMaster: No template for element >>%s<< and childgroup >>%s<<",
                        globalConfiguration, childGroup));
                Map<String, Object> properties = new HashMap<>();
                properties.put("ELEMENT", LocalizationUtils.getElementIdentification(
                        globalConfiguration, _commandContext.getBDVResourceManager()));
                properties.put("CHILDGROUP",
                        LocalizationUtils.getChildGroupName(childGroup, _commandContext.getBDVResourceManager()));
                throw new CommandException(
                        CommandExceptionResourceKeys.NO_TEMPLATES_FOR_MANDATORY_ELEMENT.getLocalizationKey(),
                        properties);
            }
            globalTimeElementTemplate = templates.get(0);
        }
        // The element of the first CreatePair in the creation result becomes the time master, for
        // example the first of three panels created in one call.
        ConfigElement timeMaster = ((CreateElementCommand.CreatePair) createElementsCommand.getResult()
                .toArray()[FIRST_ENTRY]).getElement();
        Command actualCmd;
        // With an existing globalTime element, the assign use case links that element to the time
        // master; otherwise it links the global configuration, sets the template on the link, and
        // passes a map from the template to the time master in place of the element.
        if (globalTimeElement != null) {
            AssignElementCommand.LinkElement linkElement;
            linkElement = new AssignElementCommand.LinkElement(globalTimeElement,
                    _commandContext.getModelManager());
            actualCmd = AbstractCoreUseCaseFactory.getFactory().getAssignUseCaseFactory().createBaseCommand(
                    linkElement, timeMaster, _commandContext);
        } else {
            AssignElementCommand.LinkElement linkElement;
            linkElement = new AssignElementCommand.LinkElement(globalConfiguration,
                    _commandContext.getModelManager());
            linkElement.setTemplate(globalTimeElementTemplate);
            Map<ConfigElement, Object> assignNodeMap = new HashMap<>();
            assignNodeMap.put(globalTimeElementTemplate, timeMaster);
            actualCmd = AbstractCoreUseCaseFactory.getFactory().getAssignUseCaseFactory().createBaseCommand(
                    linkElement, assignNodeMap, _commandContext);
        }
        // Executed through the holder, so a later failure in getCommand undoes this assignment
        // too.
        commandHolder.appendAndExecute(actualCmd);
    }

    /**
     * Connects the missing primary references of a created panel to the existing elements identified by the element
     * id of the referenced template nodes. References that cannot be connected are logged.
     *
     * @param createdPanelsIterator
     *            iterator over result of panel creation
     * @param commandHolder
     *            command holder
     * @throws CommandException
     */
    private void resolveGlobalReferences(Iterator<?> createdPanelsIterator, CommandHolder commandHolder)
            throws CommandException {
        // Consumes one CreatePair per call; its map lists, for each created source element,
        // references that still point at template nodes instead of configuration elements.
        CreateElementCommand.CreatePair createdPair = (CreateElementCommand.CreatePair) createdPanelsIterator.next();
        for (Map.Entry<ConfigElement, Map<Reference, Set<ConfigElement>>> entry : createdPair
                .getElement2MissingReferencesToTemplateNodes().entrySet()) {
            final ConfigElement sourceElement = entry.getKey();
            final Collection<ConfigElement> referencedElements = sourceElement.getReferences();
            final Map<Reference, Set<ConfigElement>> referencesToResolve = entry.getValue();
            for (Map.Entry<Reference, Set<ConfigElement>> innerEntry : referencesToResolve.entrySet()) {
                final Reference referenceToResolve = innerEntry.getKey();
                // Only primary references are matched; proxy template nodes and template nodes
                // whose type has no elementId property are skipped as well.
                if (!referenceToResolve.isPrimary()) {
                    // match only primary refs
                    continue;
                }
                for (ConfigElement templateElement : innerEntry.getValue()) {
                    if (templateElement.isProxy()) {
                        continue;
                    }
                    Property elementIDProperty = templateElement.getElementType()
                            .getProperty("elementId");
                    if (elementIDProperty != null) {
                        ElementId elementIDPropertyValue = (ElementId) templateElement
                                .get(elementIDProperty.getName());
                        // Only template nodes whose element id has panel id 255 are looked up in
                        // the model manager by that element id; any other panel id leaves the
                        // reference unconnected without a log entry.
                        if (elementIDPropertyValue.getPanelId() == 255) {
                            // look up the referenced element in the configuration
                            ConfigElement configurationElement = _commandContext.getModelManager()
                                    .getElementForElementId(elementIDPropertyValue, false);
                            if (configurationElement != null) {
                                // A reference already pointing at the found element is left alone,
                                // so resolving never adds a duplicate link.
                                if (referencedElements.contains(configurationElement)) {
                                    // already referenced
                                    continue;
                                } else if (!configurationElement.getElementType().equals(
                                        templateElement.getElementType())) {
                                    // A found element of a different type than the template node
                                    // is not connected; the mismatch is logged, and only when
                                    // error logging is enabled, so it never aborts the use case.
                                    if (LOGGER.isErrorEnabled()) {
                                        ElementId sourceEID = (ElementId) sourceElement
                                                .get("elementId");
                                        String actualTypeName = configurationElement.getElementType().getTypeName();
                                        String expectedTypeName = templateElement.getElementType().getTypeName();
                                        LOGGER.error(String.format(
                                                ".getCommand: Cannot connect reference <%s> from element <%s> "
                                                + "to element <%s>. Referenced element has type <%s> "
                                                + "instead of the expected <%s>!",
                                                referenceToResolve.getName(), sourceEID, elementIDPropertyValue,
                                                actualTypeName, expectedTypeName));
                                    }
                                } else {
                                    // connect the reference
                                    Command actualCmd = DomainService.getAddOrSetCommand(sourceElement,
                                            referenceToResolve, configurationElement, _commandContext);
                                    // Appended to the same holder, so the connection is undone
                                    // together with the created stations if a later step fails.
                                    commandHolder.appendAndExecute(actualCmd);
                                }
                            } else {
                                ElementId sourceEID = (ElementId) sourceElement
                                        .get("elementId");
                                // A missing target is only logged; station creation still
                                // completes with that reference unconnected.
                                LOGGER.error(String.format(
                                        ".assignToTheTimeMaster: Cannot connect reference <%s> from "
                                        + "element <%s> to element <%s>. Referenced element cannot be found!",
                                        referenceToResolve.getName(), sourceEID, elementIDPropertyValue));
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Prepare and collect stations.
     *
     * @param createdPanelsIterator
     *            the created panels iterator
     * @param stationsToConfigure
     *            the stations to configure
     */
    private void prepareAndCollectStations(Iterator<?> createdPanelsIterator, Set<ConfigElement> stationsToConfigure) {
        // Each created station joins the set for network configuration, whether or not it has an
        // address.
        CreateElementCommand.CreatePair createdPair = (CreateElementCommand.CreatePair) createdPanelsIterator.next();
        ConfigElement createdStation = createdPair.getElement(false);

        stationsToConfigure.add(createdStation);

        // record the address of the created station in _stationToRequiredAddress
        Property createStationAddressProperty = createdStation.getElementType()
                .getProperty("address");
        // The address is recorded only when the station type declares an address property and its
        // value is non-null, so stations without addresses leave the map unchanged.
        if (createStationAddressProperty != null) {
            Integer createStationAddressPropertyValue = (Integer) createdStation
                    .get(createStationAddressProperty.getName());
            if (createStationAddressPropertyValue != null) {
                _stationToRequiredAddress.put(createdStation, createStationAddressPropertyValue);
            }
        }
    }
}
