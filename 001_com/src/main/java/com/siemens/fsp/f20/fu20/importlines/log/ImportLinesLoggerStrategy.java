/*
 * Creates a CommonLoggerStrategy whose logger name is fixed to "migration", passed to the
 * superclass by the no-argument constructor.
 */
package com.siemens.fsp.f20.fu20.importlines.log;

import com.siemens.fsp.f20.fu20.executor.businessloggers.CommonLoggerStrategy;

public class ImportLinesLoggerStrategy extends CommonLoggerStrategy {
    private static final String LOGGER_NAME = "migration"; //$NON-NLS-1$

    public ImportLinesLoggerStrategy() {
        super(LOGGER_NAME);
    }
}
