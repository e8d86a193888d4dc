package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ActionMethod;
import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.converter.FeatureRule;
import com.siemens.fsp.f20.fu20.models.converter.Move;
import com.siemens.fsp.f20.fu20.models.converter.ValueConverter;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Feature Rule</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.FeatureRuleImpl#getValueConverter
 * <em>Value Converter</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.converter.impl.FeatureRuleImpl#getParentTypeFilters
 * <em>Parent Type Filters</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.FeatureRuleImpl#getParentType
 * <em>Parent Type</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.FeatureRuleImpl#getRenamedTo
 * <em>Renamed To</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.FeatureRuleImpl#getMove
 * <em>Move</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.FeatureRuleImpl#getActionMethod
 * <em>Action Method</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class FeatureRuleImpl extends EObjectImpl implements FeatureRule
{
	/**
	 * The cached value of the '{@link #getValueConverter() <em>Value Converter</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValueConverter()
	 * @generated
	 * @ordered
	 */
	protected ValueConverter valueConverter;

	/**
	 * The cached value of the '{@link #getParentTypeFilters() <em>Parent Type Filters</em>}'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getParentTypeFilters()
	 * @generated
	 * @ordered
	 */
	protected ElementInstanceFilterList parentTypeFilters;

	/**
	 * The cached value of the '{@link #getParentType() <em>Parent Type</em>}' attribute list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getParentType()
	 * @generated
	 * @ordered
	 */
	protected EList<String> parentType;

	/**
	 * The default value of the '{@link #getRenamedTo() <em>Renamed To</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRenamedTo()
	 * @generated
	 * @ordered
	 */
	protected static final String RENAMED_TO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRenamedTo() <em>Renamed To</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRenamedTo()
	 * @generated
	 * @ordered
	 */
	protected String renamedTo = RENAMED_TO_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMove() <em>Move</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMove()
	 * @generated
	 * @ordered
	 */
	protected EList<Move> move;

	/**
	 * The cached value of the '{@link #getActionMethod() <em>Action Method</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getActionMethod()
	 * @generated
	 * @ordered
	 */
	protected ActionMethod actionMethod;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected FeatureRuleImpl()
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
		return ConverterPackage.Literals.FEATURE_RULE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ValueConverter getValueConverter()
	{
		return valueConverter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetValueConverter(ValueConverter newValueConverter,
			NotificationChain msgs)
	{
		ValueConverter oldValueConverter = valueConverter;
		valueConverter = newValueConverter;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					ConverterPackage.FEATURE_RULE__VALUE_CONVERTER,
					oldValueConverter,
					newValueConverter);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setValueConverter(ValueConverter newValueConverter)
	{
		if (newValueConverter != valueConverter)
		{
			NotificationChain msgs = null;
			if (valueConverter != null)
				msgs = ((InternalEObject) valueConverter).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- ConverterPackage.FEATURE_RULE__VALUE_CONVERTER,
						null,
						msgs);
			if (newValueConverter != null)
				msgs = ((InternalEObject) newValueConverter).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- ConverterPackage.FEATURE_RULE__VALUE_CONVERTER,
						null,
						msgs);
			msgs = basicSetValueConverter(newValueConverter, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					ConverterPackage.FEATURE_RULE__VALUE_CONVERTER,
					newValueConverter,
					newValueConverter));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ElementInstanceFilterList getParentTypeFilters()
	{
		return parentTypeFilters;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetParentTypeFilters(
			ElementInstanceFilterList newParentTypeFilters, NotificationChain msgs)
	{
		ElementInstanceFilterList oldParentTypeFilters = parentTypeFilters;
		parentTypeFilters = newParentTypeFilters;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					ConverterPackage.FEATURE_RULE__PARENT_TYPE_FILTERS,
					oldParentTypeFilters,
					newParentTypeFilters);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setParentTypeFilters(ElementInstanceFilterList newParentTypeFilters)
	{
		if (newParentTypeFilters != parentTypeFilters)
		{
			NotificationChain msgs = null;
			if (parentTypeFilters != null)
				msgs = ((InternalEObject) parentTypeFilters).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- ConverterPackage.FEATURE_RULE__PARENT_TYPE_FILTERS,
						null,
						msgs);
			if (newParentTypeFilters != null)
				msgs = ((InternalEObject) newParentTypeFilters).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- ConverterPackage.FEATURE_RULE__PARENT_TYPE_FILTERS,
						null,
						msgs);
			msgs = basicSetParentTypeFilters(newParentTypeFilters, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					ConverterPackage.FEATURE_RULE__PARENT_TYPE_FILTERS,
					newParentTypeFilters,
					newParentTypeFilters));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EList<String> getParentType()
	{
		if (parentType == null)
		{
			parentType = new EDataTypeUniqueEList<String>(
					String.class,
					this,
					ConverterPackage.FEATURE_RULE__PARENT_TYPE);
		}
		return parentType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getRenamedTo()
	{
		return renamedTo;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setRenamedTo(String newRenamedTo)
	{
		String oldRenamedTo = renamedTo;
		renamedTo = newRenamedTo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					ConverterPackage.FEATURE_RULE__RENAMED_TO,
					oldRenamedTo,
					renamedTo));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EList<Move> getMove()
	{
		if (move == null)
		{
			move = new EObjectContainmentEList<Move>(Move.class,
					this,
					ConverterPackage.FEATURE_RULE__MOVE);
		}
		return move;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ActionMethod getActionMethod()
	{
		return actionMethod;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetActionMethod(ActionMethod newActionMethod,
			NotificationChain msgs)
	{
		ActionMethod oldActionMethod = actionMethod;
		actionMethod = newActionMethod;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					ConverterPackage.FEATURE_RULE__ACTION_METHOD,
					oldActionMethod,
					newActionMethod);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setActionMethod(ActionMethod newActionMethod)
	{
		if (newActionMethod != actionMethod)
		{
			NotificationChain msgs = null;
			if (actionMethod != null)
				msgs = ((InternalEObject) actionMethod).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- ConverterPackage.FEATURE_RULE__ACTION_METHOD,
						null,
						msgs);
			if (newActionMethod != null)
				msgs = ((InternalEObject) newActionMethod).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- ConverterPackage.FEATURE_RULE__ACTION_METHOD,
						null,
						msgs);
			msgs = basicSetActionMethod(newActionMethod, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					ConverterPackage.FEATURE_RULE__ACTION_METHOD,
					newActionMethod,
					newActionMethod));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs)
	{
		switch (featureID)
		{
			case ConverterPackage.FEATURE_RULE__VALUE_CONVERTER:
				return basicSetValueConverter(null, msgs);
			case ConverterPackage.FEATURE_RULE__PARENT_TYPE_FILTERS:
				return basicSetParentTypeFilters(null, msgs);
			case ConverterPackage.FEATURE_RULE__MOVE:
				return ((InternalEList<?>) getMove()).basicRemove(otherEnd, msgs);
			case ConverterPackage.FEATURE_RULE__ACTION_METHOD:
				return basicSetActionMethod(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
			case ConverterPackage.FEATURE_RULE__VALUE_CONVERTER:
				return getValueConverter();
			case ConverterPackage.FEATURE_RULE__PARENT_TYPE_FILTERS:
				return getParentTypeFilters();
			case ConverterPackage.FEATURE_RULE__PARENT_TYPE:
				return getParentType();
			case ConverterPackage.FEATURE_RULE__RENAMED_TO:
				return getRenamedTo();
			case ConverterPackage.FEATURE_RULE__MOVE:
				return getMove();
			case ConverterPackage.FEATURE_RULE__ACTION_METHOD:
				return getActionMethod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case ConverterPackage.FEATURE_RULE__VALUE_CONVERTER:
				setValueConverter((ValueConverter) newValue);
				return;
			case ConverterPackage.FEATURE_RULE__PARENT_TYPE_FILTERS:
				setParentTypeFilters((ElementInstanceFilterList) newValue);
				return;
			case ConverterPackage.FEATURE_RULE__PARENT_TYPE:
				getParentType().clear();
				getParentType().addAll((Collection<? extends String>) newValue);
				return;
			case ConverterPackage.FEATURE_RULE__RENAMED_TO:
				setRenamedTo((String) newValue);
				return;
			case ConverterPackage.FEATURE_RULE__MOVE:
				getMove().clear();
				getMove().addAll((Collection<? extends Move>) newValue);
				return;
			case ConverterPackage.FEATURE_RULE__ACTION_METHOD:
				setActionMethod((ActionMethod) newValue);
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
			case ConverterPackage.FEATURE_RULE__VALUE_CONVERTER:
				setValueConverter((ValueConverter) null);
				return;
			case ConverterPackage.FEATURE_RULE__PARENT_TYPE_FILTERS:
				setParentTypeFilters((ElementInstanceFilterList) null);
				return;
			case ConverterPackage.FEATURE_RULE__PARENT_TYPE:
				getParentType().clear();
				return;
			case ConverterPackage.FEATURE_RULE__RENAMED_TO:
				setRenamedTo(RENAMED_TO_EDEFAULT);
				return;
			case ConverterPackage.FEATURE_RULE__MOVE:
				getMove().clear();
				return;
			case ConverterPackage.FEATURE_RULE__ACTION_METHOD:
				setActionMethod((ActionMethod) null);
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
			case ConverterPackage.FEATURE_RULE__VALUE_CONVERTER:
				return valueConverter != null;
			case ConverterPackage.FEATURE_RULE__PARENT_TYPE_FILTERS:
				return parentTypeFilters != null;
			case ConverterPackage.FEATURE_RULE__PARENT_TYPE:
				return parentType != null && !parentType.isEmpty();
			case ConverterPackage.FEATURE_RULE__RENAMED_TO:
				return RENAMED_TO_EDEFAULT == null
						? renamedTo != null
						: !RENAMED_TO_EDEFAULT.equals(renamedTo);
			case ConverterPackage.FEATURE_RULE__MOVE:
				return move != null && !move.isEmpty();
			case ConverterPackage.FEATURE_RULE__ACTION_METHOD:
				return actionMethod != null;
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
		lResult.append(" (parentType: ");
		lResult.append(parentType);
		lResult.append(", renamedTo: ");
		lResult.append(renamedTo);
		lResult.append(')');
		return lResult.toString();
	}

} //FeatureRuleImpl
