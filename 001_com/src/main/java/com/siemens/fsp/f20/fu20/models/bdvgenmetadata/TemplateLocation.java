/*
 * Enumerates three template locations: element templates only, station templates only, or both.
 * Each constant carries an int value, a name and a literal, and here the name and literal are the
 * same string. Callers turn a stored form back into a constant through get(String) on the literal,
 * getByName on the name, or get(int) on the value. Each of these returns null when nothing matches
 * rather than throwing.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TemplateLocation implements Enumerator
{
    ELEMENT_TEMPLATES_ONLY(0, "ElementTemplatesOnly", "ElementTemplatesOnly"), STATION_TEMPLATES_ONLY(1,
            "StationTemplatesOnly", "StationTemplatesOnly"), ELEMENT_AND_STATION_TEMPLATES(2,
            "ElementAndStationTemplates", "ElementAndStationTemplates");
    
    /**
     * These int constants equal each enumerator's value and serve as case labels in get(int), so
     * they must change together with the constructor arguments.
     */
    public static final int ELEMENT_TEMPLATES_ONLY_VALUE = 0;
    
    public static final int STATION_TEMPLATES_ONLY_VALUE = 1;
    
    public static final int ELEMENT_AND_STATION_TEMPLATES_VALUE = 2;
    
    /**
     * <p>
     * All the enumerators of this enumeration,
     * as a static array.
     * </p>
     */
    private static final TemplateLocation[] VALUES_ARRAY = new TemplateLocation[] { ELEMENT_TEMPLATES_ONLY, STATION_TEMPLATES_ONLY, ELEMENT_AND_STATION_TEMPLATES, };
    
    /**
     * <p>
     * All the enumerators,
     * as an immutable list.
     * </p>
     */
    public static final List<TemplateLocation> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
    
    /**
     * <p>
     * The value of this '<em><b>Template Location</b></em>' enumeration.
     * </p>
     */
    private final int value;
    
    /**
     * <p>
     * The name of this '<em><b>Template Location</b></em>' enumeration.
     * </p>
     */
    private final String name;
    
    /**
     * <p>
     * The literal of this '<em><b>Template Location</b></em>' enumeration.
     * </p>
     */
    private final String literal;
    
    /**
     * Matches through toString, which returns the literal. A null argument matches nothing and
     * yields null, because equals on a non-null receiver returns false for null.
     */
    public static TemplateLocation get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            TemplateLocation result = VALUES_ARRAY[i];
            if (result.toString()
                    .equals(literal)) {
                return result;
            }
        }
        return null;
    }
    
    /**
     * Uses the same linear scan as get(String) but compares against getName. Since name and
     * literal are equal here, both lookups accept the same strings.
     */
    public static TemplateLocation getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            TemplateLocation result = VALUES_ARRAY[i];
            if (result.getName()
                    .equals(name)) {
                return result;
            }
        }
        return null;
    }
    
    /**
     * Maps a stored integer back to its constant: for example, 2 gives
     * ELEMENT_AND_STATION_TEMPLATES, and any value outside 0 to 2 falls through to null.
     */
    public static TemplateLocation get(int value) {
        switch (value) {
        case ELEMENT_TEMPLATES_ONLY_VALUE:
            return ELEMENT_TEMPLATES_ONLY;
        case STATION_TEMPLATES_ONLY_VALUE:
            return STATION_TEMPLATES_ONLY;
        case ELEMENT_AND_STATION_TEMPLATES_VALUE:
            return ELEMENT_AND_STATION_TEMPLATES;
        }
        return null;
    }
    
    private TemplateLocation(int pValue, String pName, String pLiteral) {
        this.value = pValue;
        this.name = pName;
        this.literal = pLiteral;
    }
    
    @Override
    public int getValue() {
        return value;
    }
    
    @Override
    public String getName() {
        return name;
    }
    
    @Override
    public String getLiteral() {
        return literal;
    }
    
    /**
     * <p>
     * Returns the literal value of the enumerator.
     * </p>
     */
    @Override
    public String toString() {
        // Returning the literal ties toString to get(String), which matches against this result.
        return literal;
    }
    
}
