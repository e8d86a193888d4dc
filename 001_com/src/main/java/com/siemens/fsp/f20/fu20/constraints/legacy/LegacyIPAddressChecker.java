/*
 * Validates legacy safe link connection groups on top of the inherited IP address checks. check
 * finds the site's legacy global network and its legacy subnet. When both exist, it looks for
 * address duplicates across the legacy group and the common link's connection group. It also looks
 * for subnet conflicts inside the legacy group and against the site's network connection groups,
 * and for unequal netmasks. The overrides of filterOut, getChildGroup and getNetmask adapt the
 * inherited logic to legacy elements.
 */
package com.siemens.fsp.f20.fu20.constraints.legacy;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.ip.IPAddressChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.ip.Subnet;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Checker to validate legacy safeLINK elements;
 */
public class LegacyIPAddressChecker extends IPAddressChecker {

    /**
     * {@inheritDoc}
     */
    @Override
	public boolean check(ConfigElement element, List<ConstraintsProblem> outProblems,
			Map<Checker.ParameterTypes, ?> parameters) {
		// Problems are first collected locally so that the return value depends only on this
		// call's findings, not on entries already in outProblems.
		List<ConstraintsProblem> internalProblems = new LinkedList<ConstraintsProblem>();
		final ConfigElement siteElem = element.getAncestor("SiteElem");
		final ConfigElement globalNetworkLegacyElem = (ConfigElement) SiteElementUtils.getGlobalConfigElement(siteElem)
        	    .get("globalNetworkLegacy");
		
		// Without a legacy global network or legacy subnet nothing is checked, nothing is added
		// and the method returns true.
		if(globalNetworkLegacyElem != null){
		    final ConfigElement subnet = (ConfigElement) globalNetworkLegacyElem.get("subnetLegacy");
    		if (subnet != null) {
    		    checkLegacyConnectionGroupElem(internalProblems, element, siteElem, subnet);
    		}
		}
		
		outProblems.addAll(internalProblems);
		// Returns true only when this run found no problems; the same problems are also appended
		// to outProblems.
		return internalProblems.isEmpty();		
    }

    /**
     * Validation for the legacy connection group. In particular checking of unique IP and netmask.
     * 
     * @param outInternalProblems
     *            output list
     * @param element
     *            The checked element
     * @param siteElem
     *            The &lt;SiteElem&gt;
     * @param subnet
     *            The {@link ConfigElement} for &lt;SubnetLegacyElem&gt;
     */
    private void checkLegacyConnectionGroupElem(final List<ConstraintsProblem> outInternalProblems,
    									        final ConfigElement element,
        									    final ConfigElement siteElem,
        									    final ConfigElement subnet) {
        final ConfigElement legacyConnectionGroupSDL = (ConfigElement) subnet
                .get("legacyConnectionGroupSafeDLink");

        // Each level of the legacy group and common link path is optional; a missing level ends
        // the check with no problems.
        if (legacyConnectionGroupSDL != null) {
            final ConfigElement commonSDL = (ConfigElement) legacyConnectionGroupSDL
                    .get("commonSafeDLink");
            if (commonSDL != null) {
            	
               // The connection group referenced by the common link is the non-legacy counterpart
               // that the legacy group is compared against.
               final ConfigElement matchingSDL = (ConfigElement) commonSDL.get("connectionGroup");

                // Elements of both groups go into one list, so an address used once in the legacy
                // group and once in the matching group is checked as a duplicate.
                List<ConfigElement> ccList = new ArrayList<ConfigElement>(getElements(legacyConnectionGroupSDL));
                ccList.addAll(getElements(matchingSDL));
                checkUniqueAddresses(ccList, outInternalProblems);

                checkInternalSubnetConflicts(legacyConnectionGroupSDL, outInternalProblems);

                final ConfigElement globalNetworkElem = SiteElementUtils.getGlobalNetworkHierarchicElement(siteElem);
                final List<ConfigElement> netConnectionGroups = globalNetworkElem.getElementsOfElementType(
                        element.getConfigMetadata().getElementType("NetworkConnectionGroupElem"));
                // Subnets from every network connection group of the site are merged into one map;
                // on an equal Subnet key, a later group's entry replaces an earlier one.
                Map<Subnet, ConfigElement> allLegacySubnets = new HashMap<Subnet, ConfigElement>();
                for (ConfigElement connectionGroup : netConnectionGroups) {
                    allLegacySubnets.putAll(prepareSubnetMap(connectionGroup));
                }
                checkExternalSubnetConflicts(legacyConnectionGroupSDL, allLegacySubnets, outInternalProblems);
                
                // The netmask comparison runs last and adds its problems after the address and
                // subnet problems.
                checkNetmask(legacyConnectionGroupSDL, matchingSDL, outInternalProblems);
            }
        }
    }
    
