package com.siemens.fsp.f20.fu20.common.toolmodel;

import java.util.Collection;

/**
 * The interface for the model provider.
 */
public interface ModelProvider {

  /**
   * Gets the children for the parent nodes.
   * 
   * @param parent
   *            the parent node, never <code>null</code>.
   * @return the collection of children, never <code>null</code>.
   */
  Collection<?> getChildren(Object parent);

  /**
   * Gets the parent for a node. For nodes without a known parent, <code>null</code> can be returned.
   * 
   * @param object
   *            the node.
   * @return the parent object, maybe <code>null</code>.
   */
  Object getParent(Object object);

  /**
   * Returns true if the parent accepts the node as child.
   * 
   * @param parent
   *            the parent object, maybe <code>null</code>.
   * @param child
   *            the child object, never <code>null</code>.
   * @return returns true, if the parent accepts the child.
   */
  boolean accept(Object parent, Object child);
}
