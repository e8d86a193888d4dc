package com.siemens.fsp.turia.security.provider;

/**
 * This interface describes a SecurityProviderStarter that is called by the
 * {@link com.siemens.fsp.turia.security.plugin.SecurityCorePlugin} when
 * starting the security plugin. The implementing class is defined by the
 * security configuration.
 * 
 */
public interface SecurityProviderStarter {

	/**
	 * Initialize the provider that will be used for cryptographic operations.
	 * This method is called by the plugin in the start() method.
	 * 
	 */
	public void initialize();
}
