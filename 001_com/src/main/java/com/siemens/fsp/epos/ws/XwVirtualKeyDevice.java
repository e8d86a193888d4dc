package com.siemens.fsp.epos.ws;

/**
 * A virtual keyboard which works with an editbox widget.<br>
 * Positioning and handling of the modes are remained up to the user by putting the focus to this widget.<br>
 * Some initializing has to be done as described in comment to the methods.
 * 
 */
public interface XwVirtualKeyDevice extends XwSensitive {

  /**
   * Gets the used editbox.
   * @return editbox used by this widget.
   */
  public XwEditbox getXwEditBox();
}
