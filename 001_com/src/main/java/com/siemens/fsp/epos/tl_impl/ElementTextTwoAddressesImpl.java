/*
 * Holds the four message texts of an ET2A element text (category, first address, separator, second
 * address). Each getter returns ElementTextImpl.emptyMessageText in place of a null field.
 * Equality, the cached hash and toString all read through those getters, so a null field and the
 * empty text behave alike. Instances come from the package-private constructor or from either
 * create method. The buffer variant builds an empty instance, calls decode, and only then computes
 * the hash. Since encode and decode carry no data, a decoded instance keeps all four fields null.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.ElementTextTwoAddresses;
import com.siemens.fsp.epos.tl.ElementTextVisitor;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

/**
 * implements an ET2A element text container. Contains the zone/address number and the additional address number separated by a separator string. E.g. 'Zone/Address: 4 / 5'
 */
public class ElementTextTwoAddressesImpl implements ElementTextTwoAddresses {

    private MessageText categoryText;
    private MessageText address1;
    private MessageText address2;
    private MessageText separator;
    /**
     * Computed once by setHashCode and returned unchanged by hashCode; it stays valid because
     * nothing here reassigns the four texts after construction.
     */
    private int hashCode;

    // Constructor needs four message texts.
    ElementTextTwoAddressesImpl(MessageText categoryText, MessageText address1, MessageText address2, MessageText separator) {

        this.categoryText = categoryText;
        this.address1 = address1;
        this.address2 = address2;
        this.separator = separator;
        // Must follow the four assignments, since the hash reads the fields through the getters.
        setHashCode();
    }

    private ElementTextTwoAddressesImpl() {
    }

    public MessageText getCategoryText() {
        return categoryText != null ? categoryText : ElementTextImpl.emptyMessageText;
    }

    public MessageText getAddress1() {
        return address1 != null ? address1 : ElementTextImpl.emptyMessageText;
    }

    public MessageText getAddress2() {
        return address2 != null ? address2 : ElementTextImpl.emptyMessageText;
    }

    public MessageText getSeparator() {
        return separator != null ? separator : ElementTextImpl.emptyMessageText;
    }

    public String toString() {
        // Joins the parts with single spaces after the ET2A: prefix. For example, category
        // 'Zone/Address:', addresses '4' and '5', and separator '/' give 'ET2A:Zone/Address: 4 /
        // 5'.
        return "ET2A:" + getCategoryText().getString() + " " + getAddress1().getString() + " " + getSeparator().getString() + " " + getAddress2().getString();
    }

    public boolean equals(Object object) {
        if (object instanceof ElementTextTwoAddressesImpl) {
            ElementTextTwoAddressesImpl o = (ElementTextTwoAddressesImpl) object;
            // Compares through the getters, so a null field matches an instance holding the empty
            // text; any other class, or null, is unequal.
            return getCategoryText().equals(o.getCategoryText()) && getAddress1().equals(o.getAddress1()) && getAddress2().equals(o.getAddress2()) && getSeparator().equals(o.getSeparator());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return hashCode;
    }

    private void setHashCode() {
        hashCode = 23;
        hashCode = HashCodeUtil.hash(hashCode, getCategoryText().hashCode());
        hashCode = HashCodeUtil.hash(hashCode, getAddress1().hashCode());
        hashCode = HashCodeUtil.hash(hashCode, getAddress2().hashCode());
        hashCode = HashCodeUtil.hash(hashCode, getSeparator().hashCode());
    }

    static ElementTextTwoAddressesImpl create(MessageText categoryText, MessageText address1, MessageText address2, MessageText separator) {
        return new ElementTextTwoAddressesImpl(categoryText, address1, address2, separator);
    }

    static ElementTextTwoAddressesImpl create(DecodeData buffer) throws DecodeDataException {
        ElementTextTwoAddressesImpl elementText = new ElementTextTwoAddressesImpl();
        elementText.decode(buffer);
        // Runs after decode so the cached hash reflects whatever decode left in the fields.
        elementText.setHashCode();
        return elementText;
    }

    public void encode(EncodeData buffer) throws EncodeDataException {
        // Nothing to encode.
    }

    public void decode(DecodeData buffer) throws DecodeDataException {
        // Nothing to decode.
    }

    public void accept(ElementTextVisitor visitor) {
        visitor.visit(this);
    }

}
