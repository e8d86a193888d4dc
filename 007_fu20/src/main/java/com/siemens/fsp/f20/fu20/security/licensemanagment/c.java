package com.siemens.fsp.f20.fu20.security.licensemanagment;

import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;

/**
 * The credentials of a licence provider as set on it: no others are asked for when the server
 * refuses them.
 */
class c implements ServerAuthentication
{
    private final LRCLicenseProvider _provider;

    c(final LRCLicenseProvider provider)
    {
        _provider = provider;
    }

    /**
     * Nothing is stored here; the provider keeps the credentials.
     */
    @Override
    public void authenticationSuccessfull()
    {
        // the credentials stay on the provider
    }

    @Override
    public String getUserName()
    {
        return LRCLicenseProvider.getUserName(_provider);
    }

    @Override
    public String getPassword()
    {
        return LRCLicenseProvider.getPassword(_provider);
    }

    /**
     * Returning false means no new credentials are asked for, so a refused login is final.
     */
    @Override
    public boolean retrieve(final RetrieveContext context)
    {
        return false;
    }
}
