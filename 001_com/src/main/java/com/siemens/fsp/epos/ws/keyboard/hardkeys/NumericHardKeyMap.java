package com.siemens.fsp.epos.ws.keyboard.hardkeys;

import com.siemens.fsp.epos.ws.keyboard.HardkeyMap;

/**
 * Defines the keys that can be used to type numerical input
 */
public class NumericHardKeyMap extends HardkeyMap {

    /**
     * Every digit key gives only its own digit, so one press is always enough; for example key '7'
     * maps to {'7'}.
     */
    public NumericHardKeyMap() {
        for (int i =0; i<10; i++) {
            mapKey ('0'+i,new int[] {'0'+i});
        }
    }
}
