/*
 * Contract for transforming one attribute; the processor collects whatever attribute connect
 * returns.
 */
package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;
import com.siemens.fsp.epos.ll_impl.xmlparser.MutableAttribute;

public interface AttributeValueConnector {
    MutableAttribute connect(MutableAttribute attribute) throws LayoutParseException;
}
