package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> The literals of the '<em><b>SortDirection</b></em>' enumeration; the literal text is the
 * name in camel case. <!-- end-user-doc -->
 */
public enum SortDirection implements Enumerator
{
    /**
     * getValue returns the number; getName, getLiteral and toString all return the same literal
     * text.
     */
    ASCENDING(0, "Ascending"),
    DESCENDING(1, "Descending");

    private final int value;

    private final String literal;

    SortDirection(int value, String literal)
    {
        this.value = value;
        this.literal = literal;
    }

    /**
     * @return the enumerator with the given literal, or <code>null</code>
     */
    public static SortDirection get(String literal)
    {
        // Exact, case-sensitive match on the literal. Unknown text or null returns null rather
        // than throwing.
        for (SortDirection result : values())
        {
            if (result.literal.equals(literal))
            {
                return result;
            }
        }
        return null;
    }

    @Override
    public int getValue()
    {
        return value;
    }

    @Override
    public String getName()
    {
        return literal;
    }

    @Override
    public String getLiteral()
    {
        return literal;
    }

    @Override
    public String toString()
    {
        return literal;
    }
}
