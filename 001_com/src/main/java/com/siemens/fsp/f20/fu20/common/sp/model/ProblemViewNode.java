package com.siemens.fsp.f20.fu20.common.sp.model;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.common.toolmodel.ExtendedBaseNode;
import com.siemens.fsp.f20.fu20.common.utils.Pair;

import java.util.List;

/**
 * Common base class for problem model items.
 */
public abstract class ProblemViewNode extends ExtendedBaseNode {

  /**
   * Read/writable state of node.
   */
  private boolean _readWritable = false;

  /**
   * The line (pair) of values to display in the table.
   */
  private List<Pair<String, String>> _tableLine = null;

  /**
   * The id for this problem.
   */
  private String _problemId = null;

  /**
   * The visibility of this element. Default is visible.
   */
  private boolean _visible = true;

  /**
   * Constructor.
   * 
   * @param problemId
   *          the problem id, must not be null
   * @param element
   *          the element, must not be null
   */
  public ProblemViewNode(final String problemId, final Object element) {
    // The element goes to the base node; the problem id is kept only here and may later be
    // replaced through setProblemId.
    super(element);
    _problemId = problemId;
  }

  /**
   * Returns true if the node is writable by the handler.
   * 
   * @return true if the node is writable else false.
   */
  public boolean isReadWritable() {
    return _readWritable;
  }

  /**
   * Set the read/writable state.
   * 
   * @param readWritable
   *          true if this node is writable otherwise false
   */
  public void setReadWritable(final boolean readWritable) {
    _readWritable = readWritable;
  }

  /**
   * Set the line of values to display in the table.
   * 
   * @param tableLine
   *          the table line to set, must not be null
   */
  public void setTableLine(final List<Pair<String, String>> tableLine) {
    // The list is stored by reference, so later changes by the caller show in this node and in any
    // copy.
    _tableLine = tableLine;
  }

  /**
   * Returns the table line (pair) for this problem.
   * 
   * @return the table line for this problem.
   */
  public List<Pair<String, String>> getValueLine() {
    return _tableLine;
  }

  /**
   * Returns the problem id. Can be null if no id is set.
   * 
   * @return the problem id or null
   */
  public String getProblemId() {
    return _problemId;
  }

  /**
   * Sets the problem id for this problem.
   * 
   * @param problemId
   *          the problem id, must not be null
   */
  public void setProblemId(final String problemId) {
    _problemId = problemId;
  }

  /**
   * Creates a copy of this node without its children, carrying over the table line and the data store, and attaches
   * it to the given parent.
   * 
   * @param newParent
   *          the parent of the copy
   * @return the copy of this node
   */
  public ProblemViewNode copyWithoutChildren(final BaseNode newParent) {
    // Subclasses build the bare node first so the shared state below is applied uniformly to every
    // concrete type.
    final ProblemViewNode copy = createCopy();
    // The copy shares the same list instance as this node rather than a duplicate.
    copy.setTableLine(getValueLine());
    copy.importDataStore(exportDataStore());
    // The parent is set last, after the copy holds all its state.
    copy.setParent(newParent);
    return copy;
  }

  /**
   * creates a copy of the problem view node. Subclasses provide the concrete copy.
   * 
   * @return a copy of the node without child nodes
   */
  abstract ProblemViewNode createCopy();

  /**
   * Is element visible in the tool.
   * 
   * @return true if the element is visible in the tool
   */
  public boolean isElementVisible() {
    return _visible;
  }

  /**
   * Sets the visibility of this element.
   * 
   * @param isVisible
   *          true if this element shall be shown otherwise false
   */
  public void setElementVisible(final boolean isVisible) {
    _visible = isVisible;
  }

}
