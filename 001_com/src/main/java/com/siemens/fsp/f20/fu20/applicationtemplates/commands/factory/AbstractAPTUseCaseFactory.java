/*
 * Hands out the application template factory wrapped by AuthorizationControlProxy, creating it on
 * first request and reusing it afterwards.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.commands.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractAPTUseCaseFactory {
	private static APTUseCaseFactory _factory = null;

	/**
	 * Returns the single instance of this factory.
	 * 
	 * @return the factory.
	 */
	public static APTUseCaseFactory getFactory() {
		if (_factory == null) {
			APTUseCaseFactory factory = APTUseCaseFactoryImpl.getInstance();
			// The proxy, not the plain implementation, is cached and returned; the cast restores
			// the factory interface type.
			_factory = (APTUseCaseFactory) AuthorizationControlProxy.newInstance(factory);
		}

		return _factory;
	}

	private AbstractAPTUseCaseFactory() {
	}
}
