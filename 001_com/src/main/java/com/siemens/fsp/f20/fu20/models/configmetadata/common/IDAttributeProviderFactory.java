package com.siemens.fsp.f20.fu20.models.configmetadata.common;

import com.siemens.fsp.f20.fu20.models.configmetadata.common.impl.IDAttributeProviderImpl;

/**
 * A factory to create instances of {@link IDAttributeProvider}.
 *  
 */
public class IDAttributeProviderFactory {
    
    /**
     * Create a default {@link IDAttributeProvider}.
     * 
     * @return a default id attribute provider
     */
    public final static IDAttributeProvider createIDAttributeProvider() {
        // Returns a new provider on each call.
        return new IDAttributeProviderImpl();
    }

}
