/*
 * Builds one ImportLinesUseCaseFactory lazily on the first getFactory call by wrapping the
 * ImportLinesUseCaseFactoryImpl singleton in an AuthorizationControlProxy, then returns that same
 * proxy on every later call.
 */
package com.siemens.fsp.f20.fu20.importlines.commands.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractImportLinesUseCaseFactory
{

    private static ImportLinesUseCaseFactory _factory = null;
    
    
    /**
     * Factory for ImportLinesUseCaseFactories with default authorization control
     * 
     * @return ImportLinesUseCaseFactory the authorization controlled factory
     */
    public static ImportLinesUseCaseFactory getFactory()
    {
        if (_factory == null)
        {
            final ImportLinesUseCaseFactory coreFactory = ImportLinesUseCaseFactoryImpl.getInstance();

            // Callers receive the proxy, never coreFactory itself; the cast needs newInstance to
            // return an ImportLinesUseCaseFactory.
            _factory = (ImportLinesUseCaseFactory) AuthorizationControlProxy.newInstance(coreFactory);
        }
        return _factory;
    }

    
    private AbstractImportLinesUseCaseFactory()
    {
        // prohibit default constructor
    }

}
