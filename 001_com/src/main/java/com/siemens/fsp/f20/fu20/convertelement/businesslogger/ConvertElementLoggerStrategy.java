package com.siemens.fsp.f20.fu20.convertelement.businesslogger;

import com.siemens.fsp.f20.fu20.executor.businessloggers.CommonLoggerStrategy;

/**
 * Simple logger strategy for Convert Element tool.
 * 
 */
public class ConvertElementLoggerStrategy extends CommonLoggerStrategy
{
    /** The logger name */
    private static final String LOGGER_NAME = "convertelement";

    /**
     * The constructor.
     */
    public ConvertElementLoggerStrategy()
    {
        // Every instance passes the same name, so all Convert Element business logging shares one
        // logger.
        super(LOGGER_NAME);
    }
}
