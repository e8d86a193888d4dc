package com.siemens.fsp.f20.fu20.common.sp.model;

/**
 * Model for the show problems view. Contains problems model, the filter model and the state
 */
public class ShowProblemsModel extends ModelDetailStoreImpl {
  /**
   * Filter model
   */
  private FilterModel _filterModel = null;
  /**
   * Filter for the column types
   */
  private FilterModel _columnTypeFilterModel = null;
  /**
   * Problem view model
   */
  private ProblemsRootNode _problemsRootNode = null;
  /**
   * Current state of the model
   */
  private ShowProblemsModelState _state = ShowProblemsModelState.INVALID;
  
  
  /**
   * Getter for the filter model
   * @return Filter model
   */
  public FilterModel getFilterModel() {
    // The filter model, column type filter model and problems model all start as null until set.
    return _filterModel;
  }

  /**
   * Getter for the column type filter model
   * @return Column type filter model
   */
  public FilterModel getColumnTypeFilterModel() {
    return _columnTypeFilterModel;
  }

  /**
   * Getter for the problems root node
   * @return Problems root node
   */
  public ProblemsRootNode getProblemsModel() {
    return _problemsRootNode;
  }

  /**
   * Getter for the current model state
   * @return Model state
   */
  public ShowProblemsModelState getModelState() {
    return _state;
  }

  /**
   * Setter for the filter model
   * @param filterModel Filter model
   */
  public void setFilterModel(FilterModel filterModel) {
    _filterModel = filterModel;
  }

  /**
   * Setter for the column type filter model
   * @param columnTypeFilterModel Column type filter model
   */
  public void setColumnTypeFilterModel(FilterModel columnTypeFilterModel) {
    _columnTypeFilterModel = columnTypeFilterModel;
  }

  /**
   * Setter for the problems model
   * @param problemsRootNode the problems model
   */
  public void setProblemsModel(ProblemsRootNode problemsRootNode) {
    _problemsRootNode = problemsRootNode;
  }

  /**
   * Setter for the model state
   * @param state Model state
   */
  public void setModelState(ShowProblemsModelState state) {
    // The state starts as INVALID and is never changed by the setters for the filter models or the
    // problems model.
    _state = state;
  }

}
