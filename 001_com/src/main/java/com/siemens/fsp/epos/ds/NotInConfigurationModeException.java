/*
 * Signals a change requested outside configuration mode, as declared by ElementServices.addElement
 * and removeElement. The constructors delegate to DataStoreServerException.
 */
package com.siemens.fsp.epos.ds;

public class NotInConfigurationModeException extends DataStoreServerException {

  private static final long serialVersionUID = 5105797926888036405L;

  public NotInConfigurationModeException(String message) {
    super(message);
  }

  public NotInConfigurationModeException(String message, Throwable cause) {
    super(message, cause);
  }
 
  public NotInConfigurationModeException(Throwable cause) {
    super(cause);
  }
 
}
