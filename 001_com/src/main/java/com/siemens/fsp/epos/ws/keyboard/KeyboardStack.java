/*
 * Holds the keyboard definitions and a history of opened keyboard IDs. markOpen pushes an ID or
 * rewinds to it, and popPrevious steps back. setKeyboards must run first, since it sizes the
 * history to one slot per definition.
 */
package com.siemens.fsp.epos.ws.keyboard;

import com.ibm.ive.bmg.BmgFont;

public class KeyboardStack
{

  protected KeyboardDefinition[] fKeyboardDefinitions;

  private int[] fIndexes;
  private int   fPosition      = 0;
  private int   fLanguageIndex = INLS.GB;


  /**
   * Example: with history [3], markOpen(5) gives [3,5] at position 1; markOpen(3) then finds 3 and
   * rewinds to position 0. A zero slot is treated as empty and filled without advancing.
   */
  public void markOpen(int keyboardID)
  {
    for (int i = 0; i <= fPosition; i++)
    {
      if (fIndexes[i] == keyboardID)
      {
        fPosition = i;
        return;
      }
    }

    if (fIndexes[fPosition] != 0)
    {
      fPosition++;
    }

    fIndexes[fPosition] = keyboardID;
  }


  /**
   * Returns -1 when already at the first entry, otherwise the ID now on top.
   */
  public int popPrevious()
  {
    if (fPosition == 0)
    {
      return -1;
    }
    --fPosition;
    return fIndexes[fPosition];
  }


  public void reset()
  {
    fPosition = 0;
  }


  public int getSize()
  {
    return fKeyboardDefinitions.length;
  }


  public KeyboardDefinition getKeyboard(int keyboardID)
  {
    if (keyboardID >= 0 && keyboardID < fKeyboardDefinitions.length)
    {
      return fKeyboardDefinitions[keyboardID];
    }
    return null;
  }


  public void setKeyboards(KeyboardDefinition[] definitions)
  {
    this.fKeyboardDefinitions = definitions;
    this.fIndexes = new int[fKeyboardDefinitions.length];
  }


  public void setKeyboardFonts(BmgFont font)
  {
    for (int i = 0; i < fKeyboardDefinitions.length; i++)
    {
      if (fKeyboardDefinitions[i].getKeyboardFont() == null)
      {
        fKeyboardDefinitions[i].setKeyboardFont(font);
      }
    }
  }


  public void setLanguageIndex(int languageIndex)
  {
    this.fLanguageIndex = languageIndex;
  }


  public void updateLanguage()
  {
    for (int i = 0; i < fKeyboardDefinitions.length; i++)
    {
      fKeyboardDefinitions[i].updateLanguage(fLanguageIndex);
    }
  }

}
