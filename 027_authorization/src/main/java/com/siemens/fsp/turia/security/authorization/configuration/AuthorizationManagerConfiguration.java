package com.siemens.fsp.turia.security.authorization.configuration;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;
import com.siemens.fsp.turia.security.authorization.providers.AuthorizationInfoProvider;
import com.siemens.fsp.turia.security.authorization.providers.PolicyProvider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.InvalidRegistryObjectException;

/**
 * Utility class to handle the access to the configuration data of authorization manager. The access
 * to the providers is done via <code>ExtensionService</code>.
 * 
 */
public final class AuthorizationManagerConfiguration {

    private AuthorizationManagerConfiguration() {
    }

    /**
     * Extension point searched for provider children; only its first configuration element is
     * read.
     */
    private static String PROVIDER_CONFIGURATION_ID = "com.siemens.fsp.turia.security.authorization.providerConfiguration";
    private static String AUTHORIZATION_INFO_PROVIDER_ID = "authorizationInfoProvider";
    private static String POLICY_PROVIDER_ID = "policyProvider";

    private static AuthorizationInfoProvider authorizationInfoProvider = null;
    private static PolicyProvider policyProvider = null;

    /**
     * Returns the configured authorization info provider. If the provider is not initialized the
     * extension point <code>com.siemens.fsp.turia.security.authorization.providerConfiguration</code>
     * is searched for child elements with name <code>authorizationInfoProvider</code>. If no
     * authorization info provider was found the return value is <code>null</code>
     * 
     * @return authorization info provider configured at "com.siemens.fsp.turia.security.authorization.providerConfiguration"
     * 
     * @throws AuthorizationException
     *             if there was an error while retrieving the extension
     */
    public static AuthorizationInfoProvider getAuthorizationInfoProvider() throws AuthorizationException {
        // A provider, once created, is cached for the JVM; a null result is not cached, so the
        // registry is searched again next call.
        if (authorizationInfoProvider == null) {
            IConfigurationElement[] elements = ExtensionService.getInstance()
                    .getConfigurationElements(PROVIDER_CONFIGURATION_ID);
            // No contributed element yields null rather than an error.
            if (elements.length > 0) {
                try {
                    // Takes the first child with this name; if the element has none, indexing
                    // throws ArrayIndexOutOfBoundsException, which is not wrapped. A "class"
                    // attribute of the wrong type gives ClassCastException.
                    authorizationInfoProvider = (AuthorizationInfoProvider)elements[0]
                            .getChildren(AUTHORIZATION_INFO_PROVIDER_ID)[0]
                            .createExecutableExtension("class");
                } catch (InvalidRegistryObjectException e) {
                    // Registry and instantiation failures are both reported under the
                    // configuration extension point key.
                    throw new AuthorizationException(e,
                            AuthorizationException.ERROR_CONFIGURATION_EXTENSION_POINT);
                } catch (CoreException e) {
                    throw new AuthorizationException(e,
                            AuthorizationException.ERROR_CONFIGURATION_EXTENSION_POINT);
                }
            }
        }
        return authorizationInfoProvider;
    }

    /**
     * Returns the configured policy provider. If the provider is not initialized the extension
     * point <code>com.siemens.fsp.turia.security.authorization.providerConfiguration</code> is
     * searched for child elements with name <code>policyProvider</code>. If no policy provider
     * was found the return value is <code>null</code>.
     * 
     * @return policy provider configured at "com.siemens.fsp.turia.security.authorization.providerConfiguration"
     * 
     * @throws AuthorizationException
     *             if there was an error while retrieving the extension
     */
    public static PolicyProvider getPolicyProvider() throws AuthorizationException {
        // Same caching and lookup rules as for the authorization info provider.
        if (policyProvider == null) {
            IConfigurationElement[] elements = ExtensionService.getInstance()
                    .getConfigurationElements(PROVIDER_CONFIGURATION_ID);
            if (elements.length > 0) {
                try {
                    // Reads only the first policyProvider child of the first element; a missing
                    // child throws an unwrapped index exception.
                    policyProvider = (PolicyProvider)elements[0].getChildren(POLICY_PROVIDER_ID)[0]
                            .createExecutableExtension("class");
                } catch (InvalidRegistryObjectException e) {
                    throw new AuthorizationException(e,
                            AuthorizationException.ERROR_CONFIGURATION_EXTENSION_POINT);
                } catch (CoreException e) {
                    throw new AuthorizationException(e,
                            AuthorizationException.ERROR_CONFIGURATION_EXTENSION_POINT);
                }
            }
        }
        return policyProvider;
    }
}
