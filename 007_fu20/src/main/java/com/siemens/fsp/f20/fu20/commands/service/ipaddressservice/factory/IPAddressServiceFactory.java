package com.siemens.fsp.f20.fu20.commands.service.ipaddressservice.factory;

import com.siemens.fsp.f20.fu20.commands.interfaces.IPAddressService;
import com.siemens.fsp.f20.fu20.commands.service.ipaddressservice.DefaultIPAddressStrategy;
import com.siemens.fsp.f20.fu20.commands.service.ipaddressservice.VoiceIPAddressStrategy;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

/**
 * IPAddressServiceFactory.
 * 
 */
public abstract class IPAddressServiceFactory {

    private static DefaultIPAddressStrategy _defaultIPAddressStrategy = null;
    private static VoiceIPAddressStrategy _voiceIPAddressStrategy = null;

    /**
     * Construct a IPAddressServiceFactory with private access to prevent creation of instances of this class.
     */
    private IPAddressServiceFactory() {
    }

    /**
     * Provides the IPAddressService appropriate for IP address allocation for the given root element.
     * 
     * @param rootElement
     *            the root element for which to provide the IPAddressService
     * 
     * @return the IPAddressService appropriate for IP address allocation for the given root element.
     */
    public static IPAddressService getIPAddressService(ConfigElement rootElement) {
        // The default strategy is returned whenever no global network element exists or neither
        // element type is present in the model.
        IPAddressService service = getDefaultIPAddressStrategy();
        ConfigElement globalNetworkHierarchicElement = SiteElementUtils.getGlobalNetworkHierarchicElement(rootElement);
        if (globalNetworkHierarchicElement != null) {
            boolean requiresVoiceIPAddressStrategy = false;
            // Either voice network connections below the global network element or ring switch
            // modules below the root element select the voice strategy; the ring switch check is
            // skipped once voice connections are found.
            ElementType networkConnectionEthernetVoiceElementType = globalNetworkHierarchicElement.getConfigMetadata()
                    .getElementType("NetworkConnectionEthernetVoiceElem");
            // The metadata may not define the type at all, in which case this check contributes
            // nothing.
            if (networkConnectionEthernetVoiceElementType != null) {
                requiresVoiceIPAddressStrategy = !globalNetworkHierarchicElement.getElementsOfElementType(
                        networkConnectionEthernetVoiceElementType).isEmpty();
            }
            if (!requiresVoiceIPAddressStrategy) {
                ElementType moduleRingSwitchElem = rootElement.getConfigMetadata().getElementType(
                        "ModuleRingSwitchBaseElem");
                if (moduleRingSwitchElem != null) {
                    requiresVoiceIPAddressStrategy = !rootElement.getElementsOfElementType(moduleRingSwitchElem)
                            .isEmpty();
                }
            }
            if (requiresVoiceIPAddressStrategy) {
                service = getVoiceIPAddressStrategy();
            }
        }
        return service;
    }

    /**
     * Provides the DefaultIPAddressStrategy and creates an instance if none exists already.
     * 
     * @return the DefaultIPAddressStrategy.
     */
    private static IPAddressService getDefaultIPAddressStrategy() {
        // Lazy creation without synchronization, so the single shared instance is only guaranteed
        // when called from one thread.
        if (_defaultIPAddressStrategy == null) {
            _defaultIPAddressStrategy = new DefaultIPAddressStrategy();
        }
        return _defaultIPAddressStrategy;
    }

    /**
     * Provides the VoiceIPAddressStrategy and creates an instance if none exists already.
     * 
     * @return the VoiceIPAddressStrategy.
     */
    private static IPAddressService getVoiceIPAddressStrategy() {
        if (_voiceIPAddressStrategy == null) {
            // The voice strategy is built around the shared default strategy, so asking for the
            // voice strategy first also creates the default one.
            _voiceIPAddressStrategy = new VoiceIPAddressStrategy(getDefaultIPAddressStrategy());
        }
        return _voiceIPAddressStrategy;
    }
}
