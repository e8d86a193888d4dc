package com.siemens.fsp.f20.fu20.core.ui.interfaces;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * <code>ExtendedSelector</code> extends the <code>Selector</code> interface by introducing soft selection.
 */
public interface ExtendedSelector extends Selector
{
    /**
     * Adds the listener to the collection of listeners reacting on changes in the soft selection.
     * 
     * @param listener the soft selection listener
     * @pre listener != null
     */
    public void addSoftSelectionListener(ISelectionChangedListener listener);

    /**
     * Removes the listener from the collection of listeners reacting on changes in the soft selection.
     * 
     * @param listener the soft selection listener
     * @pre listener != null
     */
    public void removeSoftSelectionListener(ISelectionChangedListener listener);

    /**
     * Returns the soft selection.
     * 
     * @return the soft selection
     * @post result != null
     */
    public ISelection getSoftSelection();

    /**
     * Adds the given object to the soft selection list at the given index
     * 
     * @param boList the object to be added
     * @param index the index where to add the object
     * @pre boList != null
     */
    public void addSoftSelection(ISelection boList, int index);

}
