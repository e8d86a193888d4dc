/*
 * Base for tables of key codes per row, which subclasses fill through defineRow inside
 * createKeycodes.
 */
package com.siemens.fsp.epos.ws.keyboard;

import com.siemens.fsp.epos.ws.keyboard.hardkeys.IHardKeys;

public abstract class KeycodeDefinitions implements IKeycodes
{
  private static final int MAX_SIZE = 23;  
  
  /** Key codes per row, indexed by row ID. */
  private int[][] fKeys = new int[MAX_SIZE][];
  
  private IHardKeys fHardKeys;
  
  /**
   * Both abstract hooks run from this constructor, before any subclass field initialisers, so they
   * must not rely on subclass fields.
   */
  public KeycodeDefinitions()
  {
    super();
    createKeycodes();
    fHardKeys = createHardKeys();
  }
  
  public IHardKeys getHardKeys()
  {
    return fHardKeys;
  }
  
  public int[] getKeysForRow(int rowIndex)
  {
    // Yields null for a row ID never defined, and IDs must be below 23.
    return fKeys[rowIndex];
  }

  protected void defineRow(int rowID, int[] keys)
  {
    fKeys[rowID] = keys;
  }
  
  
  protected abstract void createKeycodes();
  protected abstract IHardKeys createHardKeys();


}
