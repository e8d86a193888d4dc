/*
 * Maps raw hard-key codes to Keystroke objects in an IntMap and tracks repeated presses of the
 * same key. getValidKey measures the time since the previous call and, when the same key is hit
 * again, passes that delta to the Keystroke; any other key resets the previous key's code.
 * setLanguage rebuilds the two default keys from the layout for a language index. The switch
 * timeout is the static Keystroke.SWITCH_PERIOD, so setting it on one map changes it for all maps.
 */
package com.siemens.fsp.epos.ws.keyboard;

import com.siemens.fsp.epos.ws.keyboard.hardkeys.IHardKeys;
import com.siemens.fsp.epos.ws.keyboard.nls.KeyNLSMap;

public class HardkeyMap implements IHardkeyMap {

    private static final int NR_OF_KEYS = 12;

    /**
     * Starts with 12 slots; IntMap grows itself once it is more than half full.
     */
    private IntMap fKeys = new IntMap(NR_OF_KEYS);

    protected Keystroke fPreviousKey;
    protected long fHitTime;

    public HardkeyMap() {
        fHitTime = System.currentTimeMillis();
    }

    public void mapKey(int keycode, int[] keyCodes) {
        Keystroke keystroke = new Keystroke(keyCodes);
        fKeys.put(keycode, keystroke);
    }

    public int[] getKeys(int keycode) {
        Keystroke keystroke = (Keystroke) fKeys.get(keycode);
        if (keystroke != null) {
            return keystroke.getKeyCodes();
        }
        return new int[0];
    }

    public void resetKeyState() {
        if (fPreviousKey == null) {
            return;
        }
        fPreviousKey.resetKeyCode();
        fPreviousKey = null;
    }

    public Keystroke getValidKey(int keycode) {

        long now = System.currentTimeMillis();
        // fHitTime is updated even for unmapped keys, so the next delta is always measured from
        // this press.
        long delta = now - fHitTime;
        fHitTime = now;

        Keystroke keystroke = (Keystroke) fKeys.get(keycode);
        if (keystroke == null) {
            resetKeyState();
            return null;
        }
        // An identity check: only the same Keystroke object counts as a repeat.
        if (fPreviousKey == keystroke) {
            keystroke.setKeyCode(delta);
        } else {
            keystroke.resetKeyCode();
            // Resets both the newly hit key and the previously hit one, so neither carries a
            // partial repeat sequence forward.
            resetKeyState();
        }
        fPreviousKey = keystroke;
        return keystroke;
    }

    public void setLanguage(int languageIndex) {
        IHardKeys hardKeys = KeyNLSMap.getKeyboardLayout(languageIndex).getHardKeys();
        setDefaultKeys(hardKeys);
    }

    protected final void setDefaultKeys(IHardKeys hardKeys) {
        // Clearing fPreviousKey keeps a key from the old layout from being treated as a repeat
        // after remapping.
        fPreviousKey = null;
        mapKey(16777474, hardKeys.getKeysForButton(18));
        mapKey(16777475, hardKeys.getKeysForButton(19));
    }

    public void defineKey(int indx, int keycode, int[] printableCodes) {
        fKeys.put(keycode, new Keystroke(printableCodes));
    }

    public long getLastHitTime() {
        return fHitTime;
    }

    public int getSwitchTimout() {
        return Keystroke.SWITCH_PERIOD;
    }

    public void setSwitchTimout(int ms) {
        Keystroke.SWITCH_PERIOD = ms;
    }


}
