package com.siemens.fsp.f20.fu20.common.sp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter model Has a list of filter nodes and one default node.
 */
public class FilterModel {
  /**
   * List of filter nodes
   */
  private List<FilterViewNode> _filterNodes = new ArrayList<>();
  /**
   * Default filter node
   */
  private FilterViewNode _defaultFilterNode = null;

  /**
   * Getter for the filter node list
   * @return List of filter nodes
   */
  public List<FilterViewNode> getFilterNodes() {
    // The live list is returned, so callers add and remove filter nodes directly on it.
    return _filterNodes;
  }

  /**
   * Get the default filter node
   * @return Default filter node
   */
  public FilterViewNode getDefault() {
    return _defaultFilterNode;
  }

  /**
   * Set the default filter node
   * @param filterNode node which should be set as the default node
   */
  public void setDefault(FilterViewNode filterNode) {
    // The default node is not checked to be a member of the filter node list; null clears it.
    _defaultFilterNode = filterNode;
  }

}
