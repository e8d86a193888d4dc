package com.siemens.fsp.epos.ws.keyboard.hardkeys;

import com.siemens.fsp.epos.ws.keyboard.HardkeyMap;
import com.siemens.fsp.epos.ws.keyboard.nls.KeyNLSMap;

/**
 * Defines the keys that can be used to type lowercase characters.
 * This map uses the key for lowercase input as listed in IHardKeys
 */
public class LowerCaseHardKeyMap extends HardkeyMap {

    /**
     * Throws NullPointerException if no layout is registered for language, because the lookup
     * result is used without a check.
     */
    public void setLanguage(int language) {
        IHardKeys hardkeys = KeyNLSMap.getKeyboardLayout(language).getHardKeys();

        // Defaults come first so that the digit mappings after it override them.
        setDefaultKeys(hardkeys);
        // Keys 0 and 1 have no case variants, so they map the same entries as the uppercase map.
        mapKey ('0',hardkeys.getKeysForButton(IHardKeys.KEY_0));
        mapKey ('1',hardkeys.getKeysForButton(IHardKeys.KEY_1));
        mapKey ('2',hardkeys.getKeysForButton(IHardKeys.KEY_2_SMALL));
        mapKey ('3',hardkeys.getKeysForButton(IHardKeys.KEY_3_SMALL));
        mapKey ('4',hardkeys.getKeysForButton(IHardKeys.KEY_4_SMALL));
        mapKey ('5',hardkeys.getKeysForButton(IHardKeys.KEY_5_SMALL));
        mapKey ('6',hardkeys.getKeysForButton(IHardKeys.KEY_6_SMALL));
        mapKey ('7',hardkeys.getKeysForButton(IHardKeys.KEY_7_SMALL));
        mapKey ('8',hardkeys.getKeysForButton(IHardKeys.KEY_8_SMALL));
        mapKey ('9',hardkeys.getKeysForButton(IHardKeys.KEY_9_SMALL));
    }
}
