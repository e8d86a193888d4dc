package com.siemens.fsp.epos.nxc;

/**
 * Exception wird geworfen wenn ein Senden schiefgeht
 */
public class NXSendFailedException extends NXException {
  /** Unique Serial-Version-UID */
  static final long serialVersionUID = 12345672L;

  /**
   * Constructor of the class.
   */
  public NXSendFailedException() {
    // Raised by ClientServicePort.send when the packet cannot be sent.
    super();
  } 

  /**
   * Constructor of the class.
   */
  public NXSendFailedException(String msg) {
    super(msg);
  } 
};
