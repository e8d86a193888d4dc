/*
 * Holds the codes one key can produce and which of them is current. A repeated press within
 * SWITCH_PERIOD moves to the next code and marks the stroke as replacing the previous one. A
 * slower press, or resetKeyCode, returns to the first code.
 */
package com.siemens.fsp.epos.ws.keyboard;

public class Keystroke
{
  private static final int sValidCharThreshold = 25;
  
  public  static int       SWITCH_PERIOD       = 1000;
  
  private boolean          fReplacing          = false;
  private int[]            fKeyCodes;
  private int              fCharIndex;
  private int              fSwitchCode         = 0;
  
  
  public Keystroke(int[] keyCodes)
  {
    fKeyCodes  = keyCodes;
    fCharIndex = 0;
  }
  
  
  public void setSwitchCode(int switchCode)
  {
    fSwitchCode = switchCode;
  }
  
  
  public boolean isSwitch()
  {
    if (fSwitchCode > 0)
    {
      return true;
    }
    return false;
  }
  
  
  public int getSwitchCode()
  {
    return fSwitchCode;
  }

  
  public boolean isReplacement()
  {
    return fReplacing;
  }
  
  
  public boolean hasMultiValues()
  {
    if (fKeyCodes.length > 1)
    {
      return true;
    }
    return false;
  }
  
  
  public int getKeyCode()
  {
    int max = fKeyCodes.length;
    if (max == 0)
    {
      return 0;
    }
    
    // The index may run one past the end after setKeyCode; with three codes, index 3 wraps back to
    // 0 here.
    if (fCharIndex >= max)
    {
      fCharIndex = 0;
    }
    return fKeyCodes[fCharIndex];
  }
  
  
  public int[] getKeyCodes()
  {
    return fKeyCodes;
  }
  
  
  public void setKeyCode(long delta)
  {
    // A quick repeat press on a multi-value key cycles to the next value
    if (delta < SWITCH_PERIOD)
    {
      if (fKeyCodes.length > 1)
      {
        fReplacing = true;
        fCharIndex++;
        return;
      }
    }
    resetKeyCode();
    return;
  }
  
  
  public void resetKeyCode()
  {
    fReplacing = false;
    fCharIndex = 0;
  }
  
  
  public boolean isPrintable()
  {
    // Codes of 25 or less count as not printable, and so does an empty code list, which yields 0.
    if (getKeyCode() > sValidCharThreshold)
    {
      return true;
    }
    return false;
  }


}
