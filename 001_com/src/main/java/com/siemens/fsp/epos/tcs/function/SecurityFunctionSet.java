package com.siemens.fsp.epos.tcs.function;

/**
 * Definition of security functions.
 */
public class SecurityFunctionSet
  extends TCSFunctionSet
{
  /**
   * Security protocol version. <br/>
   */
  public static final int SECURITY_PROTOCOL_VERSION =  103;

  /**
   * SECURITY function get security protocol version
   */
  public static final int GET_SECURITY_PROTOCOL_VERSION =  1000;

  /**
   * SECURITY function get project id from station
   */
  public static final int GET_PROJECT_ID =        1001;

  /**
   * SECURITY function download identity
   */
  public static final int DOWNLOAD_IDENTITY =       1002;

  /**
   * SECURITY function install identity
   */
  public static final int INSTALL_IDENTITY =        1003;

  /** function getSalesChannel */
  public static final int GET_SALES_CHANNEL =   1004;

  /** function setMTU */
  public static final int SET_MTU =   1005;

}
