/*
 * Declares a key whose getValue returns the raw object that identifies a text.
 */
package com.siemens.fsp.turia.common.i18n;

public interface Key {

  public Object getValue();
  
}
