package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Adds a single boolean flag, with a getter and a setter, to BaseInterface.
 */
public interface FD20iVersionInterface 
extends BaseInterface 
{ 
    /**
 * Returns whether this is an FD20i device.
 * @return true for an FD20i device
 * @see #setIsFD20iDevice setIsFD20iDevice()
 */
 boolean getIsFD20iDevice();
  
/**
 * Sets whether this is an FD20i device.
 * (see also {@link #getIsFD20iDevice})
 * @param value true for an FD20i device
 * @return result of the set operation
 */
 boolean setIsFD20iDevice(boolean value);

/**
 * All available F20 Commands
 */
 public interface Commands extends DsElement.Commands {
 }
}
