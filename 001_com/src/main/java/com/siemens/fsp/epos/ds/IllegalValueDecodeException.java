/*
 * Signals a decoded value that cannot be accepted, as declared by FeatureDescription.decode. Each
 * constructor passes straight to DataStoreServerException.
 */
package com.siemens.fsp.epos.ds;

public class IllegalValueDecodeException extends DataStoreServerException {
  
  private static final long serialVersionUID = 7968614260048833088L;

  public IllegalValueDecodeException(String message) {
    super(message);
  }

  public IllegalValueDecodeException(String message, Throwable cause) {
    super(message, cause);
  }
 
  public IllegalValueDecodeException(Throwable cause) {
    super(cause);
  }
 
}
