/*
 * Draws a label through a TextAnimator that handles blinking, rolling and a transparent
 * background, and in display mode 4 swaps fonts so the text fits its box. The owning LabelWidget
 * holds the shared state: text chars, attributes, display mode, blink flag and saved default font
 * name. This class reads and writes those fields directly. manage() measures the text, fits the
 * font and translates coordinates before it marks the widget managed, and drawYourself does
 * nothing until then. Each draw pushes the widget's current settings into the animator, lays out
 * the text area, then shows the animator.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;

class LabelDynamicState implements ILabelState
{
    private final LabelWidget   fLabelWidget;
    /**
     * Created once per state object; freeResources releases it when the widget switches back to
     * the static state.
     */
    private final TextAnimator  fAnimator;
    
    public LabelDynamicState(LabelWidget label)
    {
        fLabelWidget = label;
        fAnimator = new TextAnimator(fLabelWidget);
    }
    
    public void checkForDynamicFont()
    {
          // only in display mode 4 is the font fitted to the box
          if(fLabelWidget.getDisplayMode() != 4)
          {
            return;
          }
            BmgFont df = fLabelWidget.fAttributes.getFont();
            
            // Keeps the font name in use before the first refit so setDisplayMode can restore it
            // when the label leaves mode 4; it is saved only while the field is null.
            if (fLabelWidget.fDefaultFontName == null) 
            {
                fLabelWidget.fDefaultFontName = fLabelWidget.fAttributes.getFontName();
            }
            int currW = fLabelWidget.getBoundingBox().width;
            int neededW = fLabelWidget.textWidthNeeded(df);
            // Refits only when the box is narrower than the text needs or more than 5 pixels
            // wider; e.g. box 100 and needed 97 keeps the font, while needed 94 (100 > 99) starts
            // a search.
            if (currW < neededW || currW > neededW + 5)
            {
                String fontName = fLabelWidget.searchFont();
                // Sets the font only when the search returns a different one than in use.
                if (!fontName.equals(fLabelWidget.fAttributes.getFontName()))
                {
                    fLabelWidget.fAttributes.setFontName(fontName);
                }
                // The animator's text is reset after any refit attempt, even when the search kept
                // the same font.
                fAnimator.resetText();
            }
    }

  public void drawYourself(BmgGC gc, int x, int y)
  {
    if (!fLabelWidget.isManaged())
    {
      return;
    }

    ContainerGeometry geo = fLabelWidget.getDrawCoordinates();
    if (geo.width == 0 || geo.height == 0 || !fLabelWidget.isVisible())
    {
      /*
       * Do not show widget, it is either clipped or turned invisible. If
       * attribute visiblity is changed, a show() will display the widget.
       */
      fAnimator.hide();
      return;
    }
    BmgRectangle box = fLabelWidget.getBoundingBox();

    // Clipping uses the clipped draw geometry, while background and border use the full bounding
    // box.
    gc.setClipRectangle(x, y, geo.width, geo.height);
    fLabelWidget.drawBackground(gc, x, y, box.width, box.height);
    fLabelWidget.drawBorder(gc, x, y, box.width, box.height);

    if (fLabelWidget.fLabel != null)
    {
      // updateAnimator runs first so the text data and font given to the animator are current when
      // manageAnimator asks it for the text extent.
      updateAnimator();
      manageAnimator(x, y);
      fAnimator.show();
    }
  }

    private void updateAnimator()
    {
        if(fLabelWidget.fLabel == null){
            return;
        }
        
        fAnimator.enableBlinking(fLabelWidget.getBlinkMode());
        // Rolling is on only in display mode 2; blinking and transparency follow the widget's
        // flags.
        fAnimator.enableRolling(fLabelWidget.getDisplayMode() == 2);
        fAnimator.setTransparentBackground(fLabelWidget.fIsTransparent); 
        fAnimator.setTextData(fLabelWidget.fLabel, fLabelWidget.fAttributes.getFont());
    }
    
    private void manageAnimator(int x, int y)
    {
        IWidgetAttributes attr = fLabelWidget.getAttributes();
        ContainerGeometry geo = fLabelWidget.getDrawCoordinates();
        int width   = geo.width;
        int height  = geo.height;
        int ox      = attr.getHorizontalOffset();
        int oy      = attr.getVerticalOffset();
        int gap     = attr.getHorizontalTextOffset();
        
        BmgPoint textExtent = fAnimator.getTextExtent();
        int textWidth = textExtent.x;
        int textHeight = textExtent.y;
        
        int ax = 0;
        int ay = 0;
        int labelOffsetX;
        int labelOffsetY;
        
        
        // Horizontal layout, e.g. width 100, ox 3, gap 4, text 50: width becomes 94; center gives
        // ax 22, right gives width 90 and ax 40, left gives width 90 and ax 4.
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
        // Vertical layout, e.g. height 30, oy 2, text 12: height 26; center gives ay 7, bottom
        // gives ay 14, and top keeps ay 0.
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
        // The animator area shrinks to the text size when there is more room, keeps the available
        // size when the text is larger, and is at least 2 pixels wide.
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
        // offset. In the centered example the offset is 3 + 22 = 25.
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
        fAnimator.setup(x + labelOffsetX, y + labelOffsetY, width, height);
    }
    
    public void manage()
    {
        BmgRectangle box = fLabelWidget.fAttributes.getBoundingBox();
        fLabelWidget.calculateStringExtent(box);
        // Font fitting runs after the string extent is computed, so in mode 4 it compares against
        // the updated bounding box.
        checkForDynamicFont();
        fLabelWidget.translateCoordinates();
        fLabelWidget.fIsManaged = true;
    }

    public void freeResources()
    {
        fAnimator.freeResources();
    }

    public void setBlinkMode(boolean turnOn)
    {
        // XOR is true only when the requested mode differs from the current one.
        boolean blinkModeChanged = fLabelWidget.getBlinkMode() ^ turnOn;
        fLabelWidget.fIsBlinking = turnOn;
        fAnimator.enableBlinking(turnOn);
        /*
         * Show animator and make it visible.
         */
        if (blinkModeChanged && fLabelWidget.isVisible())
        {
            fAnimator.show();
        }
    }

    public void setDisplayMode(int displayMode)
    {
        // The old mode is read before the field is overwritten so the rolling check below can
        // compare both.
        int oldMode = fLabelWidget.getDisplayMode();
        fLabelWidget.fDisplayMode = displayMode;
        if (!fLabelWidget.isManaged())
        {
            return;
        }
        if (displayMode == 4)
        {
            checkForDynamicFont();
            return;
        }
        else if (fLabelWidget.fDefaultFontName != null)
        {
            fLabelWidget.fAttributes.setFontName(fLabelWidget.fDefaultFontName);
            fLabelWidget.fDefaultFontName = null;
        }
        if (!fLabelWidget.isVisible())
        {
            return;
        }

        // && binds tighter than ||, so this holds when leaving mode 2, or when entering mode 2
        // from another mode.
        if (oldMode == 2
                || fLabelWidget.getDisplayMode() == 2
                && oldMode != fLabelWidget.getDisplayMode())
        {
            fAnimator.enableRolling(fLabelWidget.getDisplayMode() == 2);
            fAnimator.show();
        }
    }

    public void setText(String lbl)
    {
        // A null text clears the label but leaves the animator and layout untouched.
        if (lbl == null){
            fLabelWidget.fLabel = null;
            return;
        }
          fLabelWidget.fLabel = lbl.toCharArray();
          fAnimator.resetText();
          
          if (!fLabelWidget.isManaged()){
            return;
          }
          
          // With autosize, the widget's manage() re-measures the box and refits the font through
          // this state; otherwise only the font is checked.
          if (fLabelWidget.isAutoSize('x') || fLabelWidget.isAutoSize('y'))
          {
            fLabelWidget.manage();
          }
          else
          {
            checkForDynamicFont();
          }
    }
    public void updateVisiblity()
    {
        if (!fLabelWidget.isVisible())
        {
            fAnimator.hide();
        }
    }
}
