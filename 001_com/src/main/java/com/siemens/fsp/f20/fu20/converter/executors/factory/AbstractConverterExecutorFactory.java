package com.siemens.fsp.f20.fu20.converter.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Factory for creating the convert executors. 
 */
public final class AbstractConverterExecutorFactory {
	/** the factory */
	private static ConverterExecutorFactory _factory = null;

	/**
	 * get the executor factory
	 * 
	 * @return the executor factory
	 */
	public static ConverterExecutorFactory getFactory() {
		// Created on first call and then reused, so every caller gets the same instance.
		if (_factory == null) {
			final ConverterExecutorFactory coreFactory = ConverterExecutorFactoryImpl.getInstance();
			// Callers get the core factory wrapped by AuthorizationControlProxy rather than the
			// implementation itself. The cast assumes the proxy also implements
			// ConverterExecutorFactory.
			_factory = (ConverterExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
		}
		return _factory;
	}

	/**
	 * Ensure that no instance of the class can be created.
	 */
	private AbstractConverterExecutorFactory() {
	}
}
