package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.ecore.EObject;

/**
* <p>
* All klasses that can belong to a comment inherit from this klass.
* </p>
*/
public interface Comment extends EObject {
	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.Comment#getComment <em>Comment</em>}' attribute.
	 */
	void setComment(String value);

}
