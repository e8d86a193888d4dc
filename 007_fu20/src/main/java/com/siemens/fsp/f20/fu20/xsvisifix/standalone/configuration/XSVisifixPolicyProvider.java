package com.siemens.fsp.f20.fu20.xsvisifix.standalone.configuration;

import com.siemens.fsp.f20.fu20.security.authorization.FU20PolicyProvider;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;

/**
 * A class holding XS Visifix specific information about policy files
 * 
 */
public class XSVisifixPolicyProvider extends FU20PolicyProvider {
	/**
	 * Both paths use the platform:/plugin scheme, so they resolve only inside a running platform
	 * where this bundle is installed.
	 */
	private static final String POLICY_FILE     = "platform:/plugin/com.siemens.fsp.f20.fu20.xsvisifix.standalone/resources/FS20ToolPolicy.xml";
	private static final String DENIED_ACTIONS_FILE = "platform:/plugin/com.siemens.fsp.f20.fu20.xsvisifix.standalone/resources/denied_actions.properties";

	/**
	 * Creates {@link XSVisifixPolicyProvider}.
	 * 
	 * @throws FS20CryptoServiceException
	 *             if the policy provider cannot be created.
	 */
	public XSVisifixPolicyProvider() throws FS20CryptoServiceException {
		// The order matters: the policy file comes first, then the denied-actions file.
		// Construction fails with FS20CryptoServiceException if the provider cannot be created.
		super( POLICY_FILE, DENIED_ACTIONS_FILE );
	}
}
