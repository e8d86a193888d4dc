package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.ecore.EObject;

/**
* <p>
* The element conversion data for element instances for the string and mapping representations.
* </p>
*/
public interface MappingData extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.MappingData#getName
	 * <em>Name</em>}'
	 * attribute.
	 */
	void setName(String value);

}
