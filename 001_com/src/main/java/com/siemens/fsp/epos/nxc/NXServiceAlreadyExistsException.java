package com.siemens.fsp.epos.nxc;

/**
 * Exception wird geworfen wenn ein Service bereits mal vorhanden war
 */
public class NXServiceAlreadyExistsException extends NXException {
  /** Unique Serial-Version-UID */
  static final long serialVersionUID = 12345673L;

  /**
   * Constructor of the class.
   */
  public NXServiceAlreadyExistsException() {
    super();
  } 

  /**
   * Constructor of the class.
   */
  public NXServiceAlreadyExistsException(String msg) {
    // Thrown by ClientServicePortImpl when no packet service is returned but a connection to that
    // host already exists.
    super(msg);
  } 
};
