package com.siemens.fsp.f20.fu20.common.sp.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.List;

/**
 * Root node of the problem view, contains a standard node as element and the pair list for the definition of the tree headlines
 */
public class ProblemsRootNode extends ExtendedBaseNode {
  
  /**
   * Constructor
   * @param element Object
   */
  public ProblemsRootNode(Object element) {
    // The value definitions start as null until set, so readers must handle a missing header
    // definition.
    super(element);
  }

  /**
   * Pair list (id of the column, value of the header line)
   */
  private List<Pair<String, String>> _valueDefinitionPairs = null;

  /**
   * Getter of the value definitions list
   * @return Definition tree headlines
   */  
  public List<Pair<String, String>> getValueDefinitions() {
    return _valueDefinitionPairs;
  }

  /**
   * Setter of the value definitions
   * @param valueDefinitionPairs Pair list (id of the column, value of the header line)
   */
  public void setValueDefinitions(List<Pair<String, String>> valueDefinitionPairs) {
    // The list is stored as given, not copied.
    _valueDefinitionPairs = valueDefinitionPairs;
  }
  
}
