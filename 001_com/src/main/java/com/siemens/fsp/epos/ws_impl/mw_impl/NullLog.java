/*
 * Implements the logger interface with both log methods empty, so every message is dropped.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.ILog;

class NullLog implements ILog {

  public NullLog() {};

  public void log (int type, Object source, String message) {
  }

  public void log (int type, Object source, String message, Throwable exception) {
  }

}
