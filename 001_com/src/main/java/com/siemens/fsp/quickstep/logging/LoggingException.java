package com.siemens.fsp.quickstep.logging;

/**
 * LoggingException is thrown if there is a serious error in the Logging API
 * (e.g. an error in configuration loading)
 */
public class LoggingException extends Exception
{
    /** The value is {@value}.	*/
    public static final int SOURCEPOS_EVALUATOR_FAILURE = 1;
    /** The value is {@value}.	*/
    public static final int IMPLEMENTATION_FAILURE = 2;
    /** The value is {@value}.	*/
    public static final int HANDLER_FAILURE = 3;
    /** The value is {@value}.	*/
    public static final int FORMATTER_FAILURE = 4;
    /** The value is {@value}.	*/
    public static final int LOGGER_FAILURE = 5;
    /** The value is {@value}.	*/
    public static final int CONFIGURATION_MEDIUM_FAILURE = 6;
    /** The value is {@value}.	*/
    public static final int CONFIGURATION_SETTINGS_FAILURE = 7;
    /** The value is {@value}.	*/
    public static final int CONFIGURATION_FAILURE = 8;
    /** The value is {@value}.	*/
    public static final int PROPERTY_FAILURE = 9;
    /** The value is {@value}.	*/
    public static final int ERROR_MANAGER_FAILURE = 10;

    /**
     * Zero when the no-argument constructor is used, which matches none of the constants above.
     */
    private int code;
    /**
     * Stored beside the standard cause and not passed to super, so getCause returns null and only
     * getException gives it back.
     */
    private Exception originalException;

    /**
     * Constructs a LoggingException with null as its message.
     */
    public LoggingException()
    {
    }

    /**
     * Constructs a LoggingException with a message and a code.
     *
     * @param msg Custom message
     * @param code For the kind of Exception (CONFIGURATION_FAILURE, IMPLEMENTATION_FAILURE etc)
     * @param original Exception, if the cause is from any other Exception
     */
    public LoggingException(String msg, int code, Exception original)
    {
        // The message may be null; the code is not checked against the listed constants.
        super(msg);
        this.code = code;
        this.originalException = original;
    }

    /**
     * @return A integer values that represents a specific kind of the exception
     * @see #LoggingException(String, int,Exception)
     */
    public int getCode()
    {
        return code;
    }

    /**
     * @return The original exception, otherwise returns {@code null}
     * @see #LoggingException(String, int, Exception)
     */
    public Exception getException()
    {
        return originalException;
    }


}
