/*
 * Hands out one shared executor factory, built on the first call by wrapping the
 * PhoenixServiceExecutorFactoryImpl singleton in an AuthorizationControlProxy, so callers get the
 * proxied factory rather than the raw implementation.
 */
package com.siemens.fsp.phoenix.services.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Factory class for access to the Executor factory.
 * The AbstractFactory pattern is used.
 *
 */
public class AbstractPhoenixServiceExecutorFactory {

	private static PhoenixServiceExecutorFactory factory = null;
	
	public static PhoenixServiceExecutorFactory getFactory() {
		if (null == factory) {
			PhoenixServiceExecutorFactory coreFactory = PhoenixServiceExecutorFactoryImpl.getInstance();
			factory = (PhoenixServiceExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
		}
		return factory;
	}
	
	/**
	 * Private so the class only serves its static accessor.
	 */
	private AbstractPhoenixServiceExecutorFactory() {}
	
}
