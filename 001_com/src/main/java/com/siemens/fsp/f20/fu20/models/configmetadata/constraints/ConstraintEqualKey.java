package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Equal Key</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * For elements selected by the given <code>type</code> and <code>select</code>
 * attributes the value of the element identified by {@link #getKey() key} must
 * be each the same.
 * </p>
 * <p>
 * {@link #getKey() <em>Key</em>} specifies a path to the property respective
 * value that must be equal. If this is a (list of compound) value(s) with more
 * than one inner property it can be specified by a list of paths ending at the
 * respective property of the compound value(s).<br>
 * The paths must be relative to each matched element. The root of the path is
 * (implicitly) the matched element the annotation is defined on.
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintEqualKey()
 * @model
 */
public interface ConstraintEqualKey extends ConstraintType {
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
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintEqualKey_Type()
	 * @model default=""
	 * @generated
	 */
	EOIType getType();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintEqualKey#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.EOIType
	 * @see #getType()
	 * @generated
	 */
	void setType(EOIType value);

	/**
	 * Returns the value of the '<em><b>Key</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Key</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Key</em>' attribute list.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintEqualKey_Key()
	 * @model required="true"
	 * @generated
	 */
	EList<String> getKey();

	/**
	 * Returns the value of the '<em><b>Select</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Select</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Select</em>' attribute.
	 * @see #setSelect(String)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintEqualKey_Select()
	 * @model default="siblings"
	 * @generated
	 */
	String getSelect();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintEqualKey#getSelect <em>Select</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Select</em>' attribute.
	 * @see #getSelect()
	 * @generated
	 */
	void setSelect(String value);
} // ConstraintEqualKey
