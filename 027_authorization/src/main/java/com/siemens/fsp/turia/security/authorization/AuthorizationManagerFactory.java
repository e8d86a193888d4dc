/*
 * Builds one shared AuthorizationManager on first request. The providers are read from the
 * extension configuration and attached to a TuriaAuthorizationManagerImpl, and later calls return
 * that same instance.
 */
package com.siemens.fsp.turia.security.authorization;

import com.siemens.fsp.turia.common.exceptions.BaseRuntimeException;
import com.siemens.fsp.turia.security.authorization.configuration.AuthorizationManagerConfiguration;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.authorization.impl.TuriaAuthorizationManagerImpl;
import com.siemens.fsp.turia.security.authorization.providers.AuthorizationInfoProvider;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;

public final class AuthorizationManagerFactory {

    private AuthorizationManagerFactory() {
    }

    /**
     * Null until the first successful getAuthorizationManager call.
     */
    private static AuthorizationManager _authorizationManager;

    public static AuthorizationManager getAuthorizationManager() {
        if (_authorizationManager == null) {
            AuthorizationInfoProvider authorizationInfoProvider;
            PolicyProvider policyProvider;
            try {
                // A configuration failure is rethrown unchecked, and the field stays null, so the
                // next call retries the lookup.
                authorizationInfoProvider = AuthorizationManagerConfiguration
                        .getAuthorizationInfoProvider();
                policyProvider = AuthorizationManagerConfiguration.getPolicyProvider();
            } catch (AuthorizationException e) {
                // TODO throws SecurityRuntimeException if possible
                throw new BaseRuntimeException(e);
            }
            AuthorizationManager authorizationManager = new TuriaAuthorizationManagerImpl();
            // When neither provider is configured, the manager is returned without providers, so
            // callers must set them before authorize.
            if (authorizationInfoProvider != null || policyProvider != null) {
                authorizationManager.setAuthorizationInfoProvider(authorizationInfoProvider);
                authorizationManager.setPolicyProvider(policyProvider);
            }
            // Assigned only after the providers are attached, so the instance is stored fully set
            // up.
            _authorizationManager = authorizationManager;
        }
        return _authorizationManager;
    }
}
