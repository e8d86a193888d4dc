package com.siemens.fsp.epos.nx;

/**
 * Thrown when an indication type may not be sent over the requested channel.
 */
public class IllegalDegradeModeIndicationException extends Exception {

  /**
   * the serial version UID
   */
  private static final long serialVersionUID = -6581845214466497337L;

  /**
   * Constructs an exception with the given string as detailed message string.
   *
   * @param aMessage The detailed message
   */
  public IllegalDegradeModeIndicationException(String aMessage) {
    super(aMessage);
  }

  /**
   * Constructs an exception with no detailed message.
   */
  public IllegalDegradeModeIndicationException() {
    super();
  }
}
