/*
 * Supplies the UK keypad layout. The superclass constructor calls createKeys, which stores one
 * character array per IHardKeys index, and getKeysForButton later hands those arrays to the
 * lowercase and uppercase hardkey maps. Every index from 0 to 35 is defined, so no lookup in that
 * range returns null.
 */
package com.siemens.fsp.epos.ws.keyboard.hardkeys;

/**
 * UK layout of the keypad
 */
public class HardkeysGB extends HardkeyDefinition {

    /**
     * Runs inside the superclass constructor, before any field initializer of this class would
     * run, so it should rely only on defineKey.
     */
    protected void createKeys() {
        defineKey(KEY_0, new int[] {' '});

        defineKey(KEY_1, new int[] {'.', ',', '?', '!', '\'', '"', '-', '(', ')', '@', '/', ':', '_'});
        // Unlike the German layout, these letter keys hold only ASCII letters, so each small array
        // and its big array differ only in case.
        defineKey(KEY_2_SMALL, new int[] {'a', 'b', 'c'});
        defineKey(KEY_2_BIG, new int[] {'A', 'B', 'C'});
        defineKey(KEY_3_SMALL, new int[] {'d', 'e', 'f'});
        defineKey(KEY_3_BIG, new int[] {'D', 'E', 'F'});
        defineKey(KEY_4_SMALL, new int[] {'g', 'h', 'i'});
        defineKey(KEY_4_BIG, new int[] {'G', 'H', 'I'});
        defineKey(KEY_5_SMALL, new int[] {'j', 'k', 'l', /*'£'*/0xa3});
        defineKey(KEY_5_BIG, new int[] {'J', 'K', 'L', /*'£'*/0xa3});
        defineKey(KEY_6_SMALL, new int[] {'m', 'n', 'o'});
        defineKey(KEY_6_BIG, new int[] {'M', 'N', 'O'});
        // Array position sets the press count: four presses give 's', and a fifth gives '$'.
        defineKey(KEY_7_SMALL, new int[] {'p', 'q', 'r', 's', /*'$'*/0x24});
        defineKey(KEY_7_BIG, new int[] {'P', 'Q', 'R', 'S', /*'$'*/0x24});
        defineKey(KEY_8_SMALL, new int[] {'t', 'u', 'v'});
        defineKey(KEY_8_BIG, new int[] {'T', 'U', 'V'});
        defineKey(KEY_9_SMALL, new int[] {'w', 'x', 'y', 'z'});
        defineKey(KEY_9_BIG, new int[] {'W', 'X', 'Y', 'Z'});

        //Special characters
        defineKey(KEY_STAR, new int[] {0x2a, 0x2b /*'+'*/});
        // Each special key holds one code, except KEY_SPECIAL_4, which cycles through two.
        defineKey(KEY_HASH, new int[] {0x23});
        defineKey(KEY_SPECIAL_0, new int[] {0x3b});
        defineKey(KEY_SPECIAL_1, new int[] {0x2b /*'+'*/});
        defineKey(KEY_SPECIAL_2, new int[] {0x26 /*'&'*/});
        defineKey(KEY_SPECIAL_3, new int[] {0x25 /*'%'*/});
        defineKey(KEY_SPECIAL_4, new int[] {0x2a /*'*'*/, 0x7e /*'~'*/});
        defineKey(KEY_SPECIAL_5, new int[] {0x3d /*'='*/});
        defineKey(KEY_SPECIAL_6, new int[] {0x20ac /*'€'*/});
        defineKey(KEY_SPECIAL_7, new int[] {0xa7 /*'§'*/});
        defineKey(KEY_SPECIAL_8, new int[] {0x21 /*'!'*/});
        defineKey(KEY_SPECIAL_9, new int[] {0x5c /*'\'*/});
        defineKey(KEY_SPECIAL_10, new int[] {0x3e /*'>'*/});
        defineKey(KEY_SPECIAL_11, new int[] {0x3c /*'<'*/});
        defineKey(KEY_SPECIAL_12, new int[] {0x5e /*'^'*/});
        defineKey(KEY_SPECIAL_13, new int[] {0x23 /*'#'*/});
        defineKey(KEY_SPECIAL_SWITCH_14, new int[] {0xe6 /*'æ'*/});
        defineKey(KEY_SPECIAL_SWITCH_15, new int[] {0xc6 /*'Æ'*/});

    }

}
