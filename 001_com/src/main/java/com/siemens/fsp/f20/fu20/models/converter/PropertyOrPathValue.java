package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * The content model of a property oder simple or structured type property value.
 * </p>
 */
public interface PropertyOrPathValue extends EObject {
	/**
	 * Returns the value of the '<em><b>Property</b></em>' attribute.
	 */
	String getProperty();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue#getProperty
	 * <em>Property</em>}'
	 * attribute.
	 */
	void setProperty(String value);

	/**
	 * Returns the value of the '<em><b>Property Value</b></em>' attribute.
	 */
	String getPropertyValue();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue#getPropertyValue
	 * <em>Property Value</em>}'
	 * attribute.
	 */
	void setPropertyValue(String value);

	/**
	 * Returns the value of the '<em><b>Path</b></em>' attribute.
	 */
	String getPath();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue#getPath
	 * <em>Path</em>}'
	 * attribute.
	 */
	void setPath(String value);

}
