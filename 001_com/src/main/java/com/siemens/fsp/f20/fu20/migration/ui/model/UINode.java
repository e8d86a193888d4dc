package com.siemens.fsp.f20.fu20.migration.ui.model;

/**
 * Base interface for all nodes accessed by migration user interface.
 */
public interface UINode {

  /**
   * Get the text associated with this node.
   * 
   * @return The text.
   */
  String getText();

  /**
   * Get the key of the icon associated with this node.
   * 
   * @return The key of the icon or <code>null</code> if no icon is available.
   */
  String getIconKey();
  
  
}
