/*
 * Wraps an existing VisStationInfo and forwards every public instance method to it. The inherited
 * fields, set up by the protected no-argument constructor, stay at their defaults and are not read
 * by these overrides.
 */
package com.siemens.fsp.f20.fu20.visualizer;

import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;

public class VisAccessStationInfo extends VisStationInfo
{
  /**
   * This is the target of all delegation, so a null passed to the constructor makes every
   * forwarded call throw NullPointerException.
   */
  private final VisStationInfo _wrapee;

  public VisAccessStationInfo(final VisStationInfo stationInfo)
  {
    // Delegates all station data to the wrapped station info.
    super();
    _wrapee = stationInfo;
  }
  
  @Override
  public boolean reachable() {
    return _wrapee.reachable();
  }
  
  @Override
  public HostAddress getHostAddress() {
    return _wrapee.getHostAddress();
  }

  @Override
  public int getHostId() {
    return _wrapee.getHostId();
  }

  @Override
  public void setSelection(final boolean sel) {
    // The selection is stored on the wrapped object, so the change is also visible through the
    // wrapped instance itself.
    _wrapee.setSelection(sel);
  }
  
  @Override
  public boolean getSelection() {
    return _wrapee.getSelection();
  }
  
  @Override
  public String getStationType() {
    return _wrapee.getStationType();
  }
  
  @Override
  public String getCustomerText() {
    return _wrapee.getCustomerText();
  }
  
  @Override
  public String getAddress() {
    return _wrapee.getAddress();
  }
}
