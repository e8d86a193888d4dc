package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Mutually Exclusive Features</b></em>'. <!-- end-user-doc -->
 * <p>
 * Specifies a list of features that must be mutually exclusive.
 * </p>
 *
 * <p>
 * Example for a {@link Constraint}:
 *
 * <pre>
 * <code>
 * <![CDATA[<constraints:Constraint>
 *  <specification xsi:type="constraints:ConstraintMutuallyExclusiveFeatures" features="widthMm lengthMm"/>
 * </constraints:Constraint>]]>
 * </code>
 * </pre>
 *
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintMutuallyExclusiveFeatures()
 */
public interface ConstraintMutuallyExclusiveFeatures extends ConstraintType {
	/**
	 * Returns the value of the '<em><b>Features</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Features</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Features</em>' attribute list.
	 * @model unique="false" required="true"
	 * @generated
	 */
	EList<String> getFeatures();

} // ConstraintMutuallyExclusiveFeatures
