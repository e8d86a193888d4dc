/*
 * Eclipse service factory that builds a new ExecutableComponentManagerImp when
 * ExecutableComponentManager is requested, and returns null for any other interface.
 */
package com.siemens.fsp.f20.fu20.core.ui.service;

import org.eclipse.ui.services.AbstractServiceFactory;
import org.eclipse.ui.services.IServiceLocator;

/**
 * Retriever of {@link ExecutableComponentManager} instances
 */
public class ServiceFactory extends AbstractServiceFactory {
	
	/* (non-Javadoc)
     * @see org.eclipse.ui.services.AbstractServiceFactory#create(java.lang.Class, org.eclipse.ui.services.IServiceLocator, org.eclipse.ui.services.IServiceLocator)
     */
    @Override
    public Object create(final Class serviceInterface, 
    					 final IServiceLocator parentLocator, 
    					 final IServiceLocator locator) {
    	if(ExecutableComponentManager.class.equals(serviceInterface)) {
    		// Each call creates a fresh, empty manager and ignores both locators.
    		return new ExecutableComponentManagerImp();
    	}
    	return null;
    }
}
