package com.siemens.fsp.f20.fu20.xsconfigurix.standalone.configuration;

import com.siemens.fsp.f20.fu20.security.authorization.FU20PolicyProvider;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;

/**
 * Policy provider using the policy and denied actions files of this plugin.
 *
 */
public class XSConfigurixPolicyProvider extends FU20PolicyProvider {

	/** Location of the policy file. */
	private static final String POLICY_FILE = "platform:/plugin/com.siemens.fsp.f20.fu20.xsconfigurix.standalone/resources/FS20ToolPolicy.xml";

	/** Location of the denied actions file. */
	private static final String DENIED_ACTIONS_FILE = "platform:/plugin/com.siemens.fsp.f20.fu20.xsconfigurix.standalone/resources/denied_actions.properties";
	
	/**
	 * Default constructor.
	 * 
	 * @throws FS20CryptoServiceException
	 */
	public XSConfigurixPolicyProvider() throws FS20CryptoServiceException {
		// Both locations are platform plugin URLs inside this bundle, so renaming the bundle or
		// moving the resources folder breaks them. The superclass constructor may throw
		// FS20CryptoServiceException, which is passed on to the caller.
		super(POLICY_FILE, DENIED_ACTIONS_FILE);
	}	
}
