package com.siemens.fsp.f20.fu20.models.configdata.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddressFormatter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;

/**
 * Formatter for representing the address of the model element
 * having the given config element as one string.
 * 
 */
public final class ModelAddressToAddressStringFormatter extends ModelAddressFormatter {
    /**
     * The representation of the address should be a short representation without 
     * element category and element category address separator.
     * For elements without an elcat unique element in the config tree a short
     * representation is '0'. In all other cases excluding the none address
     * elements the short representation is the address concatenation.
     */
    private final boolean _shortRepresentation;

    /**
     * Constructor.
     * 
     * @param element Model element of which the address is formatted.
     * @param shortRepresentation <code>true</code> A short representation of the
     *        address is returned.
     *        <code>false</code> A long representation of the
     *        address is returned that consits of the element category
     *        name and all relative addresses concatenated.
     */
    public ModelAddressToAddressStringFormatter(
        final ConfigElement element,
        final boolean shortRepresentation) {
        super(element);
        
        _shortRepresentation = shortRepresentation;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        ConfigElement element = getElement();
        
        String result = null;
        
        // Collects addresses from the element up to the first elcat unique ancestor. Elements of
        // address type none are skipped but the walk still passes through them to their parents.
        while (element != null) {
            final ElementCategory elCat =
                element.getElementType().getAddressRelevantCategory();
            
            if (!elCat.getAddressType().equals(
                element.getConfigMetadata().
                    getElementAddressTypeNone())) {
                
                final Integer addr = (Integer)element.get("address");
                
                if (addr != null) {
                    if (result == null) {
                        result = addr.toString();
                    } else {
                        result =
                            addr.toString()
                                + getAddressSeparator()
                                + result;
                    }
                }
                
                if (elCat.getAddressType().equals(
                    element.getConfigMetadata().getElementAddressTypeElcatUnique())) {
                    // The short form is the bare address chain, e.g. "3" + separator + "12". It is
                    // null when no address was set up to the elcat unique element.
                    if (_shortRepresentation) {
                        return result;
                    } else {
                        // This uses the category's name rather than a display text, unlike the
                        // other formatters.
                        return elCat.getName()
                            + getElementCategoryAddressSeparator()
                            + result;                        
                    }
                }
            }
            
            
            element = element.getParent();
        }
        
        // When no elcat unique element was found, the long form still starts with the separator
        // but has no category name in front of it.
        if (_shortRepresentation) {
            result = "0";
        } else {
            result = getElementCategoryAddressSeparator()
                + "0";            
        }
        
        return result;
    }
}
