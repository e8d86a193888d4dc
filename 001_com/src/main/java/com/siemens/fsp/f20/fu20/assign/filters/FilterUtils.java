package com.siemens.fsp.f20.fu20.assign.filters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * Reads values of elements used by the filters of the assign dialog.
 */
public abstract class FilterUtils
{
    /** The property holding the serial number of a device. */
    public static final String SERIAL_NUMBER_PROPERTY = "serialNumber"; //$NON-NLS-1$

    /**
     * @param element the element
     * @return the serial number of the element, <code>null</code> if its type has none or it is empty
     */
    public static String getSerialNr(final ConfigElement element)
    {
        // An element whose type has no serialNumber property gives null without its value being
        // read.
        if (element == null || element.getElementType() == null
            || element.getElementType().getProperty(SERIAL_NUMBER_PROPERTY) == null)
        {
            return null;
        }
        final Object value = element.get(SERIAL_NUMBER_PROPERTY);
        final String serialNr = value == null ? null : value.toString().trim();
        // A blank value counts as none: "  " gives null, while " 12A " gives "12A".
        return serialNr == null || serialNr.isEmpty() ? null : serialNr;
    }
}
