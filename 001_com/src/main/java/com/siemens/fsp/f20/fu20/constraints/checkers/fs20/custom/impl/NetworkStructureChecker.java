/*
 * Checks that SafeDLink subnets inside each Ethernet subnet have routers wherever routing is
 * needed. It first walks up the parent chain to the nearest GlobalNetworkHierarchicalElem. Then,
 * for each subnetEthernet child of that root, it collects the SafeDLink subnets that hold at least
 * one SafeDLink connection. If the Ethernet subnet has Ethernet connections, or more than one such
 * SafeDLink subnet, each of those SafeDLink subnets must contain a router. Otherwise a
 * NO_ROUTER_DEFINED error is placed on that subnet's first network function group. All element
 * types are resolved once, before the loops.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The Class NetworkStructureChecker. Checks whether the logical hierarchy
 * adheres to restrictions or not.
 * 
 */
public class NetworkStructureChecker extends CustomChecker {

    // No access param neccessary here
    @Override
    public boolean check(ConfigElement element, List<ConstraintsProblem> problems,
            Map<Checker.ParameterTypes, ?> optionalParameters) {
        List<ConstraintsProblem> internalProblems = new LinkedList<>();
        ConfigElement networkRootElement = null;
        // Search for the network root upwards the hierarchy
        ConfigElement iterator = element;
        // The search starts at the element itself, so the element may itself be the network root.
        while (iterator != null) {
            if (iterator.isInstanceOf("GlobalNetworkHierarchicalElem")) {
                networkRootElement = iterator;
                break;
            }
            iterator = iterator.getParent();
        }

        ConfigMetadata metadata = element.getConfigMetadata();
        // The Ethernet connection and router types are resolved through the converter's current
        // types. The SafeDLink types are looked up directly in the metadata.
        ModelOnlineConverter converter = ModelOnlineConverter.getConverter(metadata);
        ElementType networkConnectionEthernetET = converter
                .getCurrentElementType("NetworkConnectionEthernetBaseElem");

        ElementType networkFunctionRouterET = converter.getCurrentElementType("NetworkFunctionRouterCommonElem");
        ElementType networkConnectionSafeDlinkET = metadata.getElementType("NetworkConnectionSafeDLinkElem");
        ElementType subnetHierarchicalET = metadata.getElementType("SubnetHierarchicalSafeDLinkElem");
        ElementType networkFunctionGroupSafeDlinkET = metadata.getElementType("NetworkFunctionGroupSafeDLinkElem");

        // Iterate through all the ethernet subnets
        for (ConfigElement ethernetSubnet : CommonUtils.assertIsNotNull(networkRootElement).getChildren(
                "subnetEthernet")) {
            // The following three elements are meaningful for checking
            List<ConfigElement> ethernetConnectionElements = ethernetSubnet
                    .getElementsOfElementType(networkConnectionEthernetET);
            List<ConfigElement> safeDLinkSubnetsList = ethernetSubnet.getElementsOfElementType(subnetHierarchicalET);
            // Only SafeDLink subnets that contain at least one SafeDLink connection are checked.
            // Subnets with no such connection never need a router.
            List<ConfigElement> notEmptySafeDLinkSubnets = new ArrayList<ConfigElement>();
            for (ConfigElement safeDLinkSubnet : safeDLinkSubnetsList) {
                if (!safeDLinkSubnet.getElementsOfElementType(networkConnectionSafeDlinkET).isEmpty()) {
                    notEmptySafeDLinkSubnets.add(safeDLinkSubnet);
                }
            }

            // For example, an Ethernet subnet with no Ethernet connections and a single non-empty
            // SafeDLink subnet is not checked. Adding either one Ethernet connection or a second
            // non-empty SafeDLink subnet makes a router mandatory in every non-empty SafeDLink
            // subnet.
            if (!ethernetConnectionElements.isEmpty() || notEmptySafeDLinkSubnets.size() > 1) {
                // All the safe d-link subnets must contain routers
                for (ConfigElement checkedSafeDLinkSubnet : notEmptySafeDLinkSubnets) {
                    if (checkedSafeDLinkSubnet.getElementsOfElementType(networkFunctionRouterET).isEmpty()) {
                        // The problem is attached to the first network function group found in the
                        // subnet, not to the subnet itself.
                        ConfigElement networkFunctionGroup = checkedSafeDLinkSubnet.getElementsOfElementType(
                                networkFunctionGroupSafeDlinkET).get(0);
                        internalProblems.add(new ConstraintsProblem(networkFunctionGroup, null, Severity.ERROR, null,
                                ConstraintsResourceKeys.NO_ROUTER_DEFINED, null, null));
                    }
                }
            }
        }

        problems.addAll(internalProblems);
        // True only when every SafeDLink subnet that requires a router has one.
        return internalProblems.isEmpty();
    }
}
