package com.siemens.fsp.f20.fu20.bdvchecker.executors;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * 
 * 
 * Responsible for creating an authorized {@link BDVCheckExecutorFactory} proxy (see {@link AuthorizationControlProxy})
 * 
 * */
public final class AbstractBDVCheckExecutorFactory {

    private static BDVCheckExecutorFactory _factory = null;
    
    private AbstractBDVCheckExecutorFactory() {
    };
    
    /**
     * Creates (if necessary) an authorized {@link BDVCheckExecutorFactory} proxy<br/>
     * (see {@link AuthorizationControlProxy} concerning the usual proxy implementation)
     * 
     * @return the BDV check executor factory proxy which will execute the necessary authorization checks for 
     * operation calls needing special authorization 
     * */
    public static BDVCheckExecutorFactory getFactory() {
        // The null check is not synchronized, so two threads calling this at the same time can
        // each build and store a separate proxy; callers share one proxy only after the first call
        // completes.
        if (_factory == null) {
            BDVCheckExecutorFactory coreFactory = BDVCheckExecutorFactoryImpl.getInstance();
            // Every call goes through the authorization proxy, not through the bare
            // implementation, so the authorization checks apply to every call.
            _factory = (BDVCheckExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
        }
        return _factory;
    }

}
