/*
 * Applies a displacement value to the attribute it shifts using integer addition, and offers a
 * multiply step for scaling the displacement first. Values are parsed as ints, with 0 used for
 * anything unparsable. The displaced attribute is changed in place inside its attribute list.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.xmlparser.AttributeList;
import com.siemens.fsp.epos.ll_impl.LayoutParserLibraryLogging;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttribute;
import com.siemens.fsp.quickstep.logging.Level;

class DisplacementCalculator {
    /**
     * Returned only for an unexpected operator.
     */
    private static final int INVALID = -1;

    /**
     * Typed constants for the two supported operations; DisplacementConnector uses their string
     * form to build attribute names.
     */
    static class Operator extends com.siemens.fsp.quickstep.types.Enum {
        static final Operator PLUS = new Operator("Plus", 0);
        static final Operator MULTIPLY = new Operator("Multiply", 1);

        private Operator(final String stringValue, final int intValue) {
            super(stringValue, intValue);
        }
    }

    /**
     * @return the displaced attribute.
     */
    public MutableAttribute displace(final MutableAttribute displacementAttribute,
            final AttributeList attributeList) {
        // For example, this looks up Top when the displacement is DisplacementTop.
        final MutableAttribute displacedAttribute = getDisplacedAttribute(displacementAttribute.getName(), attributeList);
        if (displacedAttribute == null) {
            // Guarded so the message is only built when debug output is on.
            if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.DEBUG)) {
                LayoutParserLibraryLogging.getLogger().logp(
                        Level.DEBUG,
                        this.getClass().getName(),
                        "calculateDisplacement",
                        "displacedAttribute not found " + displacementAttribute.getName()
                                + "value: " + displacementAttribute.getValue() + ". No calculation done!");
            }
            // Without a target, the displacement attribute itself is returned unchanged.
            return displacementAttribute;
        }
        // Example: DisplacementTop 5 and Top 20 set Top to 25; int addition wraps on overflow.
        final int newDisplacedValue = calculate(Operator.PLUS, displacementAttribute.getValue(),
                displacedAttribute.getValue());
        displacedAttribute.setValue(String.valueOf(newDisplacedValue));
        return displacedAttribute;
    }

    int calculate(final Operator operator, final String value1, final String value2) {
        final int intValue1 = getIntValue(value1);
        final int intValue2 = getIntValue(value2);
        // The operands are passed in reverse order; both supported operations are commutative, so
        // the result does not depend on it.
        return calculate(operator, intValue2, intValue1);

    }

    private int calculate(final Operator operator, final int value1, final int value2) {
        if (operator == Operator.PLUS) {
            return value1 + value2;
        }
        else if (operator == Operator.MULTIPLY) {
            return value1 * value2;
        }
        else {
            if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.WARN)) {
                LayoutParserLibraryLogging.getLogger().logp(
                        Level.WARN,
                        this.getClass().getName(),
                        "calculate",
                        "Unexpected operator " + operator.toString());
            }
            return INVALID;

        }
    }

    private MutableAttribute getDisplacedAttribute(final String displacementAttributeName,
            final AttributeList attributeList) {
        final String displacedAttributeName = Displacement.getDisplacedAttributeName(displacementAttributeName);
        return (MutableAttribute) attributeList.getAtribute(displacedAttributeName);
    }

    /**
     * An unparsable or null value counts as 0.
     */
    private int getIntValue(final String attributeValue) {
        try {
            // Fractions such as "2.5" are not accepted either and also become 0, with a warning
            // when enabled.
            return Integer.parseInt(attributeValue);
        }
        catch (final NumberFormatException e) {
            if (LayoutParserLibraryLogging.getLogger().isLoggable(Level.WARN)) {
                LayoutParserLibraryLogging.getLogger().logp(Level.WARN, this.getClass().getName(), "getIntValue", "required value is not present, using 0 as default.");
            }
            return 0;
        }
    }

}
