/*
 * Pairs a category text with an address text as one element text that a visitor can dispatch on.
 * Instances come from either create method, and neither path changes the fields afterwards. The
 * hash is computed once by setHashCode and cached. Unset fields read as the shared empty text from
 * ElementTextImpl through the getters.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.ElementTextGenericAddress;
import com.siemens.fsp.epos.tl.ElementTextVisitor;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

public class ElementTextGenericAddressImpl implements ElementTextGenericAddress
{
    private MessageText categoryText;
    private MessageText address;
    /**
     * Cached by setHashCode, which each create path calls exactly once after the fields are
     * assigned.
     */
    private int hashCode;
    
    ElementTextGenericAddressImpl(MessageText categoryText, MessageText address)
    {
        this.categoryText = categoryText;
        this.address = address;
        setHashCode();
    }
    
    private ElementTextGenericAddressImpl()
    {
    }
    
    /**
     * A null field reads as the shared empty text; toString and equals use the fields directly,
     * so they need non-null values.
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
    
    public String toString()
    {
        return "ETGA" + ':' +
            categoryText.getString() + ' ' + address.getString();
    }
    
    public boolean equals(Object object)
    {
        // Accepts any ElementTextGenericAddress implementation, unlike the sibling classes that
        // require their own Impl class. The other object is read through its getters, so a null
        // field on that side compares as the empty text.
        if (!(object instanceof ElementTextGenericAddress))
        {
            return false;
        }
        
        ElementTextGenericAddress o = (ElementTextGenericAddress)object;
        return
            categoryText.equals(o.getCategoryText()) &&
            
            address.equals(o.getAddress());
    }
    
    public int hashCode()
    {
        return hashCode;
    }
    
    private void setHashCode()
    {
        // Seed 23, then category and address folded in that order; reading through the getters
        // makes a null field hash the same as the empty text.
        hashCode = 23;
        
        hashCode = HashCodeUtil.hash(hashCode, getCategoryText().hashCode());
        
        hashCode = HashCodeUtil.hash(hashCode, getAddress().hashCode());
    }
    
    static ElementTextGenericAddress create(MessageText categoryText, MessageText address)
    {
        return new ElementTextGenericAddressImpl(categoryText, address);
    }
    
    /**
     * decode is empty here, so the fields stay null and setHashCode hashes the shared empty text.
     */
    static ElementTextGenericAddress create(DecodeData buffer) throws DecodeDataException
    {
        ElementTextGenericAddressImpl elementText = new ElementTextGenericAddressImpl();
        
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
    
    /**
     * Calls visit with this object's static type, so the visitor's overload for this element kind
     * is the one selected.
     */
    public void accept(ElementTextVisitor visitor)
    {
        visitor.visit(this);
    }
}
