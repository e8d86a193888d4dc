/*
 * Extends the LED cause contract with readable color and blink modes and a color setter.
 */
package com.siemens.fsp.f20.mdgen;

public interface LedTlaCauseInterface extends LedCauseInterface {
   LedColorEnum getColorMode();

   LedBlinkEnum getBlinkMode();

   boolean setColorMode(LedColorEnum colorMode);

   public interface Commands extends LedCauseInterface.Commands {
   }
}
