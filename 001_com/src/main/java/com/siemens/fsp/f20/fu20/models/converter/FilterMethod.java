package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
* <p>
* A filter method is a single method of filtering that will be executed to check the validity of an element instance.
* A filter method can be null or with a method with a valuid name and parameter values.
* </p>
*/
public interface FilterMethod extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.FilterMethod#getName <em>Name</em>}'
	 * attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Parameters</b></em>' containment reference list.
	 */
	EList<Parameter> getParameters();

}
