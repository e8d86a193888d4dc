package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.ecore.EObject;

/**
* <p>
* Moves a FACILITY-X sub-tree (feature, element or element instance) from one path to another. 
* This may be partially required because of engineering enhancements. This rule is not allowed to move elements or element instances to another <ObjectTyoeInstanceSet>.
* </p>
*/
public interface Move extends EObject {
	/**
	 * Returns the value of the '<em><b>Partner Path</b></em>' attribute.
	 * <p>
	 * Path on the partner side.
	 * </p>
	 */
	String getPartnerPath();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.Move#getPartnerPath <em>Partner Path</em>}'
	 * attribute.
	 */
	void setPartnerPath(String value);

	/**
	 * Returns the value of the '<em><b>Metadata Version From Inclusive</b></em>' attribute.
	 */
	String getMetadataVersionFromInclusive();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.Move#getMetadataVersionFromInclusive <em>Metadata Version From Inclusive</em>}'
	 * attribute.
	 */
	void setMetadataVersionFromInclusive(String value);

	/**
	 * Returns the value of the '<em><b>Metadata Version To Inclusive</b></em>' attribute.
	 */
	String getMetadataVersionToInclusive();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.Move#getMetadataVersionToInclusive <em>Metadata Version To Inclusive</em>}'
	 * attribute.
	 */
	void setMetadataVersionToInclusive(String value);

	/**
	 * Returns the value of the '<em><b>Instance Path</b></em>' attribute.
	 * <p>
	 * Path in this instance.
	 * </p>
	 */
	String getInstancePath();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.Move#getInstancePath <em>Instance Path</em>}'
	 * attribute.
	 */
	void setInstancePath(String value);

}
