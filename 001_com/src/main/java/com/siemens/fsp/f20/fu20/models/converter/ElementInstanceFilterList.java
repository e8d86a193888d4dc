package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
* <p>
* A set of element instance filters that contains information of which elements this conversion rule is valid.
* The whole list of element instances is valid if the complete list matches the element instance. 
* </p>
*/
public interface ElementInstanceFilterList extends EObject {
	/**
	 * Returns the value of the '<em><b>Instance Filters</b></em>' containment reference list.
	 */
	EList<ElementInstanceFilter> getInstanceFilters();

}
