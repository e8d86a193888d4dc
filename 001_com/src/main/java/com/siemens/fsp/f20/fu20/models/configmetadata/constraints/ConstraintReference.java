package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Reference</b></em>'. <!-- end-user-doc -->
 * <p>
 * Specifies that the annotated reference must only point to an element within
 * the given scope, and that this element <code>E</code> must be of any of the
 * given (or all if empty) types.
 * </p>
 * The default value is <code>type="RootModelElement"</code>.
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintReference()
 * @model
 * @generated
 */
public interface ConstraintReference extends ConstraintFeature {
	/**
	 * Returns the value of the '<em><b>Scope</b></em>' attribute.
	 * The literals are from the enumeration {@link com.siemens.fsp.f20.fu20.models.configmetadata.ElementType}.
	 * The default value is <code>"RootModelElement"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Scope</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Scope</em>' attribute.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ElementType
	 * @see #setScope(ElementType)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintReference_Scope()
	 * @model default="RootModelElement"
	 * @generated
	 */
	ElementType getScope();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintReference#getScope <em>Scope</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Scope</em>' attribute.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.ElementType
	 * @see #getScope()
	 * @generated
	 */
	void setScope(ElementType value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute list.
	 * The list contents are of type {@link EOIType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute list.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintReference_Type()
	 * @model default=""
	 * @extendedMetaData name="elementType"
	 * @generated
	 */
	EList<EOIType> getType();

} // ConstraintReference