    /**
     * checks that the netmasks of the matching(not legacy) SDL and the legacy CCOreSL are identical
     * @param legacyConnectionGroupSDL
     * @param matchingSDL
     * @param outInternalProblems
     */
    private void checkNetmask(ConfigElement legacyConnectionGroupSDL, ConfigElement matchingSDL, List<ConstraintsProblem> outInternalProblems) {
        // The legacy netmask is read from the legacy group itself, but the matching netmask from
        // the parent of the matching connection group. An unset legacy netmask differs from a set
        // matching netmask.
        Object netmaskLegacy = legacyConnectionGroupSDL.get("netmask");
        Object netmask = matchingSDL.getParent().get("netmask");
        // Null-aware comparison: both unset gives no problem, one unset and one set is a mismatch,
        // otherwise equals decides.
        if(netmaskLegacy == null ? netmask != null : !netmaskLegacy.equals(netmask)) {
            Map<String, String> params = new HashMap<String, String>();
            // The same parameter map, naming both element IDs, is shared by the two problems
            // reported below.
            params.put("FIRST_ELEMENTID",  legacyConnectionGroupSDL.get("elementId").toString());
            params.put("SECOND_ELEMENTID",  matchingSDL.get("elementId").toString());
            // One error is attached to the legacy group's netmask property and one to the matching
            // group's parent, so the conflict is shown on both sides.
            outInternalProblems.add(new ConstraintsProblem( 
                    legacyConnectionGroupSDL, legacyConnectionGroupSDL.getElementType().getProperty("netmask"), Severity.ERROR, null, 
                    ConstraintsResourceKeys.LEGACYIPADDRESS_DIFFERENT_NETMASKS, params, null,  
                    Relation.OTHER, ConstraintsProblem.Scope.INTERNAL));
            outInternalProblems.add(new ConstraintsProblem( matchingSDL.getParent(), matchingSDL.getParent().getElementType().getProperty("netmask"), Severity.ERROR, null, 
                    ConstraintsResourceKeys.LEGACYIPADDRESS_DIFFERENT_NETMASKS, params, null,  
                    Relation.OTHER, ConstraintsProblem.Scope.INTERNAL));
        }
        
    }
    
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean filterOut(ConfigElement connectionGroupElem, ConfigElement connectionGroupElemOther) {
        // Returns true when the other connection group's parent is the common link referenced by
        // this legacy group.
        return connectionGroupElem.get("commonSafeDLink").equals(connectionGroupElemOther.getParent());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected ChildGroup getChildGroup(ConfigElement connectionGroupElem) {
        // Legacy types expose their connections through the "legacyNetworkConnections" child
        // group; types without it fall back to the inherited child group.
        ChildGroup result =  connectionGroupElem.getElementType().getChildGroup("legacyNetworkConnections");
        if(result == null) {
            result = super.getChildGroup(connectionGroupElem);
        }

		return result;
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IpAddress getNetmask(ConfigElement connectionGroupElem) {
		// The netmask is read from the connection group element itself and cast to IpAddress.
		return (IpAddress) connectionGroupElem.get("netmask");
	}
}
