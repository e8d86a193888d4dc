package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Hide Incident</b></em>'. <!-- end-user-doc -->
 * <p>
 * Marker specification used to indicate that the associated
 * &nbsp;{@link Constraint constraint} incidents must not be shown in the
 * products UI. The main use-case is to suppress incidents that are raised in
 * transient states of the model.
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintHideIncident()
 */
public interface ConstraintHideIncident extends ConstraintType {

} // ConstraintHideIncident
