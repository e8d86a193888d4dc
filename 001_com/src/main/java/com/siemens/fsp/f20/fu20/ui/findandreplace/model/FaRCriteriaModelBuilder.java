/*
 * Builds and updates criteria models. getModel fetches the criteria supported for the perspective
 * given at construction and preselects the first one, while updateModel switches the current
 * criterion on an existing model.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;
import com.siemens.fsp.f20.fu20.ui.utils.UIFilteringUtils;

import java.util.List;

/**
 * builder for {@link FaRCriteriaModel}
 */
public class FaRCriteriaModelBuilder {

	private final String _perspectiveId;

	public FaRCriteriaModelBuilder(String perspectiveId) {
		_perspectiveId = perspectiveId;
	}

	public FaRCriteriaModel getModel() {
		FaRCriteriaModel criteriaModel = new FaRCriteriaModel();
		// If the lookup returns null or an empty list, the model keeps a null current criterion
		// and stores the list as returned, so a null list stays null.
		List<ElementCollectorCriteria> supportedCriteria = getSearchCriteriaDescriptors(_perspectiveId);
		criteriaModel.setSearchCriteria(supportedCriteria);
		if ((supportedCriteria != null) && !supportedCriteria.isEmpty()) {
			criteriaModel.setCurrentCriterion(supportedCriteria.get(0));
		}
		return criteriaModel;
	}

	/**
	 * Mutates and returns the given model. A criterion absent from its list is ignored, and a null
	 * update returns the model unchanged. A null model yields a new one whose only state is the
	 * update, with an empty criteria list.
	 */
	public FaRCriteriaModel updateModel(FaRCriteriaModel model, ElementCollectorCriteria modelUpdate) {
		FaRCriteriaModel newModel = model;
		if (modelUpdate != null) {
			if (newModel != null) {
				if (newModel.getSearchCriteria().contains(modelUpdate)) {
					newModel.setCurrentCriterion(modelUpdate);
				}
			}
			else {
				newModel = new FaRCriteriaModel(modelUpdate);
			}
		}
		return newModel;
	}

	/**
	 * Overridable lookup, so subclasses can supply criteria without the filtering utility.
	 */
	protected List<ElementCollectorCriteria> getSearchCriteriaDescriptors(String perspectiveId) {
		return UIFilteringUtils.getFilteredSearchCriteriaDescriptors(perspectiveId);
	}

}
