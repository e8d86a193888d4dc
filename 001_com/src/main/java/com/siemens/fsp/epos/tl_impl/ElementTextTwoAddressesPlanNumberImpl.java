/*
 * Holds the six message texts of an ET2A_PN element text: the ET2A parts (category, first address,
 * separator, second address) plus a plan-number label and the plan number. Each getter returns
 * ElementTextImpl.emptyMessageText in place of a null field. Because equals, setHashCode and
 * toString all go through those getters, null and empty text are treated the same. The hash is
 * computed once after the fields are filled, either in the constructor or in create(DecodeData)
 * after decode. encode and decode read and write nothing, so an instance built from a buffer has
 * every field null and every getter yields the empty text.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.ElementTextTwoAddressesPlanNumber;
import com.siemens.fsp.epos.tl.ElementTextVisitor;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

/**
 * implements an ET2A_PN element text container. Contains the zone/address number, the additional address number, and the 
 * floor plan number.
 */
public class ElementTextTwoAddressesPlanNumberImpl implements ElementTextTwoAddressesPlanNumber {

    private MessageText categoryText;
    private MessageText address1;
    private MessageText address2;
    private MessageText separator;
    private MessageText planNumberText;
    private MessageText planNumber;
    /**
     * Cached hash over all six texts in declaration order; hashCode returns it without
     * recomputing, so any change to a field would have to be followed by setHashCode.
     */
    private int hashCode;

    // Constructor needs six message texts.
    ElementTextTwoAddressesPlanNumberImpl(MessageText categoryText, MessageText address1, MessageText address2, MessageText separator, 
                                          MessageText planNumberText, MessageText planNumber) {
        this.categoryText = categoryText;
        this.address1 = address1;
        this.address2 = address2;
        this.separator = separator;
        this.planNumberText = planNumberText;
        this.planNumber = planNumber;
        // Must come last, after all six fields are assigned, because the hash reads them through
        // the getters.
        setHashCode();
    }

    private ElementTextTwoAddressesPlanNumberImpl() {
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

    public MessageText getPlanNumberText() {
        return planNumberText != null ? planNumberText : ElementTextImpl.emptyMessageText;
    }

    public MessageText getPlanNumber() {
        return planNumber != null ? planNumber : ElementTextImpl.emptyMessageText;
    }

    public String toString() {
        // Separates every part with one space and places the separator between the two addresses.
        // For example, category 'Zone/Address:', addresses '4' and '5', separator '/', label
        // 'Plan:' and number '12' give 'ET2A_PN:Zone/Address: 4 / 5 Plan: 12'.
        return "ET2A_PN:" + getCategoryText().getString() + " " + getAddress1().getString() + " " + getSeparator().getString() + " " + getAddress2().getString()
               + " " + getPlanNumberText().getString() + " " + getPlanNumber().getString();
    }

    public boolean equals(Object object) {
        if (object instanceof ElementTextTwoAddressesPlanNumberImpl) {
            ElementTextTwoAddressesPlanNumberImpl o = (ElementTextTwoAddressesPlanNumberImpl) object;
            // Only instances of this class or a subclass can match, and all six texts must be
            // equal, each compared through its getter.
            return getCategoryText().equals(o.getCategoryText()) && getAddress1().equals(o.getAddress1()) && getAddress2().equals(o.getAddress2())
                   && getSeparator().equals(o.getSeparator()) && getPlanNumberText().equals(o.getPlanNumberText()) && getPlanNumber().equals(o.getPlanNumber());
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
        hashCode = HashCodeUtil.hash(hashCode, getPlanNumberText().hashCode());
        hashCode = HashCodeUtil.hash(hashCode, getPlanNumber().hashCode());
    }

    static ElementTextTwoAddressesPlanNumberImpl create(MessageText categoryText, MessageText address1, MessageText address2, MessageText separator, MessageText planNumberText, MessageText planNumber) {
        return new ElementTextTwoAddressesPlanNumberImpl(categoryText, address1, address2, separator, planNumberText, planNumber);
    }

    static ElementTextTwoAddressesPlanNumberImpl create(DecodeData buffer) throws DecodeDataException {
        ElementTextTwoAddressesPlanNumberImpl elementText = new ElementTextTwoAddressesPlanNumberImpl();
        elementText.decode(buffer);
        // Computed after decode so the cached hash matches the decoded state.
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
