package com.siemens.fsp.epos.nxc;

/**This exception is thrown if the verification of the authenticity, 
 * validity or known status of the received host certificate fails.<br> 
 */ 
public class NXCertificateOutOfDateException extends NXAuthorizationFailsException {
    /** Unique Serial-Version-UID */
    static final long serialVersionUID = 12345671L;
  
  /** Flag, if the certificate is verified on the FSP or if it is verified
   * on the EPOS-terminal. */
  private boolean myFailedOnPanel;

  /** Time on from the FSP to compare with the certificate data. */
  private long myUTCTime;  
  
  /**
   * Constructor of the class.
   * 
   * @param aFailedOnPanel    Flag, if the certificate is verified on the FSP 
   *                          or if it is verified on the EPOS-terminal.
   * @param anUTC_Time        Time on from the FSP to compare with the 
   *                          certificate data.
   */
  public NXCertificateOutOfDateException(String msg, boolean aFailedOnPanel, long anUTC_Time) {
    // Only the message reaches the superclass; the flag and time are kept here for callers to
    // inspect.
    super(msg);
    this.myFailedOnPanel = aFailedOnPanel;
    this.myUTCTime = anUTC_Time;
  } 

  /**
   * Accessor method to check out if the certificate is verified on the FSP 
   * or if it is verified on the EPOS-terminal.<br>
   * 
   * @return                  Flag, if the certificate is verified on the FSP 
   *                          or if it is verified on the EPOS-terminal.
   */
  public boolean failedOnPanel() {
    // True when the panel rejected the certificate, false when it failed locally on the terminal.
    return this.myFailedOnPanel;    
  } 
    
  /**
   * Accessor method to get the time on from the FSP to compare with 
   * the certificate data.<br>
   * 
   * @return                  Time on from the FSP to compare with the 
   *                          certificate data.
   */
  public long getUTCTime() {
    // The time value the certificate was checked against, as passed to the constructor.
    return this.myUTCTime;    
  }
    
};
