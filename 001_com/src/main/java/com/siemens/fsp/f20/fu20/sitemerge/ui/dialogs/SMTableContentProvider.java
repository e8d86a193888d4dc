package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the site merge tables; provides the elements of an ArrayList input.
 */
public class SMTableContentProvider implements IStructuredContentProvider {

	/**
	 * Default constructor
	 */
	public SMTableContentProvider() {
		super();
	}

	/**
	 * Method called by the framework to get the elements out of the input for the set of elements.
	 * 
	 * @param inputElement
	 *            input object
	 * @return array of ContentElements
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// Only an ArrayList input yields rows. Any other input, including null or another List
		// type, yields one row holding an empty string, which the label provider renders as blank
		// cells.
		Object[] result = null;

		// extract input array
		if (inputElement instanceof ArrayList) {
			ArrayList<?> inputList = (ArrayList<?>) inputElement;
			result = inputList.toArray();
		} else {
			result = new String[] { "" };
		}

		return result;
	}

	/**
	 * Required for IStructuredContentProvider but not being used here
	 *
	 */
	@Override
	public void dispose() {
		// nothing to do
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing to do
	}

}
