package com.siemens.fsp.f20.fu20.models.configmetadata.common;

import com.siemens.fsp.f20.fu20.models.configmetadata.common.impl.NameProviderImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.impl.SameNameProviderImpl;

/**
 * A factory to create instances of {@link NameProvider}.
 *  
 */
public class NameProviderFactory {
    
    /**
     * Create a default {@link NameProvider}.
     * 
     * @return a default name provider
     */
    public final static NameProvider createNameProvider() {
        // Returns a table-driven provider; names without a mapping pass through unchanged.
        return new NameProviderImpl();
    }
    
    /**
     * Create a {@link NameProvider} that returns names without changing them.
     * 
     * @return a same name provider
     */
    public final static NameProvider createSameNameProvider() {
        // Returns the identity provider, for callers where XML and model names already match.
        return new SameNameProviderImpl();
    }

}
