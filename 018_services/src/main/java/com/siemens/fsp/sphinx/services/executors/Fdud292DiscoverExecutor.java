package com.siemens.fsp.sphinx.services.executors;

/**
 * {@link BaseConnectionExecutor} used to discover FDUD292 devices.
 */
public class Fdud292DiscoverExecutor extends BaseConnectionExecutor {

	private static final String DEFAULT_IDENTIFICATION = "fdud292Discover"; //$NON-NLS-1$

	/**
	 * Constructs {@link Fdud292DiscoverExecutor}.
	 */
	public Fdud292DiscoverExecutor() {
		super("fdud", null); //$NON-NLS-1$
	}

	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}
