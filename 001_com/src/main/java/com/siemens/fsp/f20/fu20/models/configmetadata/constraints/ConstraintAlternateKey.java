package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Alternate Key</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The value of a string property must be unique.
 * </p>
 * <p>
 * {@link #getKey() <em>Key</em>} specifies a path to the property respective
 * value that must be unique. If this is a (list of) compound value(s) it can be
 * specified by a list of paths ending at the respective property of the compound
 * value(s).<br>
 * The paths must be relative to the
 * &nbsp;{@link Constraint#getCondition() matched} model element. The root of the
 * path is (implicitly) the &nbsp;{@link Constraint#getCondition() matched}
 * model element the annotation is defined on.
 * </p>
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintAlternateKey()
 * @model
 */
public interface ConstraintAlternateKey extends ConstraintType {
	/**
	 * Returns the value of the '<em><b>Key</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * If the meaning of the '<em>Key</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Key</em>' attribute list.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintAlternateKey_Key()
	 * @model unique="false" required="true"
	 * @generated
	 */
	EList<String> getKey();

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.siemens.fsp.f20.fu20.models.configmetadata.EOIType}.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.EOIType
	 * @see #setType(EOIType)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintAlternateKey_Type()
	 * @model default=""
	 * @generated
	 */
	EOIType getType();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintAlternateKey#getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.EOIType
	 * @see #getType()
	 * @generated
	 */
	void setType(EOIType value);

} // ConstraintAlternateKey
