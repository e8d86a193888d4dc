package com.siemens.fsp.f20.fu20.core.ui.preferences;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides content for a non-proxy-hosts table.
 */
public class NonProxyHostsContentProvider implements IStructuredContentProvider {

	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		// Do nothing
	}

	/**
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// The elements are copied into a String array, so the table sees a snapshot of the
		// collection as it was when the viewer refreshed.
		if (inputElement instanceof Collection<?>) {
			// inputElement is a collection
			return ((Collection<?>) inputElement).toArray(new String[0]);
		} else {
			// invalid inputElement
			return new String[] {};
		}
	}

	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object,
	 *      java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Do nothing
	}

}
