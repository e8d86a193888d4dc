package com.siemens.fsp.f20.fu20.periupdate.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.authorization.AuthorizationControlProxy;

/**
 * Abstract {@link DeviceUpdateExecutorFactory} class.
 */
public final class AbstractDeviceUpdateExecutorFactory {
    //================================================
    // Singleton Class
    //================================================
    /** 
     * Singleton instance class for the cashed instance. 
     */
    private static class DeviceUpdateExecutorFactorySingleton {
        /** 
         * Instance of singleton. 
         */
        private static DeviceUpdateExecutorFactory instance = (DeviceUpdateExecutorFactory) AuthorizationControlProxy.
            newInstance(new FactoryWrapper());
    }

    /**
     * Gets the singleton instance of the factory.
     * 
     * @return the singleton instance of the factory
     */
    public static DeviceUpdateExecutorFactory getFactory() {
        // The holder class is loaded only on first call, so the proxy is created lazily and once,
        // with class initialization keeping it thread safe.
        return DeviceUpdateExecutorFactorySingleton.instance;
    }

    /**
     * Hidden constructor.
     */
    protected AbstractDeviceUpdateExecutorFactory() {
        // nothing to do
    }
}
