package com.siemens.fsp.quickstep.logging;

import java.io.Serializable;

/**
 * The LogRecord contains all information to pass a request to a Logger listener.
 */
public interface LogRecord extends Serializable
{
    /**
     * getMillis below gives the creation time in milliseconds since the epoch.
     */
    Level getLevel();

    /**
     * @return value of millis defines the time when the record was generate in milliseconds
     */
    long getMillis();

    String getLoggerName();

    String getLevelName();

    String getMessage();

    String getThreadName();

    String getSourceClassName();

    String getSourceMethodName();

    /**
     * May be null when the record carries no throwable.
     */
    java.lang.Throwable getThrown();
}
