/*
 * Resolves a displacement attribute and applies it. A value naming a global node is first replaced
 * by that node's value. An optional companion attribute, named with the same name plus the
 * multiply operator's string form, then scales it. The result is added to the displaced attribute,
 * which is returned.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.xmlparser.AttributeList;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttribute;

class DisplacementConnector implements AttributeValueConnector {

    private final NodeContainer globalNodeContainer;
    private final AttributeList attributeList;

    public DisplacementConnector(final NodeContainer globalNodeContainer, final AttributeList attributeList) {
        this.globalNodeContainer = globalNodeContainer;
        this.attributeList = attributeList;

    }

    public MutableAttribute connect(final MutableAttribute attribute) {
        final MutableAttribute displacementAttribute = connectsDisplacementAttribute(attribute);
        final DisplacementCalculator calculator = new DisplacementCalculator();
        // Scaling must happen before displace, which reads the displacement value; for example,
        // DisplacementTop 3, companion 4 and Top 10 give DisplacementTop 12 and Top 22.
        connectDisplacements(displacementAttribute, DisplacementCalculator.Operator.MULTIPLY, calculator);
        return calculator.displace(displacementAttribute, attributeList);
    }

    private MutableAttribute connectsDisplacementAttribute(final MutableAttribute displacementAttribute) {
        // Only values that are keys of the global container are replaced; other values pass
        // through unchanged.
        if (globalNodeContainer.contains(displacementAttribute.getValue())) {
            final AttributeValueFullReplacer fullReplacer = new AttributeValueFullReplacer(globalNodeContainer);
            fullReplacer.connect(displacementAttribute);
        }
        return displacementAttribute;
    }

    private void connectDisplacements(final MutableAttribute displacementAttribute,
            final DisplacementCalculator.Operator operator, final DisplacementCalculator calculator) {
        final String displacementMultiplyName = displacementAttribute.getName() + operator.toString();
        MutableAttribute displacementMultiplyAttribute = (MutableAttribute) attributeList
                .getAtribute(displacementMultiplyName);
        if (displacementMultiplyAttribute != null) {
            // The companion may itself reference a global node and is resolved the same way.
            displacementMultiplyAttribute = connectsDisplacementAttribute(displacementMultiplyAttribute);
            final int newValue = calculator.calculate(operator, displacementAttribute.getValue(),
                    displacementMultiplyAttribute.getValue());
            displacementAttribute.setValue(String.valueOf(newValue));
        }
    }
}
