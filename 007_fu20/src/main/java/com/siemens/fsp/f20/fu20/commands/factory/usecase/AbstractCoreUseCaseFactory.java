package com.siemens.fsp.f20.fu20.commands.factory.usecase;

import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.CoreUseCaseFactory;

/**
 * Abstract factory for use case command factory.
 */
public final class AbstractCoreUseCaseFactory {

	/**
	 * Get the use case factory.
	 * 
	 * @return the use case factory
	 */
	public static CoreUseCaseFactory getFactory() {

		// Every call returns the singleton held by CoreUseCaseFactoryImpl, so callers share one
		// factory instead of getting a new one per call.
		return CoreUseCaseFactoryImpl.getInstance();

	}

	/**
	 * Hidden constructor.
	 */
	private AbstractCoreUseCaseFactory() {

		// No functionality to be implemented.

	}

}
