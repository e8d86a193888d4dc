package com.siemens.fsp.epos.ds;

/**
 * Exception indicates a request in configuration mode has been issued
 */
public class InConfigurationModeException extends RuntimeException {

  private static final long serialVersionUID = 925838123525662741L;

  /**
   * A separate field holds the cause, because the constructors pass only the message to super;
   * getCause returns this field.
   */
  private Throwable cause = null;

  /**
   * Constructor.
   * 
   * @param message
   */
  public InConfigurationModeException(String message) {
    super(message);
  }

  /**
   * Constructor.
   * 
   * @param message
   * @param causeException
   */
  public InConfigurationModeException(String message, Throwable causeException) {
    super(message);
    this.cause = causeException;
  }
  
  public InConfigurationModeException(Throwable causeException) {
    // Throws NullPointerException if causeException is null.
    super(causeException.getMessage());
    this.cause = causeException;
  }

  public Throwable getCause() {
    return this.cause;
  }

}
