package com.siemens.fsp.epos.ws.keyboard.nls;

import com.siemens.fsp.epos.ws.keyboard.KeycodeDefinitions;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.HardkeysGB;
import com.siemens.fsp.epos.ws.keyboard.hardkeys.IHardKeys;

/**
 * English keys and special keys
 */
public class KeycodesGB extends KeycodeDefinitions {

    /**
     * Same row layout as KeycodesDE: 0 to 3 uppercase, 4 to 7 lowercase, 8 to 11 symbols, 12 to 19
     * accented, 20 to 22 numeric pad.
     */
    protected void createKeycodes() {
        int keys[];

        keys = new int[] {'Q','W','E','R','T','Y','U','I','O','P'};
        defineRow(LETTER_BIG_ROW1, keys);

        keys = new int[] {'A','S','D','F','G','H','J','K','L','"'};
        defineRow(LETTER_BIG_ROW2, keys);

        keys = new int[] {'Z','X','C','V','B','N','M',';',':'};
        defineRow(LETTER_BIG_ROW3, keys);

        // First entry 0 leaves room for the shift key; 0xfffd marks a function position, not a
        // character.
        keys = new int[] {
                0,     //!Button shift not required in this map
                /*'~'*/0x7e,/*'*'*/0x2a,/*'_'*/0x5f,/*' '*/0x20,
                /*invert*/0xfffd,/*'\'*/0x5c,
                            };
        defineRow(LETTER_BIG_ROW4, keys);

        keys = new int[] {'q','w','e','r','t','y','u','i','o','p'};
        defineRow(LETTER_SMALL_ROW1, keys);

        keys = new int[] {'a','s','d','f','g','h','j','k','l', /*'`'*/'\''};
        defineRow(LETTER_SMALL_ROW2, keys);

        keys = new int[] {'z','x','c','v','b','n','m',',','.'};
        defineRow(LETTER_SMALL_ROW3, keys);

        // 0 keeps the shift position free, and 0xfffd marks a function position, as in row 3.
        keys = new int[] {
                0/*'move shift'*/,
                /*'@'*/0x40, /*up arrow*/0xfffd,
                /*'-'*/0x2d, /*' '*/0x20,/*'!'*/0x21,/*'?'*/0x3f,
        };
        defineRow(LETTER_SMALL_ROW4, keys);

        keys = new int[] {'1','2','3','4','5','6','7','8','9','0'};
        defineRow(NUMERIC_ROW1, keys);

        keys = new int[] {/*'['*/0x5b,/*']'*/0x5d,/*'('*/0x28,/*')'*/0x29,/*'{'*/0x7b,/*'}'*/0x7d,/*'<'*/0x3c,/*'>'*/0x3e,/*'%'*/0x25,/*'&'*/0x26};
        defineRow(NUMERIC_ROW2,keys);

        keys = new int[] {/*'$'*/0x24,/*'¢'*/0xa2,/*'€'*/0x20AC,/*'£'*/0xa3,/*'¥'*/0xa5,
                          /*'='*/0x3d,/*'÷'*/0xf7,/*'*'*/0x2a,
                           /*'±'*/0xb1  };
        defineRow(NUMERIC_ROW3,keys);

        // The 0 at the start and 0xfffd at the end are non-character positions, matching the
        // German row 11.
        keys = new int[] {0 /*'move shift'*/,/*'#'*/0x23,/*'/'*/0x2f,
                /*'+'*/0x2b,/*'-'*/0x2d,/*'²'*/0xb2,
                /*'³'*/0xb3,/*'×'*/0xd7,/*'^'*/0x5e,0xfffd};
        defineRow(NUMERIC_ROW4,keys);

        keys = new int[] {/*'|'*/0x7c,/*'À'*/0xc0,/*'Á'*/0xc1,/*'Â'*/0xc2,/*'Ã'*/0xc3,
                          /*'Ä'*/0xc4,/*'Å'*/0xc5,0xc6 /*'Æ'*/,/*'Ç'*/0xc7,
                          /*'Ð'*/0xd0};
        defineRow(SPECIAL_BIG_ROW1,keys);

        keys = new int[] {/*'È'*/0xc8,/*'É'*/0xc9,/*'Ê'*/0xca,/*'Ë'*/0xcb,/*'Ì'*/0xcc,/*'Í'*/0xcd,/*'Î'*/0xce,/*'Ï'*/0xcf,/*'Ñ'*/0xd1,
        /* '¡' */0xa1};
        defineRow(SPECIAL_BIG_ROW2,keys);

        keys = new int[] {0,/*'Ø'*/0xd8,/*'Ò'*/0xd2,/*'Ó'*/0xd3,/*'Ô'*/0xd4,/*'Õ'*/0xd5,/*'Ö'*/0xd6,0xfffd,/*'Š'*/0x0160,/*'Œ'*/0x0152};
        defineRow(SPECIAL_BIG_ROW3,keys);

        // Position 0 holds 'Æ' here, where the German row leaves it 0.
        keys = new int[] {0xc6 /*'Æ'*/,/*'Ù'*/0xd9,/*'Ú'*/0xda,/*'Û'*/0xdb,/*'Ü'*/0xdc,/*'Ý'*/0xdd,/*'Ÿ'*/0x0178,/*'Ž'*/0x017d,/*'Þ'*/0xde,/*'¶'*/0xb6};
        defineRow(SPECIAL_BIG_ROW4,keys);

        keys = new int[] {/*'`'*/0x60,/*'à'*/0xe0,/*'á'*/0xe1,/*'â'*/0xe2,/*'ã'*/0xe3,
                /*'ä'*/0xe4,/*'å'*/0xe5,/*'æ'*/0xe6, /*'ç'*/0xe7,
                /*'ð'*/0xf0};
        defineRow(SPECIAL_SMALL_ROW1,keys);

        keys = new int[] {/*'è'*/0xe8,/*'é'*/0xe9,/*'ê'*/0xea,/*'ë'*/0xeb,/*'ì'*/0xec,/*'í'*/0xed,/*'î'*/0xee,
                /*'ï'*/0xef,/*'ñ'*/0xf1,
               /*'¿'*/0xbf };
        defineRow(SPECIAL_SMALL_ROW2,keys);

        keys = new int[] {/*'ø'*/0xf8,/*'ò'*/0xf2,/*'ó'*/0xf3,/*'ô'*/0xf4,/*'õ'*/0xf5,/*'ö'*/0xf6,0xfffd,/*'š'*/0x0161,/*'œ'*/0x0153};
        defineRow(SPECIAL_SMALL_ROW3,keys);

        // Position 0 holds 'æ' here, where the German row leaves it 0, so these rows differ
        // between layouts.
        keys = new int[] {/*'æ'*/0xe6,/*'ù'*/0xf9,/*'ú'*/0xfa,/*'û'*/0xfb,/*'ü'*/0xfc,/*'ý'*/0xfd,/*'ÿ'*/0xff,/*'ž'*/0x017e,/*'þ'*/0xfe,/*'µ'*/0xb5};
        defineRow(SPECIAL_SMALL_ROW4,keys);

        keys = new int[] {'1','2','3'  };
        defineRow(NUMPAD_ROW1, keys);

        keys = new int[] {'0','4','5','6' };
        defineRow(NUMPAD_ROW2, keys);

        // The numeric pad uses '.' as its decimal key, unlike the German ','.
        keys = new int[] {'.','7','8','9' };
        defineRow(NUMPAD_ROW3, keys);
    }

    /**
     * Ties this layout to HardkeysGB, so hard-key text for language 0 is ASCII apart from '£'.
     */
    protected IHardKeys createHardKeys() {
        return new HardkeysGB();
    }



}
