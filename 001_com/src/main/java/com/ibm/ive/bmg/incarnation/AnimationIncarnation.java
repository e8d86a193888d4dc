/*
 * Residence side of an animation: it holds overlays and sets each frame slice with its image,
 * offsets, opacity, source clip, duration and pixel. It also sets the mode, starts and stops
 * playback, and keeps the animation in step with another one.
 */
package com.ibm.ive.bmg.incarnation;

import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;

public interface AnimationIncarnation extends Incarnation {

    public void addOverlay(BmgOverlay ovl);

    public void removeOverlay(BmgOverlay ovl);

    public void setSlice(int index, BmgImage img, int destOffsetX, int destOffsetY, int opacity, int srcOffsetX,
            int srcOffsetY, int width, int height, int duration, int pixel);

    public void setMode(int mode);

    public void startAnimation(int start, int end, int flags);

    public void stopAnimation();

    public void updateSync(BmgAnimation sync);
}
