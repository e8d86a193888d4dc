package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Compound Condition</b></em>'. <!-- end-user-doc -->
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getCompoundCondition()
 * @model
 * @generated
 */
public interface CompoundCondition extends ConditionType {
	/**
	 * Returns the value of the '<em><b>Operands</b></em>' containment reference list.
	 * The list contents are of type {@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Operands</em>' containment reference list isn't
	 * clear, there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Operands</em>' containment reference list.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getCompoundCondition_Operands()
	 * @model containment="true" required="true" lower="2"
	 * @generated
	 */
	EList<ConditionType> getOperands();

} // CompoundCondition
