/*
 * Controls the view that lists the problems of one selected element. It keeps the element passed
 * to its constructor and hands it to the business layer when the model is invalid. It applies
 * error, warning and info filters by default. On a double-click it navigates from the chosen
 * problem row to its target and closes the view.
 */
package com.siemens.fsp.f20.fu20.ui.sp;

import com.siemens.fsp.f20.fu20.common.sp.model.FilterModel;
import com.siemens.fsp.f20.fu20.common.sp.model.ProblemViewNode;
import com.siemens.fsp.f20.fu20.common.sp.model.ShowProblemsModelState;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsView;
import com.siemens.fsp.f20.fu20.common.ui.sp.utils.FilterNodeFactory;
import com.siemens.fsp.f20.fu20.common.ui.sp.utils.ProblemNavigationUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.sp.ShowProblemsBusinessLayer;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ShowProblemsModelBuilder;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Controller for the "Show problems of element" view.
 */
public class ShowProblemsOfElementController extends ShowProblemsController {
	/* Index of the table line in the info area where the elements are displayed. */
	private static final int INFOAREA_TABLELINE_INDEX = 2;

	/**
	 * Element whose problems are shown; it is set once in the constructor and serves both as the
	 * business layer's source and as the starting point for navigation.
	 */
	private Object _source = null;

	/**
	 * Only constructor for the controller.
	 *
	 * @param modelBuilder
	 * @param view
	 */
	public ShowProblemsOfElementController(final ShowProblemsModelBuilder modelBuilder,
			final ShowProblemsView view, final Object selectedElement) {
		super(new ShowProblemsBusinessLayer(modelBuilder), view);

		this._source = selectedElement;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController#internalInit
	 * (com.siemens.fsp.f20.fu20.common.sp.model.FilterModel,
	 * java.lang.Object)
	 */
	@Override
	protected void internalInit(final FilterModel filterModel, final Object sourceChange) {
		if (getBusinessLayer().getModel().getModelState().equals(ShowProblemsModelState.INVALID)) {
			getBusinessLayer().sourceChanged(this._source);
		}

		// The model state is read again here rather than reused, so if the source change leaves
		// the model NOT_CALCULATED, the filter is applied within the same call.
		if (getBusinessLayer().getModel().getModelState().equals(ShowProblemsModelState.NOT_CALCULATED)) {
			getBusinessLayer().filterSelected(filterModel);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController#getDefaultFilters
	 * ()
	 */
	@Override
	protected FilterModel getDefaultFilters() {
		final FilterModel result = new FilterModel();
		// Each filter gets a lower order than the one before: ERROR gets Integer.MAX_VALUE,
		// WARNING MAX_VALUE - 1, and INFO MAX_VALUE - 2, since the last call uses order without
		// decrementing it.
		int order = Integer.MAX_VALUE;
		result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.ERROR, order--, true, true));
		result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.WARNING, order--, true, true));
		result.getFilterNodes().add(FilterNodeFactory.createFilterNode(Severity.INFO, order, true, true));
		return result;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController#getInfoAreaTableLineIndex
	 * ()
	 */
	@Override
	protected int getInfoAreaTableLineIndex() {
		return INFOAREA_TABLELINE_INDEX;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController#handleDoubleClickSelectionInTable
	 * ()
	 */
	@Override
	protected void handleDoubleClickSelectionInTable() {
		final StructuredSelection selection = (StructuredSelection) getShowProblemsView().getProblemsTableView()
				.getSelection();
		if (selection == null || selection.isEmpty()) {
			return;
		}

		// Navigation needs a ConfigElement source; for any other source the double-click does
		// nothing and the view stays open. Only the first selected row is used as the target.
		if (this._source instanceof ConfigElement) {
			ProblemNavigationUtils.showConfigElementProblemTarget((ConfigElement) this._source,
					(ProblemViewNode) selection.getFirstElement());
			getShowProblemsView().closeView();
		}
	}
}
