/*
 * Carries one mouse event's mode and x/y position as a callback. The public constructor fixes the
 * callback type to the mouse-action type, while subclasses can pass their own type through the
 * protected one.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.ICallback;
import com.siemens.fsp.epos.ws.mw.IMouseCallback;

class MouseCallback extends Callback implements IMouseCallback {
  protected int xPos;
  protected int yPos;
  protected int fMode;

  public MouseCallback(int mode, int x, int y) {
    // 52: mouse event type
    this(ICallback.CB_MOUSE_ACTION, mode, x, y);
  }
  /**
   * Subclasses supply the callback type here; mode and position are stored unchanged.
   */
  protected MouseCallback(int type, int mode, int x, int y) {
    super(type);
    this.fMode = mode;
    this.xPos = x;
    this.yPos = y;
  }

  public int getX() {
    return xPos;
  }

  public int getY() {
    return yPos;
  }

  public int getMouseState() {
    return fMode;
  }

}
