package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.Move;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Move</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.MoveImpl#getPartnerPath <em>Partner
 * Path</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.converter.impl.MoveImpl#getMetadataVersionFromInclusive
 * <em>Metadata Version From Inclusive</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.converter.impl.MoveImpl#getMetadataVersionToInclusive
 * <em>Metadata Version To Inclusive</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.MoveImpl#getInstancePath
 * <em>Instance Path</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class MoveImpl extends EObjectImpl implements Move
{
	/**
	 * The default value of the '{@link #getPartnerPath() <em>Partner Path</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPartnerPath()
	 * @generated
	 * @ordered
	 */
	protected static final String PARTNER_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPartnerPath() <em>Partner Path</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPartnerPath()
	 * @generated
	 * @ordered
	 */
	protected String partnerPath = PARTNER_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getMetadataVersionFromInclusive()
	 * <em>Metadata Version From Inclusive</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getMetadataVersionFromInclusive()
	 * @generated
	 * @ordered
	 */
	protected static final String METADATA_VERSION_FROM_INCLUSIVE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMetadataVersionFromInclusive()
	 * <em>Metadata Version From Inclusive</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getMetadataVersionFromInclusive()
	 * @generated
	 * @ordered
	 */
	protected String metadataVersionFromInclusive = METADATA_VERSION_FROM_INCLUSIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMetadataVersionToInclusive()
	 * <em>Metadata Version To Inclusive</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #getMetadataVersionToInclusive()
	 * @generated
	 * @ordered
	 */
	protected static final String METADATA_VERSION_TO_INCLUSIVE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMetadataVersionToInclusive()
	 * <em>Metadata Version To Inclusive</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getMetadataVersionToInclusive()
	 * @generated
	 * @ordered
	 */
	protected String metadataVersionToInclusive = METADATA_VERSION_TO_INCLUSIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstancePath() <em>Instance Path</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstancePath()
	 * @generated
	 * @ordered
	 */
	protected static final String INSTANCE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstancePath() <em>Instance Path</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstancePath()
	 * @generated
	 * @ordered
	 */
	protected String instancePath = INSTANCE_PATH_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected MoveImpl()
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
		return ConverterPackage.Literals.MOVE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getPartnerPath()
	{
		return partnerPath;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setPartnerPath(String newPartnerPath)
	{
		String oldPartnerPath = partnerPath;
		partnerPath = newPartnerPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.MOVE__PARTNER_PATH, oldPartnerPath, partnerPath));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getMetadataVersionFromInclusive()
	{
		return metadataVersionFromInclusive;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setMetadataVersionFromInclusive(String newMetadataVersionFromInclusive)
	{
		String oldMetadataVersionFromInclusive = metadataVersionFromInclusive;
		metadataVersionFromInclusive = newMetadataVersionFromInclusive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.MOVE__METADATA_VERSION_FROM_INCLUSIVE,
				oldMetadataVersionFromInclusive, metadataVersionFromInclusive));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getMetadataVersionToInclusive()
	{
		return metadataVersionToInclusive;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setMetadataVersionToInclusive(String newMetadataVersionToInclusive)
	{
		String oldMetadataVersionToInclusive = metadataVersionToInclusive;
		metadataVersionToInclusive = newMetadataVersionToInclusive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.MOVE__METADATA_VERSION_TO_INCLUSIVE,
				oldMetadataVersionToInclusive, metadataVersionToInclusive));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getInstancePath()
	{
		return instancePath;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setInstancePath(String newInstancePath)
	{
		String oldInstancePath = instancePath;
		instancePath = newInstancePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.MOVE__INSTANCE_PATH, oldInstancePath, instancePath));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case ConverterPackage.MOVE__PARTNER_PATH:
				return getPartnerPath();
			case ConverterPackage.MOVE__METADATA_VERSION_FROM_INCLUSIVE:
				return getMetadataVersionFromInclusive();
			case ConverterPackage.MOVE__METADATA_VERSION_TO_INCLUSIVE:
				return getMetadataVersionToInclusive();
			case ConverterPackage.MOVE__INSTANCE_PATH:
				return getInstancePath();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case ConverterPackage.MOVE__PARTNER_PATH:
				setPartnerPath((String) newValue);
				return;
			case ConverterPackage.MOVE__METADATA_VERSION_FROM_INCLUSIVE:
				setMetadataVersionFromInclusive((String) newValue);
				return;
			case ConverterPackage.MOVE__METADATA_VERSION_TO_INCLUSIVE:
				setMetadataVersionToInclusive((String) newValue);
				return;
			case ConverterPackage.MOVE__INSTANCE_PATH:
				setInstancePath((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case ConverterPackage.MOVE__PARTNER_PATH:
				setPartnerPath(PARTNER_PATH_EDEFAULT);
				return;
			case ConverterPackage.MOVE__METADATA_VERSION_FROM_INCLUSIVE:
				setMetadataVersionFromInclusive(METADATA_VERSION_FROM_INCLUSIVE_EDEFAULT);
				return;
			case ConverterPackage.MOVE__METADATA_VERSION_TO_INCLUSIVE:
				setMetadataVersionToInclusive(METADATA_VERSION_TO_INCLUSIVE_EDEFAULT);
				return;
			case ConverterPackage.MOVE__INSTANCE_PATH:
				setInstancePath(INSTANCE_PATH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case ConverterPackage.MOVE__PARTNER_PATH:
				return PARTNER_PATH_EDEFAULT == null ? partnerPath != null : !PARTNER_PATH_EDEFAULT.equals(partnerPath);
			case ConverterPackage.MOVE__METADATA_VERSION_FROM_INCLUSIVE:
				return METADATA_VERSION_FROM_INCLUSIVE_EDEFAULT == null ? metadataVersionFromInclusive != null
						: !METADATA_VERSION_FROM_INCLUSIVE_EDEFAULT.equals(metadataVersionFromInclusive);
			case ConverterPackage.MOVE__METADATA_VERSION_TO_INCLUSIVE:
				return METADATA_VERSION_TO_INCLUSIVE_EDEFAULT == null ? metadataVersionToInclusive != null
						: !METADATA_VERSION_TO_INCLUSIVE_EDEFAULT.equals(metadataVersionToInclusive);
			case ConverterPackage.MOVE__INSTANCE_PATH:
				return INSTANCE_PATH_EDEFAULT == null ? instancePath != null : !INSTANCE_PATH_EDEFAULT.equals(instancePath);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (partnerPath: ");
		lResult.append(partnerPath);
		lResult.append(", metadataVersionFromInclusive: ");
		lResult.append(metadataVersionFromInclusive);
		lResult.append(", metadataVersionToInclusive: ");
		lResult.append(metadataVersionToInclusive);
		lResult.append(", instancePath: ");
		lResult.append(instancePath);
		lResult.append(')');
		return lResult.toString();
	}

} //MoveImpl
