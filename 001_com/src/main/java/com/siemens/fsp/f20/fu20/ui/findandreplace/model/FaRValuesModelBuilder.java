package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Provider for values part of {@link FaRModel}.
 *
 */
public class FaRValuesModelBuilder {

    /**
     * Returns default model for {@link FaRValuesModel} with default criterion which depends on current
     * criteria model.<br>
     *
     * @param criteriaModel Criteria model (see {@link FaRCriteriaModel}) whose currently selected criterion
     *          is used for model setup
     * @return {@link FaRValuesModel} model's default instance
     */
    public FaRValuesModel getModel(FaRCriteriaModel criteriaModel) {
        FaRValuesModel valuesModel = new FaRValuesModel();

        // Defaults are the empty string for both values and both flags off, so a fresh dialog
        // shows empty fields.
        FaRValues values = new FaRValues();
        values.setAnyValue(false);
        values.setIsNotDefined(false);
        values.setSearchedValue(FaRModelConstants.NO_VALUE);
        values.setReplaceValue(FaRModelConstants.NO_VALUE);

        valuesModel.setCurrentState(values);

        // A LinkedList is used so the presentation is mutable, unlike the empty default list in
        // the model.
        List<PresentationElemNode> presentation = new LinkedList<PresentationElemNode>();

        // SEARCH value
        presentation.add(new PresentationElemNode(Integer.valueOf(1134), true, true, true));
        // REPLACE value
        presentation.add(new PresentationElemNode(Integer.valueOf(1135), true, true, false));

        valuesModel.setPresentation(presentation);

        // for new criteria model, save its criterion for fast access instead of getting it each time
        valuesModel.setCriterion(criteriaModel.getCurrentCriterion());

        return valuesModel;
    }

    /**
     * Updates given representation elements in given model, based on updated model and given {@link ElementCollectorCriteria}.
     *
     * @param model FaR values model from latest FaR state
     * @param modelUpdate FaR values representation from latest FaR state
     * @param newMainCriterion FaR criterion from latest FaR state
     * @param isReset defines if reset of values is needed
     * @return updated FaR Values model
     */
    public FaRValuesModel updateModel(FaRValuesModel model, FaRValues modelUpdate,
                                      ElementCollectorCriteria newMainCriterion, boolean isReset) {
        // At least one input must be non-null; with a model and null update the old state is kept
        // and only presentation flags change.
        Assert.isTrue(model != null || modelUpdate != null);

        FaRValuesModel newModel = model;

        if (modelUpdate != null) {
            if (newModel != null) {
                newModel.setCurrentState(modelUpdate);
            } else {
                // there was no model yet, use given state
                newModel = new FaRValuesModel(modelUpdate);
            }

            if (newMainCriterion != null) {
                updateCriterion(modelUpdate, newMainCriterion, isReset, newModel);
            }
        }

        // A null model gives an empty list, so the presentation update below does nothing instead
        // of failing.
        List<PresentationElemNode> presentation = newModel != null ? newModel.getPresentation()
                : Collections.<PresentationElemNode> emptyList();

        // update presentation according to criterion
        boolean isSearchPresented = newMainCriterion != null;
        // Both nodes are always deselected here; the search node is presented and active whenever
        // any criterion is set.
        FaRModelUtils.updatePresentationNode(presentation, 1134, isSearchPresented,
                                             isSearchPresented, false);

        // only criterion types 3 and 4 present a replace value
        boolean isReplacePresented = newMainCriterion != null
                && (3 == newMainCriterion.getType()
                        || 4 == newMainCriterion.getType());
        FaRModelUtils.updatePresentationNode(presentation, 1135, isReplacePresented,
                                             isReplacePresented, false);

        return newModel;
    }

    private void updateCriterion(FaRValues modelUpdate, ElementCollectorCriteria newMainCriterion, boolean isReset, FaRValuesModel newModel) {
        newModel.setCriterion(newMainCriterion);

        // default to no value
        Object replaceValue = FaRModelConstants.NO_VALUE;
        Object searchedValue = FaRModelConstants.NO_VALUE;

        // Types 2 and 1 force fixed search values regardless of the reset flag or user input, and
        // the replace value is cleared.
        if (newMainCriterion.getType() == 2) {
            searchedValue = "IdentifiedElement";
        } else if (newMainCriterion.getType() == 1) {
            searchedValue = Collections.singletonList(Severity.ERROR.toString());
        } else if (!isReset) {
            searchedValue = modelUpdate.getSearchedValue() != null ? modelUpdate.getSearchedValue()
                    : FaRModelConstants.NO_VALUE;
            replaceValue = modelUpdate.getReplaceValue() != null ? modelUpdate.getReplaceValue()
                    : FaRModelConstants.NO_VALUE;
        }

        // Writes into the current state, which is the modelUpdate object itself, so the caller's
        // FaRValues is also changed.
        newModel.getCurrentState().setSearchedValue(searchedValue);
        newModel.getCurrentState().setReplaceValue(replaceValue);
    }

}
