/*
 * Pass-through connector that keeps no state and returns the attribute unchanged, so the processor
 * shares one instance.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttribute;

public class AttributeValueNoneConnector implements AttributeValueConnector {

    public MutableAttribute connect(final MutableAttribute attribute) {
        return attribute;
    }

}
