/*
 * Extends Logger so the logger's name can be read and its Level can be read and replaced.
 */
package com.siemens.fsp.quickstep.logging;

public interface SAALogger extends Logger
{

    String getLoggerName();

    Level getLoggerLevel();

    void setLoggerLevel(Level level);

}
