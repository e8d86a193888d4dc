package com.siemens.fsp.quickstep.kernel;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Exception thrown when <code>remove</code> methods
 * are invoked on empty queue.
 *
 */
public class EmptyQueueException extends Exception
{
    /** Serial version UID - for full interoperability check JDK. */
    private static final long serialVersionUID = 3789284713064487336L;

    /**
    * The constructor for <code>EmptyQueueException</code>.<br>
    *
    */
    public EmptyQueueException()
     {
        // The logger uses this class's own name.
        super();
     }

    /**
    * The constructor for <code>EmptyQueueException</code> with parameter.<br>
    *
    * @param message the detial message for the exception
    */
    public EmptyQueueException(final String message)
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
        // Goes through the logger and not System.err, so output follows logging configuration.
        log.logp(Level.ERROR, getClass().getName(), "printStackTrace", sw.toString());
    }

    /**
    * QuickStep logging.
    */
    private static Logger log = Logging.getLogger((EmptyQueueException.emptyQueueExceptionClass == null ? (EmptyQueueException.emptyQueueExceptionClass = loadClass("com.siemens.fsp.quickstep.kernel.EmptyQueueException")) : EmptyQueueException.emptyQueueExceptionClass).getName());

    static Class emptyQueueExceptionClass;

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
