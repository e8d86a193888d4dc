/*
 * Holds the Find and Replace dialog's current inputs as a plain mutable bean with no validation,
 * so every field stays null until its setter is called. FaRModelBuilder reads the criterion, the
 * values and the last element ID from it to refresh each sub-model, and skips all updates when the
 * whole object is null.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;

/**
 * FindAndReplace execution parameters.
 *
 */
public class FaRParameters {
    private FaRCriteriaModifiers _faRCriteriaModifiers;
    private FaRValues _findAndReplaceValues;
    private ConfigElementID _lastElementCEID;
    private ConfigElementID _rootElementCEID;
    private ConfigElementID _originalElementCEID;
    /**
     * Written by setFindAndReplaceCriteria and read by getFaRCriterion. When
     * FaRModelBuilder.updateModel sees it differ from the model's current criterion, the searched
     * and replace values are reset to empty.
     */
    private ElementCollectorCriteria _searchCriterion;


    public ElementCollectorCriteria getFaRCriterion() {
        return _searchCriterion;
    }

    public FaRCriteriaModifiers getFaRCriteriaModifiers() {
        return _faRCriteriaModifiers;
    }

    public FaRValues getFaRValues() {
        return _findAndReplaceValues;
    }

    /**
     * FaRModelBuilder.getModel(parameters, state) passes this as the reference element for
     * criteria modifiers, and the functions model is always updated with it.
     */
    public ConfigElementID getLastElementCEID() {
        return _lastElementCEID;
    }

    public ConfigElementID getRootElementCEID() {
        return _rootElementCEID;
    }
    public ConfigElementID getOriginalElementCEID() {
        return _originalElementCEID;
    }

    public void setFindAndReplaceCriteria(ElementCollectorCriteria searchCriterion) {
        this._searchCriterion = searchCriterion;
    }

    public void setFindAndReplaceCriteriaModifiers(FaRCriteriaModifiers findAndReplaceCriteriaModifiers) {
        this._faRCriteriaModifiers = findAndReplaceCriteriaModifiers;
    }

    public void setFindAndReplaceValues(FaRValues findAndReplaceValues) {
        this._findAndReplaceValues = findAndReplaceValues;
    }

    public void setLastElementCEID(ConfigElementID lastElementCEID) {
        this._lastElementCEID = lastElementCEID;
    }

    public void setRootElementCEID(ConfigElementID rootElementCEID) {
        this._rootElementCEID = rootElementCEID;
    }
    public void setOriginalElementCEID(ConfigElementID originalElementCEID) {
        this._originalElementCEID = originalElementCEID;
    }

}
