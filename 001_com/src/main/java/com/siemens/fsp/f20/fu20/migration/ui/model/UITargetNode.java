package com.siemens.fsp.f20.fu20.migration.ui.model;

import com.siemens.fsp.f20.fu20.migration.model.Flag;
import com.siemens.fsp.f20.fu20.migration.model.NodeParameter;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.migration.ui.utils.MigrationUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;

import java.util.Set;

/**
 * A UI target node.
 * <p>
 * The <code>UITargetNode</code> does not provide own functionality. Instead, it delegates to an instance of
 * {@link TargetNode Node} for purposes of forming hierarchies and storing data. This way, the UI classes that visualize
 * the target are separated from the logic layer.
 * 
 * @see TargetNode
 */
public class UITargetNode extends TargetNode implements UINode {

  /**
   * The related target node
   */
  private final TargetNode _targetNode;

  /**
   * The internal string that defines the text associated with this node
   */
  private String _text;

  /**
   * Cached icon key.
   */
  private String _iconKey;

  /**
   * Constructor. Creates a new UI target node and remembers the <b>targetNode</b> for later usage.
   * 
   * @param targetNode
   *          The target node to remember
   */
  public UITargetNode(final TargetNode targetNode) {
    // A null targetNode is accepted, and text and icon key then stay null. Delegating methods such
    // as isAssignable still dereference _targetNode.
    super(targetNode != null ? targetNode.getObject() : null);
    this._text = null;
    this._iconKey = null;
    this._targetNode = targetNode;
    if (targetNode != null) {
      this._text = internGetText(this._targetNode.getObject());
      this._iconKey = internGetIconKey(this._targetNode);
    }
  }

  /**
   * Key format: the element image key, then ".", then the node's problem mark.
   */
  private String internGetIconKey(final TargetNode targetNode) {
    final StringBuffer elementImageKey = new StringBuffer(PresentationFilteringUtils.getElementImageKey(targetNode
                                                                                                                .getElement(),
                                                                                                        false,
                                                                                                        true));
    elementImageKey.append(".").append(MigrationUIUtils.getProblemMark(targetNode));
    return elementImageKey.toString();
  }

  private String internGetText(final Object element) {
    return EOMElementLabelProvider.getInstance().getText(element);
  }

  /**
   * @see TargetNode#isAssignable()
   */
  @Override
  public boolean isAssignable() {
    return this._targetNode.isAssignable();
  }

  /**
   * @see TargetNode#hasAssignableChildren()
   */
  @Override
  public boolean hasAssignableChildren() {
    return this._targetNode.hasAssignableChildren();
  }

  /**
   * @see TargetNode#hasChildren()
   */
  @Override
  public boolean hasChildren() {
    return this._targetNode.hasChildren();
  }

  /**
   * @see TargetNode#getFlags()
   */
  @Override
  public Set<Flag> getFlags() {
    return this._targetNode.getFlags();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getIconKey() {
    return this._iconKey;
  }

  /**
   * @see TargetNode#getParameter(NodeParameter)
   */
  @Override
  public Object getParameter(final NodeParameter key) {
    return this._targetNode.getParameter(key);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getText() {
    return this._text;
  }

  /**
   * Calls <code>TargetNode#hashCode()</code>
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (this._targetNode == null ? 0 : this._targetNode.hashCode());
    return result;
  }

  /**
   * Calls <code>TargetNode#equals(Object)</code>
   */
  @Override
  public boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    if (object instanceof UITargetNode) {
      return this._targetNode.equals(((UITargetNode) object)._targetNode);
    }
    return false;
  }
}
