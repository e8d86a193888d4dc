package com.siemens.fsp.epos.nxc;

/**Class to handle autorisation exceptions on the NX-Layer.
 */ 
public class NXAuthorizationFailsException extends NXException {
    /** Unique Serial-Version-UID */
    static final long serialVersionUID = 12345671L;
  /**
   * Constructor of the class.
   */
	public NXAuthorizationFailsException(String detailMessage)
		{
		// Base for certificate and BC failures; these are also what
		// ConnectionListener.disconnected receives.
		super(detailMessage);
		} 
};
