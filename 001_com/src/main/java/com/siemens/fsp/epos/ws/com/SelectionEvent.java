package com.siemens.fsp.epos.ws.com;

import com.siemens.fsp.epos.ws.XwList;

/**
 * Window-server wrapper for general selection of an item in a XwList.
 * This is the base interface for mouse-driven selection like single/double clicks.  
 */
public interface SelectionEvent extends MouseEvent
{
  /**
   * This method sets the selected index.
   * In case of multiple selection this is the index of the last selected line!
   * 
   * @param i index to set to getter
   */
  void setSelectedIndex(final int i);

  /**
   * This method returns the selected index.
   * In case of multiple selection this is the index of the last selected line!
   * 
   * @return last selected line 
   */
  int getSelectedIndex();

  /**
   * setter for window server event.
   * @param s     list in which the selection has been made
   */
  void setSelectedWidget(final XwList s);

  /**
   * Returns the list in which the selection has been made.
   * @return      selected list widget
   */
  XwList getSelectedWidget();

}
