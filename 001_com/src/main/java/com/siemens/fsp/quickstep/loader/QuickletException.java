package com.siemens.fsp.quickstep.loader;


/**
 * Exceptions thrown by Quicklets must be (derivatives of) this exception.
 */

public class QuickletException extends Exception {

  private static final long serialVersionUID = -3455674388478519817L;

  /**
   * Constructs a new <code>QuickletException</code> with <code>null</code> as its detail message.
   */

  public QuickletException() {
    super();
  }

  /**
   * Constructs a new <code>QuickletException</code> with the specified detail message.
   * @param msg the detail message
   */

  public QuickletException(String msg) {
    super(msg);
  }

  /**
   * Constructs a new <code>QuickletException</code> with the specified detail message and cause.
   * @param message the detail message
   * @param cause the cause of the exception
   */

  public QuickletException(String message, Throwable cause) {
    // Calls super(message) only, so the cause is stored once, through this class's initCause().
    super(message);
    initCause(cause);
  }

  /**
   * Constructs a new <code>QuickletException</code> with the specified cause.
   * @param cause the cause of the exception
   */

  public QuickletException(Throwable cause) {
    // The message is cause.toString(), or null when cause is null.
    super(cause == null ? null : cause.toString());
    initCause(cause);
  }

  /**
   * Initializes the cause of this throwable to the specified value. 
   * This method can be called at most once.
   * @param cause the throwable to become the cause of this throwable
   * @return a reference to this <code>Throwable</code> instance
   * @throws IllegalArgumentException if <code>cause</code> is this <code>Throwable</code>
   * @throws IllegalStateException if the cause has already been initialized
   */

  public final Throwable initCause(Throwable cause) {
    // can only be initialized once
    if (cause == this) throw new IllegalArgumentException("Throwable as its own cause");
    // Constructors taking a cause use up the single call. With the other constructors, one later
    // call is still allowed, including one with null.
    if (causeInitialized) throw new IllegalStateException("cause initialized twice");
    this.cause = cause;
    causeInitialized = true;
    return this;
  }

  /**
   * Returns the cause of this throwable or <code>null</code> if the cause is nonexistent or unknown.
   * @return the reason for this throwable
   */

  public Throwable getCause() {
    return cause;
  }

  /**
   * Prints the throwable with its cause to the standard error stream.
   */

  public final void printStackTrace() {
    // Final. Subclasses change output by overriding printStackTrace(PrintStream).
    printStackTrace(System.err);
  }

  private Throwable cause = null;

  /**
   * Field initializers run before any constructor body, so the initCause() calls in the
   * constructors see false.
   */
  private boolean causeInitialized = false;

}
