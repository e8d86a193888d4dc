package com.siemens.fsp.quickstep.kernel;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Exception thrown when <code>add(Object o)</code> or <code>add(Object o, long timeout)</code>
 * methods are invoked on full queue.
 *
 */
public class FullQueueException extends Exception
{
    /** Serial version UID - for full interoperability check JDK. */
    private static final long serialVersionUID = -7439647765155933166L;

    /**
    * The constructor for <code>FullQueueException</code>.<br>
    *
    */
    public FullQueueException()
     {
        super();
     }

    /**
    * The constructor for <code>FullQueueException</code> with parameter.<br>
    *
    * @param message the detial message for the exception
    */
    public FullQueueException(final String message)
    {
        super(message);
    }

    /**
     * Sends the stack trace to the QuickStep log at ERROR level instead of standard error; final
     * so subclasses keep that routing.
     */
    public final void printStackTrace()
    {
        StringWriter sw = new StringWriter();
        printStackTrace(new PrintWriter(sw));
        // Goes through the logger, so output follows logging configuration.
        log.logp(Level.ERROR, getClass().getName(), "printStackTrace", sw.toString());
    }

    /**
    * QuickStep logging.
    */
    private static Logger log = Logging.getLogger((FullQueueException.fullQueueExceptionClass == null ? (FullQueueException.fullQueueExceptionClass = loadClass("com.siemens.fsp.quickstep.kernel.FullQueueException")) : FullQueueException.fullQueueExceptionClass).getName());

    static Class fullQueueExceptionClass;

    /**
     * A missing class is raised as NoClassDefFoundError rather than a checked exception.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage());
        }
    }

}
