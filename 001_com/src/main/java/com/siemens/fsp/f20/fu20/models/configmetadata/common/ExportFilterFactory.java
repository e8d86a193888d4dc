package com.siemens.fsp.f20.fu20.models.configmetadata.common;

import com.siemens.fsp.f20.fu20.models.configmetadata.common.impl.DefaultExportFilterImpl;

/**
 * A factory to create instances of {@link ExportFilter}.
 *  
 */
public class ExportFilterFactory {
    
    /**
     * Create a default {@link ExportFilter}.
     * 
     * @return a default export filter
     */
    public final static ExportFilter createExportFilter() {
        // Each call returns a new instance; callers do not share filter state.
        return new DefaultExportFilterImpl();
    }

}
