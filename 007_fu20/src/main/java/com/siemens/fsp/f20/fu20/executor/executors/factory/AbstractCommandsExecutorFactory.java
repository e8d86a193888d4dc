/*
 * Lazily builds one shared CommandsExecutorFactory by taking the CommandsExecutorFactoryImpl
 * singleton, wrapping it with AuthorizationControlProxy, and casting the wrapper back to the
 * interface.
 */
package com.siemens.fsp.f20.fu20.executor.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public abstract class AbstractCommandsExecutorFactory {

	private static CommandsExecutorFactory _factory=null;
	
	public static CommandsExecutorFactory getFactory(){
		if(_factory==null){
			CommandsExecutorFactory coreFactory = CommandsExecutorFactoryImpl.getInstance();
			_factory=(CommandsExecutorFactory)AuthorizationControlProxy.newInstance(coreFactory);
		}
		return _factory;
	}
}
