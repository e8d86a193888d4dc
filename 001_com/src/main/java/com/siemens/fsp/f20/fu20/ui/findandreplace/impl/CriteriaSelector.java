/*
 * Shows the search criteria of a FaRCriteriaModel in a viewer, preselects its current criterion,
 * and passes itself to a SelectorActionSelector that reports action 1030.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.impl;

import com.siemens.fsp.f20.fu20.core.ui.adapters.SelectorActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.ViewerSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRCriteriaModel;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;

/**
 * Find and Replace criteria selector for criterion selection.
 * 
 */
public class CriteriaSelector extends ViewerSelector {
	private SelectorActionSelector _actionSelector = null;

	/**
	 * Default constructor.
	 * 
	 * @param viewer
	 *            {@link StructuredViewer} used for creating criteria selector.
	 */
	public CriteriaSelector(StructuredViewer viewer) {
		super(viewer);
		// Created once per selector; getActionSelector returns this same instance.
		_actionSelector = new SelectorActionSelector(1030, this);
	}

	@Override
	public void setInput(Object input) {
		// Other input types, a missing viewer or a disposed control are ignored without logging.
		if ((getViewer() != null) && CoreUIUtils.isWidgetAvailable(getViewer().getControl())
				&& input instanceof FaRCriteriaModel) {
			getViewer().setInput(((FaRCriteriaModel) input).getSearchCriteria());

			// Input is set before the selection because a structured viewer selects only elements
			// in its current input; the parent is laid out in between to fit the new content.
			getViewer().getControl().getParent().layout();

			getViewer().setSelection(
					new StructuredSelection(((FaRCriteriaModel) input).getCurrentCriterion()));
		}
	}

	/**
	 * @return the action selector of this criteria selector
	 */
	public ActionSelector getActionSelector() {
		return _actionSelector;
	}
}
