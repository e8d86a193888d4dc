package com.siemens.fsp.f20.fu20.models.configdata.constants;

/**
 * <p>
 * Central Registry of all Element Categories
 * <p>
 * 
 *
 */
@SuppressWarnings("squid:S1214")
public interface ElementCategoryName {

    /**
     * Unlike the camel-case group and type names, category values are all upper case.
     */
    public static final String ELEMENT_CATEGORY_SENSOR = "SENSOR";
    public static final String ELEMENT_CATEGORY_SOUNDER_BASE = "SOUNDER_BASE";
    public static final String ELEMENT_CATEGORY_ZONE = "ZONE";
}
