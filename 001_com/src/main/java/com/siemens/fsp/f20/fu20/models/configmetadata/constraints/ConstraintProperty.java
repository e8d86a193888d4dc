package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Property</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The property <code>minValue</code> specifies the minimum allowed value (
 * <tt>>=</tt>) of the property.
 * </p>
 *
 *
 * <p>
 * The <code>maxValue</code> denotes the maximum allowed value (
 * <tt><=</tt>) of the property.
 * </p>
 *
 *
 * <p>
 * The <code>allowedValues</code> specifies a <i>list</i> of allowed values for
 * a property of type <i>string</i>. A property value <i>must</i> match
 * one of the given <code>allowedValues</code>, and it must not match one of the
 * {@link #getNotAllowedValues forbidden values} (<i>not optional</i>).
 *
 * <ul>
 * <li>A match of the value(s) with a (NOT_)ALLOWED_VALUE is performed using
 * <i>equals</i>.</li>
 * <li>If a property value is a concatenation of several allowed values using
 * commas (NO space after the comma is allowed), the value is still allowed.</li>
 * </ul>
 * </p>
 *
 *
 * <p>
 * The property <code>isUniqueValue</code> is used to indicate whether the
 * <em>value</em> of a property must be unique within the context of a given
 * {@link ElementType element type}.
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintProperty()
 * @model
 * @generated
 */
public interface ConstraintProperty extends ConstraintFeature {
	/**
	 * Returns the value of the '<em><b>Min Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The property <code>minValue</code> specifies the minimum allowed value (
	 * <tt>>=</tt>) of the property.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Min Value</em>' attribute.
	 * @see #setMinValue(String)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintProperty_MinValue()
	 * @model
	 * @generated
	 */
	String getMinValue();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintProperty#getMinValue() <em>Min Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Min Value</em>' attribute.
	 * @see #getMinValue()
	 * @generated
	 */
	void setMinValue(String value);

	/**
	 * Returns the value of the '<em><b>Max Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The <code>maxValue</code> denotes the maximum allowed value (
	 * <tt><=</tt>) of the property.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Value</em>' attribute.
	 * @see #setMaxValue(String)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintProperty_MaxValue()
	 * @model
	 * @generated
	 */
	String getMaxValue();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintProperty#getMaxValue() <em>Max Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Value</em>' attribute.
	 * @see #getMaxValue()
	 * @generated
	 */
	void setMaxValue(String value);

	/**
	 * Returns the value of the '<em><b>Allowed Values</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The <code>allowedValues</code> specifies a <i>list</i> of allowed values for
	 * a property of type <i>string</i>. A property value <i>must</i> match
	 * one of the given <code>allowedValues</code>, and it must not match one of the
	 * {@link #getNotAllowedValues forbidden values} (<i>not optional</i>).
	 *
	 * <ul>
	 * <li>A match of the value(s) with a (NOT_)ALLOWED_VALUE is performed using
	 * <i>equals</i>.</li>
	 * <li>If a property value is a concatenation of several allowed values using
	 * commas (NO space after the comma is allowed), the value is still allowed.</li>
	 * </ul>
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Allowed Values</em>' attribute list.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintProperty_AllowedValues()
	 * @model unique="false"
	 * @generated
	 */
	EList<String> getAllowedValues();

	/**
	 * Returns the value of the '<em><b>Is Unique Value</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The property <code>isUniqueValue</code> is used to indicate whether the
	 * <em>value</em> of a property must be unique within the context of a given
	 * {@link ElementType element type}.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Is Unique Value</em>' attribute.
	 * @see #setIsUniqueValue(Boolean)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintProperty_IsUniqueValue()
	 * @model default="false"
	 * @extendedMetaData name="isUniqueValue" kind="attribute"
	 * @generated
	 */
	Boolean getIsUniqueValue();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintProperty#getIsUniqueValue() <em>Is Unique Value</em>}'
	 * attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Is Unique Value</em>' attribute.
	 * @see #getIsUniqueValue()
	 * @generated
	 */
	void setIsUniqueValue(Boolean value);

	/**
	 * Returns the value of the '<em><b>Not Allowed Values</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The <code>notAllowedValues</code> describes a list of forbidden values for a
	 * property. A property value <i>must not</i> match one of the given (forbidden)
	 * values.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Not Allowed Values</em>' attribute list.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintProperty_NotAllowedValues()
	 * @model unique="false"
	 * @generated
	 */
	EList<String> getNotAllowedValues();

} // ConstraintProperty
