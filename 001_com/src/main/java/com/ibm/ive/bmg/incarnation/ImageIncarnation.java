package com.ibm.ive.bmg.incarnation;

import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOSMemory;

/**
 * This is what a residence does for a BmgImage: its pixels, alpha values and palette.
 */
public interface ImageIncarnation extends Incarnation {

    public void setData(BmgOSMemory data);

    public void setAlphaData(BmgOSMemory data);

    public void setPalette();

    /**
     * @return true if img holds the same pixels
     */
    public boolean imageCompare(BmgImage img);
}
