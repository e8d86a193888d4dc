package com.siemens.fsp.epos.nx;

/**
 * Identifies an NX host by an int id; equality and hash depend only on that id.
 */
public class HostAddress {

  private int id;

  /**
   * the broadcast ID
   */
  public static final int BROADCAST_ID = 0x7FFFFFFF;
  /** default ID for a non NX enabled host */
  public static final int DEFAULT_OWN_HOST_ID = 2123456789;
  /** maximum usable host id */
  public static final int MAX_HOST_ID=250;
  /** minimum usable host id */
  public static final int MIN_HOST_ID=1;

  /**
   * Constructs default <code>HostAddress</code>
   */
  public HostAddress() {
  }

  /**
   * Constructs <code>HostAddress</code> by specified ID
   */
  public HostAddress(int aHostId) {
    this.id = aHostId;
  }

  public String toString() {
    return "Host ID: " + this.id;
  }

  public boolean equals(Object aObject) {
    boolean aRval = false;
    if (aObject instanceof HostAddress) {
      HostAddress aAddr = (HostAddress) aObject;
      if (id == aAddr.id) {
        aRval = true;
      }
    }
    return aRval;
  }

  /**
   * Returning the id keeps hashCode consistent with equals, since both use only the id.
   */
  public int hashCode() {
    return this.id;
  }

  /**
   * get the host id
   *
   * @return the host id
   */
  public int getHostId() {
    return this.id;
  }

  /**
   * returns true if the specified host id is containded by the live network.<br>
   * note: for the broadcast id false is returned.
   *
   * @param aHostId the host id to check
   */
  public static final boolean isValidHostId(int aHostId) {
    // Accepts 1 to 250 inclusive; 0, negatives, DEFAULT_OWN_HOST_ID and BROADCAST_ID all yield
    // false.
    if( aHostId>=MIN_HOST_ID && aHostId<=MAX_HOST_ID ) {
      return true;
    }
    else {
      return false;
    }
  }
}
