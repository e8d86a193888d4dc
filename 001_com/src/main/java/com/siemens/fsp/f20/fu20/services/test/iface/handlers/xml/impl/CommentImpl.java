package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.impl;

import com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML comment(@).
 *
 * This is a simple type holding a string value.
 */
public class CommentImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx implements Comment
{
    private static final long serialVersionUID = 1L;

    public CommentImpl(SchemaType sType)
    {
        // false marks an ordinary instance; the protected constructor passes the flag on for
        // subclasses.
        super(sType, false);
    }

    protected CommentImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
