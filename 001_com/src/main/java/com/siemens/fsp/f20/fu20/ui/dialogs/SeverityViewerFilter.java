/*
 * Filters viewer elements by problem severity. A problem is shown when its severity is in the
 * shown list. A config element is shown only when its subtree holds a shown problem, so branches
 * without any shown problem are hidden. The severity list is held by reference and changed in
 * place by addSeverity and removeSeverity.
 */
package com.siemens.fsp.f20.fu20.ui.dialogs;

import com.siemens.fsp.f20.fu20.common.ui.adapters.ProblemProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class SeverityViewerFilter extends ViewerFilter {

    private List<Severity> _shownSeverities;
    private ProblemProvider _contentProvider;

    public SeverityViewerFilter(List<Severity> shownSeverities, ProblemProvider contentProvider) {
        this._shownSeverities = shownSeverities;
        this._contentProvider = contentProvider;
    }

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        boolean result = false;

        if (element instanceof ModelProblem) {
            result = _shownSeverities.contains(((ModelProblem) element).getSeverity());
        } else if (element instanceof ConfigElement) {
            // ConfigElements shall be shown iff at least one descendant is shown
            ConfigElement ce = (ConfigElement) element;
            // Read-only elements leave the whole subtree check to the provider. Read-writable
            // elements recurse over their children and stop at the first one shown. Elements with
            // any other status, and elements of other types, are hidden.
            if (ConfigElement.Status.READONLY.equals(ce.getStatus())) {
                result = _contentProvider.checkReadOnlySubtree(ce, _shownSeverities);
            } else if (ConfigElement.Status.READ_WRITABLE.equals(ce.getStatus())) {
                for (Object singleChild : _contentProvider.getChildren(ce)) {
                    result = select(viewer, element, singleChild);
                    if (result) {
                        return result;
                    }
                }
            }

        }

        return result;
    }

    public void addSeverity(Severity severity) {
        // Adds to the list without checking for duplicates, so a severity added twice stays shown
        // after one call to removeSeverity.
        _shownSeverities.add(severity);
    }

    public void removeSeverity(Severity severity) {
        // Removes only the first matching entry from the list.
        _shownSeverities.remove(severity);
    }

}
