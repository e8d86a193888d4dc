/*
 * Holds the supervised state of one host address, a changed flag and the last authorisation info
 * given with a state, starting out CONNECTED. setState sets the flag only when the state really
 * differs, and the flag stays set until resetChanged, so a caller can poll it and clear it once
 * the change is consumed. clone builds a copy through the private copy constructor. Equality and
 * hash code cover all four fields, the changed flag included.
 */
package com.siemens.fsp.epos.nx_impl.service.hostsupervision;

import com.siemens.fsp.epos.nx.AuthorisationFailReason;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostCondition;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

public final class HostConditionImpl implements HostCondition, Comparable, Cloneable {

  /** Current state */
  private HostState myCurrentState;

  /** true if state of the host address changed (by calling setState()). */
  private boolean myChanged;

  /** corresponding HostAddress */
  private HostAddress myHostAddress;

  /** Logger */
  private Logger myLogger = null;

  /** last non-null authorisation info passed to setState() */
  private AuthorisationFailReason myAuthorisationInfo;

  public HostConditionImpl(HostAddress aHostAddress) {
    myHostAddress = aHostAddress;
    // A new condition starts CONNECTED with the flag false, so it is not reported until its state
    // moves or setChanged is called.
    myCurrentState = HostCondition.HostState.CONNECTED;
    myLogger = Logging.getLogger(NX.class.getName());
  }

  /**
   * Assigns each field reference, so the copy shares the HostAddress, logger and authorisation
   * object with the original while keeping its own state and flag.
   */
  private HostConditionImpl(HostConditionImpl original) {
    myHostAddress = original.myHostAddress;
    myChanged = original.myChanged;
    myLogger = original.myLogger;
    myAuthorisationInfo = original.myAuthorisationInfo;
    myCurrentState = original.myCurrentState;
  }

  /**
   * @see com.siemens.fsp.epos.nx.HostCondition#getState()
   */
  public HostState getState() {
    return myCurrentState;
  }

  /**
   * @see com.siemens.fsp.epos.nx.HostCondition#getHost()
   */
  public HostAddress getHost() {
    return myHostAddress;
  }

  /**
   * Sets the new state and marks the condition as changed if the state differs.
   * Returns whether the condition is marked as changed.
   */
  public boolean setState(HostState aHostState, AuthorisationInfo anAuthorisationInfo) {
    // A null info keeps the earlier value, so a recorded reason survives later state changes that
    // come without info.
    if (anAuthorisationInfo != null) {
      myAuthorisationInfo = anAuthorisationInfo;
    }
    // Setting the current state again leaves the flag alone: CONNECTED then CONNECTED returns
    // false on a fresh condition, but true if an earlier change has not been reset yet.
    if (!myCurrentState.equals(aHostState)) {
      myCurrentState = aHostState;
      myChanged = true;
      if (myLogger.isLoggable(Level.INFO)) {
        myLogger.logp(Level.INFO, getClass().getName(), "setHostState", "myHostCondition " + myCurrentState
                            + " HO : " + myHostAddress.getHostId());
      }
    }
    return myChanged;
  }

  public boolean isChanged() {
    return myChanged;
  }

  public String toString() {
    return "" + myCurrentState + " HO : " + myHostAddress.getHostId();
  }

  /**
   * Orders by host id.
   */
  public int compareTo(Object aHostConditionImpl) {
    // Gives a negative, zero or positive result as this host id is lower, equal or higher, e.g.
    // ids 3 and 7 give -4; the argument is cast, so it must be a HostConditionImpl.
    return myHostAddress.getHostId() - ((HostConditionImpl) aHostConditionImpl).getHost().getHostId();
  }

  public void resetChanged() {
    myChanged = false;
  }

  public void setChanged() {
    myChanged = true;
  }
  
  public Object clone() throws CloneNotSupportedException {
    return new HostConditionImpl(this);
  }

  /**
   * @see com.siemens.fsp.epos.nx.HostCondition#getAuthorisationFailReason()
   */
  public AuthorisationFailReason getAuthorisationFailReason() {
    // With no info recorded, a fresh AuthorisationInfo is built on each call, so the result is
    // never null.
    if (myAuthorisationInfo == null) {
      return new AuthorisationInfo();
    } else {
      return myAuthorisationInfo;
    }
  }

  /**
   * Hashes the same four fields equals compares, so equal conditions hash alike; since the flag is
   * included, the hash changes when setChanged or resetChanged flips it.
   */
  public int hashCode() {
    int result = 23;
    result = HashCodeUtil.hash(result, this.myAuthorisationInfo);
    result = HashCodeUtil.hash(result, this.myChanged);
    result = HashCodeUtil.hash(result, this.myCurrentState);
    result = HashCodeUtil.hash(result, this.myHostAddress);
    return result;
  }

  public boolean equals(Object obj) {
    if (obj instanceof HostConditionImpl) {
      HostConditionImpl other = (HostConditionImpl) obj;
      return this.myChanged == other.myChanged &&
        Util.compare(this.myAuthorisationInfo, other.myAuthorisationInfo) &&
        Util.compare(this.myCurrentState, other.myCurrentState) &&
        Util.compare(this.myHostAddress, other.myHostAddress);
    } else {
      return false;
    }
  }

}
