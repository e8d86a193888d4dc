/*
 * Lists the three feature types as quickstep Enum constants with ordinals 0 to 2; it adds no
 * valueOf fallback.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * FeatureType - EcoCatalog FeatureType
 * <p>
 * Describes the possible feature types
 * 
 */
public class FeatureType extends Enum {
    public static final FeatureType PROPERTY = new FeatureType("PROPERTY", 0);
    public static final FeatureType REFERENCE = new FeatureType("REFERENCE", 1);
    public static final FeatureType CHILDGROUP = new FeatureType("CHILDGROUP", 2);

    /**
     * The constructor is public, so code outside this class can create further instances.
     */
    public FeatureType(String theName, int theOrdinal) {
        super(theName, theOrdinal);
    }
}
