package com.siemens.fsp.f20.fu20.common.sp.model;

/**
 * Filter node, contains the actual state of the filter and additional attributes.
 */
public class FilterViewNode extends ModelDetailStoreImpl {

  /**
   * Id of the filter node
   */
  private String _id = null;
  /**
   * Active state of the filter node
   */
  private boolean _active = false;
  /**
   * Editable state of the filter node
   */
  private boolean _editable = false;
  /**
   * Order of the tree columns
   */
  private int _order = 0;
  /**
   * Attribute if this filter node should be visible in the view
   */
  private boolean _visible = false;

  /**
   * Constructor
   * @param id Filter id
   * @param order Order of the columns
   * @param editable Attribute if this element could be edited
   * @param visible Visible attribute
   */
  public FilterViewNode(String id, int order, boolean editable, boolean visible) {
    // The active state is not a constructor argument; every new filter node starts inactive.
    _id = id;
    _editable = editable;
    _order = order;
    _visible = visible;
  }

  /**
   * Getter for the filter id
   * @return ID
   */
  public String getId() {
    return _id;
  }

  /**
   * Getter for the active state of the filter node
   * @return true if active otherwise false
   */
  public boolean isActive() {
    return _active;
  }

  /**
   * Getter for the editable state of the filter node
   * @return true if editable otherwise false
   */
  public boolean isEditable() {
    return _editable;
  }

  /**
   * Getter for the order of the column
   * @return Order of the column
   */
  public int getOrder() {
    return _order;
  }

  /**
   * Getter for the visibility of the column
   * @return true = column should be visible
   */
  public boolean isVisible() {
    return _visible;
  }

  /**
   * Setter for the active state of the filter
   * @param selection true = active
   */
  public void setActive(boolean selection) {
    // Only the active state can change after construction; id, order, editable and visible stay
    // fixed.
    _active = selection;
  }
}
