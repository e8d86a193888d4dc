package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Condition Prop Has Default Value</b></em>'. <!-- end-user-doc -->
 * <p>
 * The Condition checks if the property have the default value. If this an empty
 * string like the latest example it will return true.
 * </p>
 * <p>
 * Example of the filepath condition, only one of the two will be set.
 * </p>
 * <code>
 * &nbsp; &lt;xsi:when xsi:type="constraints:ConditionPropHasValue" value="building"/>&#xA;
 * &nbsp; &lt;xsi:when xsi:type="constraints:ConditionPropHasDefaultValue"/></code>
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConditionPropHasDefaultValue()
 * @generated
 */
public interface ConditionPropHasDefaultValue extends ConditionProp {

} // ConditionPropHasDefaultValue
