package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObjectBase;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * Abstract type used as base type for all specific constraints defined on a
 * &nbsp;{@link Constraint constraint}&nbsp;
 * </p>
 * <p>
 * Available ConstraintTypes are:
 * &nbsp;<ul>
 * &nbsp;<li>{@link ConstraintAlternateKey}&nbsp;</li>
 * &nbsp;<li>{@link ConstraintHideIncident}&nbsp;</li>
 * &nbsp;<li>{@link ConstraintChildGroup}&nbsp;</li>
 * &nbsp;<li>{@link ConstraintChildren}&nbsp;&nbsp;</li>
 * &nbsp;<li>{@link ConstraintEqualKey}</li>
 * &nbsp;<li>{@link ConstraintMutuallyExclusiveFeatures}</li>
 * &nbsp;<li>{@link ConstraintProperty}&nbsp;&nbsp;&nbsp;</li>
 * &nbsp;<li>{@link ConstraintReference}</li>
 * &nbsp;<li>{@link ConstraintSuccessors}</li>
 * </ul>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintType()
 * @model abstract="true"
 * @generated
 */
public interface ConstraintType extends ConfigMetadataObjectBase {
} // ConstraintType
