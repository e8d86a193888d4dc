/*
 * A writable attribute collection: adds single insertion, bulk merge, clearing and a deep copy to
 * the read-only AttributeList.
 */
package com.siemens.fsp.epos.ll_impl.xmlparser;

import com.siemens.fsp.epos.ll.xmlparser.Attribute;
import com.siemens.fsp.epos.ll.xmlparser.AttributeList;

public interface MutableAttributeList extends AttributeList {

    void put(Attribute attribute);

    void putAll(MutableAttributeList attributes);

    void clear();

    MutableAttributeList deepClone();  
    
}
