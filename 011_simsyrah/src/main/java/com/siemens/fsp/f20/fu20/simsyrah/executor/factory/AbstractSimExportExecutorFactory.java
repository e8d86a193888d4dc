package com.siemens.fsp.f20.fu20.simsyrah.executor.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Abstract factory for executors.
 * 
 */
public final class AbstractSimExportExecutorFactory {

	/** {@link SimExportExecutorFactory}. */
	private static SimExportExecutorFactory factory = null;

	/**
	 * Standard constructor.
	 */
	private AbstractSimExportExecutorFactory() {
	}

	/**
	 * Gets an instance of the factory.
	 * 
	 * @return Instance of factory.
	 */
	public static SimExportExecutorFactory getFactory() {
		// Lazy creation with no synchronization; two threads arriving together could each build
		// and store a proxy.
		if (factory == null) {
			final SimExportExecutorFactory coreFactory = SimExportExecutorFactoryImpl.getInstance();
			// Callers get the authorization proxy, not the plain factory, so permission checks
			// apply to every factory call.
			factory = (SimExportExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
		}
		return factory;
	}
}
