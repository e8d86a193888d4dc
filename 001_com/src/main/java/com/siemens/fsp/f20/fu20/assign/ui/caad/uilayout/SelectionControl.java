package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.events.KeyListener;

/**
 * Interface for a control with selection capabilities
 * 
 *
 */
public interface SelectionControl {
	/**
	 * 
	 * @param listener the selection listener to add
	 * @see org.eclipse.jface.viewers.Viewer#addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void addSelectionListener(final ISelectionChangedListener listener);
	/**
	 * 
	 * @param listener the selection listener to remove
	 * @see org.eclipse.jface.viewers.Viewer#removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener)
	 */
	public void removeSelectionListener(ISelectionChangedListener listener);
	/**
	 * 
	 * @param object to be refreshed
	 * @param updateLabel 
	 * @see org.eclipse.jface.viewers.ContentViewer#refresh(java.lang.Object, boolean)
	 */
	public void refresh(final Object object, boolean updateLabel);
	/**
	 * 
	 * @param object the input to set
	 * @see org.eclipse.jface.viewers.StructuredViewer#setInput(java.lang.Object)
	 */
	public void setInput(final Object object);
	/**
	 * 
	 * @param element
	 * @see org.eclipse.jface.viewers.TreeViewer#hideChildren(java.lang.Object)
	 */
	public void hideChildren(Object element);
	/**
	 * 
	 * @param element
	 * @see org.eclipse.jface.viewers.TreeViewer#makeChildrenVisible(java.lang.Object)
	 */
	public void makeChildrenVisible(Object element);
	/**
	 * 
	 * @param selection the selectin to set
	 * @see org.eclipse.jface.viewers.StructuredViewer#setSelection(org.eclipse.jface.viewers.ISelection)
	 */
	public void setSelection(final ISelection selection);
	/**
	 * 
	 * @param selectionObject which has to be set
	 */
	public void setSelections(Selections selectionObject);
	/**
	 * 
	 * @param listener
	 */
	public void addKeyListener(KeyListener listener);
	/**
	 * 
	 * @param listener
	 */
	public void removeKeyListener(KeyListener listener);
	/**
	 * 
	 * @return the current selection
	 */
	public ISelection getSelection();
	/**
	 * 
	 * @see org.eclipse.jface.viewers.StructuredViewer#refresh(boolean)
	 */
	public void refresh(boolean updateLabel);
	/**
	 * 
	 * @param filters viewer filters for this tree
	 */
	public void setFilters(ViewerFilter[] filters);
	/**
	 * @param sorter viewer sorters for this tree
	 */
	public void setSorter(ViewerSorter sorter);
	/**
	 * @param listener
	 */
	public void addTreeViewerListener(ITreeViewerListener listener);
	/**
	 * @return the keyboardUpKeySelectionFlag
	 */
	public boolean isKeyboardUpKeySelectionFlag();
	/**
	 * @param keyboardUpKeySelectionFlag the keyboardUpKeySelectionFlag to set
	 */
	public void setKeyboardUpKeySelectionFlag(boolean keyboardUpKeySelectionFlag);
}
