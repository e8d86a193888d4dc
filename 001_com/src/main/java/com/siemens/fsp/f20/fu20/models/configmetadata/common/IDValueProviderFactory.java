package com.siemens.fsp.f20.fu20.models.configmetadata.common;

import com.siemens.fsp.f20.fu20.models.configmetadata.common.impl.IDValueProviderImpl;

/**
 * A factory to create instances of {@link IDValueProvider}.
 *  
 */
public class IDValueProviderFactory {
    
    /**
     * Create a default {@link IDValueProvider}.
     * 
     * @return a default id value provider
     */
    public final static IDValueProvider createIDValueProvider() {
        // Returns a new provider on each call; the default maps Severity and Version values.
        return new IDValueProviderImpl();
    }

}
