/*
 * Lazily builds one shared ReportsExecutorFactory. It takes the ReportsExecutorFactoryImpl
 * singleton and wraps it with AuthorizationControlProxy.newInstance, so every caller gets the
 * proxy and not the bare implementation.
 */
package com.siemens.fsp.f20.fu20.reports.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public abstract class AbstractReportsExecutorFactory {
    private static ReportsExecutorFactory factory = null;

    /**
     * @return the instance of ReportsExecutorFactory
     */
    public static ReportsExecutorFactory getFactory() {
        if (factory == null) {
            ReportsExecutorFactory coreFactory = ReportsExecutorFactoryImpl.getInstance();
            factory = (ReportsExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
        }
        return factory;
    }
}
