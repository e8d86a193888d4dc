package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.keyboard.KeyboardDefinition;
import com.siemens.fsp.epos.ws.keyboard.KeyboardMap;
import com.siemens.fsp.epos.ws.keyboard.KeyboardRow;
import com.siemens.fsp.epos.ws.keyboard.Keystroke;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.NumericHardKeyMap;

/**
 * concrete KeyboardDefinition for a 'numblock' keyboard with
 * configuration hard keys.
 * <br><br>
 */
public class NumblockDefinition extends KeyboardDefinition {

  /**
   * constructs the KeyboardDefinition for a numblock with configuration
   * hard keys
   * @param nameBitmap name of the Bitmap to be displayed as long as this
   *        keyboard is visible
   * @param offsetX x start position of the keyboard within bitmap
   * @param offsetY y start position of the keyboard within bitmap
   * @param widthCol width of the columns
   * @param heightRow height of the rows
   * @param keyCodeDefs the keycode definitions
   */
  public NumblockDefinition(
    String nameBitmap,
    int offsetX,
    int offsetY,
    int widthCol,
    int heightRow,
    KeycodesNumblock keyCodeDefs) {
    // The bitmap name is handed to the base class, which keeps it for display while this keyboard
    // is visible.
    super(nameBitmap);

    fTransient = false; // permanent keys

    // add the hard keys
    fHardKeys = new NumericHardKeyMap();

    // create the keyboard definition
    fKeyboardMap = new KeyboardMap();

    // Every row and every key is added at the same offsetX/offsetY with the same width and height,
    // so the map and row are assumed to lay keys out one after another from these start values.
    for (int i = 0; i < keyCodeDefs.getRows(); ++ i) {
      KeyboardRow row = fKeyboardMap.addRow(offsetY, heightRow);

      for (int j = 0; j < keyCodeDefs.getCols(); j ++) {
        // Each key carries exactly one keycode, the entry at row i, column j; getKeysForRow(i)
        // must return at least getCols() entries.
        int[] keyCodes = new int[1];
        keyCodes[0] = keyCodeDefs.getKeysForRow(i)[j];
        Keystroke keystroke = new Keystroke(keyCodes);
        row.addKey(offsetX, widthCol, keystroke);
      }
    }
  }
  /**
   * does nothing, because numblock uses only the keycodes from the
   * hardkeys.
   * @param keycodes not used
   */
  protected void updateKeycodeMaps(IKeycodes keycodes) {}
}
