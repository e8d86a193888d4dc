package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionPropHasDefaultValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Condition Prop Has Default Value</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class ConditionPropHasDefaultValueImpl extends ConditionPropImpl implements
	ConditionPropHasDefaultValue
{
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ConditionPropHasDefaultValueImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ConstraintsPackage.Literals.CONDITION_PROP_HAS_DEFAULT_VALUE;
	}

} // ConditionPropHasDefaultValueImpl
