/*
 * Builds one compound command that gives each station in a set a host element under a global
 * network element, with its network device linked to a subnet, for Ethernet, SafeDLink and CAP
 * configuration types; any other type yields only an identity command. getCommand groups the
 * stations by configuration root and, for each root, finds or creates the global network element
 * through createGlobalNetworkElement and the subnet through createSubnetElement, takes the first
 * host template of the type's child group and runs one assign command per station. Every
 * sub-command is executed as soon as it is appended to a single CommandHolder shared by all these
 * steps, so the model already changes while the command is being built. If a ToolBaseException or
 * RuntimeException leaves getCommand, the holder is undone before the exception is rethrown;
 * otherwise the executed commands are wrapped into the returned compound command.
 */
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
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Command assures network configuration of a set of stations. Missing network
 * configuration elements (global network element, subnet) are created as needed.
 */
public class NetworkConfigurationCommand extends CommandDelegationDataImpl {

	private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), NetworkConfigurationCommand.class);
	/**
	 * Index 0 picks the first template, the first existing global network node and the first entry
	 * of a create command's result.
	 */
	private static final int DEFAULT_INDEX = 0;
	/**
	 * Instance count passed to the create-element factory, so one subnet or global network element
	 * is requested per call.
	 */
	private static final int ONE_INSTANCE = 1;

	private CommandContext _commandContext;

	private NetworkConfigurationType _networkConfigurationType = null;

	private Set<ConfigElement> _stations = null;

	/**
	 * Log prefix for a missing template; createGlobalNetworkElement appends the element and child
	 * group to it.
	 */
	private static final String COMMAND_NO_TEMPLATE_FOUND = ".getCommand: No template for element >>";

	/**
	 * Validates and stores the arguments right away; a null argument or an empty station set fails
	 * the Eclipse Assert checks, which throw a runtime exception, so no command is ever built from
	 * bad input.
	 */
	public NetworkConfigurationCommand(Set<ConfigElement> stations, NetworkConfigurationType networkConfigurationType, CommandContext commandContext) {
		super();
		initialize(stations, networkConfigurationType, commandContext);
	}

	/**
	 * Builds and executes the configuration step by step; each created or assigned element is
	 * visible to later steps, e.g. a subnet created for the first root's stations is already
	 * present when their assign commands run.
	 */
	public Command getCommand() throws ToolBaseException {
		CommandHolder commandHolder = new CommandHolder();
		Exception exceptionContext = null;

		// Property key for the localized child group name in error properties; passed on to the
		// helper methods so all error reports use the same key.
		String childgroupUpperText = "CHILDGROUP";
		try {
			// Only these three types build configuration; every other type falls to the identity
			// command in the else branch.
			if (NetworkConfigurationType.ETHERNET_CONFIGURATION.equals(_networkConfigurationType) || NetworkConfigurationType.SAFE_DLINK_CONFIGURATION.equals(_networkConfigurationType) || NetworkConfigurationType.CAP_CONFIGURATION.equals(_networkConfigurationType)) {

				// Grouping lets each root's global network element, subnet and templates be
				// resolved once and shared by all stations of that root.
				Map<ConfigElement, Set<ConfigElement>> configurationRootElementsToStations = NetworkConfigurationUtils.groupStationsByConfiguration(_stations);

				for (Map.Entry<ConfigElement, Set<ConfigElement>> entry : configurationRootElementsToStations.entrySet()) {
					ConfigElement rootElement = entry.getKey();
					Set<ConfigElement> stationGroup = entry.getValue();

					// create global network element, if not already existing
					ConfigElement globalConfiguration = SiteElementUtils.getGlobalConfigElement(rootElement);

					ElementType globalNetworkElementType = globalConfiguration.getConfigMetadata().getElementType("GlobalNetworkElem");
					List<ConfigElement> globalNetworkNodes = globalConfiguration.getElementsOfElementType(globalNetworkElementType);

					// Returns the first existing global network node, or creates one; a creation
					// is executed and recorded in the holder, so it is undone if a later step
					// fails.
					ConfigElement globalNetworkElement = createGlobalNetworkElement(globalNetworkNodes, globalConfiguration, commandHolder, childgroupUpperText);

					// For CAP, any existing HostElem child aborts the whole command; the throw
					// reaches the finally block, which undoes everything built so far, including
					// work done for earlier roots.
					if (_networkConfigurationType.equals(NetworkConfigurationType.CAP_CONFIGURATION)) {
						// If CAP host network element already exists, stop processing
						boolean networkConfigurationPresent = false;
						for (ConfigElement configElement : globalNetworkElement.getChildren()) {
							if (configElement.isInstanceOf("HostElem")) {
								networkConfigurationPresent = true;
								break;
							}
						}
						if (networkConfigurationPresent) {
							LOGGER.trace(".getCommand: Station network configuration already exists.");
							Map<String, Object> properties = new HashMap<String, Object>();
							properties.put("ELEMENT", LocalizationUtils.getElementIdentification(rootElement, getCommandContext().getBDVResourceManager()));
							throw new CommandException(CommandExceptionResourceKeys.STATION_NETWORK_CONFIGURATION_EXISTS.getLocalizationKey(), properties);
						}
					}

					ConfigElement subnetElement;
					// SafeDLink uses the subnetSafeDLink reference; Ethernet and CAP both use
					// subnetEthernet, matching the child group choice in createSubnetElement.
					if (_networkConfigurationType.equals(NetworkConfigurationType.SAFE_DLINK_CONFIGURATION)) {
						subnetElement = (ConfigElement) globalNetworkElement.get("subnetSafeDLink");
						// subnet element is created from network configuration if missing
						if (subnetElement == null) {
							subnetElement = createSubnetElement(commandHolder, childgroupUpperText, globalNetworkElement);
						}
					} else {
						subnetElement = (ConfigElement) globalNetworkElement.get("subnetEthernet");
						// subnet element is created from network configuration if missing
						if (subnetElement == null) {
							subnetElement = createSubnetElement(commandHolder, childgroupUpperText, globalNetworkElement);
						}
					}

					// create host element and device element
					ChildGroup hostElementChildGroup = null;

					// Host child group per type; the outer condition admits only these three
					// types, so the following assertion holds for every type that gets here.
					if (_networkConfigurationType.equals(NetworkConfigurationType.CAP_CONFIGURATION)) {
						hostElementChildGroup = globalNetworkElement.getElementType().getChildGroup("cap");
					} else if (_networkConfigurationType.equals(NetworkConfigurationType.SAFE_DLINK_CONFIGURATION)) {
						hostElementChildGroup = globalNetworkElement.getElementType().getChildGroup("safeDLinkHosts");
					} else if (_networkConfigurationType.equals(NetworkConfigurationType.ETHERNET_CONFIGURATION)) {
						hostElementChildGroup = globalNetworkElement.getElementType().getChildGroup("ethernetHosts");
					}
					Assert.isNotNull(hostElementChildGroup);

					// use only the first template
					List<ConfigElement> templates = getCommandContext().getConfigurationTemplates().getElementTemplates(globalNetworkElement, hostElementChildGroup);
					// No host template means no host can be created, so a localized
					// CommandException names the global network element and the child group, and
					// the finally block undoes the work done so far.
					if (templates.isEmpty()) {
						LOGGER.error(
								String.format("%s << and childgroup >>%s<<", ".getCommand: No template for element >>" + globalNetworkElement, hostElementChildGroup));

						Map<String, Object> properties = new HashMap<String, Object>();
						properties.put("ELEMENT", LocalizationUtils.getElementIdentification(globalNetworkElement, getCommandContext().getBDVResourceManager()));
						properties.put(childgroupUpperText, LocalizationUtils.getChildGroupName(hostElementChildGroup, getCommandContext().getBDVResourceManager()));
						throw new CommandException(CommandExceptionResourceKeys.NO_TEMPLATES_FOR_MANDATORY_ELEMENT.getLocalizationKey(), properties);

					}
					ConfigElement hostElementTemplate = templates.get(DEFAULT_INDEX);
					ConfigElement networkDeviceTemplateNode;
					// The device template node is read from the chosen host template; CAP, like
					// Ethernet, uses ethernetDevice.
					if (_networkConfigurationType.equals(NetworkConfigurationType.SAFE_DLINK_CONFIGURATION)) {
						networkDeviceTemplateNode = (ConfigElement) hostElementTemplate.get("safeDLinkDevice");
					} else {
						networkDeviceTemplateNode = (ConfigElement) hostElementTemplate.get("ethernetDevice");
					}

					// Per station, the host template is linked under the global network element;
					// the map assigns the host to the station within the root's element store and
					// the device to the subnet within the global network element's store.
					for (ConfigElement stationToConfigure : stationGroup) {
						AssignElementCommand.LinkElement linkElement = new AssignElementCommand.LinkElement(globalNetworkElement, getCommandContext().getModelManager());
						linkElement.setTemplate(hostElementTemplate);
						Map<ConfigElement, Object> assignNodeMap = new HashMap<ConfigElement, Object>();
						assignNodeMap.put(hostElementTemplate, new AssignElementCommand.DestinationMember(stationToConfigure, ConfigElementStore.getConfigElementStore(rootElement, getCommandContext().getModelManager()),
								getCommandContext().getModelManager()));
						assignNodeMap.put(networkDeviceTemplateNode, new AssignElementCommand.DestinationMember(subnetElement, ConfigElementStore.getConfigElementStore(globalNetworkElement, getCommandContext().getModelManager()),
								getCommandContext().getModelManager()));
						// A failed assignment is handed to
						// processNetworkConfigurationCreationFailed, with runtime exceptions
						// converted to CommandException first; the loop continues with the next
						// station only if that call returns normally.
						try {
							Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getAssignUseCaseFactory()
									.createBaseCommand(linkElement, assignNodeMap, getCommandContext());
							commandHolder.appendAndExecute(actualCommand);
						} catch (CommandException commandException) {
							NetworkConfigurationUtils.processNetworkConfigurationCreationFailed(commandException);
						} catch (RuntimeException runtimeException) {
							NetworkConfigurationUtils.processNetworkConfigurationCreationFailed(CoreCommandUtils.getCommandException(runtimeException));
						}
					}
				}
			} else {
				Command actualCommand = DomainService.getIdentityCommand();
				commandHolder.appendAndExecute(actualCommand);
			}

		} catch (ToolBaseException | RuntimeException exception) {
			exceptionContext = exception;
			throw exception;
		} finally {
			if (exceptionContext != null) {
				LOGGER.trace(String.format(".getCommand: Cannot create station network configuration. stations: >>%s<< networkConfigurationType: >>%s<<", _stations, _networkConfigurationType),
						exceptionContext);

				// The sub-commands were already executed when appended, so the holder's undo runs
				// before the exception propagates to the caller.
				commandHolder.undo();
			}
		}
		// Reached only without an exception; the holder's command list becomes one compound
		// command for the caller.
		return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(), getCommandContext());
	}


	/**
	 * Chooses the subnet child group by the same type rule as getCommand, creates one element from
	 * its first template, executes that command through the holder and returns the new element
	 * taken from the first CreatePair of the command's result; with no template it throws a
	 * localized CommandException.
	 */
	private ConfigElement createSubnetElement(CommandHolder commandHolder, String childgroupUpperText, ConfigElement globalNetworkElement) throws CommandException {

		ChildGroup subnetChildGroup;
		if (_networkConfigurationType.equals(NetworkConfigurationType.SAFE_DLINK_CONFIGURATION)) {
			subnetChildGroup = globalNetworkElement.getElementType().getChildGroup("subnetSafeDLink");
		} else {
			subnetChildGroup = globalNetworkElement.getElementType().getChildGroup("subnetEthernet");
		}

		List<ConfigElement> templates = getCommandContext().getConfigurationTemplates().getElementTemplates(globalNetworkElement, subnetChildGroup);
		if (templates.isEmpty()) {
			LOGGER.error(String.format(".getCommand: No template for element >>%s<< and childgroup >>%s<<", globalNetworkElement, subnetChildGroup));

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("ELEMENT", LocalizationUtils.getElementIdentification(globalNetworkElement, getCommandContext().getBDVResourceManager()));
			properties.put(childgroupUpperText, LocalizationUtils.getChildGroupName(subnetChildGroup, getCommandContext().getBDVResourceManager()));
			throw new CommandException(CommandExceptionResourceKeys.NO_TEMPLATES_FOR_MANDATORY_ELEMENT.getLocalizationKey(), properties);

		}

		Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory().createBaseCommand(globalNetworkElement, templates.get(DEFAULT_INDEX),
				ONE_INSTANCE, getCommandContext());
		commandHolder.appendAndExecute(actualCommand);
		ConfigElement subnetElement = ((CreateElementCommand.CreatePair) actualCommand.getResult().toArray()[DEFAULT_INDEX]).getElement();
		return subnetElement;
	}

	/**
	 * @return the _commandContext
	 */
	private CommandContext getCommandContext() {
		return _commandContext;
	}

	/**
	 * Runs only from the constructor; each field is set once here and read by getCommand and the
	 * helpers.
	 */
	private void initialize(Set<ConfigElement> stations, NetworkConfigurationType networkConfigurationType, CommandContext commandContext) {
		Assert.isNotNull(stations);
		Assert.isNotNull(networkConfigurationType);
		// An empty station set is rejected, so the built command always concerns at least one
		// station.
		Assert.isLegal(!stations.isEmpty());
		Assert.isNotNull(commandContext);

		_stations = stations;
		_networkConfigurationType = networkConfigurationType;
		_commandContext = commandContext;
	}


	/**
	 * Returns the first global network node if the list is non-empty; otherwise creates one from
	 * the first template of the global configuration's network child group, executing the creation
	 * through the holder, and throws a localized CommandException if that child group has no
	 * template.
	 */
	private ConfigElement createGlobalNetworkElement(List<ConfigElement> globalNetworkNodes, ConfigElement globalConfiguration, CommandHolder commandHolder, String childgroupUpperText)
			throws CommandException {
		if (globalNetworkNodes.isEmpty()) {
			LOGGER.error(".getCommand: Global network element not present. Creating ...");

			ChildGroup childGroup = globalConfiguration.getElementType().getChildGroup("network");
			List<ConfigElement> templates = getCommandContext().getConfigurationTemplates().getElementTemplates(globalConfiguration, childGroup);
			if (templates.isEmpty()) {
				LOGGER.error(String.format("%s<< and childgroup >>%s<<", COMMAND_NO_TEMPLATE_FOUND + globalConfiguration, childGroup));

				Map<String, Object> properties = new HashMap<String, Object>();
				properties.put("ELEMENT", LocalizationUtils.getElementIdentification(globalConfiguration, getCommandContext().getBDVResourceManager()));
				properties.put(childgroupUpperText, LocalizationUtils.getChildGroupName(childGroup, getCommandContext().getBDVResourceManager()));
				throw new CommandException(CommandExceptionResourceKeys.NO_TEMPLATES_FOR_MANDATORY_ELEMENT.getLocalizationKey(), properties);

			} else {
				Command actualCommand = AbstractCoreUseCaseFactory.getFactory().getCreateElementUseCaseFactory().createBaseCommand(globalConfiguration, templates.get(DEFAULT_INDEX),
						ONE_INSTANCE, getCommandContext());
				commandHolder.appendAndExecute(actualCommand);
				return ((CreateElementCommand.CreatePair) actualCommand.getResult().toArray()[DEFAULT_INDEX]).getElement();
			}
		}
		// With several existing global network nodes, only the first one is used.
		return globalNetworkNodes.get(DEFAULT_INDEX);
	}

}
