package com.siemens.fsp.f20.mdgen;

/**
 * Enumeration with all possible values of the TC attribute for the cause sections.
 */
public class CauseTcEnum extends com.siemens.fsp.quickstep.types.Enum {

    /**
     *  Integer value for the enumeration element TC_IGNORED="0".
     */
    public static final int _TC_IGNORED = 0;

    /**
     *  Integer value for the enumeration element TC_USED="1".
     */
    public static final int _TC_USED = 1;

    /**
     *  Integer value for the enumeration element TC_USED_FOR_SOUNDERS_LIGHTS="2".
     */
    public static final int _TC_USED_FOR_SOUNDERS_LIGHTS = 2;

    /**
     *  Integer value for the enumeration element TC_USED_FOR_SOUNDERS_LIGHTS_EXITS="3".
     */
    public static final int _TC_USED_FOR_SOUNDERS_LIGHTS_EXITS = 3;

    /**
     * Enumeration object for the element TC_IGNORED.
     */
    public static final CauseTcEnum TC_IGNORED = new CauseTcEnum("TC_IGNORED", 0);

    /**
     * Enumeration object for the element TC_USED.
     */
    public static final CauseTcEnum TC_USED = new CauseTcEnum("TC_USED", 1);

    /**
     * Enumeration object for the element TC_USED_FOR_SOUNDERS_LIGHTS.
     */
    public static final CauseTcEnum TC_USED_FOR_SOUNDERS_LIGHTS = new CauseTcEnum("TC_USED_FOR_SOUNDERS_LIGHTS", 2);

    /**
     * Enumeration object for the element TC_USED_FOR_SOUNDERS_LIGHTS_EXITS.
     */
    public static final CauseTcEnum TC_USED_FOR_SOUNDERS_LIGHTS_EXITS = new CauseTcEnum("TC_USED_FOR_SOUNDERS_LIGHTS_EXITS", 3);







    /**
     * The constructor.
     *
     * @param name the name.
     * @param value the value.
     */
    public CauseTcEnum(String name, int value) {

        // The int constants above must match the values given to the singletons, so that switch
        // statements on the int value and the enum objects agree; values run from 0 to 3 with no
        // gaps.
        super(name, value);

    }







}
