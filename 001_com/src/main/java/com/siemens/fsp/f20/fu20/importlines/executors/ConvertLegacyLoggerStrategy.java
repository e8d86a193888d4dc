package com.siemens.fsp.f20.fu20.importlines.executors;

import com.siemens.fsp.f20.fu20.executor.businessloggers.CommonLoggerStrategy;

/**
 * Business logger strategy for use case <i>ConvertLegacySite</i>
 */
public class ConvertLegacyLoggerStrategy extends CommonLoggerStrategy {

    /**
     * Name handed to the common strategy; it selects the business logger used during legacy site
     * conversion.
     */
    private static final String	LOGGER_NAME	= "convlegacy";	//$NON-NLS-1$

    /**
     * Structural details of the strategy are properly handled inside this class.
     *
     *
     * @pre <NONE> 
     * @post <NONE>
     */
    public ConvertLegacyLoggerStrategy() {
        super(LOGGER_NAME);
    }


}
