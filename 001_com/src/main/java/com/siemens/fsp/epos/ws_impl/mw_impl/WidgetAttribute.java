/*
 * Holds a widget's layout attributes: alignment, margins, text gap and auto-size flags. Each
 * setter except the text-gap setter marks the attributes dirty, and only when the value changes.
 * Margins default to the registry's system margins the first time they are read. Offsets are the
 * border plus the margin.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgPoint;
import com.siemens.fsp.epos.ws.mw.IRegistry;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;

class WidgetAttribute extends Attributes
    implements IWidgetAttributes  
{
    protected int fValign = IWidgetAttributes.ALIGN_CENTER;
    protected int fHalign = IWidgetAttributes.ALIGN_LEFT;
    protected BmgPoint fMargins;
    protected int fHGap = 0;
    
    /**
     * Index 0 is horizontal and 1 is vertical, the same order isAutoSize uses.
     */
    protected boolean[] fAutoSizeState = new boolean [2];
    
    public WidgetAttribute() {
        
    }
    
    
    public void setHAlign(int flag) {
        if (flag != fHalign) {
            super.setDirty();
            fHalign = flag;
        }
    }
    
    public void setVAlign(int flag) {
        if (flag != fValign) {
            super.setDirty();
            fValign = flag;
        }
    }
    
    
    
    public void setMargins(BmgPoint point) {
        // objectsEquals compares the new margins with the stored ones, so setting equal margins
        // does not mark the attributes dirty.
        if (!objectsEquals(point, fMargins)) {
            super.setDirty();
            fMargins = point;
        }
    }
    
    public int getHAlign() {
        return fHalign;
    }
    
    public BmgPoint getMargins() {
        if (fMargins == null) {
           // The single registry value is used for both axes: a margin of 4 gives (4,4), which is
           // then kept.
           int m  = getRegistry().getGeometry(IRegistry.SYSTEM_GEOMETRY_MARGINS);
           fMargins = new BmgPoint(m,m);
        }
        return fMargins;
    }
    
    public int getVAlign() {
        return fValign;
    }
    
    public int getHorizontalOffset() {
        // The border plus the horizontal margin: a border of 1 and a margin of 4 put content 5
        // pixels in.
        return getBorderSize() + getMargins().x;
    }
    
    public int getVerticalOffset() {
        return getBorderSize()  + getMargins().y;
    }
    
    public void setMargins(int x, int y) {
        setMargins(new BmgPoint(x, y));
    }
    
    public int getHorizontalTextOffset() {
        return fHGap; 
    }
    public void setHorizontalTextOffset(int gap) {
        fHGap = gap;
    }
    
    protected boolean isAutoSize(int direction) {
        if (direction == 0) {
            // A zero width counts as auto-size even when the flag is off.
            if (fAutoSizeState[0] || fBoundingbox.width == 0)
                return true;
            return false;
        } else {
            if (fAutoSizeState[1] || fBoundingbox.height == 0)
                return true;
            return false;
        }
    }
    
    public void setAutoSize(boolean x, boolean y) {
        // Flags can only be switched on here; passing false leaves a set flag unchanged.
        if (x && !fAutoSizeState[0]) {
            super.setDirty();
            fAutoSizeState[0] = true;
        }
        if (y && !fAutoSizeState[1]) {
            super.setDirty();
            fAutoSizeState[1] = true;
        }
    }

}
