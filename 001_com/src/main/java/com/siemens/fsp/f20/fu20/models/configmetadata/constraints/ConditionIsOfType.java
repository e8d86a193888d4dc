package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Condition Is Of Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The condition is true for a feature of the active constraint’s own EObject if
 * the {@link EOIType element of interest type} of the referenced element has the
 * type as specified in the <code>type</code> property.
 * </p>
 * <p>
 * The <code>path</code> property contains the path to the feature containing
 * the {@link EOIType element of interest type}; e.g. <code>table.columns</code>
 * .To reference the value of the containing feature, the path just contains the
 * feature name.
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionIsOfType()
 * @model
 * @generated
 */
public interface ConditionIsOfType extends ConditionType {
	/**
	 * Returns the value of the '
	 * <em><b>Path</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * The <code>path</code> property contains the path to the feature containing
	 * the {@link EOIType element of interest type}; e.g. <code>table.columns</code>
	 * .
	 * </p>
	 * <p>
	 * To reference the value of the containing feature, the path just contains the
	 * feature name.
	 * </p>
	 * <p>
	 * If the meaning of the '<em>Path</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Path</em>' attribute.
	 * @see #setPath(String)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionIsOfType_Path()
	 * @model default="this" required="true"
	 * @generated
	 */
	String getPath();

	/**
	 * Sets the value of the '{@link ConditionIsOfType#getPath() <em>Path</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Path</em>' attribute.
	 * @see #getPath()
	 * @generated
	 */
	void setPath(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.siemens.fsp.f20.fu20.models.configmetadata.EOIType}.
	 * The default value is <code>"model"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.EOIType
	 * @see #setType(EOIType)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionIsOfType_Type()
	 * @model default="model" required="true"
	 * @generated
	 */
	EOIType getType();

	/**
	 * Sets the value of the '{@link ConditionIsOfType#getType() <em>Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.EOIType
	 * @see #getType()
	 * @generated
	 */
	void setType(EOIType value);

} // ConditionIsOfType
