package com.siemens.fsp.f20.fu20.core.editors.model;

/**
 * Editor model listener are able to be informed when a model which is viewed in an editor has been changed.
 */
public interface EditorModelListener
{
    /**
     * Callback method from the editor.
     * 
     * @param modelEvent The Event from the editor.
     */
    void editorChanged(EditorModelEvent modelEvent);
}
