package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObjectBase;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Condition Type</b></em>'. <!-- end-user-doc -->
 *
 * <ul>
 * <li>{@link And}</li>
 * <li>{@link Or}</li>
 * <li>{@link Not}</li>
 * <li>{@link ConditionFeatureIsSet}</li>
 * </ul>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionType()
 * @generated
 */
public interface ConditionType extends ConfigMetadataObjectBase {

	/**
	 * @generated NOT
	 */
	void prepare();
} // ConditionType
