/*
 * Stores list cell height, cell gap and two cell background colors on top of the base widget
 * attributes. Height and gap start at -1 and are fetched from the registry on first read. The
 * colors come from registry system colors in the constructor. The setters mark the attributes
 * dirty only when a value changes.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.siemens.fsp.epos.ws.mw.IListAttribute;
import com.siemens.fsp.epos.ws.mw.IRegistry;

/**
 * <p>Description: Stores the attributes of a List</p>
 */
class ListAttribute extends WidgetAttribute implements IListAttribute
{
    /** Stores the height for the inserted cells.*/
    protected int   fCellHeight = -1;
    /** Stores the space between the inserted cell.*/
    protected int   fCellGap    = -1;
    
    /** Contains the cell color definition.*/
    protected BmgColor[] fCellColors    = new BmgColor[2];
    
    ListAttribute()
    {
        initCellColors();
    }
    
    /** Called from the constructor for initializaton reasons.*/
    protected void initCellColors()
    {
        IRegistry reg = getRegistry();
        fCellColors[0] = reg.getSystemColor(IRegistry.SYSTEM_COLOR_LIST_CELL);
        fCellColors[1] = reg.getSystemColor(IRegistry.SYSTEM_COLOR_LIST_SELECTEDCELL);
    }

    public int getItemGap()
    {
        // Lazy default. If the registry gives -1, the setter sees no change and the next read asks
        // the registry again.
        if(fCellGap == -1)
        {
            setItemGap(getRegistry().getGeometry(IRegistry.SYSTEM_GEOMETRY_CELLGAP));
        }
        return fCellGap;
    }
    
    public int getItemHeight()
    {
        if(fCellHeight == -1)
        {
            setItemHeight(getRegistry().getGeometry(IRegistry.SYSTEM_GEOMETRY_CELLHEIGHT));
        }
        return fCellHeight;
    }
    
    public void setItemGap(int size)
    {
        if(size != fCellGap)
        {
            super.setDirty();
            fCellGap = size;
        }
    }
    
    public void setItemHeight(int height)
    {
        if(height != fCellHeight)
        {
            super.setDirty();
            fCellHeight = height;
        }
    }
    
    public void setColorCellBackground(int state, int red, int green, int blue)
    {
        BmgColor oldCellBackground = getColorCellBackground(state);
        BmgColor newCellBackground = new BmgColor(red, green, blue); 
        // Dirty is set only for a different color, but the slot is replaced either way.
        if(!newCellBackground.equals(oldCellBackground))
        {
            super.setDirty();
        }

        // State 0 is the normal cell; any other value selects the selected-cell color.
        if(state == 0)
        {
            fCellColors[0] = new BmgColor(red, green, blue);
        }
        else
        {
            fCellColors[1] = new BmgColor(red, green, blue);
        }
    }

    protected BmgColor getColorCellBackground(int state)
    {
        // As in the setter, any state other than 0 reads the selected-cell color.
        if(state == 0)
        {
            return (fCellColors[0]);
        }
        return (fCellColors[1]);
    }
}
