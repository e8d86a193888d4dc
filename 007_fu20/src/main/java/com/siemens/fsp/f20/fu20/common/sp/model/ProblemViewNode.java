package com.siemens.fsp.f20.fu20.common.sp.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.List;

/**
 * Nodes inside the problem view tree Problem and configurational element nodes should derived from this node.
 */
public abstract class ProblemViewNode extends ExtendedBaseNode {

  /**
   * Readable or editable
   */
  private boolean _readWritable = false;
  /**
   * Pair list contains actual value states
   */
  private List<Pair<String, String>> _tableLine = null;
  /**
   * ProblemId which this node belongs to
   */
  private String _problemId = null;
  /**
   * Visible
   */
  private boolean _visible = true;

  /**
   * Constructor
   * @param problemId Problem id
   * @param element Element of the node
   */
  protected ProblemViewNode(String problemId, Object element) {
    // A new node starts visible and not read-writable, with no value line.
    super(element);
    _problemId = problemId;
  }

  /**
   * Getter for the readable or editable attribute
   * @return true for readable otherwise, if false editable
   */
  public boolean isReadWritable() {
    return _readWritable;
  }

  /**
   * Set the writable attribute
   * @param readWritable true for readable otherwise, if false editable
   */
  public void setReadWritable(boolean readWritable) {
    _readWritable = readWritable;
  }

  /**
   * Setter for the pair list for value handling in the tree table
   * @param tableLine Pair list (columnID, value)
   */
  public void setTableLine(List<Pair<String, String>> tableLine) {
    // The list is stored as given, not copied, so later changes to it show in this node.
    _tableLine = tableLine;
  }

  /**
   * Getter of the pair list
   * @return Pair list (columnID, value)
   */
  public List<Pair<String, String>> getValueLine() {
    return _tableLine;
  }

  /**
   * Getter for the problem id
   * @return Problem id
   */
  public String getProblemId() {
    return _problemId;
  }

  /**
   * Setter for the problem id
   * @param problemId Problem id
   */
  public void setProblemId(String problemId) {
    _problemId = problemId;
  }

  /**
   * Copy the content of the problem node without any children to the new parent
   * @param newParent Node of the new parent
   * @return Copy of the element without any children
   */
  public ProblemViewNode copyWithoutChildren(BaseNode newParent) {
    // The subclass copy supplies type-specific fields; the shared value line and data store are
    // added afterwards.
    ProblemViewNode copy = createCopy();
    // The copy shares the same value line list as this node.
    copy.setTableLine(getValueLine());
    // Data entries are copied into the copy's own map, but the values themselves are shared.
    copy.importDataStore(exportDataStore());
    // Children are not copied; the copy is only attached under the new parent.
    copy.setParent(newParent);
    return copy;
  }

  /**
   * Create a shallow copy of the implemented object
   * @return Copy of the implemented type without any children
   */
  abstract ProblemViewNode createCopy();

  /**
   * Getter of the visible attribute
   * @return Visibility
   */
  public boolean isElementVisible() {
    return _visible;
  }

  /**
   * Setter for the visible attribute
   * @param isVisible true for visible otherwise false
   */
  public void setElementVisible(boolean isVisible) {
    _visible = isVisible;
  }
}
