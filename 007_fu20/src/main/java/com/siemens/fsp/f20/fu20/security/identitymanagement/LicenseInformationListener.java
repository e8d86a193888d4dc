package com.siemens.fsp.f20.fu20.security.identitymanagement;

/**
 * Is told when the installed identities and so the licence information have changed.
 */
public interface LicenseInformationListener
{
    /**
     * The licence information has changed.
     */
    void changeLicenseInfos();
}
