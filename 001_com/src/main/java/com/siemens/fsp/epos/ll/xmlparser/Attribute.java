package com.siemens.fsp.epos.ll.xmlparser;

/**
 * This interface represents an XML attribute
 * 
 *
 */
public interface Attribute {

    public String getName();

    public String getValue();
    
    /**
     * Attributes can nest, so an attribute may carry its own attribute list.
     */
    public AttributeList getChildAttributes();

}
