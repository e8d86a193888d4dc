/*
 * Hands out the one visualizer executor factory wrapped in an authorization control proxy, so
 * calls go through that proxy rather than straight to the implementation.
 */
package com.siemens.fsp.f20.fu20.visualizer.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractVisualizerExecutorFactory {

	private static VisualizerExecutorFactory factory = null;
 
	public static VisualizerExecutorFactory getFactory() {
		// Built on the first call and reused after that; the wrapped object is the
		// implementation's singleton.
		if(factory == null){
			VisualizerExecutorFactory coreFactory = VisualizerExecutorFactoryImpl.getInstance();
			factory = (VisualizerExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
		}
		return factory;
	}

	private AbstractVisualizerExecutorFactory() {

	}
}
