/*
 * Wraps a native animation object. The constructor asks Bmg for a handle sized from the generic
 * animation, stores it in fHandle and then reports the new incarnation. Every later method
 * forwards that handle, together with the residence's environment handle, to the matching Bmg
 * call. Overlays, images and sync partners are passed as native handles obtained from the
 * residence rather than as Java objects.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.incarnation.AnimationIncarnation;

public class NativeAnimation extends NativeIncarnation implements AnimationIncarnation {

  public NativeAnimation(BmgAnimation obj, NativeResidence res) {
    super(obj, res);
    // fHandle is set before notifyIncarnationCreation runs, so any code reached from that
    // notification already finds the native handle in place.
    fHandle = Bmg.AnimationCreate(getEnvHandle(), obj.getSize());
    notifyIncarnationCreation(obj, this);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.AnimationIncarnation#addOverlay(BmgOverlay)
   */
  public void addOverlay(BmgOverlay ovl) {
    Bmg.AnimationAddOverlay(getEnvHandle(), fHandle, getHandle(ovl));
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.AnimationIncarnation#removeOverlay(BmgOverlay)
   */
  public void removeOverlay(BmgOverlay ovl) {
    Bmg.AnimationRemoveOverlay(getEnvHandle(), fHandle, getHandle(ovl));
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.AnimationIncarnation#setSlice(int,
   *      BmgImage, int, int, int, int, int, int, int, int, int)
   */
  public void setSlice(int index, BmgImage img, int offset_x, int offset_y, int duration, int clip_x, int clip_y,
      int clip_width, int clip_height, int transparent_pixel, int style) {
    // A null image is not looked up in the residence; it is sent to native code as handle 0.
    long handle = img == null ? 0 : getHandle(img);
    Bmg.AnimationSetSlice(getEnvHandle(), fHandle, index, handle, offset_x, offset_y, duration, clip_x, clip_y,
        clip_width, clip_height, transparent_pixel, style);

  }

  /**
   * @see com.ibm.ive.bmg.incarnation.AnimationIncarnation#setMode(int)
   */
  public void setMode(int n) {
    Bmg.AnimationSetMode(getEnvHandle(), fHandle, n);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.AnimationIncarnation#startAnimation(int,
   *      int, int)
   */
  public void startAnimation(int loop, int start, int count) {
    Bmg.AnimationStart(getEnvHandle(), fHandle, loop, start, count);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.AnimationIncarnation#stopAnimation()
   */
  public void stopAnimation() {
    Bmg.AnimationStop(getEnvHandle(), fHandle);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.AnimationIncarnation#dispose()
   */
  public void dispose() {
    Bmg.AnimationDispose(getEnvHandle(), fHandle);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.AnimationIncarnation#updateSync(BmgAnimation)
   */
  public void updateSync(BmgAnimation sync) {
    // A null sync animation is likewise sent as handle 0 instead of being looked up.
    long syncHnd = sync == null ? 0 : getHandle(sync);
    Bmg.AnimationUpdateSync(getEnvHandle(), fHandle, syncHnd);
  }

}
