package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

import com.siemens.fsp.f20.fu20.core.executor.helpers.Datastore;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementCollectorCriteria;

/**
 * FaR Model builder
 *
 */
public class FaRModelBuilder {

    private FaRFunctionsModelBuilder _functionsModelBuilder;
    private FaRCriteriaModelBuilder _criteriaModelBuilder;
    private FaRCriteriaModifiersModelBuilder _criteriaModifiersModelBuilder;
    private FaRValuesModelBuilder _valuesModelBuilder;
    private FaRModel _model;

    /**
        * Constructor for FaR Model Builder.
        * All submodel builders are initialized in the constructor and the initial model is built.
        *
        * @param perspectiveId Perspective ID
        * @param datastore Datastore of current BDV
        */
    public FaRModelBuilder(String perspectiveId, Datastore datastore) {
        // The criteria builder is created first and the values model later reads its current
        // criterion, so initModel must run only after all four builders exist.
        _criteriaModelBuilder = new FaRCriteriaModelBuilder(perspectiveId);
        _functionsModelBuilder = new FaRFunctionsModelBuilder();
        _criteriaModifiersModelBuilder = new FaRCriteriaModifiersModelBuilder(datastore);
        _valuesModelBuilder = new FaRValuesModelBuilder();

        _model = initModel();
    }

    /**
     * Returns the last version of {@link FaRModel} built by this builder.
     * Correct version of the model's instance is ensured by providing correct enum value as a parameter.
     *
     * @param state State of FaR dialog, which results in requested behavior in getting or initializing the model
     * @return Up to-date FaR model.
     */
    public FaRModel getModel(FaRState state) {
        // Only NOT_INITIALIZED rebuilds the model from defaults; every other state returns the
        // cached instance, which the update methods then change in place.
        if (FaRState.NOT_INITIALIZED.equals(state)) {
            _model = initModel();
        }

        return _model;
    }

    /**
     * Builds a new model with data.
     * For every sub-model type, this method calls the get method of the specific
     * builder. Then sets the new data into the model.
     *
     * @return The initialized model with default data.
     */
    protected FaRModel initModel() {
        // Criteria model is fetched before the values model because the values builder reads its
        // current criterion; a null criteria model here would fail inside that builder.
        FaRModel model = new FaRModel();

        FaRCriteriaModel criteriaModel = _criteriaModelBuilder.getModel();
        FaRCriteriaModifiersModel criteriaModifiersModel = _criteriaModifiersModelBuilder.getModel();
        FaRValuesModel valuesModel = _valuesModelBuilder.getModel(criteriaModel);
        FaRFunctionsModel functionsModel = _functionsModelBuilder.getModel();

        model.setCriteriaModel(criteriaModel);
        model.setCriteriaModifiersModel(criteriaModifiersModel);
        model.setValuesModel(valuesModel);
        model.setFunctionsModel(functionsModel);

        return model;
    }

    /**
     * Returns up to-date FaR model for current state and parameters.
     *
     * @param parameters The parameters of actual state of FaR dialog.
     * @param state Indicates what behavior is requested for getting a model.
     * @return Up to-date FaR model.
     */
    public FaRModel getModel(FaRParameters parameters, FaRState state) {
        FaRModel model = getModel(state);

        // With null parameters the cached or freshly built model is returned unchanged, but it
        // still becomes the stored model.
        if (parameters != null) {
            FaRCriteriaModel updatedCriteriaModel = updateCriteriaModel(parameters, model);
            // This path passes the last element ID as the reference element and never resets
            // values, unlike updateModel, which compares criteria first.
            updateCriteriaModifiersModel(parameters, model, updatedCriteriaModel, parameters.getLastElementCEID());
            updateValuesModel(parameters, model, updatedCriteriaModel, false);
            updateFunctionsModel(parameters, model);
        }

        _model = model;

        return model;
    }

    /**
     * Get {@link FaRModel} and updates its sub-models according to parameters, which depend on latest
     * FaR behavior.
     *
     *
     * @param parameters parameters which represents FaR parameters, depending on latest FaR behavior
     * @param state State of FaR dialog, which results in requested behavior in getting or initializing the model
     * @param referenceElementID The unique identifier of the most recently selected element in element tree or null.
     *            For zero-selection search reference element is {@code null}.
     * @return Fully updated FaR model.
     */
    public FaRModel updateModel(FaRParameters parameters, FaRState state,
                                ConfigElementID referenceElementID) {
        FaRModel model = getModel(state);

        if (parameters != null) {
            // need to be FIRST here, before criteria model update
            boolean isMainCriterionChanged =
                    isMainCriterionChanged(model.getCriteriaModel().getCurrentCriterion(), parameters.getFaRCriterion());

            // Criteria are updated before modifiers and values because both read the main
            // criterion from the updated criteria model, not from the old one.
            FaRCriteriaModel updatedCriteriaModel = updateCriteriaModel(parameters, model);

            updateCriteriaModifiersModel(parameters, model, updatedCriteriaModel, referenceElementID);

            // When the main criterion changed, the values builder resets search and replace values
            // to their criterion defaults instead of keeping the user's input.
            updateValuesModel(parameters, model, updatedCriteriaModel, isMainCriterionChanged);

            updateFunctionsModel(parameters, model);
        }

        _model = model;

        return model;
    }

