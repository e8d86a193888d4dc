/*
 * Controller for the all-problems table that wraps the given model builder in a
 * ShowProblemsBusinessLayer and fills the problems model through a blocking, busy-monitored
 * InitProblemsModelWork. It supplies default severity filters and routes double clicks to
 * navigation for problem or config element nodes. On configuration changes it re-runs
 * initialization on the UI thread with the current filter model, then pushes the result to the
 * view.
 */
package com.siemens.fsp.f20.fu20.ui.sp;

import com.siemens.fsp.f20.fu20.common.sp.model.ConfigElemNode;
import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.ui.sp.InitProblemsModelWork;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsView;
import com.siemens.fsp.f20.fu20.common.ui.sp.utils.FilterNodeFactory;
import com.siemens.fsp.f20.fu20.common.ui.sp.utils.ProblemNavigationUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.sp.ShowProblemsBusinessLayer;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.jface.viewers.StructuredSelection;

/**
 * This class controls all problems.
 * 
 */

public class ShowAllProblemsController extends ShowProblemsController {
	/**
	 * Passed unchanged to every InitProblemsModelWork this controller starts.
	 */
	private static final int DEFAULT_FILTER_INDEX = 0;

	public ShowAllProblemsController(final ShowAllProblemsModelBuilder modelBuilder,
			final ShowProblemsView showProblemsView) {
		super(new ShowProblemsBusinessLayer(modelBuilder), showProblemsView);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void internalInit(final FilterModel filterModel, final Object sourceChange) {
		// The call waits for the work to finish, so modelDetailChanged can call updateModelInView
		// right after and see the freshly built model.
		CoreUIUtils.startBusyMonitoredWorkAndWait((new InitProblemsModelWork(UIPlugin.getDefault()
				.getResourceString(UIResourceKeys.TASK_COLLECTING_PROBLEMS_NAME), this.getBusinessLayer(),
				filterModel, DEFAULT_FILTER_INDEX, sourceChange)));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected FilterModel getDefaultFilters() {
		final FilterModel result = new FilterModel();
		// Order counts down per node: ERROR gets Integer.MAX_VALUE, WARNING MAX_VALUE-1, INFO
		// MAX_VALUE-2 and "invisible" MAX_VALUE-3, since the last node reuses order without
		// decrementing. Only ERROR passes true as the third argument.
		int order = Integer.MAX_VALUE;
		result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.ERROR, order--, true, true));
		result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.WARNING, order--, false, true));
		result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.INFO, order--, false, true));
		result.getFilterNodes().add(FilterNodeFactory.createFilterNode("invisible", order, false, true)); //$NON-NLS-1$
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void handleDoubleClickSelectionInTable() {

		// The cast assumes the table viewer always reports a StructuredSelection.
		final StructuredSelection selection = (StructuredSelection) getShowProblemsView().getProblemsTableView()
				.getSelection();
		if (selection != null && !selection.isEmpty()) {
			final ProblemViewNode node = (ProblemViewNode) selection.getFirstElement();
			// A problem node whose element is not visible falls through to the plain selection
			// handling instead of navigating.
			if (node instanceof ProblemNode && node.isElementVisible()) {
				ProblemNavigationUtils.showProblemNodeTarget((ProblemNode) node);
			} else if (node instanceof ConfigElemNode) {
				ProblemNavigationUtils.showConfigElemNodeTarget((ConfigElemNode) node);
			} else {
				// if neither the problem node nor the config elem node was
				// pressed,
				// ensure, that all selection behavior is activated (enabling of
				// the
				// preferred element, if the corresponding check button is
				// active)
				handleSelectionChangedInTable();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void modelDetailChanged(final ConfigurationChangedNotification[] msgs) {
		// The rebuild is queued on the UI thread, and isInitialized skips notifications that
		// arrive before the first initialization.
		CoreUIUtils.ensureAsyncExecOnUIThread(new Runnable() {
			@Override
			public void run() {
				if (isInitialized()) {
					internalInit(getBusinessLayer().getModel().getFilterModel(), msgs);
					updateModelInView();
				}
			}
		});
	}
}
