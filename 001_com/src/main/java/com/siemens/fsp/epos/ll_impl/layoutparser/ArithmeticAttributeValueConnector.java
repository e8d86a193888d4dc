/*
 * Evaluates a calcValue expression using values drawn from the global node container. The
 * whole-number result is stored in the given attribute, and a new attribute named value holding
 * the same result is returned.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttribute;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttributeImpl;

import java.util.Map;

class ArithmeticAttributeValueConnector implements AttributeValueConnector {

    private final ArithmeticParser arithmeticParser = new ArithmeticParser();
    private final NodeContainer globalNodeContainer;

    public ArithmeticAttributeValueConnector(final NodeContainer globalNodeContainer) {
        this.globalNodeContainer = globalNodeContainer;
    }


    public MutableAttribute connect(final MutableAttribute attribute) throws LayoutParseException {

        // Rebuilt from the current container on every call.
        final Map attributeMap = LayoutParserHelper.buildAttributeMap(globalNodeContainer);

        try {
            final String newValue = arithmeticParser.evaluate(attributeMap, attribute.getValue());
            attribute.setValue(newValue);
            final MutableAttribute newAttribute = new MutableAttributeImpl("value", newValue);
            return newAttribute;

        }
        catch (final Exception e) {
            // The parser fails before setValue runs, so the message shows the unresolved
            // expression; an unknown name or a syntax error ends up here.
            throw new LayoutParseException("Error calculating value for String :" + attribute.getValue(), e);
        }
    }

}
