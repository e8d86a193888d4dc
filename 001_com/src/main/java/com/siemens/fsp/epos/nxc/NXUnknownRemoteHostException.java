package com.siemens.fsp.epos.nxc;

/**
 * Diese Exception wird geworfen wenn der entfernte Host unbekannt ist 
 */
public class NXUnknownRemoteHostException extends NXException {
  /** Unique Serial-Version-UID */
  static final long serialVersionUID = 12345675L;
  
  /**
   * Constructor of the class.
   */
  public NXUnknownRemoteHostException() {
    super();
  } 

  /**
   * Constructor of the class.
   */
  public NXUnknownRemoteHostException(String msg) {
    // Thrown by ClientServicePortImpl when no packet service is returned and no connection to that
    // host exists.
    super(msg);
  } 
};
