package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class DataStoreServerException extends Exception {

    /**
     * A fixed serialVersionUID keeps serialized forms compatible while the class shape stays the
     * same.
     */
    private static final long serialVersionUID = -3455674388478519817L;

    /** Contains the nested exception, may be null. */
    private Throwable cause = null;

    /**
     * This flag allows only one initCause, even when the cause given is null.
     */
    private boolean causeInitialized = false;

    /** No-argument constructor. */
    public DataStoreServerException() {
        super();
    }

    /** Exception with message. */
    public DataStoreServerException(String message) {
        super(message);
    }


    /** Exception with message and nested exception. */
    public DataStoreServerException(String message, Throwable anCause) {
        super(message);
        initCause(anCause);
    }

    /** Exception with nested exception. */
    public DataStoreServerException(Throwable anCause) {
        // The message is the cause's toString, or null when there is no cause.
        super(anCause == null ? null : anCause.toString());
        initCause(anCause);
    }


    @Override
	public final Throwable initCause(Throwable anCause) {
        // This rejects a self-cause, which would make the cause chain loop endlessly.
        if (anCause == this) {
            throw new IllegalArgumentException("Throwable as its own cause");
        }

        if (this.causeInitialized) {
            throw new IllegalStateException("cause initialized twice");
        }

        // The cause is kept in this class's own field, and getCause returns it.
        this.cause = anCause;
        this.causeInitialized = true;

        return this;
    }

    /**
     * Returns the nested cause exception.
     *
     * @return java.lang.Throwable
     */
    @Override
	public Throwable getCause() {
        return cause;
    }

    @Override
	public final void printStackTrace() {
        // Routes through the PrintStream overload so the nested cause is printed as well.
        printStackTrace(System.err);
    }

    /** {@inheritDoc}. */
    @Override
	public String toString() {
        // This builds the same "ClassName: message" form as Throwable, using the localized
        // message.
        String s = this.getClass().getName();
        String message = getLocalizedMessage();
        return (message != null) ? (s + ": " + message) : s;
    }

    /**
     * Logs the exception and all nested exceptions at the given level.
     * Logs the complete stack trace if the logger has level trace.
     */
    public void logNestedExceptions(Logger infoLog, Level infoLevel, String sourceClass, String sourceMethod) {
        // produce log only if needed
        if (!infoLog.isLoggable(infoLevel)) {
            // Returning early avoids building log text that would be dropped.
            return ;
        }

        // At TRACE, full stack traces are logged. Otherwise only one line per exception is logged.
        if (infoLog.isLoggable(Level.TRACE)) {
            logStackTrace(infoLog, infoLevel, sourceClass, sourceMethod);
        } else {
            // avoid long log records if only info is needed
            Throwable ex = this;
            // The first line has no prefix. Every following cause gets "Caused by: ".
            String causedBy = "";
            while (ex != null) {
                infoLog.logp(infoLevel, sourceClass, sourceMethod, causedBy + ex.toString());
                causedBy = "Caused by: ";
                // The chain is only followed through this exception type. A foreign cause ends the
                // walk after its own line.
                if (ex instanceof DataStoreServerException) {
                    ex = ((DataStoreServerException) ex).getCause();
                } else {
                    ex = null;
                }
            }
        }
    }

	/**
	 * Each line of the printed trace becomes a separate log record at the given level.
	 */
	private void logStackTrace(Logger logger, Level level, String sourceClass, String sourceMethod) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		PrintWriter printWriter = new PrintWriter(outputStream);
		printStackTrace(printWriter);
		// The flush is needed, or the PrintWriter may keep buffered text out of the byte stream.
		printWriter.flush();
		String stackTrace = outputStream.toString();

		// log the stack trace line by line
		char endl = '\n';
		int nl1 = stackTrace.indexOf(endl);
		int nl2 = 0;
		while (nl1 != -1) {
			// Each record ends before the newline and before a carriage return preceding it.
			int end = (nl1 > nl2 && stackTrace.charAt(nl1 - 1) == '\r') ? nl1 - 1 : nl1;
			logger.logp(level, sourceClass, sourceMethod, stackTrace.substring(nl2, end));
			nl2 = nl1 + 1;
			nl1 = stackTrace.indexOf(endl, nl2);
		}
	}
}
