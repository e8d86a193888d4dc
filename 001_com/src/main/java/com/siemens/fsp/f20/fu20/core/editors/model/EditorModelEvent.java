package com.siemens.fsp.f20.fu20.core.editors.model;

import java.util.EventObject;

/**
 * An editor model event is an event used when the content of a model used by an editor is changed.
 */
public class EditorModelEvent extends EventObject
{
    private static final long serialVersionUID = -1526874037526190882L;

    /**
     * Default constructor.
     * 
     * @param sourceInfo The corresponding {@link EditorModelInfo} object containing all
     *            editor model informations.
     */
    public EditorModelEvent(EditorModelInfo sourceInfo)
    {
        // The event's source is the EditorModelInfo, so listeners can cast getSource() back to it.
        super(sourceInfo);
    }
}
