/*
 * Residence side of an overlay: a single sync call passes position, opacity, modified and visible
 * flags, clip, image offset and image together; the child list is refreshed on its own.
 */
package com.ibm.ive.bmg.incarnation;

import com.ibm.ive.bmg.BmgImage;

public interface OverlayIncarnation extends Incarnation {

    public void sync(int x, int y, int opacity, boolean modified, boolean visible, int clipX, int clipY,
            int clipWidth, int clipHeight, int imageOffsetX, int imageOffsetY, BmgImage img);

    public void updateChildrenList();
}
