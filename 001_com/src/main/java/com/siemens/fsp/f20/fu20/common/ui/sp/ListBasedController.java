/*
 * Drives a problems view from a fixed list of problems. The list goes to a business layer built on
 * the given model builder. The default filters cover errors, warnings and infos, and a double
 * click can jump to the element a problem concerns. The list given at construction is the only
 * source: internalInit rereads it only while the model is missing or invalid, and otherwise just
 * reapplies the filters.
 */
package com.siemens.fsp.f20.fu20.common.ui.sp;

import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModelState;
import com.siemens.fsp.f20.fu20.common.ui.sp.utils.FilterNodeFactory;
import com.siemens.fsp.f20.fu20.common.ui.sp.utils.ProblemNavigationUtils;
import com.siemens.fsp.f20.fu20.services.presentation.sp.ShowProblemsBusinessLayer;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ListBasedModelBuilder;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Controller showing a given list of problems (e.g. the log of a command), all severities shown.
 */
public class ListBasedController extends ShowProblemsController
{
    /**
     * Source of every rebuild; the reference is kept, not copied.
     */
    private final List<?> _problems;

    private final boolean _isNavigating;

    /**
     * @param modelBuilder builds the model from the list
     * @param view the view
     * @param problems the problems
     * @param isNavigating true if a double click on a problem shows its element
     */
    public ListBasedController(final ListBasedModelBuilder modelBuilder, final ShowProblemsView view,
        final List<?> problems, final boolean isNavigating)
    {
        // The business layer is created here, so each controller owns its own model.
        super(new ShowProblemsBusinessLayer(modelBuilder), view);
        _problems = problems;
        _isNavigating = isNavigating;
    }

    @Override
    protected void init()
    {
        // Passes the list as source, where the base class passes null.
        internalInit(getDefaultFilters(), _problems);
    }

    @Override
    protected void internalInit(final FilterModel filterModel, final Object sourceChange)
    {
        // The sourceChange argument is not used. The list is reread only when no model exists yet
        // or the model is INVALID, so the notifications of a detail change just lead to
        // refiltering the existing model.
        if (getBusinessLayer().getModel() == null
            || ShowProblemsModelState.INVALID.equals(getBusinessLayer().getModel().getModelState()))
        {
            getBusinessLayer().sourceChanged(_problems);
        }
        getBusinessLayer().filterSelected(filterModel);
    }

    @Override
    protected FilterModel getDefaultFilters()
    {
        final FilterModel result = new FilterModel();
        // Orders count down from Integer.MAX_VALUE: ERROR gets MAX_VALUE, WARNING MAX_VALUE - 1
        // and INFO MAX_VALUE - 2. The last line takes order without decrementing, since no node
        // follows.
        int order = Integer.MAX_VALUE;
        result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.ERROR, order--, true, true));
        result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.WARNING, order--, true, true));
        result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.INFO, order, true, true));
        return result;
    }

    @Override
    protected void handleDoubleClickSelectionInTable()
    {
        final Object node = ((IStructuredSelection)getShowProblemsView().getProblemsTableView().getSelection())
            .getFirstElement();
        // Navigation needs the flag, a ProblemNode and a visible element. In every other case the
        // double click shows the node in the info area, as a selection change does.
        if (_isNavigating && node instanceof ProblemNode && ((ProblemViewNode)node).isElementVisible())
        {
            ProblemNavigationUtils.showProblemNodeTarget((ProblemNode)node);
        }
        else
        {
            handleSelectionChangedInTable();
        }
    }
}
