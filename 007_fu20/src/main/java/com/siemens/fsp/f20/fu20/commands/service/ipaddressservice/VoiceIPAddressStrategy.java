package com.siemens.fsp.f20.fu20.commands.service.ipaddressservice;

import com.siemens.fsp.f20.fu20.commands.interfaces.IPAddressService;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.commands.utils.NetworkConfigurationUtils;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * IP address strategy for the Voice task.<br>
 * - check if the {@code netmask} property for the voice instances of <tt>SubnetHierarchicalEthernetElem</tt>
 * is set to the default netmask and provide {@link #ETHERNET_SUBNET_NETMASK} in that case<br>
 * - set the IP addresses for the different voice panel parts<br>
 */
public class VoiceIPAddressStrategy implements IPAddressService {

    private static final Log LOGGER = LogFactory.getLog(CommandsPlugin.getDefault(), VoiceIPAddressStrategy.class);

    private static final IpAddress ETHERNET_SUBNET_NETMASK = new IpAddress("255.255.248.0");

    private static final String IP_PREFIX_MULTICAST = "224.10.";

    /**
     * IP address part 3 for <code>ipAddressVoiceHost</code>.
     */
    private static final String VOICE_HOST_IP_ADDRESS_PART_3 = "101";
    /**
     * IP address part 3 for <code>ipAddressVoIPModule</code>.
     */
    private static final String VOIP_MODULE_IP_ADDRESS_PART_3 = "102";
    /**
     * IP address part 3 for <code>ipAddressVoIPMulticast1</code>.
     */
    private static final String VOIP_MULTICAST_1_IP_ADDRESS_PART_3 = "1";
    /**
     * IP address part 3 for <code>ipAddressVoIPMulticast2</code>.
     */
    private static final String VOIP_MULTICAST_2_IP_ADDRESS_PART_3 = "2";



    private IPAddressService _defaultIPAddressStrategy;

    /**
     * Constructor with DefaultIPAdressStrategy.
     *
     * @param defaultIPAddressService to include a default strategy implementation
     */
    public VoiceIPAddressStrategy(IPAddressService defaultIPAddressService) {
        this._defaultIPAddressStrategy = defaultIPAddressService;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<IPAddressProposal> proposeIPAddresses(ConfigElement element, boolean resetContext) {
        // Starts from the default proposals and adjusts them, so voice rules are added to the
        // default ones rather than replacing them.
        Collection<IPAddressProposal> proposals = this._defaultIPAddressStrategy.proposeIPAddresses(element, resetContext);

        ConfigElement subnetEthernetElement = getSubnetHierarchicalEthernetElement(element);

        if (subnetEthernetElement != null) {
            // On a reset only the subnet element itself is handled; otherwise the subnet netmask
            // is checked for any element below it.
            final boolean process = !resetContext || element.equals(subnetEthernetElement);
            if (process) {
                // Any default netmask proposal for the subnet is removed first, so at most one
                // proposal sets that netmask.
                removeProposalforSubnetElem(proposals, subnetEthernetElement);
                // Without a reset, the wider voice netmask is proposed only while the subnet still
                // has the default netmask, so a value the user changed is kept.
                if (resetContext || NetworkConfigurationUtils.DEFAULT_NETMASK.equals(subnetEthernetElement.get("netmask"))) {
                    proposals.add(new IPAddressProposal(subnetEthernetElement, "netmask", ETHERNET_SUBNET_NETMASK));
                }
            }
        }

        if (element.isInstanceOf("NetworkConnectionEthernetVoiceElem")) {
            // The panel id is the fourth part of all four voice addresses; these proposals are
            // added even if prepareIPAddress returns null.
            String panelID =  NetworkConfigurationUtils.getPanelID(element);

           //Get IP address for voice host
            if (element.getElementType().getProperty("ipAddressVoiceHost") != null) {
                final IpAddress preparedIPAddress =
                        NetworkConfigurationUtils.prepareIPAddress("192.168.", VOICE_HOST_IP_ADDRESS_PART_3, panelID);
                proposals.add(new IPAddressProposal(element, "ipAddressVoiceHost", preparedIPAddress));
            }
            //Get IP address for voice module
            if (element.getElementType().getProperty("ipAddressVoIPModule") != null) {
                final IpAddress preparedIPAddress =
                        NetworkConfigurationUtils.prepareIPAddress("192.168.", VOIP_MODULE_IP_ADDRESS_PART_3, panelID);
                proposals.add(new IPAddressProposal(element, "ipAddressVoIPModule", preparedIPAddress));
            }
            //Get IP address for voice multicast 1
            if (element.getElementType().getProperty("ipAddressVoIPMulticast1") != null) {
                final IpAddress preparedIPAddress =
                        NetworkConfigurationUtils.prepareIPAddress(IP_PREFIX_MULTICAST,
                                VOIP_MULTICAST_1_IP_ADDRESS_PART_3, panelID);
                proposals.add(new IPAddressProposal(element, "ipAddressVoIPMulticast1", preparedIPAddress));
            }
            //Get IP address for voice multicast 2
            if (element.getElementType().getProperty("ipAddressVoIPMulticast2") != null) {
                final IpAddress preparedIPAddress =
                        NetworkConfigurationUtils.prepareIPAddress(IP_PREFIX_MULTICAST,
                                VOIP_MULTICAST_2_IP_ADDRESS_PART_3, panelID);
                proposals.add(new IPAddressProposal(element, "ipAddressVoIPMulticast2", preparedIPAddress));
            }
        }

        return proposals;
    }

    /**
     * Removes the default proposal for the netmask of the subnetEthernetElement.
     *
     * @param proposals to be removed the default proposal with respect to the netmask of the
     *            subnetEthernetElement
     * @param subnetEthernetElement to be checked if a default proposal with netmask has been proposed
     */
    private void removeProposalforSubnetElem(Collection<IPAddressProposal> proposals, ConfigElement subnetEthernetElement) {

        Iterator<IPAddressProposal> proposalIterator = proposals.iterator();
        while (proposalIterator.hasNext()) {
            IPAddressProposal defaultProposal = proposalIterator.next();
            if (defaultProposal.getElement().equals(subnetEthernetElement) && defaultProposal.getPropertyName().equals("netmask")) {
                proposalIterator.remove();
            }
        }
    }

    /**
     * Resolve a SubnetHierarchicalEthernetElement for a ConfigElement
     *
     * @param element ConfigElement
     * @return subnetElement --- ConfigElement of type SubnetHierarchicalEthernetElem
     */
    private ConfigElement getSubnetHierarchicalEthernetElement(ConfigElement element) {

        //find subnethierarchicalelement of element
        ConfigElement foundElement = element.getAncestor("SubnetHierarchicalEthernetElem");
        if (foundElement == null) {
            //get rootElement of config
            ConfigElement rootElement = ConfigDataUtils.getRootElement(element);
            if (rootElement != null) {
                //search networkHierarchyElement
                ConfigElement globalNetworkHierarchicalElement = SiteElementUtils.getGlobalNetworkHierarchicElement(rootElement);
                if (globalNetworkHierarchicalElement != null) {
                    //get subnets
                    List<ConfigElement> subnetEthernetElements = globalNetworkHierarchicalElement.getChildren("subnetEthernet");
                    if (!subnetEthernetElements.isEmpty()) {
                        foundElement = subnetEthernetElements.get(0);
                    }
                    //just take first SubnetElement
                    if (LOGGER.isWarnEnabled() && subnetEthernetElements.size() > 1) {
                        LOGGER.warn(".getSubnetHierarchicalElemtent: Size of Subnet Ethernet Elements is "
                                + "more than one, taken first available element.");
                    }
                }
            }
        }

        return foundElement;
    }

}
