/*
 * Checked security exception for authorization failures. Each instance carries a localized message
 * that is resolved from one of the i18n keys declared here through the plugin's text factory.
 */
package com.siemens.fsp.turia.security.authorization.exceptions;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.security.authorization.plugin.AuthorizationManagerPlugin;

public class AuthorizationException extends com.siemens.fsp.turia.security.exceptions.SecurityException {

    private static final long serialVersionUID = 1941376890117420807L;

    /**
     * The keys are built in static initializers through AuthorizationManagerPlugin.getDefault(),
     * so loading this class depends on the plugin's default instance being available.
     */
    public static final Key ERROR_CONFIGURATION_EXTENSION_POINT = AuthorizationManagerPlugin
            .getDefault().getI18NKeyFactory().createKey(
                    "com.siemens.fsp.turia.security.authorization:exceptions.error.configurationextensionpoint");
    
    public final static Key POLICY_PARSING_FAILURE = AuthorizationManagerPlugin
            .getDefault().getI18NKeyFactory().createKey(
                    "com.siemens.fsp.turia.security.authorization:exceptions.error.policyparsingfailure");
    
    public final static Key INITIALIZATION_FAILURE = AuthorizationManagerPlugin
    .getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.security.authorization:exceptions.error.initializationfailure");
    
    public final static Key POLICY_VERIFICATION_FAILURE = AuthorizationManagerPlugin
    .getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.security.authorization:exceptions.error.policyverificationfailure");
    
    /**
     * TuriaAuthorizationManagerImpl uses this key for a PDP deny and for actions on the policy
     * provider's denied list. It uses INDETERMINATE for a PDP error, NOTAPPLICABLE when no subject
     * was permitted and some policy did not apply, and NOTUNIQUE when a response holds other than
     * one result.
     */
    public final static Key RESULT_DENIED = AuthorizationManagerPlugin
    .getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.security.authorization:exceptions.error.resultdenied");
    
    public final static Key RESULT_INDETERMINATE = AuthorizationManagerPlugin
    .getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.security.authorization:exceptions.error.resultindeterminate");
    
    public final static Key RESULT_NOTAPPLICABLE = AuthorizationManagerPlugin
    .getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.security.authorization:exceptions.error.resultnotapplicable");
    
    public final static Key RESULT_NOTUNIQUE = AuthorizationManagerPlugin
    .getDefault().getI18NKeyFactory().createKey(
            "com.siemens.fsp.turia.security.authorization:exceptions.error.resultnotunique");
    
    /**
     * Use when there is no underlying cause; the key is wrapped into a resolvable text.
     */
    public AuthorizationException(Key key) {
        super(AuthorizationManagerPlugin.getDefault().getI18NTextFactory().createResolvable(key));
    }

    /**
     * Keeps the originating exception as the cause, for example a registry or parsing error.
     */
    public AuthorizationException(Throwable e, Key key) {
        super(e, AuthorizationManagerPlugin.getDefault().getI18NTextFactory().createResolvable(key));
    }
    
}
