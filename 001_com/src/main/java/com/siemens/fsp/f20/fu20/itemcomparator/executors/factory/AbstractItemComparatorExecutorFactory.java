package com.siemens.fsp.f20.fu20.itemcomparator.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Abstract factory which holds only one specific factory for {@link ItemComparator} objects.
 * The held factory is wrapped in an authorization control proxy.
 */
public abstract class AbstractItemComparatorExecutorFactory {

    private static ItemComparatorExecutorFactory _factory = null;

    /**
     * returns specific factory to create {@link ItemComparator} objects.
     * @return specific factory
     */
    public static ItemComparatorExecutorFactory getFactory() {
        // The proxy is built once, on the first call, and the same proxied instance is returned
        // afterwards; this lazy check is not synchronized, so concurrent first calls may each
        // build a proxy.
        if (_factory == null) {
            ItemComparatorExecutorFactory coreFactory = ItemComparatorExecutorFactoryImpl.getInstance();
            _factory = (ItemComparatorExecutorFactory) AuthorizationControlProxy.newInstance(coreFactory);
        }
        return _factory;
    }

}
