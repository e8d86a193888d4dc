package com.siemens.fsp.epos.ws.com;

/**
 * WW Emulator interface.
 * 
 */
public interface FocusEvent extends com.siemens.fsp.epos.ws.com.WsEvent
{

  /**
   * @return whether an inactive screen has been selected
   */
  boolean isInactiveScreenSelected();

  /**
   * @param f whether an inactive screen has been selected
   */
  void setInactiveScreenSelected(final boolean f);

}
