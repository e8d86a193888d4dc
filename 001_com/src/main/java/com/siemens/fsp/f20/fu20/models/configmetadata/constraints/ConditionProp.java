package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Condition Prop</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The <code>property</code> property contains
 * <ul>
 * <li>the fully qualified name of a property in the
 * <code>same meta-model element</code> (<i>PROPERTY-FRAGMENT</i><code></code>)
 * or</li>
 * <li>only the name of a property of a given meta-model element (
 * <code></code><i>META-MODEL-ELEMENT-NAME.PROPERTY-FRAGMENT</i><code></code>).
 * If no name of a meta-model element is given the condition will be applied to
 * the same EObject, on which the active constraint is defined (as a convenience
 * for the cases when only properties of the active constraint’s own EObject are
 * relevant for establishing a condition see the test).</li>
 * </ul>
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionProp()
 * @generated
 */
public interface ConditionProp extends ConditionType {
	/**
	 * Returns the value of the '<em><b>Property</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * <p>
	 *
	 * <p>
	 * The <code>property</code> property contains
	 * <ul>
	 * <li>the fully qualified name of a property in the
	 * <code>same meta-model element</code> (<i>PROPERTY-FRAGMENT</i><code></code>)
	 * or</li>
	 * <li>only the name of a property of a given meta-model element (
	 * <code></code><i>META-MODEL-ELEMENT-NAME.PROPERTY-FRAGMENT</i><code></code>).
	 * If no name of a meta-model element is given the condition will be applied to
	 * the same EObject, on which the active constraint is defined (as a convenience
	 * for the cases when only properties of the active constraint’s own EObject are
	 * relevant for establishing a condition see the test).</li>
	 * </ul>
	 * </p>
	 * </p>
	 * <p>
	 * If the meaning of the '<em>Property</em>' attribute isn't clear, there really
	 * should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Property</em>' attribute.
	 * @see #setProperty(String)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionProp_Property()
	 * @model
	 * @generated
	 */
	String getProperty();

	/**
	 * Sets the value of the '{@link ConditionProp#getProperty() <em>Property</em>}' attribute. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Property</em>' attribute.
	 * @see #getProperty()
	 * @generated
	 */
	void setProperty(String value);

	/**
	 * @return the {@link Property} referenced by the <code>property</code> name
	 */
	Property getPropertyObj();

} // ConditionProp
