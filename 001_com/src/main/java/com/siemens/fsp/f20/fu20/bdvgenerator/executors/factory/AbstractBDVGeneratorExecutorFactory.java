package com.siemens.fsp.f20.fu20.bdvgenerator.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * This class provides access to the singelton object of the BDVGeneratorExecutorFactory.
 * 
 *
 */
public abstract class AbstractBDVGeneratorExecutorFactory 
{
	
	/**
	 * The singleton of the current instance.
	 */
	private static BDVGeneratorExecutorFactory _factory = null;
	
	
	/**
	 * The singleton factory object delivery of the current instance.
	 * 
	 * @return singleton object of the BDVGeneratorExecutorFactory
	 */
	public static BDVGeneratorExecutorFactory getFactory()
	{
		// The core factory is created once and then wrapped by AuthorizationControlProxy. Callers
		// only ever get the proxy, so every executor request goes through its authorization check.
		// The cast is valid because the proxy is built from an object implementing this interface.
		if ( _factory == null ) 
		{
            // Create implementation object
            BDVGeneratorExecutorFactory coreFactory = BDVGeneratorExecutorFactoryImpl.getInstance();
            // Create wrapper to ensure authorization
            _factory = (BDVGeneratorExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
		}
		
		// Every call after the first returns the same proxy instance.
		return _factory;
	}
}
