package com.siemens.fsp.f20.fu20.constraints.util.topology;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.constants.EnumName;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton: P2 line topology checks.
 */
public final class P2TopologyValidator {

    /**
     * Holder for singleton instance.
     */
    private static class InstanceHolder {
        /**
         * The lazy instance.
         */
        protected static final P2TopologyValidator INSTANCE = new P2TopologyValidator();
    }

    /**
     * Get the instance.
     * 
     * @return THE instance of the singleton
     */
    public static P2TopologyValidator getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * For logging purpose.
     */
    private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(), P2TopologyValidator.class);

    /**
     * The order comparator used for sort of devices at a line by its order ID.
     */
    private static final Comparator<ConfigElement> TOLOPOGY_ORDER_COMPARATOR = new TopologyOrderComparator();

    private P2TopologyValidator() {
    }

    /**
     * Validates the topology given for the devices (branches) at a P2 line.<br>
     * If it validates TRUE then no problem occurs (result contains an empty list), otherwise the result contains a list
     * of problems to show.<br>
     * The validation stops at the first detected problem.
     * <p>
     * Detected problems:
     * <ul>
     * <li>an order ID is used twice</li>
     * <li>on a loop line: a stub ID is used by more than one stub</li>
     * <li>on a loop line: a stub is connected to another stub instead of the main bus</li>
     * <li>on a non-loop line: a device has a stub ID other than zero</li>
     * </ul>
     * 
     * @param lineP2Elem
     *            The P2 line used for usage (branch device) instances
     * @param excludedP2Devices
     *            list of excluded devices
     * @return the problems, also none problem gives an empty list
     */
    public List<ConstraintsProblem> validate(ConfigElement lineP2Elem, Collection<ConfigElement> excludedP2Devices) {

        // The check runs only when the line's supportedP2Topology value equals
        // ONLY_LEGAL_TOPOLOGIES_ALLOWED; otherwise an empty immutable list is returned.
        if (!isTopologyCheckAllowed(lineP2Elem)) {
            return Collections.emptyList();
        }

        // The list from getChildren is changed in place by removeAll and sort below, so this
        // relies on it being a mutable list.
        List<ConfigElement> p2Devices = lineP2Elem.getChildren("devices");

        // remove all excluded devices
        p2Devices.removeAll(excludedP2Devices);

        // sort these devices, to test the effective topology
        Collections.sort(p2Devices, TOLOPOGY_ORDER_COMPARATOR);

        final Set<Integer> usedStubIds = new HashSet<Integer>();
        final Set<Integer> usedOrderIds = new HashSet<Integer>();
        ConfigElement previousElement = null;
        List<ConstraintsProblem> topologyProblems = new LinkedList<ConstraintsProblem>();
        boolean isLineLoop = isLineLoop(lineP2Elem);

        for (ConfigElement currentElement : p2Devices) {
            // Stops at the first device lacking either property, so the devices after it are not
            // checked and the problems found so far are returned.
            if (!hasRequiredProperties(currentElement)) {
                // if required attributes are not set, then no validation is possible
                break;
            }
            // Throws NumberFormatException if the order value is not an integer string.
            Integer currentElementOrderId = Integer.valueOf(currentElement.get("order").toString());
            // Duplicate order IDs end up adjacent after sorting, and this check runs before the
            // stub checks on both loop and non-loop lines.
            if (!usedOrderIds.add(currentElementOrderId)) {
                // error becomes if a order ID is used twice (independent if loop or line)
                Map<String, String> messageProperties = new HashMap<String, String>(1);
                messageProperties.put("ORDER_ID", String.valueOf(currentElementOrderId));
                ConstraintsProblem configurationProblem = new ConstraintsProblem(lineP2Elem, null, Severity.ERROR,
                        null, ConstraintsResourceKeys.ORDER_ID_CONFLICT, messageProperties, null);
                topologyProblems.add(configurationProblem);
                break;
            }

            Integer currentDeviceStubId = stubId(currentElement);
            if (isLineLoop) {
                if (previousElement != null) {
                    Integer previousDeviceStubId = stubId(previousElement);
                    // Only a change to a nonzero stub ID counts as entering a new stub;
                    // consecutive devices sharing a stub ID, or returning to stub 0 (the main
                    // bus), add nothing. Example: stub IDs 0,0,3,3,0,5 pass, while 0,3,0,3 fails
                    // because stub 3 is entered twice.
                    if (!previousDeviceStubId.equals(currentDeviceStubId) && currentDeviceStubId.intValue() > 0) {
                        if (!usedStubIds.add(currentDeviceStubId)) {
                            // stub ID conflict! (stub uniqueness)
                            ConstraintsProblem configurationProblem = new ConstraintsProblem(lineP2Elem, null,
                                    Severity.ERROR, null, ConstraintsResourceKeys.STUB_ID_UNIQUENESS_CONFLICT,
                                    createMsgProperties(currentDeviceStubId), null);
                            topologyProblems.add(configurationProblem);
                            return topologyProblems;
                        } else {
                            // A new stub entered straight from another nonzero stub, as in 0,3,4,
                            // means the stub hangs off a stub rather than the main bus.
                            if (previousDeviceStubId.intValue() > 0) {
                                // invalid: stub ID conflict! (no stub on stub, stub must connect to main bus)
                                ConstraintsProblem configurationProblem = new ConstraintsProblem(lineP2Elem, null,
                                        Severity.ERROR, null, ConstraintsResourceKeys.STUB_ON_STUB_CONFLICT,
                                        createMsgProperties(currentDeviceStubId), null);
                                topologyProblems.add(configurationProblem);
                                return topologyProblems;
                            }
                        }
                    }
                } else {
                    // The first device's stub ID is recorded without checks, so a line starting on
                    // stub 2 makes any later return to stub 2 a uniqueness conflict.
                    usedStubIds.add(currentDeviceStubId);
                }
                // previousElement is only tracked on loop lines; the non-loop branch needs no
                // neighbour.
                previousElement = currentElement;
            } else {
                // a non-loop line must not have stubs
                if (currentDeviceStubId.intValue() != 0) {
                    ConstraintsProblem configurationProblem = new ConstraintsProblem(lineP2Elem, null,
                            Severity.ERROR, null, ConstraintsResourceKeys.STUB_INVALID_LINE,
                            createMsgProperties(currentDeviceStubId), null);
                    topologyProblems.add(configurationProblem);
                    break;
                }
            }
        }
        return topologyProblems;

    }

    private Map<String, String> createMsgProperties(Integer currentDeviceStubId) {
        Map<String, String> messageProperties = new HashMap<String, String>(1);
        messageProperties.put("STUB_ID", String.valueOf(currentDeviceStubId));
        return messageProperties;
    }

    private boolean hasRequiredProperties(ConfigElement element) {
        if ((element.getElementType().getProperty("stubId") != null)
                && (element.getElementType().getProperty("order") != null)) {
            return true;
        }

        return false;
    }

    /**
     * Is this line a loop?
     * 
     * @param element
     *            The p2 line or whatever
     * @return TRUE if it is a loop
     */
    private boolean isLineLoop(ConfigElement element) {
        // A LoopInterface type in the metadata takes precedence; the isLoop property is read only
        // when that type is absent, and with neither the line counts as non-loop.
        EOIType loopInterfaceType = element.getConfigMetadata().getEOIType("LoopInterface");
        boolean isLineLoop = false;
        if (loopInterfaceType != null) {
            isLineLoop = loopInterfaceType.isAssignableFrom(element.getElementType());
        } else {
            if (element.getElementType().getProperty("isLoop") != null) {
                // Boolean.parseBoolean gives false for any text other than "true", ignoring case.
                isLineLoop = Boolean.parseBoolean(element.get("isLoop").toString());
            }
        }
        return isLineLoop;
    }

    private boolean isTopologyCheckAllowed(ConfigElement lineP2Elem) {
        Property isSupportedP2TopologyProperty = lineP2Elem.getElementType().getProperty("supportedP2Topology");
        boolean allowed = false;
        // A missing property or a failed conversion both leave the check disallowed.
        if (isSupportedP2TopologyProperty != null) {
            try {
                String freeTopologyAllowedValueAsString = TypeConverterService.getInstance().convertToType(
                        lineP2Elem.get(isSupportedP2TopologyProperty.getName()), "").toString();
                allowed = EnumName.P2TopologyEnum.ONLY_LEGAL_TOPOLOGIES_ALLOWED.toString().equals(
                        freeTopologyAllowedValueAsString);
            } catch (ConvertException convertException) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(".isTopologyCheckAllowed: Can't convert to valid object type ", convertException);
                }
                allowed = false;
            }
        }
        return allowed;

    }

    /**
     * The stub ID.
     * 
     * @param element
     *            The p2 element
     * @return the stub ID
     */
    private Integer stubId(ConfigElement element) {
        // Throws NumberFormatException if the stubId value is not an integer string.
        return Integer.valueOf(element.get("stubId").toString());
    }

}
