/*
 * Groups shared constants for the checker: a version label, the platform line separator read once
 * from system properties, a table of bidirectional control code points, and a map sized to that
 * table.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker;

import java.util.HashMap;

public interface TLCConstants {
   public static final String TLC_VERSION = "3.0.3.R";
   public static final String LINE_SEPARATOR = System.getProperty("line.separator");
   public static final int[] BIDIRECTIONAL_CONTROL_CHARACTERS = {
                                                                  0x200e,0x200f,0x202a,0x202b,0x202c,0x202d,0x202e};
   /**
    * Interface fields are implicitly static and final. The reference is fixed, but the map is
    * created empty, with capacity for the seven table entries, and can still be filled by any
    * code.
    */
   public static final HashMap<Integer,Integer> BIDI_CONTROL_CHARS_MAP =
                 new HashMap<Integer, Integer>(BIDIRECTIONAL_CONTROL_CHARACTERS.length);

   public static final String EMPTY_STRING = "";
}
