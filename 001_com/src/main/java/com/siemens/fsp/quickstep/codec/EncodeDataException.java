package com.siemens.fsp.quickstep.codec;

/**
 * Thrown when encoding data fails, e.g. when the buffer has no room left
 * or the tag is not allowed here.
 */
public class EncodeDataException extends CodecException
{
    /** Serial version UID - for full interoperability check JDK. */
    private static final long serialVersionUID = 6143981277550139264L;

    /**
     * Constructs a <code>EncodeDataException</code> with <code>null</code> as its detail message.
     */
    public EncodeDataException()
    {
        // Extends CodecException, so one catch of CodecException also covers encode failures.
        super();
    }

    /**
     * Constructs a <code>EncodeDataException</code> with the given detail message.
     *
     * @param message the detail message
     */
    public EncodeDataException(String message)
    {
        super(message);
    }

    /**
     * Constructs a <code>EncodeDataException</code> with the given detail message and cause.
     *
     * @param message the detail message
     * @param cause the cause of the exception
     */
    public EncodeDataException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * Constructs a <code>EncodeDataException</code> with the given cause.
     *
     * @param cause the cause of the exception
     */
    public EncodeDataException(Throwable cause)
    {
        // Unlike the message-and-cause form, the message here is cause.toString(), or null when
        // cause is null.
        super(cause);
    }
}
