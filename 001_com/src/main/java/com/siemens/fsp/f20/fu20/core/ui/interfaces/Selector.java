package com.siemens.fsp.f20.fu20.core.ui.interfaces;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 *
 * <code>Selector</code> is the common interface for a list like GUI element with selection utilities. 
 * 
 */
public interface Selector extends Presentable
{
    /**
     * Adds a listener, which is interested in receiving change notifications about the selection of <code>Selector</code>.
     * 
     * @param listener is a listener interested in receiving notifications
     */
	public void addSelectionListener(ISelectionChangedListener listener);

    /**
     * Removes a listener for selection changes from <code>Selector</code>
     * 
     * @param listener is the listener to be removed
     */
	public void removeSelectionListener(ISelectionChangedListener listener);

    /**
     * Returns the current selection
     * 
     * @return the current selection
     */
	public ISelection getSelection();

    /**
     * Sets the current selection
     * 
     * @param currentSelection the new selection
     */
	public void setSelection(ISelection currentSelection);
	
	/**
     * Applies filter matchings of key, value pair
     * 
     *@param key - the filter key attribute (i.e. sRole)
     *@param value - the filter attribute value (i.e. DGN) 
     */
	public void filterValue(String key, String value);
}
