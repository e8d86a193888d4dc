package com.siemens.fsp.f20.fu20.applicationtemplates.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Manages the APT Executor Factory access.
 * 
 */
public abstract class AbstractAPTExecutorFactory {

	/** The singleton instance. */
	private static APTExecutorFactory _factory = null;

	/**
	 * Gets current factory instance.
	 * 
	 * @return the factory instance
	 */
	public static APTExecutorFactory getFactory() {
		// The factory is wrapped once in an authorization proxy; callers always get the proxy,
		// never the plain implementation. Creation is unsynchronized.
		if (_factory == null) {
			APTExecutorFactory coreFactory = APTExecutorFactoryImpl.getInstance();
			_factory = (APTExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
		}
		return _factory;
	}
}
