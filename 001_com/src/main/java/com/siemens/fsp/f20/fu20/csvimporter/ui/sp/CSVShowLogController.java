/*
 * Shows a business log as a problems view by wrapping the log model builder in a
 * ShowProblemsBusinessLayer and pairing it with the given view. The log provider given at
 * construction is the change source both at init and on each later configuration change. init
 * builds the default severity filters and hands them to internalInit, which runs the model
 * initialization through CoreUIUtils as busy-monitored work. After initialization, configuration
 * changes rebuild the model with the filter model it already holds and then refresh the view.
 */
package com.siemens.fsp.f20.fu20.csvimporter.ui.sp;

import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.ui.sp.InitProblemsModelWork;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsView;
import com.siemens.fsp.f20.fu20.common.ui.sp.utils.FilterNodeFactory;
import com.siemens.fsp.f20.fu20.common.ui.sp.utils.ProblemNavigationUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.csvimporter.sp.CSVShowLogModelBuilder;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.sp.ShowProblemsBusinessLayer;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Controller responsible for
 * <UL>
 * <LI>update the ShowProblemsBusinessLayer with new model <BR> -
 * ShowProblemsBusinessLayer manage CSVShowLogModelBuilder</LI>
 * <LI>updates the ShowProblemsView with new model</LI>
 * </UL>
 * <br>
 * CSVShowLogController extends ShowProblemsController.
 *
 */
public class CSVShowLogController extends ShowProblemsController {

	/*
	 * Default filter index is representing unselecting any node.
	 */
	private static final int DEFAULT_FILTER_INDEX = 0;

	/**
	 * Change source for every model initialization; internalInit asserts it is a
	 * BusinessLogProvider, so a null provider fails that check.
	 */
	private BusinessLogProvider _logProvider = null;

	/**
	 * Creates a new controller for showing problems. 
	 * @param modelBuilder
	 * @param showProblemsView
	 * @param source
	 */
	public CSVShowLogController(CSVShowLogModelBuilder modelBuilder, final ShowProblemsView showProblemsView, BusinessLogProvider source) {
		super(new ShowProblemsBusinessLayer(modelBuilder), showProblemsView);
		_logProvider = source;
	}
	
	@Override
	protected void init() {
		internalInit(getDefaultFilters(), _logProvider);
	}
	
	@Override
	protected void internalInit(FilterModel filterModel, Object sourceChange) {
		// Assert.isTrue throws a runtime exception when the source is of any other type, including
		// null.
		Assert.isTrue(sourceChange instanceof BusinessLogProvider);

		// Controller INITIALISEREN mit Standard - Filter
		CoreUIUtils.startBusyMonitoredWorkAndWait(new InitProblemsModelWork(getBusinessLayer(), filterModel, DEFAULT_FILTER_INDEX, sourceChange));
	}

	@Override
	protected FilterModel getDefaultFilters() {
		FilterModel result = new FilterModel();
		// Orders count down from Integer.MAX_VALUE so decrementing never overflows: ERROR gets
		// MAX_VALUE, WARNING MAX_VALUE-1, INFO MAX_VALUE-2, and the "invisible" node MAX_VALUE-3.
		int order = Integer.MAX_VALUE;
		result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.ERROR, order--, true, true));
		result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.WARNING, order--, true, true));
		result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.INFO, order--, true, true));
		// Unlike the three severity nodes, this node is created with both boolean flags false.
		result.getFilterNodes().add(
				FilterNodeFactory.createFilterNode("invisible", order, false, false)); //$NON-NLS-1$
		return result;
	}

	@Override
	protected void handleDoubleClickSelectionInTable() {
		StructuredSelection selection = (StructuredSelection) getShowProblemsView().getProblemsTableView().getSelection();
		// An empty or null selection leaves the double-click without effect.
		if (selection != null && !selection.isEmpty()) {
			ProblemViewNode node = (ProblemViewNode) selection.getFirstElement();

			// Problem nodes navigate to their target; any other row falls back to ordinary
			// selection handling.
			if (node instanceof ProblemNode) {
				ProblemNavigationUtils.showProblemNodeTarget((ProblemNode) node);
			} else {
				handleSelectionChangedInTable();
			}
		}
	}

	@Override
	public void modelDetailChanged(ConfigurationChangedNotification[] msgs) {
		// Notifications that arrive before the controller is initialized are ignored.
		if (isInitialized()) {
			//				update exist model
			FilterModel filterModel = getBusinessLayer().getModel().getFilterModel();
			// Reuses the filter model already held by the business layer, so the current filter
			// settings carry over into the rebuilt model.
			internalInit(filterModel, _logProvider);
			updateModelInView();
		}
	}
}
