/*
 * Reassigns network addresses: it collects subnets, network connections and router function
 * elements, either below the global network hierarchic element when no subnet is set, or from one
 * subnet's connection and function groups, reserves a new address for each subnet and writes the
 * IP addresses proposed by the IPAddressService. getCommand records every change as an executed
 * command in a CommandHolder, undoes them on failure and returns them as one compound command,
 * while reset passes no holder so values are written to the elements directly with nothing to
 * undo. Model manager and root element fall back to the command context when not set, so the
 * context is needed unless both are set; setSubnet picks between the two collection modes.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.IPAddressService;
import com.siemens.fsp.f20.fu20.commands.interfaces.ResetNetworkConfigurationService;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.service.ipaddressservice.factory.IPAddressServiceFactory;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.emf.common.command.Command;

/**
 * Resets the network configuration: subnets get a newly reserved address, and
 * subnets, network connections and network router functions get newly proposed
 * ip addresses. If no subnet is set, all subnets below the global network
 * element are reset.
 */
public class ResetNetworkConfigurationCommand extends CommandDelegationDataImpl implements ResetNetworkConfigurationService {

	private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), ResetNetworkConfigurationCommand.class);

	private CommandContext _commandContext = null;
	private ModelManager _modelManager = null;
	/**
	 * Null makes getRootElement fall back to the command context's root element.
	 */
	private ConfigElement _rootElement = null;

	/**
	 * subnet that should be reseted. If null, network configuration of all subnets is reseted.
	 */

	private ConfigElement _subnet = null;

	public ResetNetworkConfigurationCommand() {
		super();
		initialize();
	}

	/**
	 * Collects the changes through resetNetworkConfiguration; any ToolBaseException or
	 * RuntimeException undoes the executed commands before being rethrown.
	 */
	public Command getCommand() throws ToolBaseException {
		CommandHolder commandHolder = new CommandHolder();
		Exception exceptionContext = null;
		try {
			resetNetworkConfiguration(commandHolder);
		} catch (ToolBaseException toolBaseException) {
			exceptionContext = toolBaseException;
			throw toolBaseException;
		} catch (RuntimeException runtimeException) {
			exceptionContext = runtimeException;
			throw runtimeException;
		} finally {
			if (exceptionContext != null) {
				commandHolder.undo();
			}
		}
		return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandHolder.getCommandList(), getCommandContext());
	}

	/**
	 * A null holder makes setProperty write directly via element.set, so this path returns no
	 * command and does not roll back on failure.
	 */
	@Override
	public void reset() throws ToolBaseException {
		resetNetworkConfiguration(null);
	}

	public void setCommandContext(CommandContext commandContext) {
		_commandContext = commandContext;
	}

	public void setModelManager(ModelManager modelManager) {
		_modelManager = modelManager;
	}

	public void setRootElement(ConfigElement rootElement) {
		_rootElement = rootElement;
	}

	public void setSubnet(ConfigElement subnet) {
		_subnet = subnet;
	}

	/**
	 * @return _commandContext
	 */
	private CommandContext getCommandContext() {
		return _commandContext;
	}

	/**
	 * @return _modelManager
	 */
	private ModelManager getModelManager() {
		// The context's model manager is used only when none was set explicitly.
		return _modelManager != null ? _modelManager : getCommandContext().getModelManager();
	}

	/**
	 * @return _rootElement
	 */
	private ConfigElement getRootElement() {
		return _rootElement != null ? _rootElement : getCommandContext().getRootElement();
	}

	/**
	 * @return subnet that should be reseted, null if all subnets are reseted.
	 */
	private ConfigElement getSubnet() {
		return _subnet;
	}

	private void initialize() {

	}


	/**
	 * Fills three lists, then processes subnets first, then network connections, then router
	 * functions; a CommandException from address reservation or property setting ends the run with
	 * the writes done so far left in place or, under getCommand, undone.
	 */
	private void resetNetworkConfiguration(CommandHolder commandHolder) throws CommandException {

		Collection<ConfigElement> subnetsToReset = new LinkedList<ConfigElement>();
		Collection<ConfigElement> networkConnectionElementsToReset = new LinkedList<ConfigElement>();
		Collection<ConfigElement> networkFunctionRouterElementsToReset = new LinkedList<ConfigElement>();

		if (getSubnet() == null) {

			ConfigElement globalNetworkHierarchicElement = SiteElementUtils.getGlobalNetworkHierarchicElement(getRootElement());
			// getAllContents walks all descendants; the else-if chain puts each element into at
			// most one list, testing subnet, then connection, then router function.
			Iterator<ConfigElement> contentIterator = globalNetworkHierarchicElement.getAllContents();
			while (contentIterator.hasNext()) {
				ConfigElement examinedElement = contentIterator.next();
				if (examinedElement.isInstanceOf("SubnetHierarchicalElem")) {
					subnetsToReset.add(examinedElement);
				} else if (examinedElement.isInstanceOf("NetworkConnectionElem")) {
					networkConnectionElementsToReset.add(examinedElement);
				} else if (examinedElement.isInstanceOf("NetworkFunctionRouterBaseElem")) {
					networkFunctionRouterElementsToReset.add(examinedElement);
				}

			}

		} else {

			// Single subnet mode covers only the elements of the right type in that subnet's
			// connectionGroup and functionGroup.
			subnetsToReset.add(getSubnet());

			ConfigElement connectionGroup = (ConfigElement) getSubnet().get("connectionGroup");
			ElementType networkConnectionElementType = getSubnet().getConfigMetadata().getElementType("NetworkConnectionElem");
			networkConnectionElementsToReset.addAll(connectionGroup.getElementsOfElementType(networkConnectionElementType));

			ConfigElement functionGroup = (ConfigElement) getSubnet().get("functionGroup");
			ElementType networkFunctionRouterElementType = getSubnet().getConfigMetadata().getElementType("NetworkFunctionRouterBaseElem");
			networkFunctionRouterElementsToReset.addAll(functionGroup.getElementsOfElementType(networkFunctionRouterElementType));
		}

		// One address service for the root serves every element in all three loops.
		IPAddressService ipAddressService = IPAddressServiceFactory.getIPAddressService(getRootElement());

		for (ConfigElement resettedSubnet : subnetsToReset) {
			AddressService addressService = getModelManager().getAddressService();
			ModelAddress correctedAddressProposal;
			try {
				// Reserves with the flag true first and retries with false only when that returns
				// null.
				correctedAddressProposal = addressService.reserveAddress(resettedSubnet, null, true);
				if (correctedAddressProposal == null) {
					correctedAddressProposal = addressService.reserveAddress(resettedSubnet, null, false);
				}

				// Only the last part of the reserved address is stored in the subnet's address
				// property.
				setProperty(resettedSubnet, "address", correctedAddressProposal.getLastAddressPart(), getCommandContext(), commandHolder);
			} catch (ModelManagerException modelManagerException) {
				LOGGER.trace(".resetNetworkConfiguration: >><<", modelManagerException);
				throw new CommandException(modelManagerException);
			}

			// IP proposals for the subnet are written after its new address has been set.
			setProperties(ipAddressService, resettedSubnet, commandHolder);
		}

		for (ConfigElement resettedNetworkConnection : networkConnectionElementsToReset) {
			setProperties(ipAddressService, resettedNetworkConnection, commandHolder);
		}

		for (ConfigElement resettedNetworkFunctionRouter : networkFunctionRouterElementsToReset) {
			setProperties(ipAddressService, resettedNetworkFunctionRouter, commandHolder);
		}

	}

	/**
	 * Writes every proposal returned for the element; each proposal names its own target element
	 * and property, which need not be the element passed in.
	 */
	private void setProperties(IPAddressService ipAddressService, ConfigElement element, CommandHolder commandHolder) throws CommandException {
		Collection<IPAddressService.IPAddressProposal> ipAddressProposals = ipAddressService.proposeIPAddresses(element, true);
		for (IPAddressService.IPAddressProposal proposedIP : ipAddressProposals) {
			ConfigElement elementToBeChanged = proposedIP.getElement();
			String propertyName = proposedIP.getPropertyName();
			IpAddress ipAddress = proposedIP.getIPAddress();
			setProperty(elementToBeChanged, propertyName, ipAddress, getCommandContext(), commandHolder);

		}
	}

	/**
	 * With a holder, an add-or-set command for the named property is built and executed through
	 * the holder, so it can be undone and is included in the compound command; without one, the
	 * value is set on the element directly.
	 */
	private void setProperty(ConfigElement element, String propertyName, Object value, CommandContext context, CommandHolder commandHolder) throws CommandException {
		if (commandHolder != null) {
			Command actualCommand = DomainService.getAddOrSetCommand(element, element.getElementType().getProperty(propertyName), value, context);
			commandHolder.appendAndExecute(actualCommand);
		} else {
			element.set(propertyName, value);
		}

	}

}
