/*
 * Lays out a keyboard as rows stacked from top to bottom and maps a touch point to a key. addRow
 * appends each row at the previous row's bottom. getHitKey searches the rows by y and then their
 * keys by x, and passes the found key the time since the last hit and the previously hit key. That
 * key is remembered until resetKeyState clears it.
 */
package com.siemens.fsp.epos.ws.keyboard;

import java.util.ArrayList;
import java.util.List;

public class KeyboardMap
{

  protected List             fRows           = new ArrayList(12);
  protected KeyboardKey      fPreviousKey;
  /**
   * Time of the last getHitKey call, updated on every call, even when no key is hit.
   */
  protected long             fHitTime        = System.currentTimeMillis();
  protected List             fEngagedKeys;


  public KeyboardRow addRow(int rowHeight)
  {
    int top = getPreviousBottom();
    KeyboardRow row = new KeyboardRow();
    row.setPosition(top, rowHeight);
    fRows.add(row);
    return row;
  }
  
  public KeyboardRow addRow(int offset, int rowHeight)
  {
    int top = getPreviousBottom();
    KeyboardRow row = new KeyboardRow();
    row.setPosition(top + offset, rowHeight);
    fRows.add(row);
    return row;
  }

  /**
   * Example: after rows of height 40 and 30 are added, the next row starts at 70.
   */
  protected int getPreviousBottom()
  {
    if (fRows.isEmpty())
    {
      return 0;
    }
    int last = fRows.size() - 1;
    KeyboardRow row = (KeyboardRow) fRows.get(last);
    return row.getBottom();
  }
  

  public KeyboardKey getHitKey(int x, int y)
  {
    long now = System.currentTimeMillis();
    long delta = now - fHitTime;
    fHitTime = now;

    // Row bounds include both top and bottom, so a y on a shared edge matches the earlier row
    // first.
    for (int i = 0; i < fRows.size(); i++)
    {
      KeyboardRow row = (KeyboardRow) fRows.get(i);
      if (row.contains(y))
      {
        KeyboardKey key = row.getEntry(x);
        if (key != null)
        {
          key.setValidKeyCode(delta, fPreviousKey);
          fPreviousKey = key;
          return key;
        }
      }
    }
    return null;
  }


  public void resetKeyState()
  {
    if (fPreviousKey != null)
    {
      fPreviousKey.getKeystroke().resetKeyCode();
      fPreviousKey = null;
    }
  }


  public List getRows()
  {
    return fRows;
  }

  public List getEngagedKeys()
  {
    return fEngagedKeys;
  }

  /**
   * The list is created on first use, and out-of-range row or key indexes throw.
   */
  public void addEngagedKey(int rowIndex, int keyIndex)
  {
    if (fEngagedKeys == null)
    {
      fEngagedKeys = new ArrayList(3);
    }
    KeyboardRow row = (KeyboardRow) fRows.get(rowIndex);
    fEngagedKeys.add(row.getKeys().get(keyIndex));
  }

  public void defineSwitchKey(int rowIndex, int keyIndex, int switchIndex)
  {
    KeyboardRow row = (KeyboardRow) fRows.get(rowIndex);
    KeyboardKey key = (KeyboardKey) row.getKeys().get(keyIndex);
    key.getKeystroke().setSwitchCode(switchIndex);
  }

}
