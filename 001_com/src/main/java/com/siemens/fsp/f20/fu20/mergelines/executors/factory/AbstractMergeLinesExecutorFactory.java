/*
 * Lazily builds and caches the merge-lines executor factory that callers use.
 */
package com.siemens.fsp.f20.fu20.mergelines.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public final class AbstractMergeLinesExecutorFactory {

    private static MergeLinesExecutorFactory _factory;

    static {
        _factory = null;
    }

    public static MergeLinesExecutorFactory getFactory() {
        if (_factory == null) {
            MergeLinesExecutorFactory coreFactory = MergeLinesExecutorFactoryImpl.getInstance();
            // The core singleton is passed to AuthorizationControlProxy.newInstance, and the
            // result is cast back to the interface, so every later getFactory call returns this
            // same wrapped object.
            _factory = (MergeLinesExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
        }
        return _factory;
    }

    private AbstractMergeLinesExecutorFactory() {

    }
}
