package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Condition Feature Is Set</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The <code>feature</code> property contains
 * <ul>
 * <li>the fully qualified name of a property in the
 * <code>same meta-model element</code> (<i>PROPERTY-FRAGMENT</i><code></code>)
 * or</li>
 * <li>only the name of a property of a given meta-model element (
 * <code></code><i>META-MODEL-ELEMENT-NAME.PROPERTY-FRAGMENT</i><code></code>).
 * If no name of a meta-model element is given the condition will be apply to
 * the same EObject, on which the active constraint is defined (as a convenience
 * for the cases when only properties of the active constraint’s own EObject are
 * relevant for establishing a condition see the test).</li>
 * </ul>
 * </p>
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionFeatureIsSet()
 */
public interface ConditionFeatureIsSet extends ConditionType {
	/**
	 * Gets the value of the feature property.
	 *
	 * @return the feature property (which can be the fully qualified name of a
	 *         feature in the meta-model or only the feature fragment, where the
	 *         missing name of the feature’s OwnerType indicates the current active
	 *         constraint’s own EObject)
	 */
	String getFeature();

	/**
	 * Sets the value of the '{@link ConditionFeatureIsSet#getFeature() <em>Feature</em>}' attribute. <!-- begin-user-doc
	 * -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Feature</em>' attribute.
	 */
	void setFeature(String value);

} // ConditionFeatureIsSet
