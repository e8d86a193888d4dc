/*
 * Creates a native face for an embedded font from its spans, ascent, descent, leading, glyph data
 * handle and glyph bytes per line. Width queries and disposal then go through the shared EFNT
 * environment and this face handle.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.font.impl.EFNT.BmgFont_EFNT;
import com.ibm.ive.bmg.incarnation.FontIncarnation;

public class NativeEfnt extends NativeIncarnation implements FontIncarnation {

  public NativeEfnt(BmgFont_EFNT fnt, NativeResidence res) {
    super(fnt, res);
    // EFNT.gEfntEnv is a static that NativeEfntComposer also reads; zero means it has not been set
    // up, so the first face built calls initialize.
    if (EFNT.gEfntEnv == 0)
      EFNT.initialize(getEnvHandle());
    fHandle = EFNT.NewMemoryFace(getEnvHandle(), EFNT.gEfntEnv, fnt.getSpans(), fnt.getAscent(), fnt
        .getDescent(), fnt.getLeading(), getHandle(fnt.getData()), fnt.getGlyphBytesPerLine());
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.FontIncarnation#dispose()
   */
  public void dispose() {
    EFNT.disposeFace(fRes.getDisposeHandle(), EFNT.gEfntEnv, fHandle);
    fHandle = 0L;
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.FontIncarnation#loadMetrics(int, int)
   */
  public void loadMetrics(int first, int last) {
    // TODO: needs to be implemented
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.FontIncarnation#getCharWidth(int)
   */
  public int getCharWidth(int character) {
    return EFNT.getCharWidth(fRes.getEnvHandle(), EFNT.gEfntEnv, fHandle, character);
  }

}