    /**
     * Updates the functions model of the given model.
     * @param parameters FaR parameters
     * @param model FaR model depending on actual state
     */
    protected void updateFunctionsModel(FaRParameters parameters, FaRModel model) {
        // The functions model is updated last, after criteria, modifiers and values have been set
        // on the same model instance.
        FaRFunctionsModel updatedFunctionsModel =
                _functionsModelBuilder.updateModel(model, parameters.getLastElementCEID());
        model.setFunctionsModel(updatedFunctionsModel);
    }

    protected void updateValuesModel(FaRParameters parameters, FaRModel model, FaRCriteriaModel criteriaModel,
                                   boolean isMainCriterionChanged) {
        FaRValuesModel updatesValuesModel = _valuesModelBuilder.updateModel(model.getValuesModel(),
                parameters.getFaRValues(), getMainCriterion(criteriaModel), isMainCriterionChanged);

        model.setValuesModel(updatesValuesModel);
    }

    protected void updateCriteriaModifiersModel(FaRParameters parameters, FaRModel model,
                                               FaRCriteriaModel criteriaModel,
                                               ConfigElementID referenceElementID) {
        FaRCriteriaModifiersModel updatedCriteriaModifiersModel =
                _criteriaModifiersModelBuilder.updateModel(model.getCriteriaModifiersModel(), parameters,
                                                           getMainCriterion(criteriaModel), referenceElementID);

        model.setCriteriaModifiersModel(updatedCriteriaModifiersModel);
    }

    protected FaRCriteriaModel updateCriteriaModel(FaRParameters parameters, FaRModel model) {
        FaRCriteriaModel updatedCriteriaModel =
                _criteriaModelBuilder.updateModel(model.getCriteriaModel(), parameters.getFaRCriterion());
        model.setCriteriaModel(updatedCriteriaModel);

        return updatedCriteriaModel;
    }

    protected ElementCollectorCriteria getMainCriterion(FaRCriteriaModel criteriaModel) {
        // A null criteria model yields a null main criterion, which hides the search and replace
        // values in the values model.
        return criteriaModel != null ? criteriaModel.getCurrentCriterion() : null;
    }

    /**
     * Checks if main criterions differ, also in case when one of them is null.
     */
    protected boolean isMainCriterionChanged(ElementCollectorCriteria currentCriterion,
                                                 ElementCollectorCriteria faRCriterion) {
        // Null on both sides counts as unchanged; null on exactly one side counts as changed.
        return currentCriterion != null ? !currentCriterion.equals(faRCriterion) : faRCriterion != null;
    }

    protected FaRFunctionsModelBuilder getFunctionsModelBuilder() {
        return _functionsModelBuilder;
    }

    /**
     * These protected setters let subclasses swap a sub-builder; a swap after construction does
     * not affect the model already built until the next NOT_INITIALIZED request.
     */
    protected void setFunctionsModelBuilder(FaRFunctionsModelBuilder functionsModelBuilder) {
        this._functionsModelBuilder = functionsModelBuilder;
    }

    protected FaRCriteriaModelBuilder getCriteriaModelBuilder() {
        return _criteriaModelBuilder;
    }

    protected void setCriteriaModelBuilder(FaRCriteriaModelBuilder criteriaModelBuilder) {
        this._criteriaModelBuilder = criteriaModelBuilder;
    }

    protected FaRCriteriaModifiersModelBuilder getCriteriaModifiersModelBuilder() {
        return _criteriaModifiersModelBuilder;
    }

    protected void setCriteriaModifiersModelBuilder(
            FaRCriteriaModifiersModelBuilder criteriaModifiersModelProvider) {
        this._criteriaModifiersModelBuilder = criteriaModifiersModelProvider;
    }

    protected FaRValuesModelBuilder getValuesModelBuilder() {
        return _valuesModelBuilder;
    }

    protected void setValuesModelBuilder(FaRValuesModelBuilder valuesModelProvider) {
        this._valuesModelBuilder = valuesModelProvider;
    }

}
