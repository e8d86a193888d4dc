/*
 * A text label widget that keeps text, blink, display-mode, transparency and saved-font fields and
 * delegates drawing, layout and most setters to a state object. It starts static and is switched
 * to dynamic by setStatic. Public setters mark the attributes dirty on a real change before
 * delegating. drawYourself draws only when the widget or its parent is dirty, then clears the
 * flag. The states reach back into the protected fields and helpers to measure and fit text.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.ILabel;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;

class LabelWidget extends Widget implements ILabel
{
    /**
     * Text as chars; null means no text.
     */
    protected char[]    fLabel = null;
    
    /** This variable stores information about the current blink state.*/
    protected boolean   fIsBlinking = false;
    /** This variable stores the current DisplayMode.*/
    protected int       fDisplayMode = 0;
    /** Contains the default font name.*/
    protected String    fDefaultFontName;
    /** Contains whether the label has transparent background or not.*/
    protected boolean   fIsTransparent = false;

    private ILabelState fState = new LabelStaticState(this);
    
    public LabelWidget()
    {
        super();
    }

    public LabelWidget(int x, int y, int width, int height)
    {
        super(x, y, width, height);
    }

    protected void drawYourself(BmgGC gc, int x, int y)
    {
        // isDirty is also true when the parent is dirty, so a parent redraw repaints the label.
        if (isDirty())
        {
            fState.drawYourself(gc, x, y);
            clearDirty();
        }
    }

    protected void initializeAttributes()
    {
        super.initializeAttributes();
        fAttributes.setBorder(0);
    }

    public void setText(String lbl)
    {
        // Dirty is set only when the text changes, but the state's setText runs every time.
        if (!fAttributes.objectsEquals(getText(), lbl) )
        {
            fAttributes.setDirty();
        }
        fState.setText(lbl);
    }
    /**
     * checks the max. available space for the text and searches a font which
     * matches this
     * @return the fontname used for the next rendering process
     */
    protected String searchFont()
    {
        IWidgetAttributes attr = getAttributes();
        
        // E.g. horizontal offset 3, gap 4, vertical offset 2, box 100x30: dx 10, dy 4, so the font
        // must fit 90x26.
        int gap = attr.getHorizontalTextOffset();
        int dx = 2 * attr.getHorizontalOffset() + gap;
        int dy = 2 * attr.getVerticalOffset();
        
        int maxW = getBoundingBox().width - dx;
        int maxH = getBoundingBox().height - dy;
        return getFontCache().getFittingFont(fLabel, maxW, maxH, fAttributes.getFont());
    }

    private FontCache getFontCache()
    {
        // Relies on the parent's shell being a Shell whose font cache is a FontCache.
        return (FontCache) ((Shell)getParent().getShell()).getFontCache();
    }

    public String getText()
    {
        if (fLabel == null)
        {
            return null;
        }
        return new String(fLabel);
    }
    public void freeResources()
    {
        fState.freeResources();
    }

    public void manage()
    {
        fState.manage();
    }
    
    protected int getTextWidth(BmgFont df)
    {
        // Null or empty text has width 0.
        if(fLabel != null && fLabel.length > 0)
        {
            return df.getCharsWidth(fLabel);
        }
        return 0;
    }
    
    protected void calculateStringExtent(BmgRectangle box)
    {
        BmgFont df = fAttributes.getFont();
        boolean geometryChanged = false;
        // Without a font the box and geometry are left unchanged.
        if (df == null)
            return;
        if (isAutoSize('x'))
        {
            geometryChanged = true;
            box.width = textWidthNeeded(df);
        }
        if (isAutoSize('y'))
        {
            geometryChanged = true;
            int dy = getAttributes().getVerticalOffset();
            // E.g. font height 14 and vertical offset 2 give height 18.
            box.height = df.getHeight() + 2 * dy;
        }
        if (geometryChanged)
        {
            // New draw sizes are capped by the absolute clip rectangle, and the parent is marked
            // dirty because the label's size changed.
            ContainerGeometry maxClippping = fAttributes.getAbsoluteClipRect();
            ContainerGeometry geo = getDrawCoordinates();
            geo.width = Math.min(box.width, maxClippping.width);
            geo.height = Math.min(box.height, maxClippping.height);
            fAttributes.setParentDirty();
        }
    }
    /**
     * Returns the minimum needed space for placing the current text and offsets. 
     * @param fnt use this font for calculation
     * @return Returns the minimum width needed.
     */
    protected int textWidthNeeded(BmgFont fnt)
    {
        IWidgetAttributes attr = getAttributes();
        
        int dx = attr.getHorizontalOffset();
        int gap = attr.getHorizontalTextOffset();
        // E.g. text 60, offset 3, gap 4 gives 60 + 6 + 4 = 70.
        return getTextWidth(fnt) + 2 * dx + gap;
    }
    
    public boolean getBlinkMode()
    {
        return fIsBlinking;
    }
    
    public int getDisplayMode()
    {
        return fDisplayMode;
    }
    
    public void setBlinkMode(boolean turnOn)
    {
        // The state is called only on a change, which lets the static state forward blinking after
        // it switches state.
        if(fIsBlinking != turnOn)
        {
            fAttributes.setDirty();
            fState.setBlinkMode(turnOn);
        }
    }
    
    public void setDisplayMode(int displayMode)
    {
        if (fDisplayMode != displayMode)
        {
            fAttributes.setDirty();
            fState.setDisplayMode(displayMode);
        }
    }
    
    /**
     * Each call creates a new overlay and adds it to the superclass overlay.
     */
    protected BmgOverlay getOverlay(){
        BmgOverlay animationOverlay = new BmgOverlay(null, false);
        super.getOverlay().addOverlay(animationOverlay);
        return animationOverlay;
    }
    
    public void setTextTransparency(boolean isTransparent)
    {
        if(fIsTransparent != isTransparent)
        {
            fAttributes.setDirty();
            fIsTransparent = isTransparent;
            // Transparency forces the dynamic state, because only that state passes the flag to
            // its animator.
            if(isTransparent)
            {
                setStatic(false);
            }
        }
    }
    
    public boolean hasTextTransparency()
    {
        return fIsTransparent;
    }

    protected void updateVisiblity()
    {
        fState.updateVisiblity();
    }

    /**
     * Switches the label between the static and the dynamic (animated) state.
     * @param isStatic <code>true</code> make the lable static, else <code>false</code> 
     */
    public void setStatic(boolean isStatic)
    {
        // The old state's resources are freed before it is replaced. A request for the state
        // already in use does nothing.
        if(fState instanceof LabelStaticState)
        {
            if(!isStatic)
            {
                fAttributes.setDirty();
                fState.freeResources();
                fState = new LabelDynamicState(this);
            }
        }
        else if(isStatic)
        {
            fAttributes.setDirty();
            fState.freeResources();
            fState = new LabelStaticState(this);
        }
    }
    protected boolean isDirty()
    {
        if(((Drawable)fParent).isDirty())
        {
            return true;
        }
        return fAttributes.isDirty();
    }
    
    protected void clearDirty()
    {
        fAttributes.clearDirty();
    }
    
}
