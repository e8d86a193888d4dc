package com.siemens.fsp.quickstep.sl;

/**
 * CerInfo
 */
public interface CerInfo {

    /**
     * Returns the expiration date from the certificate/keystore
     *
     * @return the expiration date
     */
    String getExpirationDate();

    /**
     * Return the distribution/business channel from the certificate/keystore
     *
     * @return the distribution channel
     */
    String getDistibutionChannel();
}
