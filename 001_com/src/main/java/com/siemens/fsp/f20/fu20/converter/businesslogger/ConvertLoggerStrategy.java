package com.siemens.fsp.f20.fu20.converter.businesslogger;

import com.siemens.fsp.f20.fu20.executor.businessloggers.CommonLoggerStrategy;

/**
 * The conversion logger log strategy.
 *
 */

public class ConvertLoggerStrategy extends CommonLoggerStrategy
{

  /**
   * Name handed to CommonLoggerStrategy; every problem logged through this strategy goes under
   * this logger name.
   */
  private static final String LOGGER_NAME = "conv";

  /**
   * Constructs the default problem logger with specified name.
   * 
   */
  public ConvertLoggerStrategy()
  {
    super(LOGGER_NAME);
  }

}
