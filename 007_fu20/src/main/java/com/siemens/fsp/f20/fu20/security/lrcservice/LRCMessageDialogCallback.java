package com.siemens.fsp.f20.fu20.security.lrcservice;

/**
 * Interface to be implemented by the classes, which want to have the messageDialog and model the specific actions.
 */
public interface LRCMessageDialogCallback {

  /**
   * Informs, if a messageDialog can perform the requested action.
   * 
   * @param title
   *          the title
   * @param message
   *          the message
   * @return if action can be performed.
   */
  boolean canPerformAction(String title, String message);

}
