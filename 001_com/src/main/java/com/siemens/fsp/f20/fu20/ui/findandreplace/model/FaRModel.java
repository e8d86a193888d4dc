/*
 * Plain container through which the builders reach each other's state; the functions builder, for
 * example, reads the criteria and functions models through it. Each of the four section models is
 * null until set, and the getters return the stored instances, so changes to them are seen by
 * every holder.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.model;

/**
 * aggregating entity of all main models for find and replace dialog
 */
public class FaRModel {

	private FaRCriteriaModel _criteriaModel;
	private FaRCriteriaModifiersModel _criteriaModifiersModel;
	private FaRValuesModel _valuesModel;
	private FaRFunctionsModel _functionsModel;

	public FaRCriteriaModel getCriteriaModel() {
		return _criteriaModel;
	}

	public void setCriteriaModel(FaRCriteriaModel criteriaModel) {
		this._criteriaModel = criteriaModel;
	}

	public FaRCriteriaModifiersModel getCriteriaModifiersModel() {
		return _criteriaModifiersModel;
	}

	public void setCriteriaModifiersModel(FaRCriteriaModifiersModel criteriaModifiersModel) {
		this._criteriaModifiersModel = criteriaModifiersModel;
	}

	public FaRValuesModel getValuesModel() {
		return _valuesModel;
	}

	public void setValuesModel(FaRValuesModel valuesModel) {
		this._valuesModel = valuesModel;
	}

	public FaRFunctionsModel getFunctionsModel() {
		return _functionsModel;
	}

	public void setFunctionsModel(FaRFunctionsModel model) {
		this._functionsModel = model;
	}
}
