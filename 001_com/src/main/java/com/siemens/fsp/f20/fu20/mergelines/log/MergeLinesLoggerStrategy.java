/*
 * Configures CommonLoggerStrategy, through its constructor, to log under the name "mergelines".
 */
package com.siemens.fsp.f20.fu20.mergelines.log;

import com.siemens.fsp.f20.fu20.executor.businessloggers.CommonLoggerStrategy;

public class MergeLinesLoggerStrategy extends CommonLoggerStrategy {

    private static final String LOGGER_NAME = "mergelines";

    public MergeLinesLoggerStrategy() {
        super(LOGGER_NAME);
    }
}
