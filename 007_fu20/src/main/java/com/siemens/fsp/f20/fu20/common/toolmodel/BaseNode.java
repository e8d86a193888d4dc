package com.siemens.fsp.f20.fu20.common.toolmodel;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.TreeSet;

/**
 * This class represents a basic tree model entry.
 */
public class BaseNode {

  // the domain object for this BaseNode
  private Object          _object          = null;

  // the collection of child nodes
  private final Collection<BaseNode>    _children;

  // the parent node
  private BaseNode        _parent;

  /**
   * Creates a new BaseNode for the specified object.
   * 
   * @param obj
   *            the object for this node, never <code>null</code>
   * 
   */
  public BaseNode(final Object obj) {
    this(obj, null);
  }

  /**
   * Creates a new BaseNode for the specified object and with the passed child
   * comparator.
   * 
   * @param obj
   *            the object for this node, never <code>null</code>.
   * @param comparator
   *            the child comparator to use.
   */
  public BaseNode(final Object obj, final Comparator<BaseNode> comparator) {
    // A null comparator keeps children in insertion order in a LinkedList; otherwise the TreeSet
    // orders them and treats children that compare as equal as duplicates.
    _children = comparator == null ? new LinkedList<BaseNode>() : new TreeSet<BaseNode>(comparator);
    _object = obj;
  }

  /**
   * Returns the direct child nodes.
   * 
   * @return the unmodifiable collection of children, never <code>null</code>.
   */
  public Collection<BaseNode> getChildren() {
    return Collections.unmodifiableCollection(_children);
  }

  /**
   * Recursively collects all descendant nodes of this node.
   * 
   * @return the collection of children, never <code>null</code>.
   */
  public Collection<BaseNode> getAllChildren() {
    Collection<BaseNode> collectedChildren = new LinkedList<BaseNode>();
    collectAllChildren(_children, collectedChildren);
    return collectedChildren;
  }

  /**
   * Each level is added before its descendants, so the result lists all children of one node
   * before any grandchild of that node.
   */
  private void collectAllChildren(final Collection<BaseNode> children, final Collection<BaseNode> collectedChildren) {
    collectedChildren.addAll(children);
    for (BaseNode child : children) {
      collectAllChildren(child.getChildren(), collectedChildren);
    }
  }

  /**
   * Gets the parent node. Root nodes have no parent.
   * 
   * @return the parent node, maybe <code>null</code> if the node represents a
   *         root node.
   */
  public BaseNode getParent() {
    return _parent;
  }

  /**
   * Returns <code>true</code> if this node has child nodes.
   * 
   * @return <code>true</code> if this node has child nodes, <code>false</code>
   *         if the node is a leaf, i.e. has no children.
   */
  public boolean hasChildren() {
    return _children.size() == 0 ? false : true;
  }

  /**
   * Adds a new child node.
   * 
   * @param child
   *            the child node, never <code>null</code>.
   */
  public void addChild(final BaseNode child) {
    // Removing first keeps one entry per equal node; since equality is by wrapped object, a new
    // node for the same object replaces the old one and moves to the end of a LinkedList.
    _children.remove(child); // in case of double operation.
    _children.add(child);
  }

  /**
   * Replaces the existing children with the passed children.
   * 
   * @param children
   *            the collection of children, never <code>null</code>.
   */
  public void setChildren(final Collection<BaseNode> children) {
    removeAllChildren();
    // Children are added without touching their parent links; callers must set those themselves.
    _children.addAll(children);
  }

  /**
   * Sets the parent.
   * 
   * @param parent
   *            the parent, never <code>null</code>.
   */
  public void setParent(final BaseNode parent) {
    _parent = parent;
  }

  /**
   * Gets the node which wraps the specified element. This node is checked
   * first, then all of its descendant nodes.
   * 
   * @param seekedObject
   *            the object to search, never <code>null</code>.
   * @return the node for the element, maybe <code>null</code> if this node or
   *         its children do not wrap the seeked element.
   */

  public BaseNode getNodeForElement(final Object seekedObject) {
    // Throws NullPointerException if this node was built with a null object.
    if (_object.equals(seekedObject)) {
      return this;
    } else {
      for (BaseNode node : getAllChildren()) {
        // A descendant wrapping null throws NullPointerException here.
        if (node.getObject().equals(seekedObject)) {
          return node;
        }
      }
    }
    return null;
  }

  /**
   * Clears the collection of child nodes.
   */
  public void removeAllChildren() {
    _children.clear();
  }

  @Override
  public boolean equals(final Object obj) {

    if (this == obj) {
      return true;
    } else if (obj instanceof BaseNode && ((BaseNode) obj).getObject() != null) {
      // Two nodes are equal when their wrapped objects are equal; the comparator and children play
      // no part.
      return ((BaseNode) obj).getObject().equals(_object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Kept consistent with equals by hashing only the wrapped object; a null object throws here.
    return _object.hashCode();
  }

  /**
   * The domain object, which is wrapped by this node.
   * 
   * @return the domain object, never <code>null</code>.
   */
  public Object getObject() {
    return _object;
  }
}
