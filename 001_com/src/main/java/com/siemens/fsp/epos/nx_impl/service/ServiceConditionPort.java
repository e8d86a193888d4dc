package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;

/**
 * Callback interface for service condition changes which are coming from the
 * infrastructure to the proxyService.
 * 
 */
public interface ServiceConditionPort {

  /**
   * Service state enum.
   * 
   */
  abstract class ServiceStateEnum {

    /**
     * Constructor.
     * 
     * @param aName
     *          name of state enum
     */
    public ServiceStateEnum( String aName ) {
      // Instances are compared by identity; the name is used only for toString.
      name = aName;
    }

    /** Name of state enum. */
    private final String name;

    /**
     * String value.
     * 
     * @return String name.
     */
    public String toString() {
      // Returns the constant name given at construction, such as CONNECTED.
      return name;
    }

    /** No service available. */
    public static final ServiceStateEnum SERVICE_NOT_AVAILABLE =
      new ServiceStateEnum( "SERVICE_NOT_AVAILABLE" ) {
    };

    /** Service connected. */
    public static final ServiceStateEnum CONNECTED =
      new ServiceStateEnum( "CONNECTED" ) {
    };

    /** Service disconnected. */
    public static final ServiceStateEnum DISCONNECTED =
      new ServiceStateEnum( "DISCONNECTED" ) {
    };
  }

  /**
   * Callback method for ProxyService.
   * 
   * @param anUserServiceState
   *          proxy state
   * @param aConnected
   *          service connection
   * @param anAuthorisationInfo
   *          service info
   */
  void handleServiceStateChange( ServiceStateEnum anUserServiceState,
                                 boolean aConnected,
                                 AuthorisationInfo anAuthorisationInfo );

  /**
   * Post buffer state change.
   * 
   * @param aBufferFreeFlag
   *          buffer free flag
   */
  void handleBufferFree( final boolean aBufferFreeFlag );

  /**
   * Handle connection disconnected notification.
   */
  void handleConnectionDestroyed();

}
