package com.siemens.fsp.f20.fu20.ui.actions;

/**
 * Handler for the command 'Increase Address'.
 */
public class IncreaseAddressHandler extends ChangeAddressHandler {

  public IncreaseAddressHandler() {
    // The step of +1 is passed to ChangeAddressHandler.
    super(1);
  }

}
