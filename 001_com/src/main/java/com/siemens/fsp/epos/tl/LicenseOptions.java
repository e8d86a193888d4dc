package com.siemens.fsp.epos.tl;

/**
 * Activation status of the different subsystem options.
 */
public interface LicenseOptions {
    /**
     * @return true if Visualizer service is available
     */
    boolean hasVisualizerLicense();

    /**
     * @return the availability status of the BACnet Client.
     */
    BACnetClientLicense getBACnetLicense();

    /**
     * @return the availability status of the BACnet third-party Client.
     */
    BACnetClientLicense getBACnet3rdPartyLicense();

    /**
     * @return true if Smartphone service is available
     */
    boolean hasSmartphoneLicense();

    /**
     * @return the availability status of the gateway option package.
     */
    GatewayLicense getGatewayLicense();
}
