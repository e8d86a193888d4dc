package com.siemens.fsp.f20.fu20.traceability.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Abstract factory which provides the Traceability executor factory wrapped in an authorization control proxy.
 */
public abstract class AbstractTraceabilityExecutorFactory {

    /**
     * Holds the proxied factory once built, so every caller after the first gets the same wrapped
     * instance.
     */
    private static TraceabilityExecutorFactory _factory = null;

    /**
     * Return the Traceability executor factory.
     * 
     * @return Traceability executor factory
     */
    public static TraceabilityExecutorFactory getFactory() {
        // Lazy creation has no synchronization, so two threads arriving first together may each
        // build a proxy.
        if (_factory == null) {
            final TraceabilityExecutorFactory coreFactory = TraceabilityExecutorFactoryImpl.getInstance();
            // The core factory is handed out only through the authorization proxy, so each
            // executor request passes its checks.
            _factory = (TraceabilityExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
        }
        return _factory;
    }
}
