package com.siemens.fsp.f20.fu20.common.sp.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.common.utils.Pair;

import java.util.List;

/**
 * Common class for root problem model item (node).
 */
public class ProblemsRootNode extends ExtendedBaseNode {

  /**
   * Constructor.
   * 
   * @param element
   *          the configuration for this node
   */
  public ProblemsRootNode(final Object element) {
    super(element);
  }

  /**
   * List of value definition pairs.
   */
  private List<Pair<String, String>> _valueDefinitionPairs;

  /**
   * Returns the value definitions. Can be null in case there are no definitions.
   * 
   * @return the valueDefinitionPairs or null
   */
  public List<Pair<String, String>> getValueDefinitions() {
    // Returns the stored list itself, so callers changing it change this node's definitions.
    return _valueDefinitionPairs;
  }

  /**
   * Sets the value definitions.
   * 
   * @param valueDefinitionPairs
   *          the valueDefinitionPairs to set, must not be null
   */
  public void setValueDefinitions(final List<Pair<String, String>> valueDefinitionPairs) {
    _valueDefinitionPairs = valueDefinitionPairs;
  }
}
