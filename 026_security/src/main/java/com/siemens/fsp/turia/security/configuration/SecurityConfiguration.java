/*
 * Resolves four pieces of security configuration from Eclipse extension points through
 * ExtensionService: a provider name, which the cipher engines later pass to the JCA lookups, and
 * three implementation objects built from each contribution's class attribute. Each getter caches
 * its result in a static field on first success, so later calls return that same object without
 * asking the registry again. When several contributions exist, only the first element returned is
 * used. When none exist, the getter throws. Registry and instantiation failures are wrapped in
 * CryptoServiceException, and since nothing is cached on failure, the next call repeats the
 * lookup.
 */
package com.siemens.fsp.turia.security.configuration;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.security.core.info.SecurityInfoProvider;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreConfProvider;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;
import com.siemens.fsp.turia.security.provider.SecurityProviderStarter;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.InvalidRegistryObjectException;

public final class SecurityConfiguration {
	/**
	 * Attribute of the extension element that names the implementation class for
	 * createExecutableExtension to instantiate.
	 */
	private static final String CLASS = "class";
	/**
	 * Extension point ids read by the getters below; each id feeds exactly one cached field.
	 */
	private static final String PROVIDER_NAME_ID = "com.siemens.fsp.turia.security.providerName"; //$NON-NLS-1$
	private static final String CRYPTO_STORE_CONF_PROVIDER_ID = "com.siemens.fsp.turia.security.cryptoStoreConfProvider"; //$NON-NLS-1$
	private static final String SECURITY_PROVIDER_STARTER_ID = "com.siemens.fsp.turia.security.securityProviderStarter"; //$NON-NLS-1$
	private static final String SECURITY_INFO_PROVIDER_ID = "com.siemens.fsp.turia.security.securityInfoProvider"; //$NON-NLS-1$

	
	// Nobody can create an instance.
	private SecurityConfiguration() {
	} 	
	
	/**
	 * Static caches, null until the matching getter first succeeds; this class has no way to clear
	 * them, so a value lives as long as the class stays loaded.
	 */
	private static String _providerName = null;
	private static CryptoStoreConfProvider _cryptoStoreConfProvider = null;
	private static SecurityInfoProvider _securityInfoProvider = null;
	private static SecurityProviderStarter _securityProviderStarter = null;
	
	public static CryptoStoreConfProvider getCryptoStoreConfProvider() throws CryptoServiceException {	
		if (_cryptoStoreConfProvider==null) {
			IConfigurationElement[] config = ExtensionService.getInstance().getConfigurationElements(CRYPTO_STORE_CONF_PROVIDER_ID);
			if (config.length>0) {
				try {
					// createExecutableExtension instantiates the class named in the class
					// attribute; if that class does not implement CryptoStoreConfProvider, the
					// cast throws an unwrapped ClassCastException.
					_cryptoStoreConfProvider = (CryptoStoreConfProvider)config[0].createExecutableExtension(CLASS);
				} catch (InvalidRegistryObjectException e) {
					// A stale or removed registry element surfaces here and is reported as a
					// configuration error rather than a general one.
					throw CryptoServiceException.errorConfigurationExtensionPoint(e);
				} catch (CoreException e) {
					throw CryptoServiceException.error(e);
				}
			} else {
				// No contribution at all: the field stays null, so the next call queries the
				// registry again before failing.
				throw CryptoServiceException.errorNotFilledExtensionPoint();			
			}
		}
		return _cryptoStoreConfProvider;
	}
	
	public static SecurityInfoProvider getSecurityInfoProvider() throws CryptoServiceException {	
		if (_securityInfoProvider==null) {
			IConfigurationElement[] config = ExtensionService.getInstance().getConfigurationElements(SECURITY_INFO_PROVIDER_ID);
			if (config.length>0) {
				try {
					_securityInfoProvider = (SecurityInfoProvider)config[0].createExecutableExtension(CLASS);
				} catch (InvalidRegistryObjectException e) {
					throw CryptoServiceException.errorConfigurationExtensionPoint(e);
				} catch (CoreException e) {
					throw CryptoServiceException.error(e);
				}
			} else {
				throw CryptoServiceException.errorNotFilledExtensionPoint();			
			}
		}
		return _securityInfoProvider;
	}
	
	
	
	public static String getProviderName() throws CryptoServiceException {
		if (_providerName==null) {
			IConfigurationElement[] config = ExtensionService.getInstance().getConfigurationElements(PROVIDER_NAME_ID);
			if (config.length>0) {
				// Only the name attribute of the first element is read; unlike the other getters,
				// no class is instantiated for this extension point.
				_providerName = config[0].getAttribute("name"); //$NON-NLS-1$
			} else {
				throw CryptoServiceException.errorNotFilledExtensionPoint();
			}
		}
		return _providerName;
	}

	public static SecurityProviderStarter getSecurityProviderStarter() throws CryptoServiceException {
		if (_securityProviderStarter==null) {
			IConfigurationElement[] config = ExtensionService.getInstance().getConfigurationElements(SECURITY_PROVIDER_STARTER_ID);
			if (config.length>0) {
				try {
					// Same lookup pattern as the other object getters, here for the starter
					// contribution.
					_securityProviderStarter = (SecurityProviderStarter)config[0].createExecutableExtension(CLASS);
				} catch (InvalidRegistryObjectException e) {
					throw CryptoServiceException.errorConfigurationExtensionPoint(e);
				} catch (CoreException e) {
					throw CryptoServiceException.error(e);
				}	
			} else{
				throw CryptoServiceException.errorNotFilledExtensionPoint();				
			}
		}
		return _securityProviderStarter;
	}
}
