/*
 * Mirrors a generic image as a native image created from its size, type, bytes per line,
 * transparent pixel, alpha and palette handle. Pixel data, alpha data and the palette can be
 * attached afterwards, and two images can be compared natively.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOSMemory;
import com.ibm.ive.bmg.incarnation.ImageIncarnation;

public class NativeImage extends NativeIncarnation implements ImageIncarnation {

  private BmgImage fImage;

  public NativeImage(BmgImage img, NativeResidence res) {
    super(img, res);
    fImage = img;
    fHandle = Bmg.ImageCreate(fRes.getEnvHandle(), img.getWidth(), img.getHeight(), img.getType(), img
        .getBytesPerLine(), img.getTransparentPixel(), img.getAlpha(), getHandle(getPalette(img)), 0L);
    notifyIncarnationCreation(img, this);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.ImageIncarnation#dispose()
   */
  public void dispose() {
    // The early return makes a second dispose a no-op, because fHandle is zeroed after the first
    // free.
    if (fHandle == 0)
      return;
    Bmg.ImageDispose(fRes.getDisposeHandle(), fHandle);
    fHandle = 0L;
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.ImageIncarnation#setData(BmgOSMemory)
   */
  public void setData(BmgOSMemory data) {
    Bmg.ImageSetData(fRes.getEnvHandle(), fHandle, getHandle(data));
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.ImageIncarnation#setPalette()
   */
  public void setPalette() {
    Bmg.ImageSetPalette(fRes.getEnvHandle(), fHandle, getHandle(fImage.getPalette()));
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.ImageIncarnation#imageCompare(BmgImage)
   */
  public boolean imageCompare(BmgImage img) {
    // The other image must have a NativeImage incarnation in this residence. A native result of 0
    // means the images are equal; any other value means they differ.
    NativeImage nat = (NativeImage) fRes.getIncarnation(img);
    if (Bmg.ImageCompare(fRes.getEnvHandle(), fHandle, nat.fHandle) == 0)
      return true;
    return false;
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.ImageIncarnation#setAlphaData(BmgOSMemory)
   */
  public void setAlphaData(BmgOSMemory data) {
    Bmg.ImageSetAlphaData(fRes.getEnvHandle(), fHandle, getHandle(data));
  }

}
