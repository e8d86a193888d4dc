/*
 * Contract for an authorization service. Callers register listeners, supply a policy provider, and
 * supply either an authorization info list or a provider for one. They then call authorize, which
 * returns normally only when the action is permitted. In TuriaAuthorizationManagerImpl,
 * reinitialize marks the state stale so the next authorize rebuilds it, and then notifies every
 * subscribed listener.
 */
package com.siemens.fsp.turia.security.authorization;

import com.siemens.fsp.turia.security.authorization.core.AuthorizationInfo;
import com.siemens.fsp.turia.security.authorization.core.AuthorizedAction;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.authorization.providers.AuthorizationInfoProvider;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;

import java.util.List;

public interface AuthorizationManager {
    
    public void subscribe(AuthorizationListener listener);
    
    public void unsubsribe(AuthorizationListener listener);
    
    public void setPolicyProvider(PolicyProvider policyProvider);
    
    /**
     * Sets the subjects' authorization data directly, without asking the provider.
     */
    public void setAuthorizationInfo(List<AuthorizationInfo> authorizationInfo);
    
    public void setAuthorizationInfoProvider(AuthorizationInfoProvider authorizationInfoProvider);
    
    public void reinitialize() throws AuthorizationException;
    
    /**
     * Throws Exception if there is no right to perform this action or initialization failed.
     * @param authorizedAction
     * @throws AuthorizationException
     */
    public void authorize(AuthorizedAction authorizedAction) throws AuthorizationException;
}
