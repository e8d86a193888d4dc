/*
 * Draws a label's text straight onto the graphics context with no animator, and is the state every
 * LabelWidget starts in. It handles only display mode 0 without blinking. A request to turn
 * blinking on or to use another mode switches the widget to the dynamic state and replays the
 * request there. The offset arithmetic matches the dynamic state's layout, but the text is
 * measured with the widget's current font.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;

class LabelStaticState implements ILabelState
{
    private final LabelWidget   fLabelWidget;
    
    public LabelStaticState(LabelWidget label)
    {
        fLabelWidget = label;
    }
    public void drawYourself(BmgGC gc, int x, int y)
    {
        if (!fLabelWidget.isManaged())
        {
            return;
        }
        
        ContainerGeometry geo = fLabelWidget.getDrawCoordinates();
        // Nothing is hidden here because this state owns no animator; the next dirty draw
        // repaints.
        if (geo.width == 0 || geo.height == 0 || !fLabelWidget.isVisible())
        {
            /*
             * Do not show widget, it is either clipped or turned invisible. If
             * attribute visiblity is changed, a show() will display the widget.
             */
            return;
        }
        BmgRectangle box = fLabelWidget.getBoundingBox();
        gc.setClipRectangle(x, y, geo.width, geo.height);
        fLabelWidget.drawBackground(gc,x,y,box.width, box.height);
        fLabelWidget.drawBorder(gc, x, y, box.width, box.height);
        if (fLabelWidget.fLabel != null)
        {
            // Font and color are set on each draw, so attribute or state color changes appear on
            // the next draw.
            BmgPoint offset = calculateOffset();
            gc.setFont(fLabelWidget.fAttributes.getFont());
            gc.setColor(fLabelWidget.getStateFGColor());
            gc.drawChars(fLabelWidget.fLabel, x + offset.x, y  + offset.y);
        }
    }
    
    /**
     * Computes the text's top-left offset within the widget. Only the offsets are returned.
     */
    private BmgPoint calculateOffset()
    {
        IWidgetAttributes attr = fLabelWidget.getAttributes();
        ContainerGeometry geo = fLabelWidget.getDrawCoordinates();
        int width = geo.width;
        int height = geo.height;
        int ox = attr.getHorizontalOffset();
        int oy = attr.getVerticalOffset();
        int gap = attr.getHorizontalTextOffset();
        BmgPoint textExtent = testLabelSize();
        int textWidth = textExtent.x;
        int textHeight = textExtent.y;
        int ax = 0;
        int ay = 0;
        int labelOffsetX;
        int labelOffsetY;
        // E.g. width 80, ox 2, gap 5, text 40, right aligned: width becomes 76 then 71, ax 31,
        // offset 33.
        width -= 2 * ox;
        switch (attr.getHAlign())
        {
          case IWidgetAttributes.ALIGN_CENTER: // center
            ax = (width - textWidth) / 2;
            break;
          case IWidgetAttributes.ALIGN_RIGHT: // right
            width -= gap;
            ax = width - textWidth;
            break;
          case IWidgetAttributes.ALIGN_LEFT: // left
            width -= gap;
            ax = gap;
            break;
          default:
            break;
        }
        // E.g. height 30, oy 2, text 12, centered: height 26, ay 7, offset 9; top alignment gives
        // offset oy.
        height -= 2 * oy;
        switch (attr.getVAlign())
        {
          case IWidgetAttributes.ALIGN_CENTER: // center
            ay = (height - textHeight) / 2;
            break;
          case IWidgetAttributes.ALIGN_BOTTOM: // bottom
            ay = height - textHeight;
            break;
          default:
            break;
        }
        if (height > textHeight)
        {
            height = textHeight;
        }
        if (width > textWidth)
        {
            width = textWidth;
        }
        width = Math.max(width, 2);
        // A negative ax, from text wider than the area, is dropped so the text starts at the
        // offset.
        if (ax > 0)
        {
            labelOffsetX = ox + ax;
            ax = 0;
        }
        else
        {
            labelOffsetX = ox;
        }
        
        if (ay > 0)
        {
            labelOffsetY = oy + ay;
            ay = 0;
        }
        else
        {
            labelOffsetY = oy;
        }
        return new BmgPoint(labelOffsetX, labelOffsetY);
    }
    
    /**
     * Width comes from the widget's text in the current font, and height is that font's height.
     */
    private BmgPoint testLabelSize()
    {
        BmgFont fnt = fLabelWidget.fAttributes.getFont();
        int x = fLabelWidget.getTextWidth(fnt);
        return new BmgPoint(x, fnt.getHeight());
    }
    
    public void freeResources()
    {}
    /**
     * Unlike the dynamic state, no font fitting is done here.
     */
    public void manage()
    {
        BmgRectangle box = fLabelWidget.fAttributes.getBoundingBox();
        fLabelWidget.calculateStringExtent(box);
        fLabelWidget.translateCoordinates();
        fLabelWidget.fIsManaged = true;
    }
    public void setBlinkMode(boolean turnOn)
    {
        // setStatic(false) replaces the widget's state first. fIsBlinking is still false, so the
        // widget's setBlinkMode passes the call to the new dynamic state.
        if (turnOn)
        {
            fLabelWidget.setStatic(false);
            fLabelWidget.setBlinkMode(turnOn);
        }
        else
        {
            fLabelWidget.fIsBlinking = false;
        }
    }
    public void setDisplayMode(int displayMode)
    {
        // For a non-zero mode the widget's stored mode is still the old one, so its setDisplayMode
        // forwards to the new dynamic state, which stores the mode.
        if (displayMode != 0)
        {
            fLabelWidget.setStatic(false);
            fLabelWidget.setDisplayMode(displayMode);
        }
    }
    public void setText(String lbl)
    {
        if(lbl == null){
            fLabelWidget.fLabel = null;
            return;
        }
        
        fLabelWidget.fLabel = lbl.toCharArray();
        
        if (!fLabelWidget.isManaged()){
            return;
        }
        // Autosize calls this state's own manage to re-measure; fixed-size labels need no
        // re-layout.
        if (fLabelWidget.isAutoSize('x') || fLabelWidget.isAutoSize('y'))
        {
            manage();
        }
    }

    public void updateVisiblity()
    {
    }
}
