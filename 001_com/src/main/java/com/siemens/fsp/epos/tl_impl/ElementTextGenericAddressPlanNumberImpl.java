/*
 * Holds four message texts as one element text for a visitor: a category, an address, a
 * plan-number label and the plan number itself. Either create method sets the fields once, and
 * setHashCode then caches the hash they produce. Null fields read as ElementTextImpl's shared
 * empty text through the getters, which both hashing and the other side of equals use.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.ElementTextGenericAddressPlanNumber;
import com.siemens.fsp.epos.tl.ElementTextVisitor;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

public class ElementTextGenericAddressPlanNumberImpl implements ElementTextGenericAddressPlanNumber
{
    private MessageText categoryText;
    private MessageText address;
    private MessageText planNumberText;
    private MessageText planNumber;
    /**
     * Computed once by setHashCode after the fields are assigned, and returned unchanged by
     * hashCode from then on.
     */
    private int hashCode;
    
    ElementTextGenericAddressPlanNumberImpl(MessageText categoryText, MessageText address, MessageText planNumberText, MessageText planNumber)
    {
        this.categoryText = categoryText;
        this.address = address;
        this.planNumberText = planNumberText;
        this.planNumber = planNumber;
        setHashCode();
    }
    
    private ElementTextGenericAddressPlanNumberImpl()
    {
    }
    
    /**
     * These getters return the shared empty text for null fields, while toString and equals
     * dereference the fields and need them non-null.
     */
    public MessageText getCategoryText()
    {
        if (categoryText != null)
        {
            return categoryText;
        }
        return ElementTextImpl.emptyMessageText;
    }
    
    public MessageText getAddress()
    {
        if (address != null)
        {
            return address;
        }
        return ElementTextImpl.emptyMessageText;
    }
    
    public MessageText getPlanNumberText()
    {
        if (planNumberText != null)
        {
            return planNumberText;
        }
        return ElementTextImpl.emptyMessageText;
    }
    
    public MessageText getPlanNumber()
    {
        if (planNumber != null)
        {
            return planNumber;
        }
        return ElementTextImpl.emptyMessageText;
    }
    
    public String toString()
    {
        return "ETGA_PN" + ':' +
            categoryText.getString() + ' ' + address.getString() + ' ' +
            planNumberText.getString() + ' ' + planNumber.getString();
    }
    
    public boolean equals(Object object)
    {
        // Only this class or a subclass can compare equal; the four fields are matched in order
        // against the other object's getters, so the other side's null fields count as the empty
        // text.
        if (!(object instanceof ElementTextGenericAddressPlanNumberImpl))
        {
            return false;
        }
        
        ElementTextGenericAddressPlanNumberImpl o = (ElementTextGenericAddressPlanNumberImpl)object;
        return
            categoryText.equals(o.getCategoryText()) &&
            
            address.equals(o.getAddress()) &&
            
            planNumberText.equals(o.getPlanNumberText()) &&
            
            planNumber.equals(o.getPlanNumber());
    }
    
    public int hashCode()
    {
        return hashCode;
    }
    
    private void setHashCode()
    {
        // Starts from 23 and folds in category, address, plan-number label and plan number in that
        // fixed order. Going through the getters lets a null field hash like the empty text,
        // matching how equals reads the other object.
        hashCode = 23;
        
        hashCode = HashCodeUtil.hash(hashCode, getCategoryText().hashCode());
        
        hashCode = HashCodeUtil.hash(hashCode, getAddress().hashCode());
        
        hashCode = HashCodeUtil.hash(hashCode, getPlanNumberText().hashCode());
        
        hashCode = HashCodeUtil.hash(hashCode, getPlanNumber().hashCode());
    }
    
    static ElementTextGenericAddressPlanNumberImpl create(
        MessageText categoryText, 
        MessageText address, 
        MessageText planNumberText, 
        MessageText planNumber)
    {
        // Package-level factory that returns the concrete type, so callers in this package keep
        // access to the Impl class.
        return new ElementTextGenericAddressPlanNumberImpl(categoryText, address, planNumberText, planNumber);
    }
    
    /**
     * decode does nothing, so all four fields stay null and setHashCode hashes the shared empty
     * text.
     */
    static ElementTextGenericAddressPlanNumberImpl create(DecodeData buffer) throws DecodeDataException
    {
        ElementTextGenericAddressPlanNumberImpl elementText = new ElementTextGenericAddressPlanNumberImpl();
        
        elementText.decode(buffer);
        
        elementText.setHashCode();

        return elementText;
    }
    
    public void encode(EncodeData buffer) throws EncodeDataException
    {
    }
    
    public void decode(DecodeData buffer) throws DecodeDataException
    {
    }
    
    public void accept(ElementTextVisitor visitor)
    {
        // The visitor receives this object with its static type, which picks the visit overload
        // for the plan-number variant.
        visitor.visit(this);
    }
}
