/*
 * Holds one shared ImportResourceExecutorFactory. The first getFactory call wraps the
 * ImportResourceExecutorFactoryImpl instance with AuthorizationControlProxy.newInstance, and later
 * calls return that same proxy. A private constructor prevents instances.
 */
package com.siemens.fsp.f20.fu20.externals.resources.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractImportResourceExecutorFactory {

	private static ImportResourceExecutorFactory _factory = null;

	/**
	 * @return the singleton facade for executor access
	 */
	public static ImportResourceExecutorFactory getFactory() {
		if (_factory == null) {
			final ImportResourceExecutorFactory coreFactory = ImportResourceExecutorFactoryImpl.getInstance();
			_factory = (ImportResourceExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
		}
		return _factory;
	}
	
	private AbstractImportResourceExecutorFactory() {
	}
}
