/*
 * Checked exception for history filters that intersect, carrying a message that is also logged
 * when the exception is built.
 */
package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * This exception indicates that history filters intersect.
 */
public final class HistoryFiltersIntersectionException extends java.lang.Exception
{
  // Logger
  private static final Logger log = Logging.getLogger(HistoryServer.class.getName());

  static final long serialVersionUID = -3234576819358392934L;

  public HistoryFiltersIntersectionException(String sMessage)
  {
    super(sMessage);

    // The message is logged at debug level under this class's name, only when that level is
    // enabled.
    if (log.isLoggable(Level.DEBUG))
    {
      log.logp(Level.DEBUG, getClass().getName(), "HistoryFiltersIntersectionException", sMessage);
    }
  }
}
