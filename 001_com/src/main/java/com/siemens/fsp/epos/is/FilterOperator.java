package com.siemens.fsp.epos.is;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * These constants are used to denote the Operators used for Filtering. For additional information see
 * {@link IncidentFilter}
 *
 * @see IncidentFilter
 */
public final class FilterOperator extends Enum {

    /**
     * Performs a comparison between two objects. The objects compared have to be of the same class. For information
     * about the objects compared or the classes please refer to the {@link FilterOperand} description. For further
     * information about the integrated {@link Enum} and what kind of operations are available on Enum Objects please
     * refer to the {@link Enum} class description.
     */
    final static public FilterOperator EQUALS = new FilterOperator("equals", 1);

    /**
     * Performs a comparison between the argument of the FilterOperand and a set of expressions separated by "|". As
     * previously mentioned there must be no space between the expression and the "|" like in the following examples:
     * <pre>
     *              simpleOperation(HOST_ID, IN, "1|99|128")
     *              simpleOperation(HOST_ID, IN, "12")
     *              simpleOperation(EVENT_CATEGORY, IN, "ALARM|UNDEFINED")
     * </pre>
     * If there are two expressions separated by the character "-" property matches if the value of the property of the
     * compared alarm is between the two values of the given operator (the interval bounds get included).
     * <p>
     * For further information about the integrated {@link Enum} and what kind of operations are available on Enum
     * Objects please refer to the {@link Enum} class description.
     */
    final static public FilterOperator IN = new FilterOperator("in", 2);

    /**
     * You probably will not need this Operation.
     */
    final static public FilterOperator IN_SUBTREE_OF = new FilterOperator("insubtreeof", 3);

    /**
     * The event host of the tested incident is local on the processor that does the test.
     * <p>
     * For further information about the integrated {@link Enum} and what kind of operations are available on Enum
     * Objects please refer to the {@link Enum} class description.
     */
    final static public FilterOperator IS_LOCAL_HOST = new FilterOperator("islocalhost", 4);

    /**
     * Matches the value of a FilterOperand with a given string: if the string contains special characters ("%", "_"),
     * those wilde cards are interpreted as described in ANSI SQL92: "_" means any single character, and "%" means 0..n
     * arbitrary characters. A matching with an empty string means matching empty FilterOperand values, all other
     * expressions try matching the whole value of the FilterOperand. If the FilterOperand has no value, no match occurs.
     * <p>
     * For further information about the integrated {@link Enum} and what kind of operations are available on Enum
     * Objects please refer to the {@link Enum} class description.
     */
    final static public FilterOperator MATCH = new FilterOperator("match", 5);

    /**
     * Tests if an ELEMENT_ID {@link FilterOperand} for example is visible.
     * <pre>
     *              simpleOperation(ELEMENT_ID, VISIBLEBY, "#AREA")
     * </pre>
     * <p>
     * testing an AREA in this case.
     * <p>
     * For further information about the integrated {@link Enum} and what kind of operations are available on Enum
     * Objects please refer to the {@link Enum} class description.
     */
    final static public FilterOperator VISIBLEBY = new FilterOperator("visibleby", 6);

    /**
     * Performs a comparison between the argument of the FilterOperand and a set of expressions separated by "|". As
     * previously mentioned there must be no space between the argument and the "|" like in the following examples:
     * <pre>
     *                  simpleOperation(HOST_ID, NOT_IN, "1|99|128")
     *                  simpleOperation(HOST_ID, NOT_IN, "12")
     *                  simpleOperation(EVENT_CATEGORY, NOT_IN, "ALARM|UNDEFINED")
     * </pre>
     * <p>
     * For further information about the integrated {@link Enum} and what kind of operations are available on Enum
     * Objects please refer to the {@link Enum} class description.
     */
    final static public FilterOperator NOT_IN = new FilterOperator("not-in", 7);

    /**
     * Must not be accessed by an external client.
     *
     * @param      stringValue  external representation of a Filter Operator
     * @param      intValue  internal representation of a Filter Operator
     */
    private FilterOperator(String stringValue, int intValue) {
        // The constructor is private, so the seven constants above are the only operators; their
        // int codes run from 1 to 7.
        super(stringValue,intValue);
    }

}
