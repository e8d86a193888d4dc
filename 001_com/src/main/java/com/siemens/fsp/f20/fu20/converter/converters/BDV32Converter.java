/*
 * Converts a site configuration to BDV 32 metadata by extending the BDV 31 converter at three
 * hooks, and each hook first adds the parent's ModelProblem list to its own.
 * postProcessConfiguration acts only when the source is below 25.0.0 and the target is at 32.8.0
 * or later. For that range it picks the target ethernet subnet and sorts each source station into
 * a connection type by where its host sits. From templates it then creates a network connection
 * for the station, and where the type needs them a safeDLink subnet, a CAP function and a router
 * function, copying selected source properties into them. postProcessConfigurationPart applies
 * sprinkler-channel handling for the same version range. preProcessElement rewrites templateType
 * on two alarm element types when a conversion crosses 32.11.10 upgrade version 4.
 */
package com.siemens.fsp.f20.fu20.converter.converters;

import com.siemens.fsp.f20.fu20.commands.utils.NetworkConfigurationUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Converter for BDV version 32.
 *
 */
public class BDV32Converter extends BDV31Converter {
    
    /**
     * Sorts a source station by where its host lives. Each constant carries the target child
     * group, under the connection group element, in which the station's new network connection is
     * created. CAP and SAFE_DLINK share connectionSafeDLink, and ETHERNET and STANDALONE_CAP share
     * connectionEthernet. NONE has an empty name, and neither branch in postProcessConfiguration
     * finds a connection group for it, so a station left at NONE gets no connection.
     */
    private enum NetworkConnectionType {
        CAP ("connectionSafeDLink"),
        ETHERNET ("connectionEthernet"),
        /**
         * NONE is the starting value. It stays when the host sits in a child group other than cap,
         * ethernetHosts or safeDLinkHosts.
         */
        NONE (""),
        SAFE_DLINK ("connectionSafeDLink"),
        STANDALONE ("connectionStandalone"),
        STANDALONE_CAP ("connectionEthernet");
        
        /** contains the name of the child group the BDV element is stored in */
        private String _connectionChildGroupName;
        
        /**
         * @param connectionChildGroupName the name of the child group the BDV element is stored in
         */
        private NetworkConnectionType(String connectionChildGroupName) {
            _connectionChildGroupName = connectionChildGroupName;
        }
        
        /**
         * @return the name of the child group the BDV element is stored in
         */
        public String getConnectionChildGroupName() {
            return _connectionChildGroupName;
        }
    }
    
    /** Technical release version of BDV for which upgrade steps are implemented. */
    private static final Version VERSION_32_11_10 = new Version(32, 11, 10);
    /** Upgrade version of BDV. */
    private static final int BDV_UPGRADE_VERSION = 4;
    /** Default subnet MP40 index. */
    private static final int DEFAULT_SUBNET_INDEX = 0;
    /** Default template index. */
    private static final int DEFAULT_TEMPLATE_INDEX = 0;
    
