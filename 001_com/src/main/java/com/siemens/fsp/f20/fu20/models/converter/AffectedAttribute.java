package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
* <p>
* Defines the behavior of an attribute that should be affected on a defined event.
* </p>
*/
public interface AffectedAttribute extends EObject {
	/**
	 * Returns the value of the '<em><b>AttributeType</b></em>' attribute.
	 */
	AttributeType getAttributeType();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.AffectedAttribute#getAttributeType <em>Attribute Type</em>}'
	 * attribute.
	 */
	void setAttributeType(AttributeType value);

	/**
	 * Returns the value of the '<em><b>Behavior</b></em>' attribute list.
	 */
	EList<Behavior> getBehavior();

}
