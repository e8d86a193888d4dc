package com.siemens.fsp.quickstep.codec;

/**
 * Thrown when decoding encoded data fails, e.g. when the current element
 * has another type or the data ends too early.
 */
public class DecodeDataException extends CodecException
{
    /** Serial version UID - for full interoperability check JDK. */
    private static final long serialVersionUID = -2091836517346021733L;

    /**
     * Constructs a <code>DecodeDataException</code> with <code>null</code> as its detail message.
     */
    public DecodeDataException()
    {
        // Extends CodecException, so one catch of CodecException also covers decode failures.
        super();
    }

    /**
     * Constructs a <code>DecodeDataException</code> with the given detail message.
     *
     * @param message the detail message
     */
    public DecodeDataException(String message)
    {
        super(message);
    }

    /**
     * Constructs a <code>DecodeDataException</code> with the given detail message and cause.
     *
     * @param message the detail message
     * @param cause the cause of the exception
     */
    public DecodeDataException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * Constructs a <code>DecodeDataException</code> with the given cause.
     *
     * @param cause the cause of the exception
     */
    public DecodeDataException(Throwable cause)
    {
        // Unlike the message-and-cause form, the message here is cause.toString(), or null when
        // cause is null.
        super(cause);
    }
}
