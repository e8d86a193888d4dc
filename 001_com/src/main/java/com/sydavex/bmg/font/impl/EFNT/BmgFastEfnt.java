/*
 * Exposes one static method, becomeDefault, that takes no arguments, and holds no state.
 */
package com.sydavex.bmg.font.impl.EFNT;

public class BmgFastEfnt {
    public static void becomeDefault() {
    }

}
