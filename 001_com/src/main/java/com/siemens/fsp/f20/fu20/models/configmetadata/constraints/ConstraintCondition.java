package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Condition</b></em>'. <!-- end-user-doc -->
 * <p>
 * Holds the {@link ConditionType condition} under which a
 * {@link Constraint constraint} applies.
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintCondition()
 * @model
 * @generated
 */
public interface ConstraintCondition extends EObject {
	/**
	 * Returns the value of the '<em><b>Condition</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Condition</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Condition</em>' containment reference.
	 * @see #setCondition(ConditionType)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintCondition_Condition()
	 * @model containment="true" required="true"
	 * @generated
	 */
	ConditionType getCondition();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintCondition#getCondition <em>Condition</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Condition</em>' containment reference.
	 * @see #getCondition()
	 * @generated
	 */
	void setCondition(ConditionType value);

} // ConstraintCondition
