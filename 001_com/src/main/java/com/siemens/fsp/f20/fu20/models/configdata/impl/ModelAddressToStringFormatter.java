/*
 * Builds one string from a ModelAddress alone, with no config element: category, element-category
 * separator, base address, then each relative address prefixed by the address separator.
 */
package com.siemens.fsp.f20.fu20.models.configdata.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddressFormatter;

/**
 * Formatter for representing a {@link ModelAddress} as one string.
 * 
 */
public final class ModelAddressToStringFormatter extends ModelAddressFormatter {
    
    private final ModelAddress _modelAddress;

    /**
     * Constructor.
     * 
     * @param modelAddress Model address which is formatted.
     */
    public ModelAddressToStringFormatter(final ModelAddress modelAddress) {
        // No config element is passed because toString reads only the model address.
        super(null);
        
        _modelAddress = modelAddress;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        
        result.append(_modelAddress.getCategory());
        result.append(getElementCategoryAddressSeparator());
        result.append(_modelAddress.getBaseAddress());
        
        final int[] pathAddresses = _modelAddress.getRelativeAddresses();
        
        // A null relative-address array yields just category, separator and base address; for
        // relative addresses {1, 2} the output ends with base, separator, 1, separator, 2.
        if (pathAddresses != null) {
            for (final int i : pathAddresses) {
                result.append(getAddressSeparator());
                result.append(i);
            }
        }
        
        return result.toString();
    }
}
