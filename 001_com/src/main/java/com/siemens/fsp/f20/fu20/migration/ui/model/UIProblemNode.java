package com.siemens.fsp.f20.fu20.migration.ui.model;

import com.siemens.fsp.f20.fu20.common.ui.adapters.StatusLineProblemsLabelProvider;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.ui.utils.MigrationUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.util.List;

/**
 * A UI node describing the problems of the selected nodes.
 */
public class UIProblemNode implements UINode {

  /**
   * Used when zero or several nodes are selected, so no problem text is shown for them.
   */
  private static final String TEXT_FOR_MULTIPLE_AND_NO_SOURCE_ELEMENTS = "";

  /**
   * The internal string that defines the text associated with this node
   */
  private final String _text;
  
  
  /**
   * nodes must not be null. The text is computed once here and does not follow later changes to
   * the nodes.
   */
  public UIProblemNode(List<? extends Node> nodes) {
    this._text = internGetText(nodes);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getText() {
    return this._text;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String getIconKey() {
    return null;
  }

  /**
   * Compute and return the problem text of the given nodes.
   * @param nodes  - The selected nodes
   * @return the problem text of the single node, or an empty text for none or multiple nodes.
   */
  private String internGetText(List<? extends Node> nodes) {
    String text = TEXT_FOR_MULTIPLE_AND_NO_SOURCE_ELEMENTS;
    // Problems are reported only for exactly one selected node.
    if (nodes.size() == 1) {
      // only one element, get its problems description
      List<ModelProblem> problems = MigrationUIUtils.getNodeProblems(nodes.get(0));
      text = StatusLineProblemsLabelProvider.getTextForProblems(problems);
    }
    return text;
  }
}
