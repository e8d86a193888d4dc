/*
 * Bundles the current modifier state with the tree of element type categories and the list of
 * presentation nodes that drive the section's controls.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;

import java.util.Collections;
import java.util.List;

/**
 * helper and DTO class for criteria modifiers section
 */
public class FaRCriteriaModifiersModel  {

	private FaRCriteriaModifiers _currentState = null;
	/**
	 * Starts as an empty root with a null value, so callers can ask it for children before a real
	 * tree is set.
	 */
	private ExtendedBaseNode _etCategoriesRoot = new ExtendedBaseNode(null);
	/**
	 * Empty and immutable until a builder sets a list; the modifiers builder's update passes this
	 * list to FaRModelUtils.updatePresentationNode by id.
	 */
	private List<PresentationElemNode> _presentation = Collections.emptyList();

	public FaRCriteriaModifiersModel(FaRCriteriaModifiers parameters) {
		_currentState = parameters;
	}

	public FaRCriteriaModifiersModel() {
	}

	public FaRCriteriaModifiers getCurrentState() {
		return _currentState;
	}

	public ExtendedBaseNode getElementTypeCategories() {
		return _etCategoriesRoot;
	}

	public void setCurrentState(FaRCriteriaModifiers currentState) {
		this._currentState = currentState;
	}

	public void setElementTypeCategories(ExtendedBaseNode rootNode) {
		this._etCategoriesRoot = rootNode;
	}

	public List<PresentationElemNode> getPresentation() {
		return _presentation;
	}

	public void setPresentation(List<PresentationElemNode> presentation) {
		_presentation = presentation;
	}
}
