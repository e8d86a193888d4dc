/*
 * Provides one lazily created ImportLinesExecutorFactory: the first getFactory() call wraps the
 * core singleton with AuthorizationControlProxy, and later calls return that same wrapped
 * instance.
 */
package com.siemens.fsp.f20.fu20.importlines.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractImportLinesExecutorFactory {

    private static ImportLinesExecutorFactory _factory = null;

    public static ImportLinesExecutorFactory getFactory() {
        if (_factory == null) {
            ImportLinesExecutorFactory coreFactory = ImportLinesExecutorFactoryImpl.getInstance();
            // The proxy result is cast back to the interface, so every caller works through the
            // wrapper and not the core implementation.
            _factory = (ImportLinesExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
        }
        return _factory;
    }

    @SuppressWarnings("unused")
    private AbstractImportLinesExecutorFactory() {
        // prevent instantiation
    }
}
