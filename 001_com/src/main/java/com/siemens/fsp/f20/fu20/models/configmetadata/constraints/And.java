package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>And</b></em>': the logical AND of its
 * operands. <!-- end-user-doc -->
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getAnd()
 * @model
 * @generated
 */
public interface And extends CompoundCondition
{
} // And
