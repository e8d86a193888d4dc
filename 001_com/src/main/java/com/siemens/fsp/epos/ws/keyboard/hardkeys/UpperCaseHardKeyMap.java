package com.siemens.fsp.epos.ws.keyboard.hardkeys;

import com.siemens.fsp.epos.ws.keyboard.HardkeyMap;
import com.siemens.fsp.epos.ws.keyboard.nls.KeyNLSMap;

/**
 * Defines the keys that can be used to type uppercase characters.
 * This map uses the key for uppercase input as listed in IHardKeys
 */
public class UpperCaseHardKeyMap extends HardkeyMap {

    /**
     * Same as the lowercase map except that digit keys 2 to 9 use the *_BIG lists; an unknown
     * language fails in the same way.
     */
    public void setLanguage(int language) {
        IHardKeys hardkeys = KeyNLSMap.getKeyboardLayout(language).getHardKeys();

        // Defaults come first so that the digit mappings after it override them.
        setDefaultKeys(hardkeys);
        mapKey ('0',hardkeys.getKeysForButton(IHardKeys.KEY_0));
        mapKey ('1',hardkeys.getKeysForButton(IHardKeys.KEY_1));
        mapKey ('2',hardkeys.getKeysForButton(IHardKeys.KEY_2_BIG));
        mapKey ('3',hardkeys.getKeysForButton(IHardKeys.KEY_3_BIG));
        mapKey ('4',hardkeys.getKeysForButton(IHardKeys.KEY_4_BIG));
        mapKey ('5',hardkeys.getKeysForButton(IHardKeys.KEY_5_BIG));
        mapKey ('6',hardkeys.getKeysForButton(IHardKeys.KEY_6_BIG));
        mapKey ('7',hardkeys.getKeysForButton(IHardKeys.KEY_7_BIG));
        mapKey ('8',hardkeys.getKeysForButton(IHardKeys.KEY_8_BIG));
        mapKey ('9',hardkeys.getKeysForButton(IHardKeys.KEY_9_BIG));
    }
}
