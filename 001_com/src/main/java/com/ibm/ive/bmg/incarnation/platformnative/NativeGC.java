/*
 * Binds a generic GC to a native GC that draws into one image. The constructor resolves the GC's
 * image to a handle, creates the native GC and immediately pushes the generic GC's clip, pixel,
 * opacity and line pattern through update. Each drawing call then passes the native GC handle and
 * that image handle to the matching Bmg function and returns its int result unchanged. State is
 * copied from the generic GC only in update, so changes to the generic GC reach native drawing
 * only after update is called again.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.incarnation.GCIncarnation;

public class NativeGC extends NativeIncarnation implements GCIncarnation {

  /**
   * Image handle, the GC is associated with
   */
  private long fImageHandle;

  /**
   * Generic GC
   */
  public BmgGC fGc;

  public NativeGC(BmgGC bmGC, NativeResidence res) {
    super(bmGC, res);
    fGc = bmGC;
    // fImageHandle is set only here, so every draw and update targets the image the GC had when
    // this incarnation was built.
    fImageHandle = getHandle(bmGC.getImage());
    fHandle = Bmg.CreateGC(fRes.getEnvHandle());
    // update runs last because it needs both fHandle and fImageHandle to be set.
    update();
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#drawArc(int, int, int, int,
   *      int, int)
   */
  public int drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
    return Bmg.DrawArc(fRes.getEnvHandle(), fHandle, fImageHandle, x, y, width, height, startAngle, arcAngle);
  }
  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#drawImage(BmgImage, int,
   *      int, int, int, int, int, int, int)
   */
  public int drawImage(BmgImage bmgSrcImage, int dstX, int dstY, int imgX, int imgY, int width, int height,
      int rotation, int flipping) {
    // The cast requires the residence to hold a NativeImage for the source image; that
    // incarnation's fHandle is passed as the source of the copy.
    NativeImage nativeImage = (NativeImage) fRes.getIncarnation(bmgSrcImage);
    return Bmg.DrawImage(fRes.getEnvHandle(), fHandle, fImageHandle, nativeImage.fHandle, dstX, dstY, imgX, imgY,
        width, height, rotation, flipping);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#drawLine(int, int, int,
   *      int)
   */
  public int drawLine(int x1, int y1, int x2, int y2) {
    return Bmg.DrawLine(fRes.getEnvHandle(), fHandle, fImageHandle, x1, y1, x2, y2);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#drawPolyline(int[], int[],
   *      int)
   */
  public int drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
    return Bmg.DrawPolyline(fRes.getEnvHandle(), fHandle, fImageHandle, xPoints, yPoints, nPoints);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#drawRectangle(int, int, int,
   *      int)
   */
  public int drawRectangle(int x, int y, int width, int height) {
    return Bmg.DrawRectangle(fRes.getEnvHandle(), fHandle, fImageHandle, x, y, width, height);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#drawRoundRectangle(int, int,
   *      int, int, int, int)
   */
  public int drawRoundRectangle(int x, int y, int width, int height, int arcWidth, int arcHeight) {
    return Bmg.DrawRoundRectangle(fRes.getEnvHandle(), fHandle, fImageHandle, x, y, width, height, arcWidth, arcHeight);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#fillArc(int, int, int, int,
   *      int, int)
   */
  public int fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
    return Bmg.FillArc(fRes.getEnvHandle(), fHandle, fImageHandle, x, y, width, height, startAngle, arcAngle);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#fillPolygon(int[], int[],
   *      int)
   */
  public int fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
    return Bmg.FillPolygon(fRes.getEnvHandle(), fHandle, fImageHandle, xPoints, yPoints, nPoints);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#fillRoundRectangle(int, int,
   *      int, int, int, int)
   */
  public int fillRoundRectangle(int x, int y, int width, int height, int arcWidth, int arcHeight) {
    return Bmg.FillRoundRectangle(fRes.getEnvHandle(), fHandle, fImageHandle, x, y, width, height, arcWidth, arcHeight);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#fillRectangle(int, int, int,
   *      int)
   */
  public int fillRectangle(int x, int y, int width, int height) {
    return Bmg.FillRectangle(fRes.getEnvHandle(), fHandle, fImageHandle, x, y, width, height);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#dispose()
   */
  public void dispose() {
    // The native GC is disposed with the environment handle, whereas images and palettes pass the
    // dispose handle.
    Bmg.DisposeGC(fRes.getEnvHandle(), fHandle);
    fHandle = 0L;
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.GCIncarnation#update()
   */
  public void update() {
    // Clip bounds are read straight from the generic GC's fields, while the drawing pixel is
    // derived through the inherited getGcPixel.
    Bmg.UpdateGC(fRes.getEnvHandle(), fHandle, fImageHandle, fGc.fClipX, fGc.fClipY, fGc.fClipWidth, fGc.fClipHeight,
        getGcPixel(fGc), fGc.getOpacity(), fGc.getLinePattern());
  }
}
