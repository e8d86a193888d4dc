/*
 * Holds the find-and-replace search criteria offered to the user and the one currently chosen;
 * both start empty or null until the criteria model builder fills them.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;

import java.util.Collections;
import java.util.List;

/**
 * helper class to store data of the search criteria section
 */
public class FaRCriteriaModel  {

	/**
	 * Null until a criterion is chosen; the builder only sets it to a member of the search
	 * criteria list, except when it creates a model from a single criterion.
	 */
	private ElementCollectorCriteria _currentCriterion = null;
	/**
	 * Starts as an immutable empty list; the setter stores the given reference as is, so it may
	 * become null.
	 */
	private List<ElementCollectorCriteria> _searchCriteria = Collections.emptyList();

	public FaRCriteriaModel() {
	}

	public FaRCriteriaModel(ElementCollectorCriteria criteria) {
		_currentCriterion = criteria;
	}

	public ElementCollectorCriteria getCurrentCriterion() {
		return _currentCriterion;
	}


	public void setCurrentCriterion(ElementCollectorCriteria _currentCriterion) {
		this._currentCriterion = _currentCriterion;
	}


	public List<ElementCollectorCriteria> getSearchCriteria() {
		return _searchCriteria;
	}


	public void setSearchCriteria(List<ElementCollectorCriteria> _searchCriteria) {
		this._searchCriteria = _searchCriteria;
	}
}
