/*
 * Defines DEFAULT and VARIANT_1 to VARIANT_20, each with an int value and a variant string. While
 * the class is being initialized, every constant registers itself in a static map from variant
 * string to constant. fromVariant can then turn a string back into its constant, and toVariant
 * gives the reverse.
 */
package com.siemens.fsp.epos.il;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerator for all resource variants.
 */
public class ResourceVariantEnum extends com.siemens.fsp.quickstep.types.Enum {

    public static final ResourceVariantEnum DEFAULT		= new ResourceVariantEnum("DEFAULT", 0, "");

    public static final ResourceVariantEnum VARIANT_1	= new ResourceVariantEnum("VARIANT_1", 1, "1");
    public static final ResourceVariantEnum VARIANT_2	= new ResourceVariantEnum("VARIANT_2", 2, "2");
    public static final ResourceVariantEnum VARIANT_3	= new ResourceVariantEnum("VARIANT_3", 3, "3");
    public static final ResourceVariantEnum VARIANT_4	= new ResourceVariantEnum("VARIANT_4", 4, "4");
    public static final ResourceVariantEnum VARIANT_5	= new ResourceVariantEnum("VARIANT_5", 5, "5");
    public static final ResourceVariantEnum VARIANT_6	= new ResourceVariantEnum("VARIANT_6", 6, "6");
    public static final ResourceVariantEnum VARIANT_7	= new ResourceVariantEnum("VARIANT_7", 7, "7");
    public static final ResourceVariantEnum VARIANT_8	= new ResourceVariantEnum("VARIANT_8", 8, "8");
    public static final ResourceVariantEnum VARIANT_9	= new ResourceVariantEnum("VARIANT_9", 9, "9");

    public static final ResourceVariantEnum VARIANT_10	= new ResourceVariantEnum("VARIANT_10", 10, "10");
    public static final ResourceVariantEnum VARIANT_11	= new ResourceVariantEnum("VARIANT_11", 11, "11");
    public static final ResourceVariantEnum VARIANT_12	= new ResourceVariantEnum("VARIANT_12", 12, "12");
    public static final ResourceVariantEnum VARIANT_13	= new ResourceVariantEnum("VARIANT_13", 13, "13");
    public static final ResourceVariantEnum VARIANT_14	= new ResourceVariantEnum("VARIANT_14", 14, "14");
    public static final ResourceVariantEnum VARIANT_15	= new ResourceVariantEnum("VARIANT_15", 15, "15");
    public static final ResourceVariantEnum VARIANT_16	= new ResourceVariantEnum("VARIANT_16", 16, "16");
    public static final ResourceVariantEnum VARIANT_17	= new ResourceVariantEnum("VARIANT_17", 17, "17");
    public static final ResourceVariantEnum VARIANT_18	= new ResourceVariantEnum("VARIANT_18", 18, "18");
    public static final ResourceVariantEnum VARIANT_19	= new ResourceVariantEnum("VARIANT_19", 19, "19");
    public static final ResourceVariantEnum VARIANT_20	= new ResourceVariantEnum("VARIANT_20", 20, "20");
        
    /**
     * Keyed by the variant string. It is filled only by the private constructor, so once class
     * initialization ends it holds exactly the twenty-one constants above, each under a distinct
     * key.
     */
    private static Map variantNames;
    
    private final String variant;

    private ResourceVariantEnum(String stringValue, int intValue, String variant) {
        super(stringValue, intValue);
        this.variant = variant;

        // created lazily: the constants above are built before any later static initializer runs
        if(variantNames == null) {
            variantNames = new HashMap();
        }
        
        // Registers the new constant under its own string, so, for example, "7" maps to VARIANT_7.
        variantNames.put(variant, this);
    }

    /**
     * Returns the map key, so fromVariant(v.toVariant()) gives back v for every constant.
     */
    public String toVariant() {
        return variant;
    }

    public static final ResourceVariantEnum fromVariant(String variant) {
        // The lookup is exact: "07" or " 7" finds no entry, and neither does a null key, because
        // the map never stores one.
        ResourceVariantEnum resourceVariant = (ResourceVariantEnum) variantNames.get(variant);
        
        if (resourceVariant == null) {
             // An unknown value fails loudly, and the message names the rejected string, for
             // example "21".
             throw new IllegalArgumentException(ResourceVariantEnum.class.getName()
                    + " doesn't contain variant value:" + variant);
        }
        
        return resourceVariant;
    }
}
