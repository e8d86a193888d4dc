/*
 * Holds the two loggers shared statically by the resource provider code. initLogger must run
 * before getLogger or getPerformanceLogger, which return null until then, and dispose sets both
 * back to null.
 */
package com.siemens.fsp.epos.rpl_impl.base;

import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

public class ResourceLogging
{
    private static Logger logger;
    private static Logger performanceLogger;

    public final static void initLogger(final String quickletName)
    {
        logger = Logging.getLogger(quickletName);
        performanceLogger = Logging.getLogger("com.siemens.fsp.epos.rpl.performance");
    }

    public final static Logger getLogger()
    {
        return logger;
    }

    public final static Logger getPerformanceLogger()
    {
        return performanceLogger;
    }

    public final static void dispose()
    {
        logger = null;
        performanceLogger = null;
    }
}
