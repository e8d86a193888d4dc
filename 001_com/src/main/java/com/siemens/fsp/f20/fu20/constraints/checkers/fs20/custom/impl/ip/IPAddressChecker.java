/*
 * Checks IP address consistency across all network connection groups under the element's global
 * network ancestor. check first maps every distinct subnet, which is an address masked with its
 * group's netmask, to the group that owns it. It then runs three checks on each group: addresses
 * must be unique within the group, all of the group's addresses must share one subnet, and none
 * may fall into a subnet owned by another group. Elements of an Ethernet group include the routers
 * under the group's parent. Which addresses an element yields depends on the properties its type
 * defines. Findings are appended to the caller's list, and check returns true only if none were
 * found.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.ip;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.CustomChecker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IPAddressChecker extends CustomChecker {

    @Override
    public boolean check(final ConfigElement configElement, final List<ConstraintsProblem> problems, final Map<Checker.ParameterTypes, ?> parameters) {
        // The element must sit under a GlobalNetworkHierarchicalElem, and every connection group
        // below that ancestor is checked, not only the group that contains the element.
        final ConfigElement root = configElement.getAncestor("GlobalNetworkHierarchicalElem");
        final List<ConfigElement> networkConnectionGroups = root.getElementsOfElementType(root.getConfigMetadata().getElementType(
                "NetworkConnectionGroupElem"));
        final List<ConstraintsProblem> problemList = new LinkedList<ConstraintsProblem>();

        // This map is built before any check so that each group can be compared with the subnets
        // of all groups. When two groups yield the same subnet, putAll keeps the later group.
        final Map<Subnet, ConfigElement> exSubnetMap = new HashMap<Subnet, ConfigElement>();
        for (final ConfigElement elem : networkConnectionGroups) {
            exSubnetMap.putAll(prepareSubnetMap(elem));
        }

        for (final ConfigElement networkConnectionGroupElem : networkConnectionGroups) {
            checkUniqueAddresses(getElements(networkConnectionGroupElem), problemList);
            checkInternalSubnetConflicts(networkConnectionGroupElem, problemList);
            checkExternalSubnetConflicts(networkConnectionGroupElem, exSubnetMap, problemList);
        }

        problems.addAll(problemList);

        return problemList.isEmpty();
    }

    /**
     * Adds one error to each of the two groups, with both element ids as shared message
     * parameters, and picks the Ethernet message key for each group separately. When either group
     * is Ethernet, every router under the first group's global network ancestor also gets an error
     * on its "ipAddressRouter" property, using the potential router problem key.
     */
    private void addSubnetConflictProblems(final ConfigElement connectionGroupElem1, final ConfigElement connectionGroupElem2,
            final List<ConstraintsProblem> problems) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("FIRST_ELEMENTID", connectionGroupElem1.get("elementId").toString());
        params.put("SECOND_ELEMENTID", connectionGroupElem2.get("elementId").toString());

        final boolean elem1IsEthernet = isEthernetConnectionGroupElement(connectionGroupElem1);
        final boolean elem2IsEthernet = isEthernetConnectionGroupElement(connectionGroupElem2);
        problems.add(new ConstraintsProblem(connectionGroupElem1, getChildGroup(connectionGroupElem1), Severity.ERROR, null,
                elem1IsEthernet ? ConstraintsResourceKeys.IPADDRESS_CONFLICTING_SUBNETS_ETHERNET : ConstraintsResourceKeys.IPADDRESS_CONFLICTING_SUBNETS,
                params, null, Relation.SUBNET_CONFLICT, ConstraintsProblem.Scope.INTERNAL));

        problems.add(new ConstraintsProblem(connectionGroupElem2, getChildGroup(connectionGroupElem2), Severity.ERROR, null,
                elem2IsEthernet ? ConstraintsResourceKeys.IPADDRESS_CONFLICTING_SUBNETS_ETHERNET : ConstraintsResourceKeys.IPADDRESS_CONFLICTING_SUBNETS,
                params, null, Relation.SUBNET_CONFLICT, ConstraintsProblem.Scope.INTERNAL));

        if (elem1IsEthernet || elem2IsEthernet) {
            final ConfigElement root = connectionGroupElem1.getAncestor("GlobalNetworkHierarchicalElem");
            final List<ConfigElement> routers = root.getElementsOfElementType(root.getConfigMetadata().getElementType("NetworkFunctionRouterBaseElem"));
            for (final ConfigElement router : routers) {
                problems.add(new ConstraintsProblem(router, router.getElementType().getProperty("ipAddressRouter"), Severity.ERROR, null,
                        ConstraintsResourceKeys.IPADDRESS_POTENTIAL_ROUTER_PROBLEM, params, null, Relation.SUBNET_CONFLICT,
                        ConstraintsProblem.Scope.INTERNAL));
            }
        }
    }

    private boolean isEthernetConnectionGroupElement(final ConfigElement elem) {
        return elem.isInstanceOf("NetworkConnectionGroupEthernetElem");
    }

    /**
     * Masks every address of every element with the one netmask given. The set removes duplicates,
     * so its size is the number of distinct subnets. An entry whose address or netmask is null,
     * has no parts or has a different part count is dropped instead of failing the check.
     */
    protected Set<Subnet> convertToSubnetSet(final Collection<ConfigElement> elements, final IpAddress netmask) {
        final Set<Subnet> subnets = new HashSet<Subnet>();

        for (final ConfigElement elem : elements) {
            for (final IPAddressEntry ipAddressEntry : getIpAddresses(elem, false)) {
                try {
                    subnets.add(new Subnet(ipAddressEntry.getIpAddress(), netmask));
                } catch (final InvalidIPAddressException ex) {
                    // invalid IP addresses or netmasks are skipped
                }
            }
        }
        return subnets;
    }

    /**
     * Whether to filter out other connection group element.
     *
     * @return true if other connection group should be filtered out.
     */
    protected boolean filterOut(final ConfigElement connectionGroupElem, final ConfigElement connectionGroupElemOther) {
        return connectionGroupElemOther.equals(connectionGroupElem);
    }

    /**
     * Collects all network elements of a connection group, including the routers for Ethernet groups.
     */
    protected List<ConfigElement> getElements(final ConfigElement connectionGroupElem) {
        // Takes the children from the group's child group (see getChildGroup) and copies them into
        // a new list before any routers are appended.
        final List<ConfigElement> elements = new LinkedList<ConfigElement>(connectionGroupElem.getChildren(getChildGroup(connectionGroupElem).getName()));
        if (connectionGroupElem.isInstanceOf("NetworkConnectionGroupEthernetElem")) {
            // For Ethernet groups, routers are searched under the group's parent, not under the
            // global network root.
            final ConfigElement globalNetHEDeployLevel = connectionGroupElem.getParent();
            elements.addAll(globalNetHEDeployLevel.getElementsOfElementType(connectionGroupElem.getConfigMetadata().getElementType(
                    "NetworkFunctionRouterBaseElem")));
        }
        return elements;
    }

    /**
     * Prefers the "connectionSafeDLink" child group and falls back to "connectionEthernet".
     * Returns null when the type defines neither.
     */
    protected ChildGroup getChildGroup(final ConfigElement elem) {
        ChildGroup childGroup = elem.getElementType().getChildGroup("connectionSafeDLink");
        if (childGroup == null) {
            childGroup = elem.getElementType().getChildGroup("connectionEthernet");
        }
        return childGroup;
    }

    /**
     * Builds one entry for each address property the element's type carries: "ipAddress" and
     * "ipAddressRouter" when defined, the voice host and VoIP module addresses for voice Ethernet
     * connection types, and the network switch address under the panel conditions below.
     */
    protected List<IPAddressEntry> getIpAddresses(final ConfigElement connection, final boolean checkUnique) {
        final List<IPAddressEntry> ipAddresses = new LinkedList<IPAddressEntry>();
        final ElementType type = connection.getElementType();

        if (type.getProperty("ipAddress") != null) {
            ipAddresses.add(new IPAddressEntry(connection, "ipAddress"));
        }

        if (type.getProperty("ipAddressRouter") != null) {
            ipAddresses.add(new IPAddressEntry(connection, "ipAddressRouter"));
        }

        final ElementType voiceConnectionElementType = connection.getConfigMetadata().getElementType("NetworkConnectionEthernetVoiceElem");

        if ((voiceConnectionElementType != null) && voiceConnectionElementType.isAssignableFrom(type)) {
            ipAddresses.add(new IPAddressEntry(connection, "ipAddressVoiceHost"));
            ipAddresses.add(new IPAddressEntry(connection, "ipAddressVoIPModule"));

            // only check these for unique constraints
            if (checkUnique) {
                ipAddresses.add(new IPAddressEntry(connection, "ipAddressVoIPMulticast1"));
                ipAddresses.add(new IPAddressEntry(connection, "ipAddressVoIPMulticast2"));
            }
        }

        if (type.getProperty("ipAddressNetworkSwitch") != null) {
            // For router types the panel is reached through the router's "connectionRouter"
            // element. For other types the element itself is asked for its panel.
            ConfigElement networkFunctionElem = connection;
            if (connection.getConfigMetadata().getElementType("NetworkFunctionRouterBaseElem").isAssignableFrom(type)) {
                networkFunctionElem = (ConfigElement) connection.get("connectionRouter");
            }
            ConfigElement panel = null;
            if (networkFunctionElem != null) {
                panel = (ConfigElement) networkFunctionElem.get("panel");
            }
            // The switch address counts only when a panel that is not a proxy and has a
            // "moduleRingSwitch" is found. A missing router link or a missing panel skips the
            // address.
            if (panel != null && !panel.isProxy() && panel.get("moduleRingSwitch") != null) {
                ipAddresses.add(new IPAddressEntry(connection, "ipAddressNetworkSwitch"));
            }
        }
        return ipAddresses;
    }

    protected IpAddress getNetmask(final ConfigElement connectionGroupElem) {
        // All groups under the same parent share the parent's "netmask" value.
        return (IpAddress) connectionGroupElem.getParent().get("netmask");
    }

    /**
     * Tests each address of each element in this group against every subnet owned by another
     * group. Each match adds the full set of conflict problems, so the same two groups can be
     * reported once for every matching address.
     */
    protected void checkExternalSubnetConflicts(final ConfigElement connectionGroupElem, final Map<Subnet, ConfigElement> exSubnetMap,
            final List<ConstraintsProblem> problems) {
        for (final ConfigElement connection : getElements(connectionGroupElem)) {
            for (final IPAddressEntry ipAddressEntry : getIpAddresses(connection, false)) {
                for (final Map.Entry<Subnet, ConfigElement> entry : exSubnetMap.entrySet()) {
                    final ConfigElement connectionGroupElemOther = entry.getValue();
                    if (filterOut(connectionGroupElem, connectionGroupElemOther)) {
                        continue;
                    }
                    final Subnet exSubnet = entry.getKey();
                    // canContain masks the address with the other subnet's netmask, so the test
                    // uses the other group's mask and not this group's.
                    if (exSubnet.canContain(ipAddressEntry.getIpAddress())) {
                        addSubnetConflictProblems(connectionGroupElem, connectionGroupElemOther, problems);
                    }
                }
            }
        }
    }

    protected void checkInternalSubnetConflicts(final ConfigElement networkConnectionGroup, final List<ConstraintsProblem> problems) {
        final Set<Subnet> subnets = convertToSubnetSet(getElements(networkConnectionGroup), getNetmask(networkConnectionGroup));

        if (subnets.size() > 1) {
            problems.add(new ConstraintsProblem(networkConnectionGroup, getChildGroup(networkConnectionGroup), Severity.ERROR, null,
                    isEthernetConnectionGroupElement(networkConnectionGroup) ? ConstraintsResourceKeys.IPADDRESS_DIFFERENT_SUBNETS_ETHERNET
                            : ConstraintsResourceKeys.IPADDRESS_DIFFERENT_SUBNETS, null, null, Relation.SUBNET_CONFLICT, ConstraintsProblem.Scope.INTERNAL));
        }
    }

    /**
     * Groups address entries by IpAddress value, including the multicast addresses of voice
     * connections, and then reports each shared address. Null addresses and addresses whose text
     * is empty are left out.
     */
    protected void checkUniqueAddresses(final List<ConfigElement> connections, final List<ConstraintsProblem> problems) {
        // stores all IP addresses
        final Map<IpAddress, List<IPAddressEntry>> ipAdresses = new HashMap<IpAddress, List<IPAddressEntry>>();
        // collect all IP addresses and store their occurrence
        for (final ConfigElement connection : connections) {
            for (final IPAddressEntry ipAddressEntry : getIpAddresses(connection, true)) {
                final IpAddress ipAddr = ipAddressEntry.getIpAddress();
                if ((ipAddr != null) && !ipAddr.toString().isEmpty()) {
                    List<IPAddressEntry> elems = ipAdresses.get(ipAddr);
                    if (elems == null) {
                        elems = new LinkedList<IPAddressEntry>();
                        ipAdresses.put(ipAddr, elems);
                    }
                    elems.add(ipAddressEntry);
                }
            }
        }

        // check for duplicates
        for (final List<IPAddressEntry> elems : ipAdresses.values()) {
            // Every ordered pair of unequal entries that share an address yields an error on the
            // first entry's element and property. Three such entries on one address give six
            // problems, because each pair is reported from both sides.
            for (final IPAddressEntry ipAddressEntry : elems) {
                for (final IPAddressEntry otherElem : elems) {
                    if (!ipAddressEntry.equals(otherElem)) {
                        final ConfigElement elem = ipAddressEntry.getElement();
                        final Map<String, String> params = new HashMap<String, String>();
                        params.put("FIRST_ELEMENTID", elem.get("elementId").toString());
                        params.put("SECOND_ELEMENTID", otherElem.getElement().get("elementId").toString());
                        // Duplicate-address problems have external scope, while the subnet
                        // problems have internal scope.
                        problems.add(new ConstraintsProblem(elem, elem.getElementType().getFeature(ipAddressEntry.getPropertyName()), Severity.ERROR, null,
                                ConstraintsResourceKeys.IPADRESS_CONFLICT, params, null, Relation.UNIQUE_IP_ADDRESS_CONFLICT,
                                ConstraintsProblem.Scope.EXTERNAL));
                    }
                }
            }
        }
    }

    /**
     * Maps each distinct subnet of the group to the group itself, and check merges these maps from
     * all groups.
     */
    protected Map<Subnet, ConfigElement> prepareSubnetMap(final ConfigElement connectionGroupElem) {
        final Set<Subnet> subnets = convertToSubnetSet(getElements(connectionGroupElem), getNetmask(connectionGroupElem));
        final Map<Subnet, ConfigElement> subnetMap = new HashMap<Subnet, ConfigElement>();
        for (final Subnet subnet : subnets) {
            subnetMap.put(subnet, connectionGroupElem);
        }
        return subnetMap;
    }
}
