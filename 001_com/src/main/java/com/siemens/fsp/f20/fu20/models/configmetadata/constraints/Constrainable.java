package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constrainable</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * Marker class indicating that the underlying <code>EClass</code> can
 * reference &nbsp;{@link Constraint Constraints}.
 * </p>
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstrainable()
 *
 */
public interface Constrainable extends EObject {
	/**
	 * Returns the value of the '
	 * <em><b>Constraints</b></em>' containment reference list. The list contents are of type
	 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint}. <!-- begin-user-doc -->
	 * <p>
	 * The list of constraints.
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Constraints</em>' containment reference list.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstrainable_Constraints()
	 * @model containment="true"
	 * @generated
	 */
	EList<Constraint> getConstraints();

} // Constrainable
