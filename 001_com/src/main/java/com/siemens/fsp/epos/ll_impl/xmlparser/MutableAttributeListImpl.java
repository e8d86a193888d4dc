/*
 * Keeps attributes in a LinkedHashMap keyed by attribute name. Iteration therefore follows
 * first-insertion order, and putting a second attribute with the same name replaces the first
 * without moving its position. putAll casts its argument to this class, so it accepts only
 * MutableAttributeListImpl instances. deepClone rebuilds each entry as a new MutableAttributeImpl
 * from its name and value only.
 */
package com.siemens.fsp.epos.ll_impl.xmlparser;

import com.siemens.fsp.epos.ll.xmlparser.Attribute;
import com.siemens.fsp.epos.ll.xmlparser.AttributeIterator;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MutableAttributeListImpl implements MutableAttributeList {

    /**
     * Package-visible, so putAll can read another instance's map directly.
     */
    final Map nameAttributeMap;

    public MutableAttributeListImpl() {
        this.nameAttributeMap = new LinkedHashMap();
    }

    public MutableAttributeListImpl(int capacity) {
        this.nameAttributeMap = new LinkedHashMap(capacity);
    }


    public void put(Attribute attribute) {
        this.nameAttributeMap.put(attribute.getName(), attribute);
    }

     public void putAll(MutableAttributeList newAttributes) {
         // Entries from the argument overwrite same-named entries here. Names that are new are
         // appended in the argument's order.
         this.nameAttributeMap.putAll(((MutableAttributeListImpl) newAttributes).nameAttributeMap);
    }

    public void clear() {
        this.nameAttributeMap.clear();
    }

    public int size() {
        return this.nameAttributeMap.size();
    }

    public String getAttributeValue(String name) {
        // Returns null both for a missing name and for an attribute whose value is null.
        Attribute attribute = getAtribute(name);
        if (attribute == null) {
            return null;
        }
        return attribute.getValue();
    }

    public Attribute getAtribute(String name) {
        return (Attribute)nameAttributeMap.get(name);
    }

    public AttributeIterator iterator() {
        return new AttributeIterator(this.nameAttributeMap);
    }

    public boolean isEmpty() {
        return this.nameAttributeMap.isEmpty();
    }

    /**
     * Map equality ignores order: two lists holding equal attributes under the same names are
     * equal whatever their insertion order.
     */
    public boolean equals(Object o) {
        if(o instanceof MutableAttributeListImpl) {
            return this.nameAttributeMap.equals(((MutableAttributeListImpl)o).nameAttributeMap);
        }
        return false;
    }
    
    public int hashCode(){
        return this.nameAttributeMap.hashCode();
    }

    public String toString() {
        return this.nameAttributeMap.toString();
    }
    
    public MutableAttributeList deepClone() {
        // The map is sized to the source so it does not grow while copying.
        MutableAttributeListImpl attributesClone = new MutableAttributeListImpl(this.nameAttributeMap.size());
        Iterator attributeIterator = iterator();
        while (attributeIterator.hasNext()) {
            Attribute attribute = (Attribute)attributeIterator.next();
            MutableAttributeImpl newAttribute = new MutableAttributeImpl(attribute.getName(), attribute.getValue());
            attributesClone.put(newAttribute);
        }
        return attributesClone;
    }
    
}
