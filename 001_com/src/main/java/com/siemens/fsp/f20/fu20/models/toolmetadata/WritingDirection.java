package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> The literals of the '<em><b>WritingDirection</b></em>' enumeration; the literal text is the
 * name in camel case. <!-- end-user-doc -->
 */
public enum WritingDirection implements Enumerator
{
    LEFT_TO_RIGHT(0, "LeftToRight"),
    RIGHT_TO_LEFT(1, "RightToLeft");

    private final int value;

    private final String literal;

    WritingDirection(int value, String literal)
    {
        this.value = value;
        this.literal = literal;
    }

    /**
     * @return the enumerator with the given literal, or <code>null</code>
     */
    public static WritingDirection get(String literal)
    {
        for (WritingDirection result : values())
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
