package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.List;

/**
 * Manages the parameter editors of a details view and writes their values to the model.
 */
public interface AbstractEditorManager
{
    /**
     * @param editor the editor
     * @param attName the parameter it edits
     * @param editedElements the elements it edits
     */
    void addEditor(AbstractEditor editor, String attName, List<ConfigElement> editedElements);

    /**
     * @param element an element
     * @param attName a parameter
     * @return the editor of the parameter of the element, or null
     */
    AbstractEditor getEditor(ConfigElement element, String attName);

    /**
     * @param editor the editor to forget
     */
    void removeEditor(AbstractEditor editor);

    /**
     * Forgets all editors.
     */
    void removeAllEditors();

    /**
     * Ends the editing of all managed editors.
     *
     * @param applyChanges true to write the edited values to the model
     */
    void forceEndOfEditing(boolean applyChanges);

    /**
     * Forgets the editors and stops listening to the model.
     */
    void dispose();
}
