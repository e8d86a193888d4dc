package com.siemens.fsp.sphinx.services.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Utility class to retrieve the {@link SphinxServiceExecutorFactory} to be used to get service executors.
 * 
 */
public class AbstractSphinxServiceExecutorFactory {
	/**
	 * Factory.
	 */
	private static SphinxServiceExecutorFactory factory = null;

	/**
	 * The actual {@link SphinxServiceExecutorFactory} implementation class.
	 * 
	 * @return The actual {@link SphinxServiceExecutorFactory} implementation class.
	 */
	public static SphinxServiceExecutorFactory getFactory() {
		// Not synchronized; concurrent first calls can each create a proxy, and the last one
		// assigned is kept.
		if (factory == null) {
			/* Wrap the core factory in an authorization control proxy. */
			final SphinxServiceExecutorFactory coreFactory = SphinxServiceExecutorFactoryImpl.getInstance();
			// Callers get the authorization proxy, not the core factory, so every executor request
			// goes through authorization control.
			factory = (SphinxServiceExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
		}

		return factory;
	}

	/**
	 * Prevent constructing instances.
	 */
	private AbstractSphinxServiceExecutorFactory() {
	}
}
