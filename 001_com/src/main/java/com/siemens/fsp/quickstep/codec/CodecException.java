package com.siemens.fsp.quickstep.codec;

/**
 * Common base of the exceptions thrown while encoding or decoding data, so a caller
 * can handle both directions in one catch.
 */
public class CodecException extends Exception
{
    /** Serial version UID - for full interoperability check JDK. */
    private static final long serialVersionUID = 4720635413196839401L;

    /**
     * Constructs a <code>CodecException</code> with <code>null</code> as its detail message.
     */
    public CodecException()
    {
        super();
    }

    /**
     * Constructs a <code>CodecException</code> with the given detail message.
     *
     * @param message the detail message
     */
    public CodecException(String message)
    {
        super(message);
    }

    /**
     * Constructs a <code>CodecException</code> with the given detail message and cause.
     *
     * @param message the detail message
     * @param cause the cause of the exception
     */
    public CodecException(String message, Throwable cause)
    {
        // The message and cause are kept separately; the message is not derived from the cause
        // here.
        super(message, cause);
    }

    /**
     * Constructs a <code>CodecException</code> with the given cause; the message is
     * <code>cause.toString()</code>, or <code>null</code> when cause is <code>null</code>.
     *
     * @param cause the cause of the exception
     */
    public CodecException(Throwable cause)
    {
        // A null cause is allowed; getCause() then returns null and the message is null.
        super(cause);
    }
}