    /** logger */
    private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(),
            BDV32Converter.class);

    /** new address of MP40 network ethernet */
    protected static final Integer MP40_NETWORK_ETHERNET_SUBNET_ADDRESS = 100;
    
    /** Source versions below this version are handled by the post processing. */
    public static final Version VERSION_25_0_0 = new Version(25, 0, 0);
    
    /** Target versions from this version on are handled by the post processing. */
    public static final Version VERSION_32_8_0 = new Version(32, 8, 0);

    /**
     * <p>When creating a station we need a template for MP55 or MP40 or CAP station. Because
     * there is no information, which should be prefered, we take the first template. Sub
     * classes can overwrite this method to find the best fitting template.</p>
     */
    protected ConfigElement getMatchingTemplate(ConfigElement stationTo,
            List<ConfigElement> templates) {
        // templates.get(0) throws IndexOutOfBoundsException on an empty list. Both callers in this
        // class call this method only after checking that their template list is not empty.
        return templates.get(0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<ModelProblem> postProcessConfiguration(final Site siteFrom, Site siteTo,
            final PostProcessingData postProcessingData, final BusinessLogger businessLogger)
            throws ConversionException {
        // The parent's problems are collected first, so the returned list keeps them even when the
        // range check below returns early.
        List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();
        
        conversionLog.addAll(super.postProcessConfiguration(siteFrom, siteTo, postProcessingData,
                businessLogger));
        
        // Only the metadata versions of the two sites are compared here; the upgrade version
        // number used by preProcessElement plays no part in this range.
        Version metadataVersionFrom = siteFrom.getBDV().getBDVInfo().getMetadataVersion();
        Version metadataVersionTo = siteTo.getBDV().getBDVInfo().getMetadataVersion();
        
        // only handled for conversions from below 25.0.0 to 32.8.0 or later
        if (!checkHandlingRangeOfBDVVersion(metadataVersionFrom, metadataVersionTo)) {
            // Outside the range nothing below runs, not even the allocation post processing for
            // the global configuration at the end.
            return conversionLog;
        }
        
        // in MP40 the networks are separated for module network (MP40, CAP and 5Port devices)
        // and ethernet network (CAP with HMI device and MP30 in standalone) 
        // In MP30 there was only one network for all
        // first, find the new subnet for ethernet, this is the 
        // one which always (MP30 and MP40) exists!
        
        List<ConfigElement> stationElementsFrom =
                SiteElementUtils.getStations(siteFrom.getRootElement());
        
        // Ethernet subnets are searched under the target site's global configuration element, by
        // the element type SubnetHierarchicalEthernetElem from that element's metadata.
        ConfigElement globalConfigurationTo =
                SiteElementUtils.getGlobalConfigElement(siteTo.getRootElement());
        List<ConfigElement> ethernetSubnets = globalConfigurationTo.getElementsOfElementType(
                globalConfigurationTo.getConfigMetadata().getElementType(
                        "SubnetHierarchicalEthernetElem"));
        
        ConfigElement subnetEthernetTo = null;
        // Sorting with ADDRESS_COMPARATOR makes the choice independent of lookup order: the subnet
        // at DEFAULT_SUBNET_INDEX (0) is the first in that order. With no ethernet subnet,
        // subnetEthernetTo stays null when it reaches CommonUtils.assertIsNotNull at the address
        // step.
        if (!ethernetSubnets.isEmpty()) {
            Collections.sort(ethernetSubnets, BaseUtils.ADDRESS_COMPARATOR);
            subnetEthernetTo = ethernetSubnets.get(DEFAULT_SUBNET_INDEX);
        }
        
        
        // The source subnets come from the source global network element. Either one may be
        // absent; its automatic flag then stays null, and every later copy from that subnet is
        // skipped by its own null check.
        ConfigElement globalNetworkElementFrom =
                SiteElementUtils.getGlobalNetworkElement(siteFrom.getRootElement());
        ConfigElement subnetEthernetFrom =
                (ConfigElement) globalNetworkElementFrom.get("subnetEthernet");
        ConfigElement subnetSafeDLinkFrom =
                (ConfigElement) globalNetworkElementFrom.get("subnetSafeDLink");
        // Boolean.valueOf on the text of automatic gives true only for the text "true", ignoring
        // case. Any other text counts as not automatic, and that enables the copying of netmask
        // and ipAddress further down.
        Boolean isAutomaticSubnetEthernetFrom = null;
        if (subnetEthernetFrom != null) {
            isAutomaticSubnetEthernetFrom = Boolean.valueOf(subnetEthernetFrom.get("automatic")
                    .toString());
        }
        Boolean isAutomaticSubnetSafeDLinkFrom = null;
        if (subnetSafeDLinkFrom != null) {
            isAutomaticSubnetSafeDLinkFrom = Boolean.valueOf(subnetSafeDLinkFrom.get("automatic")
                    .toString());
        }
        
        // The standalone-station network check on the target metadata fixes the subnet addresses.
        // When it holds, the ethernet subnet gets 1 and a new safeDLink subnet gets 2. When it
        // does not, they get MP40_NETWORK_ETHERNET_SUBNET_ADDRESS (100) and 1, so the two
        // addresses never coincide.
        boolean isMP30NetworkConfiguration =
                NetworkConfigurationUtils
                        .hasStandaloneStationNetworkConfiguration(siteTo.getRootElement()
                                .getConfigMetadata());
        
        Integer subnetEthernetToAddress;
        if (isMP30NetworkConfiguration) {
            subnetEthernetToAddress = Integer.valueOf(1);
        } else {
            subnetEthernetToAddress = MP40_NETWORK_ETHERNET_SUBNET_ADDRESS;
        }
        
        // The chosen ethernet subnet gets its address and the default netmask here. When the
        // source ethernet subnet exists and is not automatic, processPropertyConversion below then
        // converts the source netmask onto it. The default therefore has to be set before that
        // step.
        CommonUtils.assertIsNotNull(subnetEthernetTo).set("address", subnetEthernetToAddress);
        CommonUtils.assertIsNotNull(subnetEthernetTo).set("netmask", NetworkConfigurationUtils.DEFAULT_NETMASK);
        
        // Copying from the source ethernet subnet needs that subnet to exist. The netmask is
        // copied only when the subnet is not automatic, and customerText is copied either way.
        if (subnetEthernetFrom != null) {
            // get the automatic property, to see if we have to set the netmask
            if (!CommonUtils.assertIsNotNull(isAutomaticSubnetEthernetFrom)) {
                // the ipAddress is not set here
                
                // netmask
                Property netmaskPropertyFrom = subnetEthernetFrom.getElementType().getProperty("netmask");                
                processPropertyConversion(subnetEthernetFrom, subnetEthernetTo, netmaskPropertyFrom,
                        businessLogger, siteFrom, siteTo);
            }
            // we always set this property
            // customerText
            Property customerTextPropertyFrom =
                    subnetEthernetFrom.getElementType().getProperty("customerText");
            processPropertyConversion(subnetEthernetFrom, subnetEthernetTo,
                    customerTextPropertyFrom, businessLogger, siteFrom, siteTo);
            
            // Records the source-to-target ethernet subnet pair in postProcessingData as a
            // specially processed mapping.
            postProcessingData.addSpecialProcessingMappedElement(subnetEthernetFrom,
                    subnetEthernetTo);
        }
        
        
        // Each source station is handled on its own. connectionGroupElementTo and
        // subnetSafeDLinkTo start out null for every station, while subnetEthernetTo, the source
        // subnets and their automatic flags are shared by all iterations.
        for (ConfigElement stationFrom : stationElementsFrom) {
            
            ConfigElement connectionGroupElementTo = null;
            
            // The station's host decides the connection type. A missing host means STANDALONE.
            // Otherwise the name of the child group that contains the host is checked against cap,
            // ethernetHosts and safeDLinkHosts in that order.
            ConfigElement hostElementFrom = (ConfigElement) stationFrom.get("host");
            
            NetworkConnectionType networkConnectionType = NetworkConnectionType.NONE;
            if (hostElementFrom == null) {
                // host is null so we have a standalone station
                networkConnectionType = NetworkConnectionType.STANDALONE;
            } else {
                // A host in the cap group becomes CAP when it has a safeDLinkDevice and
                // STANDALONE_CAP when it has none.
                if (hostElementFrom.getContainingChildGroup().getName().equals("cap")) {
                    // if the safeDLinkDevice is null, we have a standalone CAP station (with HMI) 
                    networkConnectionType =
                            CommonUtils.assertIsNotNull(hostElementFrom).get("safeDLinkDevice") != null
                                    ? NetworkConnectionType.CAP
                                    : NetworkConnectionType.STANDALONE_CAP;
                } else if (hostElementFrom.getContainingChildGroup().getName()
                        .equals("ethernetHosts")) {
                    networkConnectionType = NetworkConnectionType.ETHERNET;
                } else if (hostElementFrom.getContainingChildGroup().getName()
                        .equals("safeDLinkHosts")) {
                    networkConnectionType = NetworkConnectionType.SAFE_DLINK;
                }
            }
            
            // STANDALONE, ETHERNET and STANDALONE_CAP place their connection under the ethernet
            // subnet's connectionGroup. SAFE_DLINK and CAP place theirs under a safeDLink subnet's
            // connectionGroup. Only a single-valued connectionGroup child group is used; a missing
            // or many-valued one leaves connectionGroupElementTo null, and nothing more is built
            // for the station.
            ConfigElement subnetSafeDLinkTo = null;
            if (networkConnectionType.equals(NetworkConnectionType.STANDALONE)
                    || networkConnectionType.equals(NetworkConnectionType.ETHERNET)
                    || networkConnectionType.equals(NetworkConnectionType.STANDALONE_CAP)) {
                
                ChildGroup connectionGroup =
                        CommonUtils.assertIsNotNull(subnetEthernetTo).getElementType()
                                .getChildGroup("connectionGroup");
                if (connectionGroup != null && !connectionGroup.isMany()) {
                    connectionGroupElementTo =
                            (ConfigElement) CommonUtils.assertIsNotNull(subnetEthernetTo).get(connectionGroup.getName());
                }
                
            } else if (networkConnectionType.equals(NetworkConnectionType.SAFE_DLINK)
                    || networkConnectionType.equals(NetworkConnectionType.CAP)) {
                // a safeDLink station needs a safeDLink subnet, it is created if none exists yet
                
                List<ConfigElement> subnetSafeDLinkElements = CommonUtils.assertIsNotNull(subnetEthernetTo).getElementsOfElementType(
                        CommonUtils.assertIsNotNull(subnetEthernetTo).getConfigMetadata().getElementType(
                                "SubnetHierarchicalSafeDLinkElem"));
                
                // An existing safeDLink subnet under the target ethernet subnet is reused, taking
                // the first element the lookup returns. A new one is created from a template only
                // when the lookup finds none.
                if (!subnetSafeDLinkElements.isEmpty()) {
                    subnetSafeDLinkTo = subnetSafeDLinkElements.iterator().next();
                } else {
                    
                    ChildGroup subnetSafeDLinkChildGroupTo =
                            CommonUtils.assertIsNotNull(subnetEthernetTo).getElementType()
                                    .getChildGroup("subnetSafeDLink");
                    // Templates are looked up for the subnetSafeDLink child group of the ethernet
                    // subnet. With no template, subnetSafeDLinkTo stays null when it reaches
                    // assertIsNotNull below.
                    List<ConfigElement> templates =
                            siteTo.getConfigTemplates().getElementTemplates(subnetEthernetTo,
                                    subnetSafeDLinkChildGroupTo);
                    
                    // this should not happen that there is no template.
                    if (!templates.isEmpty()) {
                        // create the subnet
                        subnetSafeDLinkTo =
                                templateNotEmpty(siteFrom, siteTo, postProcessingData, businessLogger, subnetEthernetTo, subnetSafeDLinkFrom,
                                        isAutomaticSubnetSafeDLinkFrom, isMP30NetworkConfiguration,
                                        subnetSafeDLinkChildGroupTo, templates);
                    }
                }
                
                ChildGroup connectionGroupTo =
                        CommonUtils.assertIsNotNull(subnetSafeDLinkTo).getElementType()
                                .getChildGroup("connectionGroup");
                if (connectionGroupTo != null && !connectionGroupTo.isMany()) {
                    connectionGroupElementTo =
                            (ConfigElement) CommonUtils.assertIsNotNull(subnetSafeDLinkTo).get(connectionGroupTo.getName());
                }
                
            }
            
            // From here on a connection is built only when a connection group element was found
            // and its type has the child group named by the connection type, such as
            // connectionEthernet for ETHERNET.
            if (connectionGroupElementTo != null) {
                ChildGroup networkElementChildGroupTo =
                        connectionGroupElementTo.getElementType().getChildGroup(
                                networkConnectionType.getConnectionChildGroupName());
                
                if (networkElementChildGroupTo != null) {
                    List<ConfigElement> templates = siteTo.getConfigTemplates().getElementTemplates(connectionGroupElementTo,
                            networkElementChildGroupTo);
                    
                    // this should not happen that there is no template.
                    if (!templates.isEmpty()) {
                        // The target station is resolved from the source station. When it cannot
                        // be resolved, the station is skipped: no connection element, function or
                        // host mapping is created for it.
                        ConfigElement stationTo =
                                postProcessingData.resolveElement(stationFrom, false);
                        if (stationTo == null) {
                            continue;
                        }
                        
                        // we take the template depending on MP55, MP40 or CAP, but we do not know, 
                        // which one to take, so we take the first
                        ConfigElement networkElementTemplate =
                                getMatchingTemplate(stationTo, templates);
                        
                        // Each instantiation fills its own fresh template-to-element map, which is
                        // then passed to postProcessingData.addTemplateMapping. The safeDLink
                        // subnet, the CAP function and the router function follow the same
                        // pattern.
                        Map<ConfigElement, ConfigElement> template2Element =
                                new HashMap<ConfigElement, ConfigElement>();
                        ConfigElement networkConnectionElementTo =
                                siteTo.getConfigTemplates().instantiateTemplate(networkElementTemplate,
                                        template2Element);
                        postProcessingData.addTemplateMapping(template2Element);
                        // The new connection is added under the connection group first and is then
                        // linked from the target station through its networkConnection reference.
                        connectionGroupElementTo
                                .addToFeature(networkElementChildGroupTo,
                                        networkConnectionElementTo);
                        Reference networkConnectionReferenceTo =
                                stationTo.getElementType().getReference("networkConnection");
                        // A primary networkConnection reference is only logged as an error; the
                        // station is still linked to the connection.
                        if (networkConnectionReferenceTo.isPrimary()) {
                            logger.error(new StringBuilder(
                                    ".postProcessConfigurationPart: Reference >>").append(
                                    networkConnectionReferenceTo.getName()).append(
                                    "<< must not be primary reference!").toString());
                        }
                        stationTo.addToFeature(networkConnectionReferenceTo,
                                networkConnectionElementTo);
                        
                        // commit
                        networkConnectionElementTo.set("dhcp", Boolean.FALSE);
                        
                        // dhcp has just been set to false for every type. The address then depends
                        // on the type: STANDALONE gets IP_ADDRESS_NONE, the ethernet-side types
                        // get 192.168.1.<panel id>, and the safeDLink-side types get
                        // 192.168.0.<panel id>.
                        if (networkConnectionType.equals(NetworkConnectionType.STANDALONE)) {
                            networkConnectionElementTo.set("ipAddress",
                                    NetworkConfigurationUtils.IP_ADDRESS_NONE);
                        } else if (networkConnectionType.equals(NetworkConnectionType.ETHERNET)
                                || networkConnectionType.equals(NetworkConnectionType.STANDALONE_CAP)) {
                            
                            // 192.168.1.PanelNummer
                            String stationPanelID =
                                    String.valueOf(((ElementId) stationTo.get("elementId")).getPanelId());
                            // Example: a station whose elementId has panel id 7 gets 192.168.1.7.
                            // That default gives way to the source ethernetDevice's ipAddress only
                            // when the source ethernet subnet exists and is not automatic.
                            IpAddress ipAddress = new IpAddress(new StringBuilder("192.168.1.").append(stationPanelID).toString());
                            networkConnectionElementTo.set("ipAddress", ipAddress);
                            
                            // hostElementFrom is not null here, because only STANDALONE has no
                            // host and STANDALONE takes the first branch. Its ethernetDevice
                            // supplies ipAddress and customerText.
                            if (subnetEthernetFrom != null) {
                                ConfigElement ethernetDeviceFrom =
                                        (ConfigElement) CommonUtils.assertIsNotNull(hostElementFrom).get("ethernetDevice");
                                
                                if (!CommonUtils.assertIsNotNull(isAutomaticSubnetEthernetFrom)) {
                                    // ipAddress
                                    Property ipAddressPropertyFrom =
                                        ethernetDeviceFrom.getElementType()
                                                .getProperty("ipAddress");
                                    processPropertyConversion(ethernetDeviceFrom, networkConnectionElementTo,
                                            ipAddressPropertyFrom, businessLogger, siteFrom, siteTo);
                                }
                                
                                // commit
                                // customerText
                                Property customerTextPropertyFrom =
                                        ethernetDeviceFrom.getElementType().getProperty("customerText");
                                processPropertyConversion(ethernetDeviceFrom, networkConnectionElementTo,
                                        customerTextPropertyFrom, businessLogger, siteFrom, siteTo);
                            }
                        } else if (networkConnectionType.equals(NetworkConnectionType.SAFE_DLINK)
                                || networkConnectionType.equals(NetworkConnectionType.CAP)) {
                            // 192.168.0.PanelNummer
                            String stationPanelID =
                                    String.valueOf(((ElementId) stationTo.get("elementId")).getPanelId());
                            // Example: panel id 7 gives 192.168.0.7. The host's safeDLinkDevice
                            // ipAddress replaces it only when the source safeDLink subnet exists
                            // and is not automatic; customerText is copied whenever that subnet
                            // exists.
                            IpAddress ipAddress = new IpAddress(new StringBuilder("192.168.0.").append(stationPanelID).toString());
                            networkConnectionElementTo.set("ipAddress", ipAddress);
                            
                            if (subnetSafeDLinkFrom != null) {
                                ConfigElement safeDLinkDeviceFrom =
                                        (ConfigElement) CommonUtils.assertIsNotNull(hostElementFrom).get("safeDLinkDevice");
                                
                                if (!CommonUtils.assertIsNotNull(isAutomaticSubnetSafeDLinkFrom)) {
                                    // ipAddress
                                    Property ipAddressPropertyFrom =
                                        safeDLinkDeviceFrom.getElementType().getProperty("ipAddress");
                                    processPropertyConversion(safeDLinkDeviceFrom, networkConnectionElementTo,
                                            ipAddressPropertyFrom, businessLogger, siteFrom, siteTo);
                                }
                                
                                // commit
                                // customerText
                                Property customerTextPropertyFrom =
                                        safeDLinkDeviceFrom.getElementType().getProperty("customerText");
                                processPropertyConversion(safeDLinkDeviceFrom, networkConnectionElementTo,
                                        customerTextPropertyFrom, businessLogger, siteFrom, siteTo);
                            }
                            // systemTestMode
                            Property systemTestModePropertyFrom =
                                    CommonUtils.assertIsNotNull(hostElementFrom).getElementType()
                                            .getProperty("systemTestMode");
                            // systemTestMode, ethernetAddress and ethernetNetmask are copied from
                            // the host only when the host's element type defines them.
                            // defaultGateway is handed to processPropertyConversion without that
                            // check.
                            if (systemTestModePropertyFrom != null) {
                                processPropertyConversion(hostElementFrom, networkConnectionElementTo,
                                        systemTestModePropertyFrom, businessLogger, siteFrom, siteTo);
                            }
                            
                            // ethernetAddress
                            Property ethernetAddressPropertyFrom =
                                    CommonUtils.assertIsNotNull(hostElementFrom).getElementType()
                                            .getProperty("ethernetAddress");
                            if (ethernetAddressPropertyFrom != null) {
                                processPropertyConversion(hostElementFrom, networkConnectionElementTo,
                                        ethernetAddressPropertyFrom, businessLogger, siteFrom, siteTo);
                            }
                            
                            // ethernetNetmask
                            Property ethernetNetmaskPropertyFrom =
                                    CommonUtils.assertIsNotNull(hostElementFrom).getElementType()
                                            .getProperty("ethernetNetmask");
                            if (ethernetNetmaskPropertyFrom != null) {
                                processPropertyConversion(hostElementFrom, networkConnectionElementTo,
                                        ethernetNetmaskPropertyFrom, businessLogger, siteFrom, siteTo);
                            }
                            
                            // commit
                            // default gateway
                            Property defaultGatewayPropertyFrom =
                                    CommonUtils.assertIsNotNull(hostElementFrom).getElementType()
                                            .getProperty("defaultGateway");
                            processPropertyConversion(hostElementFrom, networkConnectionElementTo,
                                    defaultGatewayPropertyFrom, businessLogger, siteFrom, siteTo);
                            
                        }
                        
                        // The source host is mapped to its new connection for every type that has
                        // a host, which is every type except STANDALONE.
                        if (hostElementFrom != null) {
                            postProcessingData.addSpecialProcessingMappedElement(hostElementFrom,
                                    networkConnectionElementTo);
                        }
                        
                        // CAP and STANDALONE_CAP stations also get a CAP function in the ethernet
                        // subnet's single-valued functionGroup, linked to the new connection
                        // through connectionCap. The function is skipped when that group or its
                        // functionCap child group is missing or many-valued, or when there is no
                        // template.
                        if (networkConnectionType.equals(NetworkConnectionType.CAP)
                                || networkConnectionType.equals(NetworkConnectionType.STANDALONE_CAP)) {
                            // create a CAP function with connection
                            
                            // get the function group under the "subnetEthernet"/"module"
                            ChildGroup functionGroupChildGroupTo =
                                    CommonUtils.assertIsNotNull(subnetEthernetTo).getElementType()
                                            .getChildGroup("functionGroup");
                            
                            ConfigElement functionGroupElementTo = null;
                            if (functionGroupChildGroupTo != null
                                    && !functionGroupChildGroupTo.isMany()) {
                                functionGroupElementTo =
                                        (ConfigElement) CommonUtils.assertIsNotNull(subnetEthernetTo).get(functionGroupChildGroupTo.getName());
                            }
                            
                            // add the CAP function to the new configuration structure
                            if (functionGroupElementTo != null) {
                                ChildGroup functionCAPChildGroupTo =
                                        functionGroupElementTo.getElementType().getChildGroup(
                                                "functionCap");
                                if (functionCAPChildGroupTo != null) {
                                    
                                    // templates and template2Element are reassigned here. From
                                    // this point they refer to the CAP function, not to the
                                    // connection.
                                    templates =
                                            siteTo.getConfigTemplates().getElementTemplates(
                                                    functionGroupElementTo, functionCAPChildGroupTo);
                                    // this should not happen that there is no template.
                                    if (!templates.isEmpty()) {
                                        // The CAP function template is always the one at
                                        // DEFAULT_TEMPLATE_INDEX and is not chosen through
                                        // getMatchingTemplate, so overriding that method does not
                                        // change it.
                                        ConfigElement networkFunctionCAPTemplate =
                                                templates.get(DEFAULT_TEMPLATE_INDEX);
                                        
                                        template2Element =
                                                new HashMap<ConfigElement, ConfigElement>();
                                        ConfigElement networkFunctionCAPTo =
                                                siteTo.getConfigTemplates().instantiateTemplate(
                                                        networkFunctionCAPTemplate, template2Element);
                                        postProcessingData.addTemplateMapping(template2Element);
                                        functionGroupElementTo.addToFeature(functionCAPChildGroupTo,
                                                networkFunctionCAPTo);
                                        
                                        // connectionCAP
                                        Reference connectionCAPReferenceTo =
                                                networkFunctionCAPTo.getElementType().getReference(
                                                        "connectionCap");
                                        networkFunctionCAPTo.addToFeature(connectionCAPReferenceTo,
                                                networkConnectionElementTo);
                                        
                                        // useNAT -> commit
                                        networkFunctionCAPTo.set("useNAT", Boolean.FALSE);
                                        
                                        // isDhcpServerEnabled is set only when the source ethernet
                                        // subnet exists and the target function type defines the
                                        // property. It starts as false.
                                        if (subnetEthernetFrom != null) {
                                            Property isDhcpServerEnabledPropertyTo =
                                                    networkFunctionCAPTo.getElementType().getProperty(
                                                            "isDhcpServerEnabled");
                                            if (isDhcpServerEnabledPropertyTo != null) {
                                                Boolean valueToSet = Boolean.FALSE;
                                                
                                                Property remoteAccessPropertyFrom =
                                                        globalNetworkElementFrom.getElementType().getProperty(
                                                                "remoteAccess");
                                                if (remoteAccessPropertyFrom != null) {
                                                    Object valueFrom =
                                                            globalNetworkElementFrom.get(remoteAccessPropertyFrom.getName());
                                                    EnumValue valueToCompare =
                                                            globalNetworkElementFrom.getConfigMetadata().getEnumValue(
                                                                    remoteAccessPropertyFrom.getDataType().getTypeName(),
                                                                    "NONE");
                                                    
                                                    // True only when the source remoteAccess value, as
                                                    // text, equals the name of the NONE enum value for
                                                    // that property's data type. A null value or a
                                                    // missing NONE enum value gives false.
                                                    boolean hasNoneRemoteAccess =
                                                            valueFrom != null && valueToCompare != null
                                                                    ? valueFrom.toString().equals(
                                                                            valueToCompare.getName())
                                                                    : false;
                                                    
                                                    // DHCP serving is therefore enabled only for a
                                                    // source with remoteAccess NONE whose ethernet
                                                    // subnet was automatic. For example, remoteAccess
                                                    // NONE with automatic false still sets false, and so
                                                    // does a source type without remoteAccess.
                                                    if (hasNoneRemoteAccess
                                                            && Boolean.valueOf(subnetEthernetFrom.get("automatic").toString())) {
                                                        valueToSet = Boolean.TRUE;
                                                    }
                                                }
                                                
                                                networkFunctionCAPTo.set("isDhcpServerEnabled",
                                                        valueToSet);
                                            }
                                            
                                            // do not convert the generic properties here
                                            
                                            // dnsServer is left blank
                                        }
                                    }
                                }
                                
                            }
                        
                            // subnetSafeDLinkTo is assigned only in the SAFE_DLINK/CAP branch.
                            // Within this CAP block the router function is therefore created only
                            // for CAP stations, never for STANDALONE_CAP.
                            if (subnetSafeDLinkTo != null) {
                                // create the router function
                                
                                // get the function group under the "subnetSafeDLink"
                                functionGroupChildGroupTo =
                                        subnetSafeDLinkTo.getElementType().getChildGroup(
                                                "functionGroup");
                                functionGroupElementTo = null;
                                if (functionGroupChildGroupTo != null
                                        && !functionGroupChildGroupTo.isMany()) {
                                    functionGroupElementTo =
                                            (ConfigElement) subnetSafeDLinkTo.get(functionGroupChildGroupTo.getName());
                                }
                                
                                // add the function to the new configuration structure
                                if (functionGroupElementTo != null) {
                                    ChildGroup functionRouterChildGroupTo =
                                            functionGroupElementTo.getElementType().getChildGroup(
                                                    "functionRouter");
                                    if (functionRouterChildGroupTo != null) {
                                        
                                        // The router template, like the connection template, is
                                        // chosen through getMatchingTemplate with the target
                                        // station, so a subclass override affects both.
                                        templates =
                                                siteTo.getConfigTemplates().getElementTemplates(
                                                        functionGroupElementTo,
                                                        functionRouterChildGroupTo);
                                        // this should not happen that there is no template.
                                        if (!templates.isEmpty()) {
                                            
                                            // we take the template depending on MP55, MP40 or CAP, but 
                                            // we do not know, which one to take, so we take the first
                                            ConfigElement networkFunctionRouterTemplate =
                                                    getMatchingTemplate(stationTo, templates);
                                            
                                            template2Element =
                                                    new HashMap<ConfigElement, ConfigElement>();
                                            ConfigElement networkFunctionRouterTo =
                                                    siteTo.getConfigTemplates().instantiateTemplate(
                                                            networkFunctionRouterTemplate,
                                                            template2Element);
                                            postProcessingData.addTemplateMapping(template2Element);
                                            functionGroupElementTo
                                                    .addToFeature(functionRouterChildGroupTo,
                                                            networkFunctionRouterTo);
                                            
                                            // connectionRouter
                                            Reference connectionRouterReferenceTo =
                                                    networkFunctionRouterTo.getElementType().getReference(
                                                            "connectionRouter");
                                            networkFunctionRouterTo.addToFeature(
                                                    connectionRouterReferenceTo,
                                                    networkConnectionElementTo);
                                            
                                            // do not convert the generic properties here
                                            
                                            // ipAddressRouter -> commit
                                            // 192.168.1.PanelNummer
                                            String stationPanelID =
                                                    String.valueOf(((ElementId) stationTo.get("elementId")).getPanelId());
                                            // The router address defaults to the value an ethernet
                                            // connection of the same station would get. For
                                            // example, panel id 12 gives 192.168.1.12.
                                            IpAddress ipAddress = new IpAddress(new StringBuilder("192.168.1.").append(stationPanelID).toString());
                                            networkFunctionRouterTo.set("ipAddressRouter", ipAddress);
                                            
                                            if (subnetEthernetFrom != null) {
                                                // For a non-automatic source ethernet subnet, the
                                                // default is replaced by the ipAddress of the host's
                                                // ethernetDevice. That value is set directly, not
                                                // through processPropertyConversion as the other
                                                // copied properties are.
                                                if (!CommonUtils.assertIsNotNull(isAutomaticSubnetEthernetFrom)) {
                                                    // ipAddressRouter -> commit
                                                    ConfigElement ethernetDeviceFrom =
                                                            (ConfigElement) CommonUtils.assertIsNotNull(hostElementFrom).get("ethernetDevice");
                                                    networkFunctionRouterTo.set("ipAddressRouter",
                                                            ethernetDeviceFrom.get("ipAddress"));
                                                }
                                            }
                                            
                                        }
                                    }
                                    
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // allocation post processing for the global configuration
        addPostProcessAllocation(SiteElementUtils.getGlobalConfigElement(siteTo.getRootElement()));
        
        // Allocation post processing for the global configuration has run once, after all
        // stations. The list holds only the parent's problems, because this method adds none of
        // its own.
        return conversionLog;
    }
    
    /**
     * Creates the safeDLink subnet from the first template and takes over the settings of the source
     * safeDLink subnet.
     * 
     * @return the created safeDLink subnet
     * @throws ConversionException if a property conversion fails
     */
    private ConfigElement templateNotEmpty(final Site siteFrom, Site siteTo,
            final PostProcessingData postProcessingData, final BusinessLogger businessLogger,
            ConfigElement subnetEthernetTo, ConfigElement subnetSafeDLinkFrom,
            Boolean isAutomaticSubnetSafeDLinkFrom, boolean isMP30NetworkConfiguration,
            ChildGroup subnetSafeDLinkChildGroupTo, List<ConfigElement> templates)
            throws ConversionException {
        // Instantiates the safeDLink subnet from the template at DEFAULT_TEMPLATE_INDEX and
        // registers its template mapping. It then adds the subnet under the ethernet subnet's
        // subnetSafeDLink child group before setting the address and the default netmask. The
        // caller must pass a non-empty template list.
        ConfigElement subnetSafeDLinkTo;
        ConfigElement subnetSafeDLinkTemplate = templates.get(DEFAULT_TEMPLATE_INDEX);
        Map<ConfigElement, ConfigElement> template2Element =
                new HashMap<ConfigElement, ConfigElement>();
        subnetSafeDLinkTo =
                siteTo.getConfigTemplates().instantiateTemplate(subnetSafeDLinkTemplate,
                        template2Element);
        postProcessingData.addTemplateMapping(template2Element);
        CommonUtils.assertIsNotNull(subnetEthernetTo).addToFeature(subnetSafeDLinkChildGroupTo,
                subnetSafeDLinkTo);
        
        // The address is 2 for a standalone-station network and DEFAULT_SUBNET_INDEX + 1 = 1
        // otherwise. Either way it differs from the ethernet subnet address chosen in
        // postProcessConfiguration, which is 1 or 100.
        Integer subnetSafeDLinkToAddress;
        if (isMP30NetworkConfiguration) {
            subnetSafeDLinkToAddress = Integer.valueOf(2);
        } else {
            subnetSafeDLinkToAddress = Integer.valueOf(DEFAULT_SUBNET_INDEX + 1);
        }
        subnetSafeDLinkTo.set("address", subnetSafeDLinkToAddress);
        subnetSafeDLinkTo.set("netmask", NetworkConfigurationUtils.DEFAULT_NETMASK);
        
        // Source settings are copied only when a source safeDLink subnet exists. The netmask is
        // copied only when that subnet is not automatic, while performance and customerText are
        // always copied. The subnet pair is then recorded as specially processed.
        if (subnetSafeDLinkFrom != null) {
            // the ipAddress is not set here
            
            // get the automatic property, to see if we have to set the netmask
            if (!CommonUtils.assertIsNotNull(isAutomaticSubnetSafeDLinkFrom)) {
                // netmask
                Property netmaskPropertyFrom = subnetSafeDLinkFrom.getElementType().getProperty("netmask");
                processPropertyConversion(subnetSafeDLinkFrom, subnetSafeDLinkTo, netmaskPropertyFrom,
                        businessLogger, siteFrom, siteTo);
            }
            
            // performance 
            Property performancePropertyFrom =
                    subnetSafeDLinkFrom.getElementType().getProperty("performance");
            processPropertyConversion(subnetSafeDLinkFrom, subnetSafeDLinkTo, performancePropertyFrom,
                    businessLogger, siteFrom, siteTo);
            
            // customerText
            Property customerTextPropertyFrom =
                    subnetSafeDLinkFrom.getElementType().getProperty("customerText");
            processPropertyConversion(subnetSafeDLinkFrom, subnetSafeDLinkTo, customerTextPropertyFrom,
                    businessLogger, siteFrom, siteTo);
            
            postProcessingData.addSpecialProcessingMappedElement(subnetSafeDLinkFrom,
                    subnetSafeDLinkTo);
        }
        return subnetSafeDLinkTo;
    }
    
         
    /**
     * {@inheritDoc}
     */
    @Override
    protected List<ModelProblem> postProcessConfigurationPart(ConfigElement configurationPartFrom,
            ConfigElement configurationPartTo, Site siteFrom, Site siteTo,
            PostProcessingData postProcessingData, BusinessLogger businessLogger)
            throws ConversionException {
        // The parent's problems are collected first and returned unchanged when the version range
        // does not apply.
        List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();
        
        conversionLog.addAll(super.postProcessConfigurationPart(configurationPartFrom,
                configurationPartTo, siteFrom, siteTo, postProcessingData, businessLogger));
        
        Version metadataVersionFrom = siteFrom.getBDV().getBDVInfo().getMetadataVersion();
        Version metadataVersionTo = siteTo.getBDV().getBDVInfo().getMetadataVersion();
        
        // only handled for conversions from below 25.0.0 to 32.8.0 or later
        if (!checkHandlingRangeOfBDVVersion(metadataVersionFrom, metadataVersionTo)) {
            return conversionLog;
        }
        
        // Elements of type ChannelLogInputSprinklerBaseElem in this configuration part are passed
        // to hardcodeSprinklerChannels. It runs only inside the same range as
        // postProcessConfiguration and adds nothing to the returned list.
        hardcodeSprinklerChannels(configurationPartFrom, configurationPartTo,
                "ChannelLogInputSprinklerBaseElem", siteFrom, siteTo, postProcessingData,
                businessLogger);
        
        return conversionLog;
    }
    
    /**
     * For {@code VerificationAlarmElem} and {@code ConfigEventAlarmElem} elements converted from below
     * BDV 32.11.10 upgrade version 4 to that version or later, a {@code templateType} holding the normal
     * template type is changed to the mandatory child template type.
     */
    @Override
    protected List<ModelProblem> preProcessElement(ConfigElement elementToConvert,
            ConfigElement targetElement, Site siteFrom, Site siteTo) throws ConversionException {
        // The parent's pre processing runs first and its problems are kept, whatever happens to
        // templateType below.
        List<ModelProblem> conversionLog = new LinkedList<ModelProblem>();
        
        conversionLog.addAll(super.preProcessElement(elementToConvert, targetElement, siteFrom, siteTo));
        
        
        int bdvUpgradeVersion = BDV_UPGRADE_VERSION;
        
        BDVInfo bdvInfoFrom = siteFrom.getBDV().getBDVInfo();
        BDVInfo bdvInfoTo = siteTo.getBDV().getBDVInfo();
 
        // The source qualifies when its metadata version is below 32.11.10, or equals it with an
        // upgrade version (getVersion) below 4. The target qualifies when it is above 32.11.10, or
        // equals it with upgrade version 4 or more. Example: 32.11.10 upgrade 3 to 32.11.10
        // upgrade 4 qualifies, while upgrade 4 to upgrade 4 does not.
        boolean doHardcodingFrom = (VERSION_32_11_10.isGreaterThan(bdvInfoFrom.getMetadataVersion())
                || (VERSION_32_11_10.equals(bdvInfoFrom.getMetadataVersion()) && bdvUpgradeVersion > bdvInfoFrom.getVersion()));
        boolean doHardcodingTo = (bdvInfoTo.getMetadataVersion().isGreaterThan(VERSION_32_11_10)
                || (bdvInfoTo.getMetadataVersion().equals(VERSION_32_11_10) && bdvInfoTo.getVersion() >= bdvUpgradeVersion));
        
        // only if the source is older than 32.11.10 with upgrade version 4 and the target is not
        if (doHardcodingFrom && doHardcodingTo) {
            
            // The type names are resolved in the source element's metadata. A name that this
            // metadata does not define is dropped, so it can never match.
            Set<String> hardcodedElementTypesAsString = new HashSet<String>();
            hardcodedElementTypesAsString.add("VerificationAlarmElem");
            hardcodedElementTypesAsString.add("ConfigEventAlarmElem");
            
            Set<ElementType> hardcodedElementTypes = new HashSet<ElementType>();
            for (String elementTypeAsString : hardcodedElementTypesAsString) {
                ElementType hardcodedType = elementToConvert.getConfigMetadata().getElementType(elementTypeAsString);
                if (hardcodedType != null) {
                    hardcodedElementTypes.add(hardcodedType);
                }
            }
            
            Property propertyFrom = elementToConvert.getElementType().getProperty("templateType");
                           
            // Only elements whose element type is one of the resolved types and that define
            // templateType are changed. All other elements pass through untouched.
            if (hardcodedElementTypes.contains(elementToConvert.getElementType()) && propertyFrom != null) {
                Object value = elementToConvert.get(propertyFrom.getName());
                try {

                    // The normal template type is converted to the property's value type, so that
                    // it can be compared with the stored value. Only on a match is the value
                    // replaced by the converted mandatory-child template type, so any other
                    // template type is kept.
                    Object valueFrom = convertToType(elementToConvert.getConfigMetadata().getTemplateTypeNormal(), elementToConvert, propertyFrom);
                    if (valueFrom.equals(value)) {
                        Object newValueFrom = convertToType(elementToConvert.getConfigMetadata().getTemplateTypeMandatoryChild(), elementToConvert, propertyFrom);
                        // The new value is written to the source element before it is converted,
                        // not to targetElement.
                        elementToConvert.set(propertyFrom.getName(), newValueFrom);
                    }
                    
                } catch (ConvertException convertException) {
                    // A ConvertException from either conversion is logged at trace level and
                    // rethrown wrapped in a ConversionException, which ends pre processing for
                    // this element.
                    logger.trace(".postProcessConfiguration: >><<", convertException);
                    throw new ConversionException(convertException);
                }
            }
        }    
        
        // Only the parent's problems are returned; the templateType change is made on the element
        // itself and is not reported as a problem.
        return conversionLog;
    }

    /**
     * Checks if the version of site from is lower than {@code 25.0.0} and the version of site to is not
     * lower than {@code 32.8.0}.
     *  
     * @param versionOfSiteFrom metadata version of site from
     * @param versionOfSiteTo metadata version of site to
     * 
     * @return {@code true}, if the version of site from is lower than 25.0.0 and the version of site to is
     *         not lower than 32.8.0, otherwise {@code false}.
     */
    private boolean checkHandlingRangeOfBDVVersion(Version versionOfSiteFrom, Version versionOfSiteTo) {

        // The source must be strictly below 25.0.0, and the target must not be below 32.8.0.
        // Example: 24.9.0 to 32.8.0 is handled, while 25.0.0 to 32.9.0 and 24.0.0 to 32.7.5 are
        // not.
        if (VERSION_25_0_0.isGreaterThan(versionOfSiteFrom) && !VERSION_32_8_0.isGreaterThan(versionOfSiteTo)) {
            return true;
        }
        return false;
    }
}
