/*
 * Keeps a native text span in step with a generic composer. The constructor creates a span bound
 * to the composer's font handle and direction and copies any text the composer already holds.
 * After that, insert and remove calls mirror edits, updateMetric fills a metrics object for a
 * character range, and drawOn renders a range through a GC into the GC's image. Every call passes
 * the static EFNT.gEfntEnv, which NativeEfnt initializes when it creates a face.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgTextMetrics;
import com.ibm.ive.bmg.font.impl.EFNT.EFNTComposer;
import com.ibm.ive.bmg.incarnation.ComposerIncarnation;

public class NativeEfntComposer extends NativeIncarnation implements ComposerIncarnation {

  EFNTComposer fComposer;

  public NativeEfntComposer(EFNTComposer comp, NativeResidence res) {
    super(comp, res);
    this.fComposer = comp;
    // A font that is not an EFNT font resolves to handle 0, and the span is then created with font
    // handle 0.
    long fontHandle = getHandle(comp.getFont());
    fHandle = EFNT.createSpan(getEnvHandle(), EFNT.gEfntEnv, fontHandle, fComposer.getDirection());
    // An empty composer skips the copy, so a span for new text starts with no characters.
    if (comp.length() > 0) {
      char[] buf = new char[comp.length()];
      comp.getChars(0, buf.length, buf, 0);
      insertChars(buf, 0, 0, buf.length);
    }
  }
  /**
   * @see com.ibm.ive.bmg.incarnation.ComposerIncarnation#dispose()
   */
  public void dispose() {
    EFNT.disposeSpan(getDisposeHandle(), EFNT.gEfntEnv, fHandle);
    fHandle = 0L;
  }
  /**
   * @see com.ibm.ive.bmg.incarnation.ComposerIncarnation#drawOn(BmgGC, int, int, int, int)
   */
  public void drawOn(BmgGC gc, int gcx, int gcy, int start, int end) {
    // A GC without a display sends display handle 0, while the GC and its image are always
    // resolved to handles.
    long disp = gc.getDisplay() == null ? 0 : getHandle(gc.getDisplay());
    long img = getHandle(gc.getImage());
    long gcHandle = getHandle(gc);
    EFNT.drawSpan(fRes.getEnvHandle(), EFNT.gEfntEnv, fHandle, gcHandle, img, gcx, gcy, start, end, disp);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.ive.bmg.incarnation.ComposerIncarnation#insertChars(char[], int, int, int)
   */
  public void insertChars(char[] chars, int start, int n, int insPos) {
    EFNT.insertSpanChars(getEnvHandle(), EFNT.gEfntEnv, fHandle, 0, chars, start, n, insPos);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.ive.bmg.incarnation.ComposerIncarnation#removeChars(int, int)
   */
  public void removeChars(int n, int delPos) {
    EFNT.removeSpanChars(getEnvHandle(), EFNT.gEfntEnv, fHandle, n, delPos);
  }
  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.ive.bmg.incarnation.ComposerIncarnation#updateMetric(BmgTextMetrics, int, int)
   */
  public void updateMetric(BmgTextMetrics bmgTextMetrics, int start, int end) {
    EFNT.updateSpanMetric(getEnvHandle(), EFNT.gEfntEnv, fHandle, bmgTextMetrics, start, end);
  }

}
