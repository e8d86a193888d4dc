package com.siemens.fsp.f20.fu20.migration.model;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.migration.plugin.MigrationPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Common util methods for migration
 * 
 */
public final class MigrationModelUtils {

    private static final Log LOGGER = LogFactory.getLog(MigrationPlugin.getDefault(), MigrationModelUtils.class);

    private MigrationModelUtils() {
    }

    /**
     * Filter all {@link ConfigElement} from a list of {@link Node}. Only non-null elements will be collected.
     * 
     * @param nodes
     *            the node list
     * @return the List of config elements taken out of nodes
     */
    public static Collection<ConfigElement> convertNodesToElements(final Collection<? extends Node> nodes) {
        // The result may be smaller than nodes, because nodes without a config element are
        // skipped.
        Collection<ConfigElement> elements = new ArrayList<ConfigElement>(nodes.size());
        for (Node node : nodes) {
            ConfigElement element = node.getElement();
            if (element != null) {
                elements.add(element);
            }
        }
        return elements;
    }

    /**
     * Check if given configElements has a valid address. Any conflicting address will be new reserved.
     * 
     * @param elements
     *            the config elements to fix
     * @param commandHolder
     *            the command holder for executing property changes
     * @param commandContext
     *            the command context to get command information from
     * @throws ToolBaseException
     *             Failed to execute the passed command.
     */
    public static void fixAddresses(final Collection<ConfigElement> elements, final CommandHolder commandHolder,
            final CommandContext commandContext) throws ToolBaseException {
        AddressService service = commandContext.getModelManager().getAddressService();

        for (ConfigElement element : elements) {
            // Element types without an address property are skipped.
            Property feature = element.getElementType().getProperty("address");
            if (feature == null) {
                continue;
            }
            // A required positive address that is at most zero is reassigned. This assumes the
            // stored value is an Integer.
            final boolean doZero = feature.getMinValue() > 0 && (Integer) element.get(feature.getName()) <= 0;
            boolean conflictFound = false;
            try {
                // A failed address check counts as a conflict, so the address is reserved again
                // instead of the exception being passed on.
                conflictFound = !service.checkAddress(element).isEmpty();
            } catch (ModelManagerException e) {
                conflictFound = true;
            }
            if (doZero || conflictFound) {
                // Reservation starts the search from address 0. A null result means no free
                // address, which is logged instead of thrown, and processing moves on to the next
                // element.
                ModelAddress modelAddress = service.reserveAddress(element, 0, false);
                if (modelAddress != null) {
                    final Integer reservedAddress = modelAddress.getLastAddressPart();
                    final Command command = DomainService.getAddOrSetCommand(element, feature,
                            reservedAddress, commandContext);
                    // Each change runs through the command holder so that it takes part in its
                    // command handling.
                    commandHolder.appendAndExecute(command);
                } else {
                    String errMsg = String
                            .format(".fixAddresses: Element <%s> has address conflict, but there no addresses that could be reserved!",
                                    element.get("elementId"));
                    LOGGER.error(errMsg);
                }
            }
        }
    }

    /**
     * Get the use case type from given node.
     * 
     * @param node
     *            the node to get the use case type from
     * @return the use case type or default type if not set.
     */
    public static MigrationUseCaseType getUseCaseType(final Node node) {
        MigrationUseCaseType type = MigrationModel.DEFAULT_USECASE_TYPE;
        if (node != null) {
            // A missing value or a value of the wrong type falls back to the default.
            final Object usecaseParameter = node.getParameter(NodeParameter.USECASE_TYPE);
            if (usecaseParameter instanceof MigrationUseCaseType) {
                type = (MigrationUseCaseType) usecaseParameter;
            }
        }

        return type;
    }
}
