package com.siemens.fsp.epos.nx;

public interface HostCondition {

  /**
   * the available states of a remote host.
   */
  public static abstract class HostState{

    private final String name;
    
    private HostState( String aName ) {
      this.name = aName;
    }
    
    public String toString() {
      return this.name;
    }
    public static final HostState AUTHORIZATION_FAILED = new HostState("AUTHORIZATION_FAILED") {};
    public static final HostState CONNECTING_FAILED = new HostState("CONNECTING_FAILED") {};
    public static final HostState CONNECTED = new HostState("CONNECTED") {};
    public static final HostState DISCONNECTED = new HostState("DISCONNECTED") {};    
  }
  

  /**
   * Get the state of the remote host.
   *
   * @return the state.
   */
  public abstract HostState getState();

  /**
   * Get the remote host.
   *
   * @return the host.
   */
  public abstract HostAddress getHost();

  /**
   * If the state is {@link HostCondition.HostState#AUTHORIZATION_FAILED} this
   * method returns the reason.
   *
   * @return the reason for failed authorization
   */
  public abstract AuthorisationFailReason getAuthorisationFailReason();

}
