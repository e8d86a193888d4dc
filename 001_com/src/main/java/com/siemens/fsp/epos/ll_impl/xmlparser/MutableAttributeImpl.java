/*
 * A name/value attribute whose value and child attribute list can be replaced. The name is fixed
 * when it is built. Equality and hash code use only the name and the value, so child attributes
 * never affect them.
 */
package com.siemens.fsp.epos.ll_impl.xmlparser;

import com.siemens.fsp.epos.ll.xmlparser.AttributeList;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

public class MutableAttributeImpl implements MutableAttribute {

    private final String name;

    private String value;

    private  AttributeList childAttributes ; 

    public MutableAttributeImpl(String name, String value) {
        this.name = name;
        this.value = value;
        // Starts with an empty child list instead of null.
        this.childAttributes = new MutableAttributeListImpl(0);
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }

    public AttributeList getChildAttributes() {
        return this.childAttributes;
    }

    public void setChildAttributes(AttributeList childAttributes) {
       this.childAttributes= childAttributes;
    }

    public void setValue(String value) {
        this.value=value;
    }    

    public boolean valueContains(String substring) {
        // Needs a non-null value. An empty substring always matches, because indexOf returns 0.
        if (this.value.indexOf(substring) == -1) {
            return false;
        }
        return true;
    }
    
    /**
     * Built from the same two fields that equals compares, so equal attributes hash alike.
     */
    public int hashCode() {
        int result = 23;
        result = HashCodeUtil.hash(result, this.name);
        result = HashCodeUtil.hash(result, this.value);
        return result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MutableAttributeImpl) {
            MutableAttributeImpl att = (MutableAttributeImpl) obj;
            return Util.compare(this.name, att.name)
                && Util.compare(this.value, att.value);
        }
        return false;
    }

    public String toString() {
        return "name: " + this.name + ", value: " + this.value;
    }

}
