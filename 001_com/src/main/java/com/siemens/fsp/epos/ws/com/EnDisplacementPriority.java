/*
 * Defines ten ranked priority values whose ids run contiguously from 0 for ULTRALOW up to 9 for
 * NODISPL. A larger id goes with a name higher in the list, so two priorities can be ranked by
 * comparing their ids.
 */
package com.siemens.fsp.epos.ws.com;

import com.siemens.fsp.quickstep.types.Enum;

public class EnDisplacementPriority extends Enum{

    /**
     * The constants are listed from the largest id down, and each value from 0 to 9 is used
     * exactly once.
     */
    public final static int _NODISPL = 9;
    public final static int _ULTRAHIGH = 8;
    public final static int _HIGHEST = 7;
    public final static int _HIGH = 6;
    public final static int _HIGHMED = 5;
    public final static int _MED = 4;
    public final static int _LOWMED = 3;
    public final static int _LOW = 2;
    public final static int _LOWEST = 1;
    public final static int _ULTRALOW = 0;
    
    /**
     * This constructor is protected, unlike the private ones of the other enums here. Subclasses
     * and classes in this package can therefore create priority instances beyond the ten below.
     */
    protected EnDisplacementPriority(String name, int id) {
        super(name, id);
    }

    public static final EnDisplacementPriority NODISPL = new EnDisplacementPriority ("NODISPL", _NODISPL);
    public static final EnDisplacementPriority ULTRAHIGH = new EnDisplacementPriority ("ULTRAHIGH", _ULTRAHIGH);
    public static final EnDisplacementPriority HIGHEST = new EnDisplacementPriority ("HIGHEST", _HIGHEST);
    public static final EnDisplacementPriority HIGH = new EnDisplacementPriority ("HIGH", _HIGH);
    public static final EnDisplacementPriority HIGHMED = new EnDisplacementPriority ("HIGHMED", _HIGHMED);
    public static final EnDisplacementPriority MED = new EnDisplacementPriority ("MED", _MED);
    public static final EnDisplacementPriority LOWMED = new EnDisplacementPriority ("LOWMED", _LOWMED);
    public static final EnDisplacementPriority LOW = new EnDisplacementPriority ("LOW", _LOW);
    public static final EnDisplacementPriority LOWEST = new EnDisplacementPriority ("LOWEST", _LOWEST);
    public static final EnDisplacementPriority ULTRALOW = new EnDisplacementPriority ("ULTRALOW", _ULTRALOW);
    
}
