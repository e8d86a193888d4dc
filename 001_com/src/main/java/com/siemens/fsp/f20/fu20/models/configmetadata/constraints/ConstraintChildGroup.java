package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Child Group</b></em>'. <!-- end-user-doc -->
 * <p>
 * This ConstraintChildGroup will put this class in the section containment and
 * not in the constraints.
 * </p>
 *
 *
 * @see ConstraintsPackage#getConstraintChildGroup()
 * @model
 * @generated
 */
public interface ConstraintChildGroup extends ConstraintFeature {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute list.
	 * The list contents are of type {@link EOIType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * @see ConstraintsPackage#getConstraintChildGroup_Type()
	 * @model default=""
	 * @extendedMetaData name="elementType"
	 * @generated
	 */
	EList<EOIType> getType();

} // ConstraintChildGroup
