package com.siemens.fsp.f20.fu20.common.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;

/**
 * The details view of a perspective: editors for the parameters of the selected elements.
 */
public interface DetailsEditor
{
    /**
     * Shows the element and puts the focus on the editor of the parameter.
     *
     * @param element the element
     * @param attName the parameter (feature) name; empty to only show the element
     */
    void jumpToParameter(ConfigElement element, String attName);

    /**
     * Updates the title from the edited elements.
     */
    void refreshTitle();

    /**
     * Lays out the editors again.
     */
    void refreshLayout();

    /**
     * Shows the problem state of an editor.
     *
     * @param editor the editor
     * @param statusIndicators the severities of the problems of the edited value
     */
    void displayStatus(AbstractEditor editor, Collection<Severity> statusIndicators);

    /**
     * Ends the editing of all editors.
     *
     * @param applyChanges true to commit the edited values
     */
    void forceEndOfEditing(boolean applyChanges);
}
