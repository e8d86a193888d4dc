package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Condition Prop Has Value</b></em>'. <!-- end-user-doc -->
 * <p>
 * The condition is true if the property referenced by <code>property</code>
 * has the expected {@link #getValue() value}, or the value of the property
 * found at {@link #getValueFromPath() valueFromPath}.
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionPropHasValue()
 * @generated
 */
public interface ConditionPropHasValue extends ConditionProp {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The <code>value</code> property is used to determine if the property has
	 * directly the expected value.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionPropHasValue_Value()
	 * @model
	 * @generated
	 */
	String getValue();

	/**
	 * <!-- begin-user-doc -->
	 * @return the expected value as an object of the property's type
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	Object getValueObj();

	/**
	 * Sets the value of the '{@link ConditionPropHasValue#getValue() <em>Value</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '
	 * <em><b>Value From Path</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * The <code>valueFromPath</code> property is used to get a property by the path
	 * and compare it to the value of the current active property.
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 *
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionPropHasValue_ValueFromPath()
	 * @model
	 * @generated
	 */
	String getValueFromPath();

	/**
	 * Sets the value of the '{@link ConditionPropHasValue#getValueFromPath() <em>Value From Path</em>}' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Value From Path</em>' attribute isn't clear, there
	 * really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Value From Path</em>' attribute.
	 * @see #getValueFromPath()
	 * @generated
	 */
	void setValueFromPath(String value);

} // ConditionPropHasValue
