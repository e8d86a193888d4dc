/*
 * Attributes of one element, which can be counted, looked up by name or iterated.
 */
package com.siemens.fsp.epos.ll.xmlparser;

/**
 * Interface for list of attributes
 * 
 *
 */
public interface AttributeList {

    public int size();

    public boolean isEmpty();

    public AttributeIterator iterator();

    public Attribute getAtribute(String name);

    public String getAttributeValue(String name);

}
