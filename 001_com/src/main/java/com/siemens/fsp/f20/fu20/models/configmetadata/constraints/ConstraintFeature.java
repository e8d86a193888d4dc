package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Feature</b></em>'. <!-- end-user-doc -->
 * <p>
 * Abstract base type for constraint specifications on a feature that carry a
 * lower and an upper bound of the multiplicity.
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintFeature()
 * @model abstract="true"
 * @generated
 */
public interface ConstraintFeature extends ConstraintType {
	/**
	 * Returns the value of the '<em><b>Lower Bound</b></em>' attribute.
	 * The default value is <code>"-1"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The lower bound of the multiplicity
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Lower Bound</em>' attribute.
	 * @see #setLowerBound(int)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintFeature_LowerBound()
	 * @model default="-1"
	 * @generated
	 */
	int getLowerBound();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintFeature#getLowerBound <em>Lower Bound</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Lower Bound</em>' attribute.
	 * @see #getLowerBound()
	 * @generated
	 */
	void setLowerBound(int value);

	/**
	 * Returns the value of the '<em><b>Upper Bound</b></em>' attribute.
	 * The default value is <code>"-1"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The upper bound of the multiplicity
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Upper Bound</em>' attribute.
	 * @see #setUpperBound(int)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintFeature_UpperBound()
	 * @model default="-1"
	 * @generated
	 */
	int getUpperBound();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintFeature#getUpperBound <em>Upper Bound</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Upper Bound</em>' attribute.
	 * @see #getUpperBound()
	 * @generated
	 */
	void setUpperBound(int value);

} // ConstraintFeature
