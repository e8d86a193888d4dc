package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Or</b></em>': the logical OR of its
 * operands. <!-- end-user-doc -->
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getOr()
 * @model
 * @generated
 */
public interface Or extends CompoundCondition
{
} // Or
