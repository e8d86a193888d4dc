/*
 * Holds one keyboard row: its vertical extent and its keys, laid out left to right with each new
 * key starting at the previous key's right edge. getEntry and contains resolve positions within
 * it.
 */
package com.siemens.fsp.epos.ws.keyboard;

import java.util.ArrayList;
import java.util.List;

public class KeyboardRow
{
  private int         fHeight;
  private int         fTop;
  private List        fKeys = new ArrayList(15);


  public KeyboardRow()
  {
  }


  public int getBottom()
  {
    return fTop + fHeight;
  }


  /**
   * Example: keys of width 40 and 40 get lefts 0 and 40; the offset overload adds a gap, so an
   * offset of 5 on the second gives 45.
   */
  public KeyboardKey addKey(int width, Keystroke stroke)
  {
    int left = getPreviousRight();
    KeyboardKey entry = new KeyboardKey(this);
    entry.setPosition(left, width);
    entry.setKeystroke(stroke);
    fKeys.add(entry);
    return entry;
  }


  public KeyboardKey addKey(int offset, int width, Keystroke stroke)
  {
    int left = getPreviousRight();
    KeyboardKey entry = new KeyboardKey(this);
    entry.setPosition(left + offset, width);
    entry.setKeystroke(stroke);
    fKeys.add(entry);
    return entry;
  }

  
  private int getPreviousRight()
  {
    if (fKeys.isEmpty())
    {
      return 0;
    }
    int last = fKeys.size() - 1;
    KeyboardKey entry = (KeyboardKey) fKeys.get(last);
    return entry.getRight();
  }



  /**
   * Returns the first key whose range contains x, or null when x falls between or outside keys.
   */
  public KeyboardKey getEntry(int x)
  {
    for (int i = 0; i < fKeys.size(); i++)
    {
      KeyboardKey entry = (KeyboardKey) fKeys.get(i);
      if (entry.contains(x))
      {
        return entry;
      }
    }
    return null;
  }


  /**
   * Both edges count as inside, so with top 40 and height 30 both 40 and 70 match.
   */
  public boolean contains(int y)
  {
    if (y < fTop || y > getBottom())
    {
      return false;
    }
    return true;
  }


  public int getTop()
  {
    return fTop;
  }


  public void setPosition(int top, int height)
  {
    fTop = top;
    fHeight = height;
  }


  public int getHeight()
  {
    return fHeight;
  }


  public List getKeys()
  {
    return fKeys;
  }

}
