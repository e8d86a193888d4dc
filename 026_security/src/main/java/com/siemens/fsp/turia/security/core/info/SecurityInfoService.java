/*
 * Holds the process-wide SecurityInfoProvider. getInstance lazily fetches the
 * extension-contributed implementation from SecurityConfiguration and turns a configuration
 * failure into an unchecked BaseRuntimeException. setInstance installs a different provider,
 * beforehand or as a later replacement.
 */
package com.siemens.fsp.turia.security.core.info;

import com.siemens.fsp.turia.common.exceptions.BaseRuntimeException;
import com.siemens.fsp.turia.security.configuration.SecurityConfiguration;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import org.eclipse.core.runtime.Assert;

public final class SecurityInfoService {
	
	private SecurityInfoService() {
	}
	
	private static SecurityInfoProvider _instance = null;
	
	public static SecurityInfoProvider getInstance() {
		if (_instance==null) {
			try {
				_instance = SecurityConfiguration.getSecurityInfoProvider();
			} catch (CryptoServiceException e) {
				throw new BaseRuntimeException(e);
			}
		}
		
		return _instance;
	}
	
	public static void setInstance(final SecurityInfoProvider securityInfoProvider) {
		// Rejecting null keeps the stored instance set, so after a replacement getInstance never
		// falls back to the extension lookup.
		Assert.isNotNull(securityInfoProvider,  "securityInfoProvider==null"); //$NON-NLS-1$
		_instance = securityInfoProvider;
	}
}
