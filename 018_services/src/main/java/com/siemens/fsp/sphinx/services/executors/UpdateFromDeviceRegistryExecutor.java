package com.siemens.fsp.sphinx.services.executors;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * 
 * Service executor to retrieve existing device information from device management registry.
 * 
 */
public class UpdateFromDeviceRegistryExecutor extends BaseConnectionExecutor {

	/**
	 * Default identification of this executor.
	 */
	private static final String DEFAULT_IDENTIFICATION = "updateFromRegistry"; //$NON-NLS-1$

	public UpdateFromDeviceRegistryExecutor(final Map<String, Object> connectionParameters) {
		// The connection type is fixed; only the parameters vary per instance.
		super("registry", connectionParameters); //$NON-NLS-1$
	}

	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}

	/**
	 * Always returns an empty list, whatever perform retrieved.
	 */
	@Override
	public Collection<?> getResult() {
		return Collections.emptyList();
	}
}
