package com.siemens.fsp.f20.fu20.simsyrah.executor.factory;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.simsyrah.executor.SimExportExecutor;

/**
 * Factory for sim export executors.
 * 
 */
public final class SimExportExecutorFactoryImpl implements SimExportExecutorFactory {

	/** {@link SimExportExecutorFactory}. */
	private static SimExportExecutorFactory executorFactory = null;

	/**
	 * Gets an instance of the factory.
	 * 
	 * @return Instance of factory.
	 */
	public static SimExportExecutorFactory getInstance() {
		// Lazy singleton without locking; concurrent first calls may create more than one
		// instance.
		if (executorFactory == null) {
			executorFactory = new SimExportExecutorFactoryImpl();
		}
		return executorFactory;
	}

	/**
	 * Standard constructor.
	 */
	private SimExportExecutorFactoryImpl() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SimExportExecutor getSimExport(ConfigElement lineElement, String filePath, String countryCode) {
		// Each call returns a fresh executor; arguments are not checked here.
		return new SimExportExecutor(lineElement, filePath, countryCode);
	}

}
