package com.siemens.fsp.f20.fu20.models.configdata.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddressFormatter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;

/**
 * Formatter for representing the address of the model element
 * having the given configuration element as one string.
 * 
 */
public final class ElcatModelAddressToStringFormatter extends ModelAddressFormatter {
	
    /**
     * Chooses which category text prefixes the address once an elcat unique ancestor is reached:
     * that ancestor's address relevant category, or the category of the formatted element itself.
     */
    private final boolean _useElcatUniqueElementCategoryText;

    /**
     * Constructor.
     * 
     * @param configElement Model element of which the address is formatted.
     * @param useElcatUniqueElementCategoryText
     *     <code>true</code>: The text of the address relevant element category
     *                       of unique address type (e.g. SENSOR_BASE) is used for
     *                       formatting.
     *     <code>false</code>: The text of the element category of the formatted
     *                       element itself is used for formatting.
     */
    public ElcatModelAddressToStringFormatter(
        final ConfigElement configElement,
        final boolean useElcatUniqueElementCategoryText) {
        super(configElement);
        _useElcatUniqueElementCategoryText = useElcatUniqueElementCategoryText;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        ConfigElement element = getElement();
        
        String result = null;
        
        // Walks from the formatted element up to the root. Each address is prepended, so the
        // result reads from the outermost to the innermost address, e.g. 3 then 12 gives "3" +
        // separator + "12".
        while (element != null) {
            final ElementCategory elCat =
                element.getElementType().getAddressRelevantCategory();
            
            if (!elCat.getAddressType().equals(
                element.getConfigMetadata().
                    getElementAddressTypeNone())) {
                
                // An element whose address is unset adds nothing but does not stop the walk. If no
                // address was found before the elcat unique element, result is still null here and
                // "null" ends up in the text.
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
                    // The first elcat unique element ends the walk, so addresses above it are
                    // never included.
                    return getElementCategoryText(
                        _useElcatUniqueElementCategoryText ?
                            elCat :
                            getElement().getElementType().getCategory())
                            + getElementCategoryAddressSeparator()
                            + result;
                }
            }
            
            
            element = element.getParent();
        }
        
        // This is reached only when no elcat unique element was found on the path, and it yields
        // "<category text><separator>0".
        if (getElement() != null) {
            result =
                getElementCategoryText(
                    getElement().getElementType().getCategory()) 
                    + getElementCategoryAddressSeparator()
                    + "0";
        } else {
            result = "0";
        }
        
        return result;
    }
}
