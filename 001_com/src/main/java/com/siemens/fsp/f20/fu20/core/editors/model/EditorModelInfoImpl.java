package com.siemens.fsp.f20.fu20.core.editors.model;

import org.eclipse.emf.ecore.EObject;

/**
 * An editor model info object is a special object for storing our editor model informations in where ever.
 */
public class EditorModelInfoImpl implements EditorModelInfo
{
    private final String _perspectiveId;
    private final String _fileName;
    private final EObject _editorRoot;
    /**
     * A new info object always starts clean; only setDirtyFlag changes it, while the other fields
     * stay fixed after construction.
     */
    private boolean _dirtyFlag = false;

    /**
     * Standard constructor.
     * 
     * @param perspectiveId The perspectiveId the editor model info is related to.
     * @param fileName The fileName.
     * @param editorRoot The root({@link EObject}) of the whole editor model.
     */
    public EditorModelInfoImpl(final String perspectiveId, final String fileName, final EObject editorRoot)
    {
        _perspectiveId = perspectiveId;
        _fileName = fileName;
        _editorRoot = editorRoot;
    }

    /**
     * @see EditorModelInfo#getPerspectiveId()
     */
    public String getPerspectiveId()
    {
        return _perspectiveId;
    }

    /**
     * @see EditorModelInfo#getFileName()
     */
    public String getFileName()
    {
        return _fileName;
    }

    /**
     * @see EditorModelInfo#getEditorRoot()
     */
    public EObject getEditorRoot()
    {
        return _editorRoot;
    }

    /**
     * @return _dirtyFlag The dirty flag-
     */
    public boolean isDirtyFlag()
    {
        return _dirtyFlag;
    }

    /**
     * @param dirtyFlag set the dirty flag.
     */
    public void setDirtyFlag(final boolean dirtyFlag)
    {
        _dirtyFlag = dirtyFlag;
    }

}
