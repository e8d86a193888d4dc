package com.siemens.fsp.f20.fu20.commands.service.ipaddressservice;

import com.siemens.fsp.f20.fu20.commands.interfaces.IPAddressService;
import com.siemens.fsp.f20.fu20.commands.utils.NetworkConfigurationUtils;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;
import java.util.LinkedList;

/**
 * This default implementation of the IPAdressStrategy is responsible for creating the IP addresses
 * for:
 *
 * <ul>
 *     <li>the NetworkSwitches</li>
 *     <li>the NetworkConnectionElem (IP address of the panel)</li>
 *     <li>the SubnetHierarchicalElem (netmask)</li>
 *     <li>the Router (RouterIP)</li>
 * </ul>
 */
public class DefaultIPAddressStrategy implements IPAddressService {

    /**
     * IP address part 3 for <code>ipAddressNetworkSwitch</code>.
     */
    private static final String NETWORK_SWITCH_IP_ADDRESS_PART_3 = "99";


    public DefaultIPAddressStrategy() {
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<IPAddressProposal> proposeIPAddresses(final ConfigElement element,
                                                            boolean resetContext) {
        
        final Collection<IPAddressProposal> proposals = new LinkedList<IPAddressProposal>();

        //Get IP address for panel
        if (element.getElementType().getProperty("ipAddress") != null && 
                element.isInstanceOf("NetworkConnectionElem")) {
            IpAddress preparedIPAddress = null;
            
            // if NetworkConnectionStandaloneElem exists instead of NetworkConnectionElem
            if (element.isInstanceOf("NetworkConnectionStandaloneElem")) {
                // in this case an empty IP address is proposed
                preparedIPAddress = new IpAddress();
            } else {
                String subnetAddress = getSubnetAddress(element, "SubnetHierarchicalElem"); 
                String panelID = NetworkConfigurationUtils.getPanelID(element);
                // Third part comes from the nearest SubnetHierarchicalElem ancestor's address and
                // the fourth from the panel id, so subnet 5 and panel 12 give 192.168.5.12.
                preparedIPAddress = NetworkConfigurationUtils.prepareIPAddress("192.168.", subnetAddress, panelID);
            }
            
            // prepareIPAddress may return null, for example when there is no subnet address, and
            // then no proposal is added.
            if (preparedIPAddress != null) {
                proposals.add(new IPAddressProposal(element, "ipAddress", preparedIPAddress));
            }
        }

        // get the IP address for network switch which is always available even without routers
        if (element.getElementType().getProperty("ipAddressNetworkSwitch") != null) {
            treatNetworkSwitches(element,proposals);
        }

        //The netmask must be set to its default value if the context is reset.
        if (resetContext) {
            if (element.getElementType().getProperty("netmask") != null &&
                element.isInstanceOf("SubnetHierarchicalElem")) {
                proposals.add(new IPAddressProposal(element, "netmask", NetworkConfigurationUtils.DEFAULT_NETMASK));
            }
        }
        //Get IP address for router
        if (resetContext) {
            if (element.getElementType().getProperty("ipAddressRouter") != null &&
                element.isInstanceOf("NetworkFunctionRouterBaseElem")) {
                String subnetAddress = getSubnetAddress(element, "SubnetHierarchicalEthernetElem"); 
                // The router's host part is the panel id of the element referenced by
                // connectionRouter, not of the router element itself.
                String panelID = NetworkConfigurationUtils.getPanelID(element.get("connectionRouter"));
                IpAddress preparedIPAddress = NetworkConfigurationUtils.prepareIPAddress("192.168.", subnetAddress, panelID);
                if (preparedIPAddress != null) {
                    proposals.add(new IPAddressProposal(element, "ipAddressRouter", preparedIPAddress));
                }
            }
        }
        return proposals;
    }
    
    /**
     * Finds a panel id for a connection that is not standalone or for a router; other elements get
     * no switch proposal.
     */
    protected void treatNetworkSwitches(final ConfigElement element, final Collection<IPAddressProposal> proposals) {
        String panelID =null;
        if (element.isInstanceOf("NetworkConnectionElem")
                && !element.isInstanceOf("NetworkConnectionStandaloneElem")) {
            panelID = NetworkConfigurationUtils.getPanelID(element);
        }
        // When an element is both a connection and a router, the router's connectionRouter panel
        // id wins because this check runs second.
        if(element.isInstanceOf("NetworkFunctionRouterBaseElem")
                && !element.isInstanceOf("NetworkConnectionStandaloneElem")) {
            panelID = NetworkConfigurationUtils.getPanelID(element.get("connectionRouter"));
        }
      //get IP address for the network switch
        if (panelID != null) {             
            IpAddress preparedIPAddress = NetworkConfigurationUtils.prepareIPAddress("192.168.", NETWORK_SWITCH_IP_ADDRESS_PART_3,  panelID);
            if(preparedIPAddress != null) {
                proposals.add(new IPAddressProposal(element, "ipAddressNetworkSwitch", preparedIPAddress));
            }
        }
      }
    
    /**
     * Get subnet address of the nearest ancestor of the given type
     *
     * @param element which has to be checked
     * @param eoiTypeWithAddress other element of interest with address property
     * @return the subnet String or null
     */
    private String getSubnetAddress(final ConfigElement element, final String eoiTypeWithAddress) {

        String subnetAddress = null;
        // The search starts at the parent, so the element itself is never used, and it stops at
        // the first matching ancestor even if its address is null.
        ConfigElement iterationElement = element.getParent();
        while (iterationElement != null) {
            if (iterationElement.isInstanceOf(eoiTypeWithAddress) && iterationElement.getElementType().getProperty("address") != null) {
                final Object address = iterationElement.get("address");
                if (address != null) {
                    subnetAddress =  String.valueOf(address);
                }
                break;
            } else {
                iterationElement = iterationElement.getParent();

            }
        }

        return subnetAddress;
    }


}
