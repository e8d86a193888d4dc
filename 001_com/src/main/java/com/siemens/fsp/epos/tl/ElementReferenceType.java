package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * <p>Title: ElementReferenceType.java</p>
 * <p>Description: Enumeration of types representing additional element relations.</p>
 *
 */
@SuppressWarnings("serial")
public class ElementReferenceType extends Enum {

    // value is an EPOS id
    public static final ElementReferenceType EPOSOBJECTID = new ElementReferenceType("EPOSOBJECTID", 0);

    // reference to a command destination element
    public static final ElementReferenceType COMMANDDESTINATION = new ElementReferenceType("COMMANDDESTINATION", 1);

    // undefined element reference type
    public static final ElementReferenceType UNDEFINED = new ElementReferenceType("UNDEFINED", 0x063);

    /**
     * Maps an ordinal to its constant. Only 0, 1 and 99 exist, so any other number, such as 2,
     * yields UNDEFINED instead of throwing.
     */
    public static ElementReferenceType valueOf(final int theOrdinal) {
        try {
            // An unknown ordinal makes the lookup throw IllegalArgumentException, handled below.
            return (ElementReferenceType)Enum.valueOf(ElementReferenceType.class,theOrdinal);
        }
        catch (final IllegalArgumentException theExcpt) {
            // Return the UNDEFINED type
            return ElementReferenceType.UNDEFINED;
        }

    }

    /**
     * Name lookup with the same fallback: an unknown name yields UNDEFINED.
     */
    public static ElementReferenceType valueOf(final String theName) {
        try {
            // An unknown name makes the lookup throw IllegalArgumentException, handled below.
            return (ElementReferenceType)Enum.valueOf(ElementReferenceType.class,theName);
        }
        catch (final IllegalArgumentException theExcpt) {
            // Return the UNDEFINED type
            return ElementReferenceType.UNDEFINED;
        }
    }

    /**
     * Private, so only the three constants above exist; their ordinals must stay unique for
     * valueOf(int).
     */
    private ElementReferenceType(String theName,int theOrdinal) {
        super(theName,theOrdinal);
    }
}
