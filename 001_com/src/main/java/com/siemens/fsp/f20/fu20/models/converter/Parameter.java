package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.ecore.EObject;

/**
* <p>
* Represents a method parameter. The parameter methods are implemented during the runtime.
* </p>
*/
public interface Parameter extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.Parameter#getName <em>Name</em>}'
	 * attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.Parameter#getValue <em>Value</em>}'
	 * attribute.
	 */
	void setValue(String value);

}
