package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionIsElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Condition Is Element Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConditionIsElementTypeImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConditionIsElementTypeImpl#getPath <em>Path</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ConditionIsElementTypeImpl extends ConditionTypeImpl implements ConditionIsElementType
{
	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected ElementType type;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ConditionIsElementTypeImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ElementType basicGetType()
	{
		return type;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
	{
		switch (featureID)
		{
			case ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE__TYPE:
				if (resolve)
				 return getType();

				return basicGetType();
			case ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE__PATH:
				return getPath();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID)
	{
		switch (featureID)
		{
			case ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE__TYPE:
				return type != null;
			case ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE__PATH:
				return path != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue)
	{
		switch (featureID)
		{
			case ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE__TYPE:
				setType((ElementType) newValue);
				return;
			case ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE__PATH:
				setPath((String) newValue);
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
	public void eUnset(final int featureID)
	{
		switch (featureID)
		{
			case ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE__TYPE:
				setType((ElementType) null);
				return;
			case ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE__PATH:
				setPath(PATH_EDEFAULT);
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
	public String getPath()
	{
		return path;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ElementType getType()
	{
		if (type != null && type.eIsProxy())
		{
			final InternalEObject oldType = (InternalEObject) type;
			type = (ElementType) eResolveProxy(oldType);
			if (type != oldType && eNotificationRequired())
			 eNotify(new ENotificationImpl(this,
				Notification.RESOLVE,
				ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE__TYPE,
				oldType,
				type));
		}
		return type;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setPath(final String newPath)
	{
		final String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
		 eNotify(new ENotificationImpl(this,
			Notification.SET,
			ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE__PATH,
			oldPath,
			path));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setType(final ElementType newType)
	{
		final ElementType oldType = type;
		type = newType;
		if (eNotificationRequired())
		 eNotify(new ENotificationImpl(this,
			Notification.SET,
			ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE__TYPE,
			oldType,
			type));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return ConstraintsPackage.Literals.CONDITION_IS_ELEMENT_TYPE;
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
		 return super.toString();

		final StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (path: "); //$NON-NLS-1$
		lResult.append(path);
		lResult.append(')');
		return lResult.toString();
	}
} // ConditionIsElementTypeImpl
