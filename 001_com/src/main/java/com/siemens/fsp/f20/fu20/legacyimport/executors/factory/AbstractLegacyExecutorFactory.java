package com.siemens.fsp.f20.fu20.legacyimport.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Not instantiable; it only holds the factory that getFactory creates once and then reuses.
 */
public final class AbstractLegacyExecutorFactory
{
    private static LegacyExecutorFactory _factory = null;

    /**
     * Lazily builds the shared factory, wrapped in an authorization proxy so that every executor
     * request is checked.
     */
    public static LegacyExecutorFactory getFactory()
    {
        if (_factory == null)
        {
            _factory = (LegacyExecutorFactory) AuthorizationControlProxy.newInstance(LegacyExecutorFactoryImpl.getInstance());
        }
        return _factory;
    }

    private AbstractLegacyExecutorFactory()
    {
        // prevent instantiation
    }
}
