package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
* <p>
* 	Root element for the converter model.
* </p>
*/
public interface ConverterRoot extends EObject {
	/**
	 * Returns the value of the '<em><b>Features</b></em>' containment reference list.
	 * 
	 * @see com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties
	 */
	EList<FeatureConverterProperties> getFeatures();

	/**
	 * Returns the value of the '<em><b>Element Types</b></em>' containment reference list.
	 * 
	 * @see com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties
	 */
	EList<ElementTypeConverterProperties> getElementTypes();

	/**
	 * Returns the value of the '<em><b>Dirty</b></em>' attribute.
	 */
	boolean isDirty();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.ConverterRoot#isDirty <em>Dirty</em>}' attribute.
	 * 
	 */
	void setDirty(boolean value);

}
