package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.sphinx.device.services.FWUpdatingService;

import java.util.Map;

/**
 * Executor performing "exchange device" operation for FDCW241 device.
 */
public class ExchangeFDCW241Executor extends FWUpdateFDCW241Executor {

	private static final String DEFAULT_IDENTIFICATION = "exchangeFDCW241"; //$NON-NLS-1$

	/**
	 * Constructs an {@link ExchangeFDCW241Executor}.
	 * @param updatingService FW update service, the executor is performed on.
	 * @param mapComponentFName Map with components to give their firmware as argument
	 */
	public ExchangeFDCW241Executor(final FWUpdatingService updatingService, final Map<Integer, String> mapComponentFName) {
		super(updatingService, mapComponentFName);
	}

	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}
