package com.siemens.fsp.epos.ws.keyboard.hardkeys;

/**
 * Constant definitions of the keys on a keypad.
 */
public interface IHardKeys {
    /**
     * Size of key map
 	 * {@value}
     */
    int MAXSIZE = 36;
    /**
     * Key index {@value}
     */
    int KEY_0 = 0;
    /**
     * Key index {@value}
     */
    int KEY_1 = 1;
    /**
     * Key index {@value}
    *lowercase a,b,c
     */
    int KEY_2_SMALL = 2;
    /**
     * Key index {@value}
     *uppercase A,B,C
     */
    int KEY_2_BIG = 3;
    /**
     * Key index {@value}
     *lowercase d,e,f
     */
    int KEY_3_SMALL = 4;
    /**
     * Key index {@value}
    *uppercase D,E,F
     */
    int KEY_3_BIG = 5;
    /**
     * Key index {@value}
     *lowercase g,h,i
     */
    int KEY_4_SMALL = 6;
    /**
     * Key index {@value}
     *uppercase G,H,I
     */
    int KEY_4_BIG = 7;
    /**
     * Key index {@value}
     *lowercase j,k,l
     */
    int KEY_5_SMALL = 8;
    /**
     * Key index {@value}
     *uppercase J,K,L
     */
    int KEY_5_BIG = 9;
    /**
     * Key index {@value}
     *lowercase m,n,o
     */
    int KEY_6_SMALL = 10;
    /**
     * Key index {@value}
     * uppercase M,N,O
     */
    int KEY_6_BIG = 11;
    /**
     * Key index {@value}
     *lowercase p,q,r,s
     */
    int KEY_7_SMALL = 12;
    /**
     * Key index {@value}
     *uppercase P,Q,R,S
     */
    int KEY_7_BIG = 13;
    /**
     * Key index {@value}
     *lowercase t,u,v
     */
    int KEY_8_SMALL = 14;
    /**
     * Key index {@value}
     *uppercase T,U,V
     */
    int KEY_8_BIG = 15;
    /**
     * Key index {@value}
     *lowercase w,x,y,z
     */
    int KEY_9_SMALL = 16;
    /**
     * Key index {@value}
     *uppercase W,X,Y,Z
     */
    int KEY_9_BIG = 17;
    /**
     * Key index {@value}
     * * normal and more special characters
     */
    int KEY_STAR = 18;
    /**
     * Key index {@value}
     * # normal and more special characters
     */
    int KEY_HASH = 19;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_0 = 20;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_1 = 21;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_2 = 22;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_3 = 23;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_4 = 24;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_5 = 25;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_6 = 26;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_7 = 27;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_8 = 28;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_9 = 29;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_10 = 30;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_11 = 31;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_12 = 32;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_13 = 33;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_SWITCH_14 = 34;
    /**
     * User defined key (to be used by an application) {@value}
     */
    int KEY_SPECIAL_SWITCH_15 = 35;

    /**
     * Get the list of characters assigned to a specific key
     * @param key The key index, see IHardkeys.KEY_*
     * @return an array of characters, each character can be found on the key
     * by pressing one or more times according to its position in the array
     */
    int[] getKeysForButton(int key);


}
