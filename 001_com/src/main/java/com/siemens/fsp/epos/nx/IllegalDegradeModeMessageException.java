package com.siemens.fsp.epos.nx;

/**
 * Thrown for a degrade mode message that cannot be accepted.
 */
public class IllegalDegradeModeMessageException extends Exception {

  /**
   * the serial version UID
   */
  private static final long serialVersionUID = -6581845214466497337L;

  /**
   * Constructs an exception with the given string as detailed message string.
   * 
   * @param aMessage The detailed message
   */
  public IllegalDegradeModeMessageException(String aMessage) {
    super(aMessage);
  }

  /**
   * Constructs an exception with no detailed message.
   */
  public IllegalDegradeModeMessageException() {
    super();
  }
}
