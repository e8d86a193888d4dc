package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * The base type for element conversion rules.
 * </p>
 */
public interface Rule extends EObject {
	/**
	 * Returns the value of the '<em><b>Affected Attributes</b></em>' containment reference list.
	 */
	EList<AffectedAttribute> getAffectedAttributes();

	/**
	 * Returns the value of the '<em><b>Filters</b></em>' containment reference.
	 */
	ElementInstanceFilterList getFilters();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.Rule#getFilters <em>Filters</em>}'
	 * containment reference.
	 */
	void setFilters(ElementInstanceFilterList value);

}
