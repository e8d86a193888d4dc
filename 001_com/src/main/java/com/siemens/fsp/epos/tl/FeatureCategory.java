/*
 * Defines the main feature categories as quickstep Enum constants, each carrying a flag set at
 * construction that says whether the panel supports it. Both valueOf lookups fall back to NONE
 * when the base lookup rejects the input.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * FeatureCategory - EcoCatalog FeatureCategory
 * <p>
 * Defines the main categories for element features.
 * 
 */
public class FeatureCategory extends Enum {
    public static final FeatureCategory CONFIG = new FeatureCategory("CONFIG", 0, true);
    public static final FeatureCategory PROCESS = new FeatureCategory("PROCESS", 1, true);
    public static final FeatureCategory TOOL = new FeatureCategory("TOOL", 2, false);
    public static final FeatureCategory APPLICATION = new FeatureCategory("APPLICATION", 3, true);
    public static final FeatureCategory METADATA = new FeatureCategory("METADATA", 4, false);

    /**
     * NONE uses ordinal 9, which leaves 5 to 8 unused. It is the fallback for both lookups, and
     * its panel flag is false.
     */
    public static final FeatureCategory NONE = new FeatureCategory("NONE", 9, false);

    /**
     * This flag is set once in the constructor and is true only for CONFIG, PROCESS and
     * APPLICATION.
     */
    private boolean isSupportedByPanel;

    private FeatureCategory(String theName, int theOrdinal, boolean theIsSupportedByPanel) {
        super(theName, theOrdinal);
        isSupportedByPanel = theIsSupportedByPanel;
    }

    /**
     * For example, 3 gives APPLICATION, while 6 makes the base lookup throw and so returns NONE.
     */
    public static FeatureCategory valueOf(int theOrdinal) {
        try {
            return (FeatureCategory) Enum.valueOf(FeatureCategory.class, theOrdinal);
        }
        catch (IllegalArgumentException excpt) {
            // Return the NONE feature
            return FeatureCategory.NONE;
        }
    }

    public static FeatureCategory valueOf(String theName) {
        try {
            return (FeatureCategory) Enum.valueOf(FeatureCategory.class, theName);
        }
        catch (IllegalArgumentException excpt) {
            // Return the NONE feature
            return FeatureCategory.NONE;
        }
    }


    public boolean isSupportedByPanel() {
        return isSupportedByPanel;
    }
}
