package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;

import java.util.Collections;
import java.util.List;

/**
 * Model indicating which elements are enabled for the UI representation of values dialog part.
 *
 */
public class FaRValuesModel {

    private ElementCollectorCriteria _criterion;
    /**
     * Starts as an immutable empty list, so calling add on it before setPresentation throws
     * UnsupportedOperationException; updates on it do nothing, since no node is found.
     */
    private List<PresentationElemNode> _presentation = Collections.emptyList();
    private FaRValues _currentState;

    /**
     * Constructor for this class.
     */
    public FaRValuesModel() {
    }

    /**
     * Constructor which use given {@link FaRValues} parameters to build the {@link FaRValuesModel}.
     *
     * @param parameters FaR values for initializing instance of current model.
     */
    public FaRValuesModel(FaRValues parameters) {
        // Presentation stays the empty list and criterion stays null for models built this way.
        this._currentState = parameters;
    }

    /**
     * @return Selected search criterion. Used to check which values must be presented in dialog.
     */
    public ElementCollectorCriteria getCriterion() {
        return _criterion;
    }

    /**
     * Sets the {@link FaRValuesModel#_criterion} with given criterion.
     *
     * @param criterion
     *            ({@link ElementCollectorCriteria}) criterion for FaR model
     */
    public void setCriterion(ElementCollectorCriteria criterion) {
        this._criterion = criterion;
    }

    /**
     * @return Current state of Values portion, including the search and replace values.
     */
    public FaRValues getCurrentState() {
        return _currentState;
    }

    /**
     * Sets the {@link FaRValuesModel#_currentState} with given {@link FaRValues} which holds
     * information about current dialog state.
     *
     * @param currentState
     *            ({@link FaRValues})
     */
    public void setCurrentState(FaRValues currentState) {
        this._currentState = currentState;
    }

    /**
     * @return List of {@link PresentationElemNode}s which holds the representation of all Values portion
     *         elements used for FaR functions.
     */
    public List<PresentationElemNode> getPresentation() {
        return _presentation;
    }

    /**
     * Sets the {@link FaRValuesModel#_presentation} with given presentation which lists all the elements
     * used for Values portion logic.
     *
     * @param presentation
     *            ({@link List} with {@link PresentationElemNode} elements which are the UI
     *            representation of concrete UI elements.)
     */
    public void setPresentation(List<PresentationElemNode> presentation) {
        // The list is kept by reference, so later changes to the caller's list show up in the
        // model.
        this._presentation = presentation;
    }

}
