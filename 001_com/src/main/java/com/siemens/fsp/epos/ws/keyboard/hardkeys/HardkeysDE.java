package com.siemens.fsp.epos.ws.keyboard.hardkeys;

/**
 * German layout of the keypad
 */
public class HardkeysDE extends HardkeyDefinition {

    /**
     * Each small/big pair lists its characters in the same order, so the same number of presses
     * gives the matching case; an accent missing from one list shifts everything after it.
     */
    protected void createKeys() {
        defineKey(KEY_0, new int[] {' '});

        defineKey(KEY_1, new int[] {'.', ',', '?', '!', '\'', '"', '-', '(', ')', '@', '/', ':', '_'});
        // The small list for this key has 11 entries, so reaching 'ç' takes 11 presses.
        defineKey(KEY_2_SMALL, new int[] {'a', 'b', 'c', /*'ä'*/0xe4, /*'à'*/0xe0, /*'á'*/0xe1, /*'â'*/0xe2, /*'ã'*/0xe3, /*'å'*/0xe5, /*'æ'*/0xe6, /*'ç'*/0xe7});
        defineKey(KEY_2_BIG, new int[] {'A', 'B', 'C', /*'Ä'*/0xc4, /*'À'*/0xc0, /*'Á'*/0xc1, /*'Â'*/0xc2, /*'Ã'*/0xc3, /*'Å'*/0xc5, /*'Æ'*/0xc6, /*'Ç'*/0xc7});
        defineKey(KEY_3_SMALL, new int[] {'d', 'e', 'f', /*'è'*/0xe8, /*'é'*/0xe9, /*'ê'*/0xea, /*'ë'*/0xeb, /*'ð'*/0xf0});
        defineKey(KEY_3_BIG, new int[] {'D', 'E', 'F', /*'È'*/0xc8, /*'É'*/0xc9, /*'Ê'*/0xca, /*'Ë'*/0xcb, /*'Ð'*/0xd0});
        defineKey(KEY_4_SMALL, new int[] {'g', 'h', 'i', /*'ì'*/0xec, /*'í'*/0xed, /*'î'*/0xee, /*'ï'*/0xef});
        defineKey(KEY_4_BIG, new int[] {'G', 'H', 'I', /*'Ì'*/0xcc, /*'Í'*/0xcd, /*'Î'*/0xce, /*'Ï'*/0xcf});
        defineKey(KEY_5_SMALL, new int[] {'j', 'k', 'l', /*'£'*/0xa3});
        defineKey(KEY_5_BIG, new int[] {'J', 'K', 'L', /*'£'*/0xa3});
        defineKey(KEY_6_SMALL, new int[] {'m', 'n', 'o', /*'ö'*/0xf6, /*'ò'*/0xf2, /*'ó'*/0xf3, /*'ô'*/0xf4, /*'õ'*/0xf5, /*'ø'*/0xf8, /*'ñ'*/0xf1});
        defineKey(KEY_6_BIG, new int[] {'M', 'N', 'O', /*'Ö'*/0xd6, /*'Ò'*/0xd2, /*'Ó'*/0xd3, /*'Ô'*/0xd4, /*'Õ'*/0xd5, /*'Ø'*/0xd8, /*'Ñ'*/0xd1});
        // The small list has 'ß' before '$' and the big list has no 'ß', so '$' is at press 6 in
        // the small list and press 5 in the big one.
        defineKey(KEY_7_SMALL, new int[] {'p', 'q', 'r', 's', /*'ß'*/0xdf, /*'$'*/0x24});
        defineKey(KEY_7_BIG, new int[] {'P', 'Q', 'R', 'S', /*'$'*/0x24});
        defineKey(KEY_8_SMALL, new int[] {'t', 'u', 'v', /*'ü'*/0xfc, /*'ù'*/0xf9, /*'ú'*/0xfa, /*'û'*/0xfb});
        defineKey(KEY_8_BIG, new int[] {'T', 'U', 'V', /*'Ü'*/0xdc, /*'Ù'*/0xd9, /*'Ú'*/0xda, /*'Û'*/0xdb});
        // The small list has seven entries and the big list six; the small list's 'ÿ' has no entry
        // in the big list.
        defineKey(KEY_9_SMALL, new int[] {'w', 'x', 'y', 'z', /*'ý'*/0xfd, /*'þ'*/0xfe, /*'ÿ'*/0xff});
        defineKey(KEY_9_BIG, new int[] {'W', 'X', 'Y', 'Z', /*'Ý'*/0xdd, /*'Þ'*/0xde});

        //Special characters
        defineKey(KEY_STAR, new int[] {0x2a, 0x2b /*'+'*/});
        // The hash key and KEY_SPECIAL_13 both map to 0x23, so either one gives that character.
        defineKey(KEY_HASH, new int[] {0x23});
        defineKey(KEY_SPECIAL_0, new int[] {0x3b});
        defineKey(KEY_SPECIAL_1, new int[] {0x2b /*'+'*/});
        defineKey(KEY_SPECIAL_2, new int[] {0x26 /*'&'*/});
        defineKey(KEY_SPECIAL_3, new int[] {0x25 /*'%'*/});
        defineKey(KEY_SPECIAL_4, new int[] {0x2a /*'*'*/, 0x7e /*'~'*/});
        defineKey(KEY_SPECIAL_5, new int[] {0x3d /*'='*/});
        // 0x20ac lies above 0xff, so receivers must treat these values as full int code points
        // rather than single bytes.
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
