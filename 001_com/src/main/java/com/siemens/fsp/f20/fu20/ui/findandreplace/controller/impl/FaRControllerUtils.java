/*
 * Reads the current choices of a find view and turns them into a FaRParameters object for a find
 * or replace run. Three getters each read the first element of the criterion, modifier or value
 * selector, returning null when that selector is empty, not structured, or holds an object of
 * another type. getParameters combines those choices with the element picked in the element
 * selector and the model root from ModelHolder to set the search root and the first and last
 * element positions. The class is abstract and holds only static methods.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.controller.impl;

import com.siemens.fsp.f20.fu20.common.ui.utils.SelectionUtils;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.findandreplace.FindView;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRCriteriaModifiers;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRValues;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;
import com.siemens.fsp.turia.common.utils.Pair;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

public abstract class FaRControllerUtils {

	/**
	 * Returns null rather than failing when nothing usable is chosen, so getParameters may store a
	 * null criterion.
	 */
	public static ElementCollectorCriteria getSelectedMainCriterion(FindView findView) {
		// Eclipse Assert throws an AssertionFailedException with this message when the view is
		// null.
		Assert.isNotNull(findView,"FaRControllerUtils.getSelectedMainCriterion() > find view cannot be null");
		ElementCollectorCriteria selectedCriterion = null;
		ISelection selection = findView.getCriteriaSelector().getSelection();
		// The emptiness check runs before the cast, and only the first element of a
		// multi-selection is used.
		if (!selection.isEmpty() && selection instanceof IStructuredSelection) {
			Object selectedCriterionObj = ((IStructuredSelection) selection).getFirstElement();
			if (selectedCriterionObj instanceof ElementCollectorCriteria) {
				selectedCriterion = (ElementCollectorCriteria) selectedCriterionObj;
			}
		}
		return selectedCriterion;
	}


	public static FaRCriteriaModifiers getSelectedModifiers(FindView findView) {
		Assert.isNotNull(findView,"FaRControllerUtils.getSelectedModifiers() > find view cannot be null");
		FaRCriteriaModifiers selectedModifiers = null;
		ISelection criteriaModifiersSel = findView.getCriteriaModifierSelector().getSelection();
		if (!criteriaModifiersSel.isEmpty() && criteriaModifiersSel instanceof IStructuredSelection) {
			Object selectedCriteriaModifiersObj = ((IStructuredSelection) criteriaModifiersSel).getFirstElement();
			if (selectedCriteriaModifiersObj instanceof FaRCriteriaModifiers) {
				selectedModifiers = (FaRCriteriaModifiers) selectedCriteriaModifiersObj;
			}
		}
		return selectedModifiers;
	}


	public static FaRValues getSelectedValues(FindView findView) {
		Assert.isNotNull(findView,"FaRControllerUtils.getSelectedValues() > find view cannot be null");
		FaRValues selectedValues = null;
		ISelection valuesSel = findView.getValuesSelector().getSelection();
		if (!valuesSel.isEmpty() && valuesSel instanceof IStructuredSelection) {
			Object selectedValuesObj = ((IStructuredSelection) valuesSel).getFirstElement();
			if (selectedValuesObj instanceof FaRValues) {
				selectedValues = (FaRValues) selectedValuesObj;
			}
		}
		return selectedValues;
	}


	/**
	 * Works in three steps: it copies the three selector choices as they are (each possibly null),
	 * picks the search root, then sets where the walk starts and where it stops.
	 */
	public static FaRParameters getParameters(final FindView view, final Pair<ConfigElementID, ConfigElementID> usecaseParameters) {
		Assert.isNotNull(view,"FaRControllerUtils.getParameters() > find view cannot be null");
		FaRParameters parameters = new FaRParameters();
		ElementCollectorCriteria selectedCriterion = getSelectedMainCriterion(view);
		FaRCriteriaModifiers selectedModifiers = getSelectedModifiers(view);
		FaRValues selectedValues = getSelectedValues(view);
		Selector elementSelector = view.getElementSelector();
		parameters.setFindAndReplaceCriteria(selectedCriterion);
		parameters.setFindAndReplaceCriteriaModifiers(selectedModifiers);
		parameters.setFindAndReplaceValues(selectedValues);
		ConfigElement modelRoot = ModelHolder.getInstance().getModel();
		//Just for safety, it should not be null
		ConfigElementID modelRootCEID = modelRoot!=null ? modelRoot.getID() : null;
		// Example: with no element selected this is null and the start point falls back to the
		// model root ID; with element E selected it is E's ID.
		ConfigElementID selectedElementCEID = getSelectedElementCEID(elementSelector);
		//Selection is the start point
		// if no selection then start from the model root
		ConfigElementID startPointCEID = selectedElementCEID!=null ? selectedElementCEID : modelRootCEID;
		//If modifier 'Entire site' is used then we start search in root 
		// otherwise search starts from the start point (selected element or model root)
		ConfigElementID rootElementCEID;
		// Null modifiers count as not 'entire site'. Example: with E selected and 'entire site'
		// set and no use-case pair, the root is the model root while the original element is E.
		if(selectedModifiers!=null && selectedModifiers.isEntireSiteUsed()){
			rootElementCEID = modelRootCEID;
		}else{
			rootElementCEID = startPointCEID;
		}
		parameters.setRootElementCEID(rootElementCEID);
		// initialize from/till positions
		if(usecaseParameters != null) {
			// use-case says where to start and where to stop
			parameters.setOriginalElementCEID(usecaseParameters.getLeft());
			parameters.setLastElementCEID(usecaseParameters.getRight());
		} else {
			// start from the start point, till is unbounded 
			parameters.setOriginalElementCEID(startPointCEID);
			// Null here means the search has no stop position.
			parameters.setLastElementCEID(null);
		}				
		return parameters;
	}


	/**
	 * Unlike the getters above, a null selector is accepted and yields null. The first selected
	 * object goes to SelectionUtils.getRealSelectedElement with a null second argument, and its
	 * result is returned when not null; a selection that is not a StructuredSelection, or is
	 * empty, gives null.
	 */
	public static ConfigElement getSelectedElement(Selector elementSelector) {
		ConfigElement selectedElement = null;
		if (elementSelector!=null) {
			ISelection elementSel = elementSelector.getSelection();
			if (elementSel instanceof StructuredSelection && !elementSel.isEmpty()) {
				Object selectedElementObj = ((StructuredSelection) elementSel).getFirstElement();
				ConfigElement realElement = SelectionUtils.getRealSelectedElement(selectedElementObj, null);
				if (realElement!=null) {
					selectedElement = realElement;
				}
			}
		}
		return selectedElement;
	}


	/**
	 * Null when no element is resolved, which lets getParameters fall back to the model root.
	 */
	public static ConfigElementID getSelectedElementCEID(Selector elementSelector) {
		ConfigElement selectedElement = getSelectedElement(elementSelector);
		return selectedElement!=null ? selectedElement.getID() : null;
	}
}
