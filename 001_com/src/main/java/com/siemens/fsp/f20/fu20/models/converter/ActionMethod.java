package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
* <p>
* An action method is a single method of action that will be executed on an element instance.
* An action method can be null or with a method with a valuid name and parameter values.
* </p>
*/
public interface ActionMethod extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.ActionMethod#getName <em>Name</em>}'
	 * attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Execution Order</b></em>' attribute.
	 */
	ExecutionOrder getExecutionOrder();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.ActionMethod#getExecutionOrder <em>Execution Order</em>}'
	 * attribute.
	 */
	void setExecutionOrder(ExecutionOrder value);

	/**
	 * Returns the value of the '<em><b>Parameters</b></em>' containment reference list.
	 */
	EList<Parameter> getParameters();

}
