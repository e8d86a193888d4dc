/*
 * Acts as a license-change listener: it pushes the provider's current authorization info into the
 * authorization manager and has the manager reinitialize from that info.
 */
package com.siemens.fsp.f20.fu20.security.authorization;

import com.siemens.fsp.f20.fu20.security.identitymanagement.LicenseInformationListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.authorization.AuthorizationManagerFactory;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;

/**
 * Hands the authorizations of the changed licences to the authorization manager.
 */
class AuthorizationInfoListener implements LicenseInformationListener
{
    private static final Log LOG = LogFactory.getLog(AuthorizationInfoListener.class);

    /**
     * Asked again for the authorization info on every license change; the info is never cached
     * here.
     */
    private final FU20AuthorizationInfoProvider _provider;

    AuthorizationInfoListener(final FU20AuthorizationInfoProvider provider)
    {
        _provider = provider;
    }

    @Override
    public void changeLicenseInfos()
    {
        try
        {
            // The new info must be set before reinitialize, so that the manager rebuilds from the
            // changed licenses and not from the previous ones.
            AuthorizationManagerFactory.getAuthorizationManager().setAuthorizationInfo(_provider.getAuthorizationInfo());
            AuthorizationManagerFactory.getAuthorizationManager().reinitialize();
        }
        catch (final AuthorizationException e)
        {
            // The error is only logged; the listener's caller carries on, and the manager may keep
            // its previous state.
            LOG.error(".changeLicenseInfos: ", e);
        }
    }
}
