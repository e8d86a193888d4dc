package com.siemens.fsp.f20.fu20.tmdeditor.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Factory to get access to TMDEditorExecutorFactory . The method {@link #getFactory()} return the
 * AuthorizationProxy for the implemented factory {@link TmdEditorExecutorFactoryImpl}!
 * 
 */
public abstract class AbstractTmdEditorExecutorFactory {

	/**
	 * singleton reference of factory.
	 */
	private static TmdEditorExecutorFactory factory = null;

	/**
	 * Get the factory to create executors.
	 * @return TmdEditorExecutorFactory the factory to create executors.
	 */
	public static synchronized TmdEditorExecutorFactory getFactory() {
		// Built lazily under the class lock, so every caller shares one proxy; callers get the
		// authorization proxy, never the bare implementation.
		if (factory == null) {

			TmdEditorExecutorFactory coreFactory = TmdEditorExecutorFactoryImpl.getInstance();
			// The proxy wraps the shared implementation singleton, so calls through it reach the
			// same instance as getInstance().
			factory = (TmdEditorExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
		}

		return factory;
	}
}
