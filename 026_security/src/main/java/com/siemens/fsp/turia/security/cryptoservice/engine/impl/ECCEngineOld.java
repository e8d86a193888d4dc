/*
 * Variant of ECCEngine whose JCA lookups go to the fixed PROVIDER_NAME_OLD instead of the
 * configured provider name. Its constructor still looks up the configured name and fails without
 * it.
 */
package com.siemens.fsp.turia.security.cryptoservice.engine.impl;

import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

/**
 * Old version for backwards compatibility
 *
 */
@Deprecated
public class ECCEngineOld extends ECCEngine {
	private static final String PROVIDER_NAME_OLD = "OldBC"; //$NON-NLS-1$
	
	@Override
	protected String getProviderName() {
		return PROVIDER_NAME_OLD ;
	}

	public ECCEngineOld() throws CryptoServiceException {
		super();
	}
}
