package com.siemens.fsp.f20.fu20.core.presentation.comparators;

/**
 * This interface should be used for comparing values of elements.
 */
public interface ElementValueComparator {
    /**
     * Compares the values of two given elements. There are similar arguments for specific
     * values (string value, timestamp, address, etc.) and quality of values, because a pure
     * {@link String} comparison in most cases is not sufficient, depending of the the value type.
     * (For instance the string [---.---.---.---] represents an undefined IPv4 address. This string
     * cannot be compared with "greater or less than" a value like 000.000.000.000
     * 
     * @param element1 first element for comparison
     * @param element2 second element for comparison
     * @param value1 the value of the first element
     * @param value2 the value of the second element
     * @return a negative value, if the value of the first element is less than the value of
     *         the second element; a positive value, if the value of the first element
     *         is greater; or <code>0</code>, if both values are equal
     */
    int compare(final Object element1, final Object element2, final Object value1,
            final Object value2);
}
