/*
 * A mutable XML element of the parsed tree. Its attributes can be read, added and edited in place,
 * a descendant can be found by identifier attributes, and the whole subtree can be deep-copied.
 */
package com.siemens.fsp.epos.ll_impl.xmlparser;

import com.siemens.fsp.epos.ll.xmlparser.Attribute;
import com.siemens.fsp.epos.ll.xmlparser.XmlElement;

public interface Node extends XmlElement {

    void addAttribute(Attribute attribute);

    MutableAttributeList getMutableAttributes();

    String getAttributeValue(String attributeName);


    Attribute getAttribute(String attributeName);

    String getFirstOf(String[] identifierAttributeNames);    
    
    Node getChild(String[] identifierAttributeNames, String identifer);

    Node deepClone();     
}
