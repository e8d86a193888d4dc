package com.siemens.fsp.sphinx.services.executors;

import java.util.Map;

/**
 * {@link BaseConnectionExecutor} for the network specific discovery of FDUD292 devices.
 */
public class Fdud292NetworkSpecificDiscoverExecutor extends BaseConnectionExecutor {

	private static final String DEFAULT_IDENTIFICATION = "fdud292NetworkSpecificDiscover"; //$NON-NLS-1$

	/**
	 * Constructs {@link Fdud292NetworkSpecificDiscoverExecutor}.
	 */
	public Fdud292NetworkSpecificDiscoverExecutor(final Map<String, Object> connectionParams) {
		super("networkSpecific", connectionParams); //$NON-NLS-1$
	}

	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}
