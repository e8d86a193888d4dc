/*
 * Maps the displacement attribute names DisplacementTop and DisplacementLeft to the attributes
 * they shift, Top and Left; lookups scan the fixed DISPLACEMENTS table.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

class Displacement {
    private static final String DISPLACEMENT = "Displacement";
    private static final String TOP = "Top";
    private static final String LEFT = "Left";

    static final Displacement[] DISPLACEMENTS = new Displacement[] {
            new Displacement(TOP),
            new Displacement(LEFT)
    };

    private final String displacedAttributeName;
    private final String displacementAttributeName;

    private Displacement(final String displacedAttributeName) {
        this.displacedAttributeName = displacedAttributeName;
        // The name is the prefix plus the displaced name, so Top gives DisplacementTop.
        displacementAttributeName = DISPLACEMENT + displacedAttributeName;
    }

    /**
     * True exactly for names found in the table.
     */
    static boolean isDisplacement(final String displacementAttributeName) {
        if (getDisplacedAttributeName(displacementAttributeName)  != null) {
            return true;
        }
        return false;
    }

    static String getDisplacedAttributeName(final String displacementAttributeName) {
        for (int i = 0; i < DISPLACEMENTS.length; i++) {
            if (DISPLACEMENTS[i].displacementAttributeName.equals(displacementAttributeName)) {
                return DISPLACEMENTS[i].displacedAttributeName;
            }
        }
        // Any other name, including a displaced name such as Top itself or null, yields null.
        return null;
    }
}
