package com.siemens.fsp.f20.fu20.item;

import com.siemens.fsp.turia.logging.log.Log;

/**
 * Logs how long something took, measured from its creation. Used in a try-with-resources block it logs the
 * message given at creation, followed by the elapsed time, when the block is left.
 */
public class DurationLogger implements AutoCloseable
{
    private final Log _log;

    private final String _message;

    /**
     * The start time is fixed when the object is created, so every later log call reports the
     * total time since then, not the time since the previous call.
     */
    private final long _start = System.currentTimeMillis();

    /**
     * Creates a logger that logs only through {@link #log(String)}.
     *
     * @param log
     *            the log to write to
     */
    public DurationLogger(Log log)
    {
        this(log, null);
    }

    /**
     * @param log
     *            the log to write to
     * @param message
     *            logged with the elapsed time on {@link #close()}
     */
    public DurationLogger(Log log, String message)
    {
        _log = log;
        _message = message;
    }

    /**
     * Logs the message followed by the time elapsed since creation.
     *
     * @param message
     *            the text before the duration
     */
    public void log(String message)
    {
        // The text is built only when debug is enabled, so a disabled log costs no string work.
        // Example: "load: " after 250 ms logs "load: 250 ms".
        if (_log.isDebugEnabled())
        {
            _log.debug(new StringBuilder(message).append(System.currentTimeMillis() - _start).append(" ms").toString());
        }
    }

    @Override
    public void close()
    {
        // A logger made without a message logs nothing on close.
        if (_message != null)
        {
            log(_message);
        }
    }
}
