/*
 * Lazily creates one shared SiteMergeExecutorFactory by wrapping the singleton implementation in
 * an AuthorizationControlProxy, so getFactory hands out the proxy rather than the bare
 * implementation.
 */
package com.siemens.fsp.f20.fu20.sitemerge.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

public abstract class AbstractSiteMergeExecutorFactory {

    private static SiteMergeExecutorFactory _factory = null;

    public static SiteMergeExecutorFactory getFactory() {
        if (_factory == null) {
            SiteMergeExecutorFactory coreFactory = SiteMergeExecutorFactoryImpl.getInstance();
            _factory = (SiteMergeExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
        }
        return _factory;
    }
}
