package com.siemens.fsp.epos.ws.mw;

/**
 * The list object is used to display a list with headline or a single
 * selectable list with bitmap and/or text. Can trigger callback CB_SELECTION.
 */
public interface IList extends IWidget, ISelectable {

	/**
	 * Sets list items.
	 * 
	 * @param newList
	 *            sets new list
	 */
	public void setItems(String[] newList);

	/**
	 * Add the item 'text' into the listobject with the state 'DEFAULT'. As
	 * default it will be added at the end of the List
	 * 
	 * @param text
	 *            test
	 * @return Will return the bmg_object which represents the item.
	 */
	public IListItem addItem(String text);

	/**
	 * Add a item into the list object at position 'index' will raise a program
	 * error if outside the deklared range
	 * 
	 * @param index
	 *            Index where the object should inserted
	 * @param text
	 *            Text of the item
	 * @return Will return the bmg_object which represents the item
	 */
	public IListItem addItem(int index, String text);

	/**
	 * Adds a simple item into the list.
	 * 
	 * @return returns the added item as object
	 */
	public IListItem addItem();

	/**
	 * Adds a simple item into the list.
	 * 
	 * @param index
	 * @return returns the added item as object
	 */
	public IListItem addItem(int index);

	/**
	 * Removes an item from the list on defined index.
	 * 
	 * @param index
	 *            the item index
	 */
	public void removeItem(int index);

	/**
	 * Removes all items.
	 */
	public void removeAll();

	/**
	 * Returns all current list elements.
	 * 
	 * @return list elements
	 */
	public IListItem[] getItems();

	/**
	 * Selects the Object using the reference
	 * 
	 * @param reference
	 * @return the selected item
	 * 
	 */
	public IListItem selectByReference(Object reference);

	/**
	 * Removes the Object using the reference
	 * 
	 * @param reference
	 * @return the removed item
	 * 
	 */
	public IListItem removeByReference(Object reference);

	/**
	 * Get the list attributes
	 * 
	 * @return the attributes
	 */
	public IListAttribute getListAttributes();

	/**
	 * Returns the current selected item, or null if none selected.
	 * 
	 * @return the current selected item
	 */
	public IListItem getSelectedItem();

	/**
	 * The first and last items now inside the visible part of the list.
	 */
	public IListItem getTopItem();

	public IListItem getBottomItem();

	/**
	 * Find the Object by the .reference from IListItem
	 * 
	 * @param reference
	 * @return the item
	 */
	public IListItem findItemByReference(Object reference);

	/**
	 * Return number of items in list.
	 * 
	 * @return item count
	 */
	public int getSize();

	/*******************************************************************************************************************
	 * CURSOR MOVE
	 ******************************************************************************************************************/
	/**
	 * Move the cursor down
	 */
	public void selectNextItem();

	/**
	 * Move the cursor one item up
	 */
	public void selectPreviousItem();

	/**
	 * Move the cursor to the beginning of the list
	 */
	public void selectFirstItem();

	/**
	 * Move the cursor to the end of the list
	 */
	public void selectLastItem();

	/*******************************************************************************************************************
	 * VIEW PORT MOVE
	 ******************************************************************************************************************/
	public void viewPortUp(int whichPort);

	/**
	 * The argument is a row count or row position, counted in list items.
	 */
	public void viewPortDown(int whichPort);

	public void viewPortBottom();

	public void viewPortTop();

	/**
	 * A page is the number of rows visible at one time.
	 */
	public void viewPortPageUp();

	public void viewPortPageDown();

	public void viewPortMoveTo(int whichPort);

	/*******************************************************************************************************************
	 * BOUNDS CHECK
	 ******************************************************************************************************************/
	public boolean isViewPortAtBottom();

	public boolean isViewPortAtTop();

}
