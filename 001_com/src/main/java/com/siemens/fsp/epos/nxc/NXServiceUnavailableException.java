package com.siemens.fsp.epos.nxc;

/**
 * Diese Exception wird geworfen wenn ein Service nicht zur Verf&uuml;gung steht 
 */
public class NXServiceUnavailableException extends NXException {
  /** Unique Serial-Version-UID */
  static final long serialVersionUID = 12345674L;

  /**
   * Constructor of the class.
   */
  public NXServiceUnavailableException() {
    super();
  } 

  /**
   * Constructor of the class.
   */
  public NXServiceUnavailableException(String msg) {
    // Declared by getClientServicePort for when the requested service is not available.
    super(msg);
  } 
};
