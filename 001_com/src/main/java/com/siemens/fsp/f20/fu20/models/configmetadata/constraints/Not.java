package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Not</b></em>': the negation of its
 * first operand. <!-- end-user-doc -->
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getNot()
 * @model
 * @generated
 */
public interface Not extends CompoundCondition
{
} // Not
