package com.siemens.fsp.f20.fu20.ui.findandreplace.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * This abstract class provides a getter to an {@link FaRExecutorFactory}
 * instance.
 * 
 * 
 */
public abstract class AbstractFaRExecutorFactory {

	/**
	 * The {@link FaRExecutorFactory} instance.
	 */
	private static FaRExecutorFactory factory = null;

	/**
	 * Returns the {@link FaRExecutorFactory} instance. If the instance was not
	 * yet created, a call to the factory's <code>getInstance()</code> method
	 * will be used, and authorization control proxy will be added around it.
	 * 
	 * @return factory
	 */
	public static FaRExecutorFactory getFactory() {
		// The proxy wraps the singleton once, so every caller shares one authorization-checked
		// factory rather than the bare implementation.
		if (factory == null) {
			FaRExecutorFactory coreFactory = FaRExecutorFactoryImpl.getInstance();
			// Callers only ever see the proxied instance, never coreFactory directly.
			factory = (FaRExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
		}
		return factory;
	}

	/**
	 * Private constructor, no instances of this class are necessary.
	 */
	private AbstractFaRExecutorFactory() {
		// nothing to do
	}
}
