/*
 * Holds an element's category, its address type and a parent-address length, and moves these three
 * values to and from Quickstep tagged buffers. encode writes only the fields that differ from
 * their defaults: a null category, NONE address type or zero length is left out. decode checks
 * each tag in turn, in the order encode writes them, and reads a field only when its tag is next.
 * A field that is absent keeps the value it had at construction. The create factories build an
 * instance from values or from a buffer.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.ElementAddressType;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementCategoryInfo;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Enum;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

/**
 * This class implements the ElementCategoryInfo type.
 *
 */
public class ElementCategoryInfoImpl implements ElementCategoryInfo {

    /**
     * The tags appear in the order encode writes them and decode expects them; decode checks each
     * one only once, so reordering them on only one side would skip fields.
     */
    static final int TAG_ELEMENT_CATEGORY   = 0;
    static final int TAG_ELEMENT_ADDRESSTYPE= 1;
    static final int TAG_LENGTH_PARENTADDR  = 2;

    /**
     * Shared by all instances and set lazily by whichever constructor runs first.
     */
    private static Logger  log = null;

    private ElementCategory     elementCategory;
    /**
     * NONE is the default, and encode leaves it out, so a decoded object with no address-type tag
     * ends up with NONE again.
     */
    private ElementAddressType  elementAddressType = ElementAddressType.NONE;
    private int                 lengthParentAddresses;


    /**
     * Create an ElementCategoryInfoImpl object instance
     *
     * @return The ElementCategoryInfoImpl object instance
     */
    static ElementCategoryInfoImpl create() {
        return new ElementCategoryInfoImpl();
    }

    /**
     * Create an ElementCategoryInfoImpl object instance
     *
     * @return The ElementCategoryInfoImpl object instance
     */
    static ElementCategoryInfoImpl create(ElementCategory       elementCategory,
                                          ElementAddressType    elementAddressType,
                                          int                   lengthParentAddress) {
        return new ElementCategoryInfoImpl(elementCategory, elementAddressType, lengthParentAddress);
    }

    /**
     * Create an ElementCategoryInfoImpl object instance from a DecodeData instance.
     *
     * @return The ElementCategoryInfoImpl object instance
     */
    static ElementCategoryInfoImpl create(DecodeData buffer) throws DecodeDataException {
        // The no-arg constructor leaves the category null, the address type NONE and the length 0,
        // so any field the buffer lacks keeps the same default that encode leaves out.
        ElementCategoryInfoImpl elementCategoryInfo = new ElementCategoryInfoImpl();
        elementCategoryInfo.decode(buffer);
        return elementCategoryInfo;
    }

    ElementCategoryInfoImpl() {
        // This constructor names the logger after TypeLibrary, while the value constructor uses
        // the runtime class name.
        if (log == null) log = Logging.getLogger(TypeLibrary.class.getName());
    }

    /**
     * This constructor creates a new object instance from the given values.
     */
    ElementCategoryInfoImpl(ElementCategory elementCategory, ElementAddressType elementAddressType, int lenghtParentAddress){
        if (log == null) log = Logging.getLogger(this.getClass().getName());

        this.elementCategory       = elementCategory;
        this.elementAddressType    = elementAddressType;
        this.lengthParentAddresses = lenghtParentAddress;
    }

    public boolean equals(Object other) {
        if (other instanceof ElementCategoryInfoImpl) {
            ElementCategoryInfoImpl o = (ElementCategoryInfoImpl) other;
            // All three fields must match, with Util.compare used for the two enum-typed fields.
            return (Util.compare(this.elementCategory    ,  o.elementCategory    ) &&
                    Util.compare(this.elementAddressType ,  o.elementAddressType ) &&
                            (this.lengthParentAddresses  == o.lengthParentAddresses));
        }
        return false;
    }

    public int hashCode() {
        int result = 23;
        result = HashCodeUtil.hash(result, this.elementAddressType);
        result = HashCodeUtil.hash(result, this.elementCategory);
        result = HashCodeUtil.hash(result, this.lengthParentAddresses);
        return(result);
    }

    public String toString(){

        return (new StringBuffer("(elemCat=").append(elementCategory).append(", elemAddrType=").append(elementAddressType).append(", lenParentAddr=").append(lengthParentAddresses).append(")" )).toString() ;
    }

    /**
     * <b>Java Quickstep method</b>: Encodes an ElementCategoryInfo instance into the given buffer.
     *
     * @param buffer EncodeData buffer
     */
    public void encode(EncodeData buffer) throws EncodeDataException {
        // Each field is written only when it differs from its default; a category of null, an
        // address type of NONE or a length of 0 writes nothing for that field.
        if(this.elementCategory != null) 	buffer.encodeUnsigned(TAG_ELEMENT_CATEGORY, (long) this.elementCategory.toInt());
        if(this.elementAddressType != ElementAddressType.NONE) 	    buffer.encodeUnsigned(TAG_ELEMENT_ADDRESSTYPE, (long) this.elementAddressType.toInt());
        // The length is encoded signed, so negative values survive a round trip.
        if(this.lengthParentAddresses != 0) buffer.encodeSigned(TAG_LENGTH_PARENTADDR, this.lengthParentAddresses);
    }

    /**
     * <b>Java Quickstep method</b>: Decodes a ElementCategoryInfo instance from the given buffer.
     *
     * @param buffer DecodeData buffer
     */
    public void decode(DecodeData buffer) throws DecodeDataException {
        // Reading relies on peekTag, so a field is read only when its tag comes next; with
        // category missing, the second check sees tag 1 and reads the address type.
        if (buffer.peekTag() == TAG_ELEMENT_CATEGORY) {this.elementCategory = (ElementCategory) Enum.valueOf(ElementCategory.class, (int) buffer.decodeUnsigned());}
        if (buffer.peekTag() == TAG_ELEMENT_ADDRESSTYPE) {this.elementAddressType = (ElementAddressType) Enum.valueOf(ElementAddressType.class, (int) buffer.decodeUnsigned());}
        // The signed value is cast to int, so any value outside int range written by another
        // encoder would be truncated.
        if (buffer.peekTag() == TAG_LENGTH_PARENTADDR) {this.lengthParentAddresses = (int) buffer.decodeSigned();}
    }

    public void setElementCategory(ElementCategory elementCategory) {
        this.elementCategory = elementCategory;
    }

    public ElementCategory getElementCategory() {
        return this.elementCategory;
    }

    public void setElementAddressType(ElementAddressType elementAddressType) {
        this.elementAddressType = elementAddressType;
    }

    public ElementAddressType getElementAddressType() {
        return this.elementAddressType;
    }

    /**
     * Sets the same field that encode writes under TAG_LENGTH_PARENTADDR.
     */
    public void setLengthParentAddress(int length) {
        this.lengthParentAddresses = length;
    }

    public int getLengthParentAddress() {
        return this.lengthParentAddresses;
    }
}
