/*
 * Defines a fixed cursor image that a static block builds once as a flat byte array of palette
 * indices. Each constructor call hands that shared array, together with a new three-entry palette,
 * to the Cursor constructor, so every instance reuses the same table instead of building its own.
 * The constructor then sets the inherited hot spot to 0,0.
 */
package com.ibm.ive.bmg.devices;

import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgPoint;

public class Arrow extends Cursor {
    /**
     * Pixel values are indices into the palette built in the constructor: index 0 maps to
     * 0xFFFFFF, and indices 1 and 2 both map to 0.
     */
    static final byte W   = 0;
    static final byte B   = 1;
    static final byte __  = 2;
    /**
     * Filled exactly once by the static initializer below and then shared by every Arrow instance.
     */
    static byte[] arrow;
    static {
        // 544 equals 17 times 32, the first two arguments passed to the Cursor constructor, so the
        // table length matches their product.
        byte[] data = new byte[544];
        // Entries are set by linear index. Any index that is never assigned keeps Java's default
        // byte value 0, which is the same as W, so only the B and __ entries are written out.
        data[0] = B; data[1] = __; data[2] = __; data[3] = __; data[4] = __; 
        data[5] = __; data[6] = __; data[7] = __; data[8] = __; data[9] = __; 
        data[10] = __; data[11] = __; data[12] = __; data[13] = __; data[14] = __; 
        data[15] = __; data[16] = __; data[17] = B; data[18] = B; data[19] = __; 
        data[20] = __; data[21] = __; data[22] = __; data[23] = __; data[24] = __; 
        data[25] = __; data[26] = __; data[27] = __; data[28] = __; data[29] = __; 
        data[30] = __; data[31] = __; data[32] = __; data[33] = __; data[34] = B; 
        // For example, index 35 is skipped between the assignments to 34 and 36, so it holds W;
        // indices 52 and 53 are likewise left unassigned.
        data[36] = B; data[37] = __; data[38] = __; data[39] = __; data[40] = __; 
        data[41] = __; data[42] = __; data[43] = __; data[44] = __; data[45] = __; 
        data[46] = __; data[47] = __; data[48] = __; data[49] = __; data[50] = __; 
        data[51] = B; data[54] = B; data[55] = __; data[56] = __; data[57] = __; 
        data[58] = __; data[59] = __; data[60] = __; data[61] = __; data[62] = __; 
        data[63] = __; data[64] = __; data[65] = __; data[66] = __; data[67] = __; 
        data[68] = B; data[72] = B; data[73] = __; data[74] = __; data[75] = __; 
        data[76] = __; data[77] = __; data[78] = __; data[79] = __; data[80] = __; 
        data[81] = __; data[82] = __; data[83] = __; data[84] = __; data[85] = B; 
        data[90] = B; data[91] = __; data[92] = __; data[93] = __; data[94] = __; 
        data[95] = __; data[96] = __; data[97] = __; data[98] = __; data[99] = __; 
        data[100] = __; data[101] = __; data[102] = B; data[108] = B; data[109] = __; 
        data[110] = __; data[111] = __; data[112] = __; data[113] = __; data[114] = __; 
        data[115] = __; data[116] = __; data[117] = __; data[118] = __; data[119] = B; 
        data[126] = B; data[127] = __; data[128] = __; data[129] = __; data[130] = __; 
        data[131] = __; data[132] = __; data[133] = __; data[134] = __; data[135] = __; 
        data[136] = B; data[144] = B; data[145] = __; data[146] = __; data[147] = __; 
        data[148] = __; data[149] = __; data[150] = __; data[151] = __; data[152] = __; 
        data[153] = B; data[162] = B; data[163] = __; data[164] = __; data[165] = __; 
        data[166] = __; data[167] = __; data[168] = __; data[169] = __; data[170] = B; 
        data[180] = B; data[181] = __; data[182] = __; data[183] = __; data[184] = __; 
        data[185] = __; data[186] = __; data[187] = B; data[198] = B; data[199] = __; 
        data[200] = __; data[201] = __; data[202] = __; data[203] = __; data[204] = B; 
        data[216] = B; data[217] = __; data[218] = __; data[219] = __; data[220] = __; 
        data[221] = B; data[234] = B; data[235] = __; data[236] = __; data[237] = __; 
        data[238] = B; data[252] = B; data[253] = __; data[254] = __; data[255] = B; 
        data[264] = B; data[265] = B; data[266] = B; data[267] = B; data[268] = B; 
        data[269] = B; data[270] = __; data[271] = __; data[272] = B; data[282] = B; 
        data[283] = __; data[284] = __; data[285] = __; data[286] = __; data[287] = __; 
        data[288] = __; data[289] = B; data[294] = B; data[299] = B; data[300] = __; 
        data[301] = __; data[302] = __; data[303] = __; data[304] = __; data[305] = __; 
        data[306] = B; data[310] = B; data[311] = B; data[317] = B; data[318] = __; 
        data[319] = __; data[320] = __; data[321] = __; data[322] = __; data[323] = B; 
        data[326] = B; data[327] = __; data[328] = __; data[329] = B; data[334] = B; 
        data[335] = __; data[336] = __; data[337] = __; data[338] = __; data[339] = __; 
        data[340] = B; data[342] = B; data[343] = __; data[344] = __; data[345] = __; 
        data[346] = B; data[352] = B; data[353] = __; data[354] = __; data[355] = __; 
        data[356] = __; data[357] = B; data[358] = B; data[359] = __; data[360] = __; 
        data[361] = __; data[362] = __; data[363] = __; data[364] = B; data[369] = B; 
        data[370] = __; data[371] = __; data[372] = __; data[373] = __; data[374] = B; 
        data[375] = __; data[376] = __; data[377] = __; data[378] = __; data[379] = __; 
        data[380] = __; data[381] = B; data[387] = B; data[388] = __; data[389] = __; 
        data[390] = __; data[391] = __; data[392] = __; data[393] = __; data[394] = __; 
        data[395] = __; data[396] = __; data[397] = __; data[398] = __; data[399] = B; 
        data[404] = B; data[405] = __; data[406] = __; data[407] = __; data[408] = __; 
        data[409] = __; data[410] = __; data[411] = __; data[412] = __; data[413] = __; 
        data[414] = __; data[415] = __; data[416] = B; data[422] = B; data[423] = __; 
        data[424] = __; data[425] = __; data[426] = __; data[427] = __; data[428] = __; 
        data[429] = __; data[430] = __; data[431] = __; data[432] = __; data[433] = __; 
        data[434] = B; data[439] = B; data[440] = __; data[441] = __; data[442] = __; 
        data[443] = __; data[444] = __; data[445] = __; data[446] = __; data[447] = __; 
        data[448] = __; data[449] = __; data[450] = __; data[451] = B; data[457] = B; 
        data[458] = __; data[459] = __; data[460] = __; data[461] = __; data[462] = __; 
        data[463] = __; data[464] = __; data[465] = __; data[466] = __; data[467] = __; 
        data[468] = __; data[469] = B; data[474] = B; data[475] = __; data[476] = __; 
        data[477] = __; data[478] = __; data[479] = __; data[480] = __; data[481] = __; 
        data[482] = __; data[483] = __; data[484] = __; data[485] = __; data[486] = B; 
        data[492] = B; data[493] = __; data[494] = __; data[495] = __; data[496] = __; 
        data[497] = __; data[498] = __; data[499] = __; data[500] = __; data[501] = __; 
        data[502] = __; data[503] = __; data[504] = B; data[508] = B; data[509] = B; 
        data[510] = __; data[511] = __; data[512] = __; data[513] = __; data[514] = __; 
        data[515] = __; data[516] = __; data[517] = __; data[518] = __; data[519] = __; 
        data[520] = __; data[521] = B; data[524] = B; data[525] = __; data[526] = __; 
        data[527] = __; data[528] = __; data[529] = __; data[530] = __; data[531] = __; 
        data[532] = __; data[533] = __; data[534] = __; data[535] = __; data[536] = __; 
        data[537] = __; data[538] = __; data[539] = B; data[540] = B; data[541] = __; 
        data[542] = __; data[543] = __; 
        // The finished local array is published in one step, so arrow never refers to a partly
        // filled table.
        arrow = data;
    }

  /**
   * Protected, so instances come only from this package or from subclasses; each one passes the
   * shared static table rather than a copy.
   */
  protected Arrow() {
    // The values 17 and 32 match the table length worked out above. A new BmgPalette with three
    // entries is created for each instance, while the pixel array is shared by all of them.
    super(17,32, 260, 
          17, 2, 
          new BmgPalette(new int[] {0xFFFFFF, 0, 0 }), 
          arrow
         );
    // fHotSpot is inherited from Cursor. With 0,0, BmgSoftCursor.moveTo subtracts nothing, so the
    // overlay origin equals the pointer position.
    fHotSpot.y = 0;
    fHotSpot.x = 0;
  }
}
