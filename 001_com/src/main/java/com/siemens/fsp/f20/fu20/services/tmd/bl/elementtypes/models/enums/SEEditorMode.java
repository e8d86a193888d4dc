package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums;

/**
 * The modes in which a property is edited; the values of the tool metadata enumeration {@code EditorMode}.
 */
public enum SEEditorMode
{
    HIDDEN("Hidden"),
    READ_ONLY("ReadOnly"),
    READ_WRITE("ReadWrite");

    /**
     * Must equal the tool metadata literal exactly, including case. For example, READ_ONLY is
     * "ReadOnly".
     */
    private final String _literal;

    SEEditorMode(final String literal)
    {
        _literal = literal;
    }

    /**
     * @return the literal of the value in the tool metadata
     */
    public String getLiteral()
    {
        return _literal;
    }
}
