package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.impl.ConfigMetadataObjectBaseImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Condition Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public abstract class ConditionTypeImpl extends ConfigMetadataObjectBaseImpl implements
	ConditionType
{
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ConditionTypeImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public void prepare()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ConstraintsPackage.Literals.CONDITION_TYPE;
	}

} // ConditionTypeImpl
