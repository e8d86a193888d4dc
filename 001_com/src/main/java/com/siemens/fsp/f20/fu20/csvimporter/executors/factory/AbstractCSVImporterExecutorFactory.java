/*
 * Hands out one shared executor factory: on the first getFactory call it takes the
 * CSVImporterExecutorFactoryImpl singleton, wraps it in an AuthorizationControlProxy and keeps
 * that proxy, which every later call returns.
 */
package com.siemens.fsp.f20.fu20.csvimporter.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractCSVImporterExecutorFactory
{
    private static CSVImporterExecutorFactory _factory = null;

    public static CSVImporterExecutorFactory getFactory()
    {
        if(_factory == null)
        {
            CSVImporterExecutorFactory coreFactory = CSVImporterExecutorFactoryImpl.getInstance();

            _factory = (CSVImporterExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
        }

        return _factory;
    }

    private AbstractCSVImporterExecutorFactory()
    {
        // nothing to do here
    }
}
