/*
 * Creates a native overlay from the overlay's image, if it has one. sync pushes position, opacity,
 * visibility, clip and image offset to it, and updateChildrenList sends the handles of the
 * overlay's current children in order.
 */
package com.ibm.ive.bmg.incarnation.platformnative;

import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.incarnation.OverlayIncarnation;

import java.util.ArrayList;

public class NativeOverlay extends NativeIncarnation implements OverlayIncarnation {

  BmgOverlay fOverlay;
  ArrayList fAnimationAncors = new ArrayList();
  
  public NativeOverlay(BmgOverlay overlay, NativeResidence res) {
    super(overlay, res);
    this.fOverlay = overlay;
    BmgImage img = overlay.getImage();
    // An overlay without an image is created with image handle 0.
    long imgHandle = img == null ? 0 : getHandle(img);
    fHandle = Bmg.OverlayCreate(getEnvHandle(), imgHandle);
    notifyIncarnationCreation(overlay, this);
  }

  /**
   * @see com.ibm.ive.bmg.incarnation.OverlayIncarnation#dispose()
   */
  public void dispose() {
    Bmg.OverlayDispose(getEnvHandle(), fHandle);
  }

  public void sync(int x, int y, int opacity, boolean modified, boolean visible, int clip_x, int clip_y,
      int clip_width, int clip_height, int image_offset_x, int image_offset_y, BmgImage img) {
    Bmg.OverlaySync(getEnvHandle(), fHandle, x, y, opacity, modified, visible, clip_x, clip_y, clip_width,
        clip_height, image_offset_x, image_offset_y, getHandle(img));
  }

  /**
   * @see Bmg.OverlaySetChildren
   */
  public void updateChildrenList() {
    ArrayList children = getchildren(fOverlay);
    long[] childrenList = new long[children.size()];
    // Handles keep the order in which getchildren returns them, and the complete list is sent in
    // one call.
    for (int i = 0; i < childrenList.length; i++) {
      childrenList[i] = getHandle((BmgOverlay) children.get(i));
    }
    Bmg.OverlaySetChildren(getEnvHandle(), fHandle, childrenList);
  }

}
