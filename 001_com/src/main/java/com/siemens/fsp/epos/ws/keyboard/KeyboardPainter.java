/*
 * Paints keyboard key labels onto a graphics context, in a released or an armed (pressed) look.
 * populateKeyboard draws every key's label released at one origin. drawKey first copies the key's
 * rectangle from a background image and then draws its label. Both paths end in drawGlyph, which
 * centres the label and draws an optional one-pixel shadow. It switches to a squeezed
 * per-character layout when the label does not fit.
 */
package com.siemens.fsp.epos.ws.keyboard;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.ws_impl.mw_impl.Registry;

import java.util.List;

public class KeyboardPainter
{
  private BmgColor fLeadColorReleased   = BmgColor.black;
  private BmgColor fShadowColorReleased = BmgColor.white;
  private BmgColor fLeadColorArmed      = BmgColor.white;
  private BmgColor fShadowColorArmed    = BmgColor.gray;
  
  /**
   * When false, labels are drawn without the offset shadow copy.
   */
  protected boolean fDrawEdged = true;
  
  
  /**
   * Draws labels only: key backgrounds are not painted here, and keys without printable text are
   * skipped.
   */
  public void populateKeyboard(
    BmgGC gc,
    int x, int y,
    BmgFont displayFont,
    KeyboardMap keyboardMap)
  {
    List rows = keyboardMap.getRows();
    for (int i = 0; i < rows.size(); i++)
    {
      KeyboardRow row = (KeyboardRow) rows.get(i);
      List keys = row.getKeys();
      for (int keyIndex = 0; keyIndex < keys.size(); keyIndex++)
      {
        KeyboardKey key = (KeyboardKey) keys.get(keyIndex);
        drawGlyphReleased(gc,x,y,key,displayFont);
      }
    }
    return;
  }


  public void drawKey(
    BmgGC gc,
    int offsetX, int offsetY,
    BmgImage image,
    KeyboardDefinition kdef, 
    KeyboardKey key,
    boolean isArmed)
  {
    BmgFont font = kdef.getKeyboardFont();
    
    gc.drawImage(image,
      offsetX + key.getLeft(),
      offsetY + key.getTop(),
      key.getLeft(),
      key.getTop(),
      key.getWidth(),
      key.getHeight());

    if (isArmed)
    {
      drawGlyphArmed(gc,offsetX,offsetY,key,font);
    }
    else
    {
      drawGlyphReleased(gc,offsetX,offsetY,key,font);
    }

    return;
  }


  protected void drawGlyphReleased(BmgGC gc, int offsetX, int offsetY, KeyboardKey key, BmgFont displayFont)
  {
    drawGlyph(gc, offsetX, offsetY, 0, 0, key, displayFont,fLeadColorReleased, fShadowColorReleased);
  }

  protected void drawGlyphArmed(BmgGC gc, int offsetX, int offsetY, KeyboardKey key, BmgFont displayFont)
  {
    // The one-pixel right and down shift makes the label appear pressed in.
    drawGlyph(gc, offsetX, offsetY, 1, 1, key, displayFont,fLeadColorArmed, fShadowColorArmed);
  }


  protected void drawGlyph(
    BmgGC gc,
    int offsetX, int offsetY,
    int keyShiftX, int keyShiftY,
    KeyboardKey key,
    BmgFont displayFont,
    BmgColor leadColor, BmgColor shadowColor)
  {
    if (!key.hasPrintableKeys())
    {
      return;
    }

    int keyLeft    = key.getLeft();
    int keyWidth   = key.getWidth();
    int keyTop     = key.getTop();
    int keyHeight  = key.getHeight();

    // Centres the label: a 30-pixel key with a 14-pixel font gives a vertical offset of 8, and a
    // 40-pixel key with a 24-pixel-wide label gives 8 across.
    int fontOffsetY = (keyHeight - displayFont.getHeight()) / 2;
    
    gc.setFont(displayFont);
    char keyLabel[] = key.getPrintableKeys();
    int fontExtent = displayFont.getCharsWidth(keyLabel);
    int fontOffsetX = (keyWidth - fontExtent) / 2;

    int x = offsetX + keyLeft + fontOffsetX + keyShiftX;
    int y = offsetY + keyTop + fontOffsetY  + keyShiftY;

    // An offset below 1 means the label leaves no margin, for instance a 25-pixel label in a
    // 26-pixel key gives (26-25)/2 = 0, so the characters are drawn packed instead.
    if (fontOffsetX < 1)
    {
      if (fDrawEdged)
      {
        // The shadow is drawn first, one pixel down and right, so the lead colour is painted over
        // it.
        gc.setColor(shadowColor);
        drawGlyphCompacted(gc,x + 1,y + 1,keyLabel);
      }
      gc.setColor(leadColor);
      drawGlyphCompacted(gc,x,y,keyLabel);
    }
    else
    {
      if (fDrawEdged)
      {
        gc.setColor(shadowColor);
        gc.drawChars(keyLabel, x + 1, y + 1);
      }
      gc.setColor(leadColor);
      gc.drawChars(keyLabel, x, y);
    }
  }
  
  /**
   * Example: with characters 8 pixels wide, the first starts at x+1 and the second at x+8,
   * overlapping by one pixel.
   */
  private void drawGlyphCompacted(BmgGC gc, int x, int y, char[] keyLabel)
  {
    BmgFont gcFont = gc.getFont();
    int deltaX = 1;

    char[] singleChar = new char[1];
    
    // Draw one char at a time, overlapping neighbours by one pixel
    for (int i = 0; i < keyLabel.length; i++)
    {
      singleChar[0] = keyLabel[i];
      gc.drawChars(singleChar, x + deltaX, y);
      deltaX += (gcFont.getCharWidth(singleChar[0]) - 1);
    }
    
    return;
  }
  
  
  public void setDrawEdged(boolean drawEdged)
  {
    fDrawEdged = drawEdged;
  }


  
  public void setupColors(Registry registry)
  {
    // Each of the four colours is replaced by a registry system colour, overriding the field
    // defaults.
    this.fLeadColorArmed      = registry.getSystemColor(31);
    this.fLeadColorReleased   = registry.getSystemColor(32);
    this.fShadowColorArmed    = registry.getSystemColor(33);
    this.fShadowColorReleased = registry.getSystemColor(34);
  }

}
