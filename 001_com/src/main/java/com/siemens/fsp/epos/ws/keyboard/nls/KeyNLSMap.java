package com.siemens.fsp.epos.ws.keyboard.nls;

import com.siemens.fsp.epos.ws.keyboard.IKeycodes;
import com.siemens.fsp.epos.ws.keyboard.INLS;
import com.siemens.fsp.epos.ws.keyboard.IntMap;

/**
 * Provides access to the proper keycode and hard key definitions
 */
public class KeyNLSMap implements INLS {

    /**
     * Languages are integer keys: 0 is the GB layout and 1 is the German layout.
     */
    static IntMap map = new IntMap(2);

    static {
        map.put(GB, new KeycodesGB());
        map.put(DE, new KeycodesDE());
    }

    /**
     * Get the keyboard layout for the specified language
     * @param language the language
     * @return the keyboard layout
     */
    public static IKeycodes getKeyboardLayout(int language) {
        // Returns null, not an exception, for a language that was never registered.
        return (IKeycodes) map.get(language);
    }

    /**
     * Registering a language that already exists replaces its layout, including 0 or 1.
     */
    public static void addKeybaordLayout(int language, IKeycodes keycodes) {
        map.put(language,keycodes);
    }
}
