/*
 * Finds hardware-address clashes among the DeviceP2Elem elements returned for the module. Devices
 * are grouped by their integer hwAddress property, and each address shared by two or more devices
 * produces one ERROR problem on the module, carrying the address as HW_ADDRESS. Devices without an
 * address never take part.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Class ModuleP2HWAddressChecker. Checks if a module has two p2s with the
 * same hardware address.
 * 
 */
public class ModuleP2HWAddressChecker extends CustomChecker {

    // No access param neccessary here
    @Override
    public boolean check(ConfigElement element, List<ConstraintsProblem> problems,
            Map<Checker.ParameterTypes, ?> optionalParameters) {

        // Keyed by address. Using sets means each device is counted once, even if the lookup
        // returned it twice.
        Map<Integer, Set<ConfigElement>> hwAddress2ElemenMap = new HashMap<>();
        List<ConstraintsProblem> internalProblems = new LinkedList<>();

        List<ConfigElement> p2DevicesInOneModule = element.getElementsOfElementType(element.getConfigMetadata()
                .getElementType("DeviceP2Elem"));

        for (ConfigElement device : p2DevicesInOneModule) {
            Integer hwAddress = (Integer) device.get("hwAddress");
            // A device with no hwAddress cannot clash, so it is left out of the grouping.
            if (hwAddress != null) {
                Set<ConfigElement> elementSet = hwAddress2ElemenMap.get(hwAddress);
                if (elementSet == null) {
                    elementSet = new HashSet();
                }

                elementSet.add(device);
                // The put is needed when the set was just created. For an existing set it only
                // stores the same set again.
                hwAddress2ElemenMap.put(hwAddress, elementSet);
            }
        }

        for (Map.Entry<Integer, Set<ConfigElement>> entry : hwAddress2ElemenMap.entrySet()) {
            // One problem is raised per address, not per device. For example, devices at 3, 3, 3
            // and 5 give a single problem for address "3".
            if (entry.getValue().size() > 1) {
                Map<String, String> messageProperties = new HashMap<>(1);
                messageProperties.put("HW_ADDRESS", entry.getKey().toString());
                internalProblems.add(new ConstraintsProblem(element, null, Severity.ERROR, null,
                        ConstraintsResourceKeys.HW_ADDRESS_CONFLICT, messageProperties, null));
            }
        }

        problems.addAll(internalProblems);
        // True when no address is shared.
        return internalProblems.isEmpty();
    }
}
