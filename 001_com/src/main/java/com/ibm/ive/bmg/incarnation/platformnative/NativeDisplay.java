/*
 * Connects a generic display to native code. The class declares native open, screen-update and
 * close entry points, closes the display through the residence's dispose handle, and pushes the
 * display's current overlay list down as an array of native handles.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgOverlay;

import java.util.ArrayList;

public class NativeDisplay extends NativeIncarnation {

  protected BmgDisplay fDisplay;

  public NativeDisplay(BmgDisplay display, NativeResidence res) {
    super(display, res);
    this.fDisplay = display;
  }

  protected native long genericOpen(long envHandle, long handle, int flags);

  protected native int updateScreenBuffer(long envHandle, long handle, int width, int height, int x, int y, byte[] buf,
      int bytesPerLine);

  protected native int genericClose(long envHandle, long handle);

  public void dispose() {
    // Close receives the dispose handle rather than the environment handle; fHandle is then zeroed
    // so this incarnation no longer refers to the closed display.
    genericClose(getDisposeHandle(), fHandle);
    fHandle = 0L;
  }

  /**
   * @see Bmg.OverlaySetChildren
   */
  native private int setOverlayList(long envHandle, long handle, long[] list);

  /**
   * Passes the handles of the display's overlays to the native side.
   */
  public void updateOverlayList() {
    ArrayList lst = getOverlays(fDisplay);
    long[] lstHnd = new long[lst.size()];
    // Handles keep the order in which getOverlays returns the overlays.
    for (int i = 0; i < lstHnd.length; i++)
      lstHnd[i] = fRes.getHandle((BmgOverlay) lst.get(i));
    setOverlayList(getEnvHandle(), fHandle, lstHnd);
  }

}
