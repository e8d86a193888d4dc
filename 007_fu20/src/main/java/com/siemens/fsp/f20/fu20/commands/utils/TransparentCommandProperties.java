package com.siemens.fsp.f20.fu20.commands.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.Map;

/**
 * This class contains the transparent properties for commands.
 */
public final class TransparentCommandProperties {

  /**
   * Starts as an immutable empty map, so callers must not put entries into the returned map until
   * a setter supplies one.
   */
  private Map<ConfigElement, Integer> _elementToRequiredAddress = Collections.emptyMap();
  private boolean                     _addressAllocation        = true;
  private boolean                     _ipAddressAllocation      = false;
  private boolean                     _setLastTimeChanged       = true;

  /**
   * Returns the requirements for addresses of elements.
   * 
   * @return a mapping which contains the address requirements for elements. Or an empty map if no requirements have
   *         been set.
   */
  public Map<ConfigElement, Integer> getElementToRequiredAddress() {
    return _elementToRequiredAddress;
  }

  /**
   * Returns if allocation of ip addresses is activated/deactivated.
   * 
   * @return true if ip address allocation is enabled false otherwise
   */
  public boolean isIPAddressAllocation() {
    return _ipAddressAllocation;
  }

  /**
   * Returns if allocation of addresses is activated/deactivated.
   * 
   * @return true if address allocation is enabled false otherwise
   */
  public boolean isAddressAllocation() {
    return _addressAllocation;
  }

  /**
   * Enables or disables address allocation. By default this feature is "on".
   * 
   * @param addressAllocation true to enable address allocation
   */
  public void setAddressAllocation(boolean addressAllocation) {
    this._addressAllocation = addressAllocation;
  }

  /**
   * Returns if setting of lastTimeChanged is activated/deactivated. By default this feature is "on".
   * 
   * @return true if activated false otherwise
   */
  public boolean isSetLastTimeChanged() {
    return _setLastTimeChanged;
  }

  /**
   * Sets the address requirements for elements.
   * 
   * @param requiredAddress mapping of elements to their required address
   */
  public void setElementToRequiredAddress(final Map<ConfigElement, Integer> requiredAddress) {
    // Stores the given map reference as is; a null here makes the getter return null.
    this._elementToRequiredAddress = requiredAddress;
  }

  /**
   * Enables or disables ip address allocation. By default this feature is "off".
   * 
   * @param activate true to enable ip address allocation
   */
  public void setIPAddressAllocation(boolean activate) {
    this._ipAddressAllocation = activate;
  }

  /**
   * Enables or disables setting of lastTimeChanged.
   * 
   * @param setLastTimeChanged true to enable setting of lastTimeChanged
   */
  public void setLastTimeChanged(boolean setLastTimeChanged) {
    this._setLastTimeChanged = setLastTimeChanged;
  }

  @Override
  public String toString() {
    // Keeps the default class name and identity hash and appends only the address mapping; the
    // allocation flags are not part of the text.
    StringBuilder stringResult = new StringBuilder(super.toString());
    stringResult.append(" (elementToRequiredAddress:" + this.getElementToRequiredAddress() + ")");
    return stringResult.toString();
  }
}
