package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.DeviceTypeModel;
import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.ZoneModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.jface.viewers.Viewer;

/**
 * This is a tree content provider which combines the destination and the type
 * hierarchy.
 * 
 * 
 */
public class SelectorContentProvider implements ITreeContentProvider {

	/**
	 * In this ContentProvider this method is just an Dummy.
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		// nothing to do
	}

	/**
	 * Returns the children of the parent element. In this case the
	 * parameter</br> parentElement is an Object, but can only have the class
	 * <b>TreeNode</b>.
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.
	 *      Object)
	 */
	public Object[] getChildren(final Object parentElement) {

		// Null is returned for anything that is not a TreeNode.
		Object[] result = null;

		if (parentElement instanceof TreeNode) {

			List<Object> resultList = new ArrayList<Object>();

			Object[] allChildren = ((TreeNode) parentElement).getChildren();
			// The kind of the whole child list is decided by the first child only; a mixed list is
			// filtered by that kind, and other entries are dropped.
			if ((allChildren != null) && (allChildren.length > 0)
					&& (allChildren[0] instanceof DeviceTypeModel)) {
				// only active device types
				for (int i = 0; i < allChildren.length; i++) {
					if ((allChildren[i] instanceof DeviceTypeModel)
							&& ((DeviceTypeModel) allChildren[i]).isActive()) {
						resultList.add(allChildren[i]);
					}
				}
				result = resultList.toArray();
			} else if ((allChildren != null) && (allChildren.length > 0)
					&& (allChildren[0] instanceof ZoneModel)) {
				// only zones that have visible children
				Object[] childrenOfChild = null;

				for (int i = 0; i < allChildren.length; i++) {
					if ((allChildren[i] instanceof ZoneModel)) {
						// Recursion applies the same filtering to the zone's children, so a zone
						// whose only children are inactive device types is hidden too. Zones that
						// are not TreeNodes yield null and are dropped.
						childrenOfChild = getChildren(allChildren[i]);
						if ((childrenOfChild != null)
								&& (childrenOfChild.length > 0)) {
							resultList.add(allChildren[i]);
						}
					}
				}
				result = resultList.toArray();
			} else {
				result = allChildren;
			}
		}

		return result;
	}

	/**
	 * Returns the elements of the element tree. In this case the parameter
	 * </br><i>inputElement</i> is an Object, but can only have the class
	 * <b>TreeNode</b>.
	 * 
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.
	 *      lang.Object)
	 */
	public Object[] getElements(
			final Object inputElement) {
		// The input element itself is never shown; its filtered children are the roots.
		return getChildren(inputElement);
	}

	/**
	 * Returns the parent of the element. In this case the parameter </br><i>
	 * element</i> is an Object, but can only have the class <b>TreeNode</b>.
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.
	 *      Object)
	 */
	public Object getParent(final Object element) {
		Object result = null;

		if (element instanceof TreeNode) {
			result = ((TreeNode) element).getParent();
		}

		return result;
	}

	/**
	 * Returns if the element tree has children. In this case the parameter
	 * </br><i> element</i> is an Object, but can only have the class
	 * <b>TreeNode</b>.
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.
	 *      Object)
	 */
	public boolean hasChildren(
			final Object element) {
		boolean result = false;

		if (element instanceof TreeNode) {
			Object[] children = ((TreeNode) element).getChildren();
			// Uses the unfiltered children, so a node can report children yet show none after
			// filtering in getChildren.
			result = (children != null) && (children.length > 0);
		}
		return result;
	}

	/**
	 * Nothing to do for this provider.
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.
	 *      Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(
			final Viewer viewer, final Object oldInput, final Object newInput) {
		// nothing to do
	}
}
