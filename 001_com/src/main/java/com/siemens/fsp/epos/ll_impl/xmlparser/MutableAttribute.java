/*
 * Extends the read-only Attribute with setters for the value and the child attributes, and with a
 * substring test on the value.
 */
package com.siemens.fsp.epos.ll_impl.xmlparser;

import com.siemens.fsp.epos.ll.xmlparser.Attribute;
import com.siemens.fsp.epos.ll.xmlparser.AttributeList;

public interface MutableAttribute extends Attribute {
    
    void setValue(String value);

    void setChildAttributes(AttributeList childAttributes);

    boolean valueContains(String substring);

}
