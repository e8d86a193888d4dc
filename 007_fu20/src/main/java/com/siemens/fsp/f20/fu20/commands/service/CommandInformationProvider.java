/*
 * Holds four boolean switches that are fixed at construction and exposed through getters, so an
 * instance gives the same answers for its whole life.
 */
package com.siemens.fsp.f20.fu20.commands.service;

/**
 * Provides information about how to execute a command
 */
public class CommandInformationProvider {
    
    private boolean _loggingEnabled;
    private boolean _derivedCustomerTextEnabled;
    private boolean _resolveProxies;
    /**
     * Backs isCreateNetworkConfiguration and is set only from the constructor's fourth argument.
     */
    private boolean _createNeworkConfiguation;
    
    public CommandInformationProvider(boolean loggingEnabled,boolean derivedCustomerTextEnabled, 
            boolean resolveProxies,boolean createNeworkConfiguation) {
        _loggingEnabled = loggingEnabled;
        _derivedCustomerTextEnabled = derivedCustomerTextEnabled;
        _resolveProxies = resolveProxies;
        _createNeworkConfiguation = createNeworkConfiguation;
    }
    
    public boolean isLoggingEnabled() {
        return _loggingEnabled;
    }
    
    public boolean isDerivedCustomerTextEnabled() {
        return _derivedCustomerTextEnabled;
    }
    
    public boolean isResolveProxies() {
        return _resolveProxies;
    }
    
    public boolean isCreateNetworkConfiguration() {
        return _createNeworkConfiguation;
    }
}
