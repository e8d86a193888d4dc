package com.siemens.fsp.f20.mdgen;

/**
 * Adds priority, blink mode and color mode to LED causes. Of these, only the color can be set.
 */
public abstract interface LedFrxCauseInterface extends LedCauseInterface  {

   /*
   * PUBLIC METHODS THAT MUST BE IMPLEMENTED
   * BY ALL CLASSES THAT IMPLEMENT THIS INTERFACE
   */

  public PriorityEnum getCausePriority();

  public LedBlinkEnum getBlinkMode();
  public LedColorEnum getColorMode();

  /**
   * The boolean return follows the pattern of the other setters, where false means the change was
   * not stored.
   */
  public boolean setColorMode(LedColorEnum ledColorMode);

  /*
   * COMMANDS OF THIS ELEMENT
   */
  static public interface Commands 
      extends LedCauseInterface.Commands {
  }
}
