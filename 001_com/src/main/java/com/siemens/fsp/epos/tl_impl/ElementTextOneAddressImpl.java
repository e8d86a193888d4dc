/*
 * Holds a category text and one address as an element text that visitors can dispatch on. Both
 * create methods assign the fields once and then call setHashCode, whose result hashCode returns
 * from then on. Null fields read as ElementTextImpl's shared empty text through the getters, which
 * setHashCode and the other side of equals use.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.ElementTextOneAddress;
import com.siemens.fsp.epos.tl.ElementTextVisitor;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

public class ElementTextOneAddressImpl implements ElementTextOneAddress
{
    private MessageText categoryText;
    private MessageText address;
    /**
     * Cached hash, set once by setHashCode and never changed afterwards, since no method changes
     * the fields.
     */
    private int hashCode;
    
    ElementTextOneAddressImpl(MessageText categoryText, MessageText address)
    {
        this.categoryText = categoryText;
        this.address = address;
        setHashCode();
    }
    
    private ElementTextOneAddressImpl()
    {
    }
    
    /**
     * Returns the shared empty text for null, but toString and equals read the field directly
     * and need it non-null.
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
        return "ET1A" + ':' +
            categoryText.getString() + ' ' + address.getString();
    }
    
    public boolean equals(Object object)
    {
        // Only this implementation class or a subclass can be equal; other ElementTextOneAddress
        // implementations compare unequal even with the same texts.
        if (!(object instanceof ElementTextOneAddressImpl))
        {
            return false;
        }
        
        ElementTextOneAddressImpl o = (ElementTextOneAddressImpl)object;
        // The other object is read through its getters, so its null fields match this object's
        // empty texts.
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
        hashCode = 23;
        
        // Seeds with 23, then folds in the category hash and then the address hash; the getters
        // make a null field contribute the empty text's hash.
        hashCode = HashCodeUtil.hash(hashCode, getCategoryText().hashCode());
        
        hashCode = HashCodeUtil.hash(hashCode, getAddress().hashCode());
    }
    
    static ElementTextOneAddressImpl create(MessageText categoryText, MessageText address)
    {
        return new ElementTextOneAddressImpl(categoryText, address);
    }
    
    /**
     * decode is empty, so both fields stay null and setHashCode hashes the shared empty text.
     */
    static ElementTextOneAddressImpl create(DecodeData buffer) throws DecodeDataException
    {
        ElementTextOneAddressImpl elementText = new ElementTextOneAddressImpl();
        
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
        // Passes this object with its static type, so the visitor's overload for the one-address
        // variant is selected.
        visitor.visit(this);
    }
}
