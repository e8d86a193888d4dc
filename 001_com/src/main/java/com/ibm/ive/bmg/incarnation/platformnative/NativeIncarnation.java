/*
 * Base for the native incarnations. It keeps the owning NativeResidence and the native handle that
 * each subclass fills, and offers shortcuts for the residence's environment handle, its dispose
 * handle and per-type handle lookups.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.BmgObject;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.font.impl.EFNT.BmgFont_EFNT;
import com.ibm.ive.bmg.incarnation.AbstractIncarnation;

abstract public class NativeIncarnation extends AbstractIncarnation {

  protected NativeResidence fRes;

  /**
   * Zero means there is no native object; subclasses set this on creation, and several reset it to
   * 0 when disposed.
   */
  protected long fHandle;

  public NativeIncarnation(BmgObject obj, NativeResidence res) {
    super(obj, res);
    fRes = res;
  }

  protected long getEnvHandle() {
    return fRes.getEnvHandle();
  }

  /**
   * Several dispose methods pass this handle instead of the environment handle.
   */
  protected long getDisposeHandle() {
    return fRes.getDisposeHandle();
  }

  protected long getHandle(BmgOverlay overlay) {
    return fRes.getHandle(overlay);
  }

  protected long getHandle(BmgDisplay display) {
    return fRes.getHandle(display);
  }

  protected long getHandle(BmgImage image) {
    return fRes.getHandle(image);
  }

  protected long getHandle(BmgPalette palette) {
    return fRes.getHandle(palette);
  }

  protected long getHandle(BmgOSMemory data) {
    return fRes.getHandle(data);
  }

  protected long getHandle(BmgAnimation animation) {
    return fRes.getHandle(animation);
  }

  protected long getHandle(BmgGC gc) {
    return fRes.getHandle(gc);
  }

  protected long getHandle(BmgFont font) {
    // Fonts are resolved by type: an EFNT font yields the fHandle of its NativeEfnt in this
    // residence, and any other font yields 0.
    if (font instanceof BmgFont_EFNT)
      return ((NativeEfnt) fRes.getIncarnation((BmgFont_EFNT) font)).fHandle;
    return 0;
  }

}
