package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> The literals of the '<em><b>ElementTemplateLocation</b></em>' enumeration; the literal text is the
 * name in camel case. <!-- end-user-doc -->
 */
public enum ElementTemplateLocation implements Enumerator
{
    /**
     * The numbers are given explicitly, so reordering the constants changes values() and ordinal()
     * but not getValue().
     */
    ALL_ELEMENT_TEMPLATES(0, "AllElementTemplates"),
    TOOL_ELEMENT_TEMPLATES(1, "ToolElementTemplates"),
    EMBEDDED_ELEMENT_TEMPLATES(2, "EmbeddedElementTemplates");

    private final int value;

    private final String literal;

    ElementTemplateLocation(int value, String literal)
    {
        this.value = value;
        this.literal = literal;
    }

    /**
     * @return the enumerator with the given literal, or <code>null</code>
     */
    public static ElementTemplateLocation get(String literal)
    {
        // The literal must match exactly, case included: "AllElementTemplates" finds a value,
        // while "ALL_ELEMENT_TEMPLATES" or null gives null.
        for (ElementTemplateLocation result : values())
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

    /**
     * Name and literal are the same text here.
     */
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
