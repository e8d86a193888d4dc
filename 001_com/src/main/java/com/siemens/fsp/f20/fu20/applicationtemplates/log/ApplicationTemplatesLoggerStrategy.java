/*
 * Supplies a business-logger strategy that passes the fixed logger name "applicationtemplates" to
 * the common strategy.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.log;

import com.siemens.fsp.f20.fu20.executor.businessloggers.CommonLoggerStrategy;

public class ApplicationTemplatesLoggerStrategy extends CommonLoggerStrategy
{

    private static final String LOGGER_NAME = "applicationtemplates";

    public ApplicationTemplatesLoggerStrategy()
    {
        super(LOGGER_NAME);
    }

}
