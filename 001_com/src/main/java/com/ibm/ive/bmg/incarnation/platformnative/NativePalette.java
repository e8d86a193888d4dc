/*
 * Holds a native palette built from the generic palette; update re-sends the generic palette to
 * it, and getNearestPixel maps an RGB value to a pixel index.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.incarnation.PaletteIncarnation;

public class NativePalette extends NativeIncarnation implements PaletteIncarnation {

  private BmgPalette fPalette;

  public NativePalette(BmgPalette palette, NativeResidence res) {
    super(palette, res);
    fPalette = palette;
    fHandle = Bmg.PaletteCreate(fRes.getEnvHandle(), fPalette);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.PaletteIncarnation#dispose()
   */
  public void dispose() {
    // A zero handle means the palette is already disposed; dispose and update then do nothing.
    if (fHandle == 0L)
      return;
    Bmg.PaletteDispose(fRes.getDisposeHandle(), fHandle);
    fHandle = 0L;
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.PaletteIncarnation#update()
   */
  public void update() {
    if (fHandle == 0L)
      return;
    Bmg.PaletteUpdate(fRes.getEnvHandle(), fPalette, fHandle);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.PaletteIncarnation#getNearestPixel(int)
   */
  public int getNearestPixel(int rgb) {
    int ret = Bmg.PaletteRGB2Pixel(fRes.getEnvHandle(), fHandle, rgb);
    // A negative native result is an error code, and its negation becomes the BmgError argument,
    // so -3 gives 3.
    if (ret < 0)
      throw new BmgError(-ret);
    return ret;
  }

}
