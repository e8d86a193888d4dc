package com.siemens.fsp.epos.nxc;

/**This exception is thrown if during operations like 
 * NXClientCommunication.getAllPanels a panel with an unknown BC was 
 * discovered. The message holds the unexpected BC number itself.<br> 
 */ 
public class NXUnexpectedBCException extends NXAuthorizationFailsException
{
  /** Unique Serial-Version-UID */
  static final long serialVersionUID = 12345671L;

  /**
   * Constructor of the class.
   */
  public NXUnexpectedBCException(String msg)
  {
    // The message must be exactly the BusinessChannelID, since getBusinessChannelID returns it
    // unchanged.
    super(msg);
  } 

    /**
     * Encapsulates the BusinessChannelID, which is held in the message.
     * 
     * @return the BusinessChannelID
     */  
  public String getBusinessChannelID(){
  	// Null if the exception was built with a null message.
  	return this.getMessage(); 
  }
};
