package com.siemens.fsp.f20.fu20.communicator.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractCommunicatorExecutorFactory {

	private static CommunicatorExecutorFactory _factory = null;
	
	/**
	 * Gets the executor factory, wrapped in an authorization control proxy
	 * @return the executor factory
	 */
	public static CommunicatorExecutorFactory getFactory(){
		// The factory is created on the first call only and cached, so every caller shares one
		// proxied instance; the check is not synchronized.
		if (_factory == null) {
			CommunicatorExecutorFactory coreFactory = CommunicatorExecutorFactoryImpl.getInstance();
			_factory = (CommunicatorExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
		}
		
		return _factory;
	}
	
	/**
	 * Constructor
	 */
	private AbstractCommunicatorExecutorFactory() {
		//nobody should instantiate this class
	}
}
