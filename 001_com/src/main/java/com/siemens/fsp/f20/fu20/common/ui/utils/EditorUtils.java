package com.siemens.fsp.f20.fu20.common.ui.utils;

import com.siemens.fsp.f20.fu20.common.ui.perspectives.DetailsEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Helpers for the parameter editors of the details view.
 */
public final class EditorUtils
{
    private EditorUtils()
    {
    }

    /**
     * Shows on the editor the severities of the problems the edited elements have on the parameter.
     *
     * @param editor the editor
     * @param editedElements the elements it edits
     * @param attName the parameter (feature) name
     * @param detailsEditor the details view showing the editor
     */
    public static void refreshErrorStatus(final AbstractEditor editor, final List<ConfigElement> editedElements,
        final String attName, final DetailsEditor detailsEditor)
    {
        // Each severity is kept once, in the order it first occurs across the edited elements and
        // their problems.
        final Set<Severity> severities = new LinkedHashSet<Severity>();
        for (final ConfigElement element : editedElements)
        {
            for (final ModelProblem problem : PresentationProblemManager.getInstance().getProblems(element,
                Severity.INFO))
            {
                // Only problems that affect this parameter count. Problems on other features of
                // the element are skipped.
                if (problem.isFeatureAffected(attName))
                {
                    severities.add(problem.getSeverity());
                }
            }
        }
        // The status is set even when the set is empty, so problems that are gone no longer show
        // on the editor.
        detailsEditor.displayStatus(editor, severities);
    }
}
