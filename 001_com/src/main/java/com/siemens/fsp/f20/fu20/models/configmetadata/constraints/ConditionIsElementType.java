package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Condition Is Element Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The condition is true for a feature value or the object containing a feature,
 * if the {@link ElementType element type} of the referenced element has the
 * given {@link ElementType type}.
 * </p>
 * <p>
 * The <code>path</code> property contains the path to the feature containing
 * the {@link ElementType element type}; e.g. <code>nextVertex</code>. To
 * reference the value of the containing feature, the path just contains the
 * feature name.
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionIsElementType()
 * @model
 * @generated
 */
public interface ConditionIsElementType extends ConditionType {
	/**
	 * Returns the value of the '
	 * <em><b>Path</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * The <code>path</code> property contains the path to the feature containing
	 * the {@link ElementType element type}; e.g. <code>nextVertex</code>.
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
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionIsElementType_Path()
	 * @model required="true"
	 * @generated
	 */
	String getPath();

	/**
	 * Sets the value of the '{@link ConditionIsElementType#getPath() <em>Path</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Path</em>' attribute.
	 * @see #getPath()
	 * @generated
	 */
	void setPath(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.siemens.fsp.f20.fu20.models.configmetadata.ElementType}.
	 * The default value is <code>"RootModelElement"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ElementType
	 * @see #setType(ElementType)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionIsElementType_Type()
	 * @model default="RootModelElement"
	 * @generated
	 */
	ElementType getType();

	/**
	 * Sets the value of the '{@link ConditionIsElementType#getType() <em>Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ElementType
	 * @see #getType()
	 * @generated
	 */
	void setType(ElementType value);

} // ConditionIsElementType
