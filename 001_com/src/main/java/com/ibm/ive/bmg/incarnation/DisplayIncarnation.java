/*
 * Residence side of a display: it sets the palette, brackets the update of a rectangle with begin
 * and end, and refreshes the overlay list.
 */
package com.ibm.ive.bmg.incarnation;

import com.ibm.ive.bmg.BmgPalette;

public interface DisplayIncarnation extends Incarnation {

    public void setPalette(BmgPalette palette);

    public void updateBegin(int x, int y, int width, int height);

    public void updateEnd(int x, int y, int width, int height);

    public void updateOverlayList();
}
