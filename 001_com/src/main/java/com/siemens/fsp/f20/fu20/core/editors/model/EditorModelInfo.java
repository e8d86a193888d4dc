package com.siemens.fsp.f20.fu20.core.editors.model;

import org.eclipse.emf.ecore.EObject;

/**
 * An editor model info object is a special object for storing our editor model informations in where ever.
 */
public interface EditorModelInfo
{
    /**
     * @return perspectiveId The id of the perspective.
     */
    String getPerspectiveId();

    /**
     * @return fileName.
     */
    String getFileName();

    /**
     * @return the root of the editor model (represented by {@link EObject}).
     */
    EObject getEditorRoot();

    /**
     * Return the dirty flag of the attached info model.
     * 
     * @return _dirtyFlag The dirty flag.
     */
    boolean isDirtyFlag();

    /**
     * Set the dirty flag for the model.
     * 
     * @param dirtyFlag The flag defining the dirty state for the model.
     */
    void setDirtyFlag(boolean dirtyFlag);
}
