/*
 * Hands out a single, lazily created SibxExecutorFactory. It wraps the singleton implementation in
 * an authorization control proxy, so callers reach the executors through that proxy.
 */
package com.siemens.fsp.f20.fu20.sibx.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractSibxExecutorFactory {

    private static SibxExecutorFactory factory = null;
    
    /**
     * Gets ExecutorFactory.
     *
     * @return the factory
     */
    public static SibxExecutorFactory getFactory() {
        if (factory == null) {
            SibxExecutorFactory coreFactory = SibxExecutorFactoryImpl.getInstance();
            // The proxy is cast back to the factory interface and cached, so later calls reuse it.
            factory = (SibxExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
        }
        return factory;
    }

    // Hide constructor to prevent objects from this class.
    private AbstractSibxExecutorFactory() {
    }
}
