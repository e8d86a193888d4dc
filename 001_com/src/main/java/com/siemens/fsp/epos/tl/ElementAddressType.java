package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Enum;

/**
 * <p>Title: ElementAddressType.java</p>
 * <p>Description: Enumeration for possible ways of assigning a device address
 * to an instance of {@link ElementCategory} or its parent hierarchy.</p>
 *
 */
@SuppressWarnings("serial")
public class ElementAddressType extends Enum {

    /**
     * Assigned lazily by the first constructor call, so it is set before any valueOf call can
     * reach the catch block.
     */
    private static Logger log = null;

    public static final ElementAddressType NONE = new ElementAddressType("NONE", 0);
    public static final ElementAddressType ELCAT_UNIQUE = new ElementAddressType("ELCAT_UNIQUE", 1);
    public static final ElementAddressType PARENT_RELATED = new ElementAddressType("PARENT_RELATED", 2);
    public static final ElementAddressType JOIN_PARENT_ELCAT=new ElementAddressType("JOIN_PARENT_ELCAT", 3);

    private ElementAddressType(String theName, int theOrdinal) {
        super(theName, theOrdinal);
        if (log == null) {
            // The logger is named after TypeLibrary rather than this class, so its output lands
            // under that logger's configuration.
            log = Logging.getLogger(TypeLibrary.class.getName());
        }
    }

    /**
     * Get an instance of ElementAddressType without knowing whether it has been initialized
     * 
     * @param  theOrdinal Value of enum to be returned.  Must be a valid ordinal in given enum.
     * @return new reference to desired enum.  if ordinal is invalid NONE will be returned.
     */
    public static ElementAddressType valueOf(int theOrdinal) {
        try {
            // An ordinal not among 0 to 3 makes the lookup throw, which is caught below.
            return (ElementAddressType) Enum.valueOf(ElementAddressType.class, theOrdinal);
        }
        catch (IllegalArgumentException ex) {
            // The bad ordinal is logged at WARN but not rethrown, so callers never see an
            // exception.
            log.logp(Level.WARN, "ElementAddressType", "valueOf", "method called with illegal int value!");
        }
        // Reached only after a failed lookup; NONE doubles as the fallback, so a caller cannot
        // tell a true NONE from a bad ordinal.
        return ElementAddressType.NONE;
    }
}
