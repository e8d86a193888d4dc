/*
 * Callback interface; authorizationInfoChanged fires when an authorization manager is
 * reinitialized.
 */
package com.siemens.fsp.turia.security.authorization;

public interface AuthorizationListener {

    public void authorizationInfoChanged();
}
