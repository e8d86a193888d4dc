package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.PropertyType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Property</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.PropertyImpl#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.PropertyImpl#getDefault <em>Default</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.PropertyImpl#getIsConstantObj <em>Is Constant Obj</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.PropertyImpl#getWriteAccessObj <em>Write Access Obj</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.PropertyImpl#getConfigOverwriteObj <em>Config Overwrite Obj</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.PropertyImpl#getExtends <em>Extends</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.PropertyImpl#getMinValueObj <em>Min Value Obj</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.PropertyImpl#getMaxValueObj <em>Max Value Obj</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.PropertyImpl#getResolutionObj <em>Resolution Obj</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.PropertyImpl#getTextBundle <em>Text Bundle</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PropertyImpl extends FeatureImpl implements Property {
	/**
	 * The value of {@link #configOverwrite()} when no config overwrite flag is set.
	 */
	protected static final boolean CONFIG_OVERWRITE_DEFAULT = false;

	/**
	 * The value of {@link #isConstant()} when no constant flag is set.
	 */
	protected static final boolean IS_CONSTANT_DEFAULT = false;

	/**
	 * The value of {@link #writeAccess()} when no write access flag is set.
	 */
	protected static final boolean WRITE_ACCESS_DEFAULT = false;

	/**
	 * The default value of the '{@link #getDefault() <em>Default</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefault()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getIsConstantObj() <em>Is Constant Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIsConstantObj()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean IS_CONSTANT_OBJ_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getWriteAccessObj() <em>Write Access Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWriteAccessObj()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean WRITE_ACCESS_OBJ_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getConfigOverwriteObj() <em>Config Overwrite Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfigOverwriteObj()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean CONFIG_OVERWRITE_OBJ_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getMinValueObj() <em>Min Value Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinValueObj()
	 * @generated
	 * @ordered
	 */
	protected static final Long MIN_VALUE_OBJ_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getMaxValueObj() <em>Max Value Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxValueObj()
	 * @generated
	 * @ordered
	 */
	protected static final Long MAX_VALUE_OBJ_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getResolutionObj() <em>Resolution Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResolutionObj()
	 * @generated
	 * @ordered
	 */
	protected static final Integer RESOLUTION_OBJ_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getTextBundle() <em>Text Bundle</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextBundle()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_BUNDLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataType() <em>Data Type</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected DataType dataType;

	/**
	 * The cached value of the '{@link #getDefault() <em>Default</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefault()
	 * @generated
	 * @ordered
	 */
	protected String default_ = DEFAULT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getIsConstantObj() <em>Is Constant Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIsConstantObj()
	 * @generated
	 * @ordered
	 */
	protected Boolean isConstantObj = IS_CONSTANT_OBJ_EDEFAULT;

	/**
	 * The cached value of the '{@link #getWriteAccessObj() <em>Write Access Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWriteAccessObj()
	 * @generated
	 * @ordered
	 */
	protected Boolean writeAccessObj = WRITE_ACCESS_OBJ_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConfigOverwriteObj() <em>Config Overwrite Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfigOverwriteObj()
	 * @generated
	 * @ordered
	 */
	protected Boolean configOverwriteObj = CONFIG_OVERWRITE_OBJ_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtends() <em>Extends</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtends()
	 * @generated
	 * @ordered
	 */
	protected PropertyType extends_;

	/**
	 * The cached value of the '{@link #getMinValueObj() <em>Min Value Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinValueObj()
	 * @generated
	 * @ordered
	 */
	protected Long minValueObj = MIN_VALUE_OBJ_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMaxValueObj() <em>Max Value Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxValueObj()
	 * @generated
	 * @ordered
	 */
	protected Long maxValueObj = MAX_VALUE_OBJ_EDEFAULT;

	/**
	 * The cached value of the '{@link #getResolutionObj() <em>Resolution Obj</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResolutionObj()
	 * @generated
	 * @ordered
	 */
	protected Integer resolutionObj = RESOLUTION_OBJ_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTextBundle() <em>Text Bundle</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTextBundle()
	 * @generated
	 * @ordered
	 */
	protected String textBundle = TEXT_BUNDLE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PropertyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataType basicGetDataType() {
		return dataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PropertyType basicGetExtends() {
		return extends_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean configOverwrite() {
		Boolean lConfigOverwriteObj = getConfigOverwriteObj();
		return lConfigOverwriteObj != null ? lConfigOverwriteObj.booleanValue() : false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConfigMetadataPackage.PROPERTY__DATA_TYPE:
				if (resolve) return getDataType();
				return basicGetDataType();
			case ConfigMetadataPackage.PROPERTY__DEFAULT:
				return getDefault();
			case ConfigMetadataPackage.PROPERTY__IS_CONSTANT_OBJ:
				return getIsConstantObj();
			case ConfigMetadataPackage.PROPERTY__WRITE_ACCESS_OBJ:
				return getWriteAccessObj();
			case ConfigMetadataPackage.PROPERTY__CONFIG_OVERWRITE_OBJ:
				return getConfigOverwriteObj();
			case ConfigMetadataPackage.PROPERTY__EXTENDS:
				if (resolve) return getExtends();
				return basicGetExtends();
			case ConfigMetadataPackage.PROPERTY__MIN_VALUE_OBJ:
				return getMinValueObj();
			case ConfigMetadataPackage.PROPERTY__MAX_VALUE_OBJ:
				return getMaxValueObj();
			case ConfigMetadataPackage.PROPERTY__RESOLUTION_OBJ:
				return getResolutionObj();
			case ConfigMetadataPackage.PROPERTY__TEXT_BUNDLE:
				return getTextBundle();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConfigMetadataPackage.PROPERTY__DATA_TYPE:
				return dataType != null;
			case ConfigMetadataPackage.PROPERTY__DEFAULT:
				return default_ != null;
			case ConfigMetadataPackage.PROPERTY__IS_CONSTANT_OBJ:
				return isConstantObj != null;
			case ConfigMetadataPackage.PROPERTY__WRITE_ACCESS_OBJ:
				return writeAccessObj != null;
			case ConfigMetadataPackage.PROPERTY__CONFIG_OVERWRITE_OBJ:
				return configOverwriteObj != null;
			case ConfigMetadataPackage.PROPERTY__EXTENDS:
				return extends_ != null;
			case ConfigMetadataPackage.PROPERTY__MIN_VALUE_OBJ:
				return minValueObj != null;
			case ConfigMetadataPackage.PROPERTY__MAX_VALUE_OBJ:
				return maxValueObj != null;
			case ConfigMetadataPackage.PROPERTY__RESOLUTION_OBJ:
				return resolutionObj != null;
			case ConfigMetadataPackage.PROPERTY__TEXT_BUNDLE:
				return textBundle != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConfigMetadataPackage.PROPERTY__DATA_TYPE:
				setDataType((DataType)newValue);
				return;
			case ConfigMetadataPackage.PROPERTY__DEFAULT:
				setDefault((String)newValue);
				return;
			case ConfigMetadataPackage.PROPERTY__IS_CONSTANT_OBJ:
				setIsConstantObj((Boolean)newValue);
				return;
			case ConfigMetadataPackage.PROPERTY__WRITE_ACCESS_OBJ:
				setWriteAccessObj((Boolean)newValue);
				return;
			case ConfigMetadataPackage.PROPERTY__CONFIG_OVERWRITE_OBJ:
				setConfigOverwriteObj((Boolean)newValue);
				return;
			case ConfigMetadataPackage.PROPERTY__EXTENDS:
				setExtends((PropertyType)newValue);
				return;
			case ConfigMetadataPackage.PROPERTY__MIN_VALUE_OBJ:
				setMinValueObj((Long)newValue);
				return;
			case ConfigMetadataPackage.PROPERTY__MAX_VALUE_OBJ:
				setMaxValueObj((Long)newValue);
				return;
			case ConfigMetadataPackage.PROPERTY__RESOLUTION_OBJ:
				setResolutionObj((Integer)newValue);
				return;
			case ConfigMetadataPackage.PROPERTY__TEXT_BUNDLE:
				setTextBundle((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConfigMetadataPackage.PROPERTY__DATA_TYPE:
				setDataType((DataType)null);
				return;
			case ConfigMetadataPackage.PROPERTY__DEFAULT:
				setDefault(DEFAULT_EDEFAULT);
				return;
			case ConfigMetadataPackage.PROPERTY__IS_CONSTANT_OBJ:
				setIsConstantObj(IS_CONSTANT_OBJ_EDEFAULT);
				return;
			case ConfigMetadataPackage.PROPERTY__WRITE_ACCESS_OBJ:
				setWriteAccessObj(WRITE_ACCESS_OBJ_EDEFAULT);
				return;
			case ConfigMetadataPackage.PROPERTY__CONFIG_OVERWRITE_OBJ:
				setConfigOverwriteObj(CONFIG_OVERWRITE_OBJ_EDEFAULT);
				return;
			case ConfigMetadataPackage.PROPERTY__EXTENDS:
				setExtends((PropertyType)null);
				return;
			case ConfigMetadataPackage.PROPERTY__MIN_VALUE_OBJ:
				setMinValueObj(MIN_VALUE_OBJ_EDEFAULT);
				return;
			case ConfigMetadataPackage.PROPERTY__MAX_VALUE_OBJ:
				setMaxValueObj(MAX_VALUE_OBJ_EDEFAULT);
				return;
			case ConfigMetadataPackage.PROPERTY__RESOLUTION_OBJ:
				setResolutionObj(RESOLUTION_OBJ_EDEFAULT);
				return;
			case ConfigMetadataPackage.PROPERTY__TEXT_BUNDLE:
				setTextBundle(TEXT_BUNDLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Boolean getConfigOverwriteObj() {
		return configOverwriteObj;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataType getDataType() {
		if (dataType != null && dataType.eIsProxy()) {
			InternalEObject oldDataType = (InternalEObject)dataType;
			dataType = (DataType)eResolveProxy(oldDataType);
			if (dataType != oldDataType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.PROPERTY__DATA_TYPE, oldDataType, dataType));
			}
		}
		return dataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDefault() {
		return default_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PropertyType getExtends() {
		if (extends_ != null && extends_.eIsProxy()) {
			InternalEObject oldExtends = (InternalEObject)extends_;
			extends_ = (PropertyType)eResolveProxy(oldExtends);
			if (extends_ != oldExtends) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.PROPERTY__EXTENDS, oldExtends, extends_));
			}
		}
		return extends_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Boolean getIsConstantObj() {
		return isConstantObj;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public long getMaxValue() {
		Long lMaxValueObj = getMaxValueObj();
		return lMaxValueObj != null ? lMaxValueObj.longValue() : getDefaultMaxValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Long getMaxValueObj() {
		return maxValueObj;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public long getMinValue() {
		Long lMinValueObj = getMinValueObj();
		return lMinValueObj != null ? lMinValueObj.longValue() : getDefaultMinValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Long getMinValueObj() {
		return minValueObj;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getResolution() {
		Integer lResolutionObj = getResolutionObj();
		return lResolutionObj != null ? lResolutionObj.intValue() : 1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Integer getResolutionObj() {
		return resolutionObj;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTextBundle() {
		return textBundle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Boolean getWriteAccessObj() {
		return writeAccessObj;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean isConstant() {
		Boolean lIsConstantObj = getIsConstantObj();
		return lIsConstantObj != null ? lIsConstantObj.booleanValue() : false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConfigOverwriteObj(Boolean newConfigOverwriteObj) {
		Boolean oldConfigOverwriteObj = configOverwriteObj;
		configOverwriteObj = newConfigOverwriteObj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.PROPERTY__CONFIG_OVERWRITE_OBJ, oldConfigOverwriteObj, configOverwriteObj));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDataType(DataType newDataType) {
		DataType oldDataType = dataType;
		dataType = newDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.PROPERTY__DATA_TYPE, oldDataType, dataType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDefault(String newDefault) {
		String oldDefault = default_;
		default_ = newDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.PROPERTY__DEFAULT, oldDefault, default_));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExtends(PropertyType newExtends) {
		PropertyType oldExtends = extends_;
		extends_ = newExtends;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.PROPERTY__EXTENDS, oldExtends, extends_));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIsConstantObj(Boolean newIsConstantObj) {
		Boolean oldIsConstantObj = isConstantObj;
		isConstantObj = newIsConstantObj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.PROPERTY__IS_CONSTANT_OBJ, oldIsConstantObj, isConstantObj));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMaxValueObj(Long newMaxValueObj) {
		Long oldMaxValueObj = maxValueObj;
		maxValueObj = newMaxValueObj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.PROPERTY__MAX_VALUE_OBJ, oldMaxValueObj, maxValueObj));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMinValueObj(Long newMinValueObj) {
		Long oldMinValueObj = minValueObj;
		minValueObj = newMinValueObj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.PROPERTY__MIN_VALUE_OBJ, oldMinValueObj, minValueObj));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setResolutionObj(Integer newResolutionObj) {
		Integer oldResolutionObj = resolutionObj;
		resolutionObj = newResolutionObj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.PROPERTY__RESOLUTION_OBJ, oldResolutionObj, resolutionObj));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTextBundle(String newTextBundle) {
		String oldTextBundle = textBundle;
		textBundle = newTextBundle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.PROPERTY__TEXT_BUNDLE, oldTextBundle, textBundle));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setWriteAccessObj(Boolean newWriteAccessObj) {
		Boolean oldWriteAccessObj = writeAccessObj;
		writeAccessObj = newWriteAccessObj;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.PROPERTY__WRITE_ACCESS_OBJ, oldWriteAccessObj, writeAccessObj));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (default: ");
		lResult.append(default_);
		lResult.append(", isConstantObj: ");
		lResult.append(isConstantObj);
		lResult.append(", writeAccessObj: ");
		lResult.append(writeAccessObj);
		lResult.append(", configOverwriteObj: ");
		lResult.append(configOverwriteObj);
		lResult.append(", minValueObj: ");
		lResult.append(minValueObj);
		lResult.append(", maxValueObj: ");
		lResult.append(maxValueObj);
		lResult.append(", resolutionObj: ");
		lResult.append(resolutionObj);
		lResult.append(", textBundle: ");
		lResult.append(textBundle);
		lResult.append(')');
		return lResult.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean writeAccess() {
		Boolean lWriteAccessObj = getWriteAccessObj();
		return lWriteAccessObj != null ? lWriteAccessObj.booleanValue() : false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigMetadataPackage.Literals.PROPERTY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected long getDefaultMaxValue() {
		DataType lDataType = getDataType();
		String lDataTypeName = lDataType.getTypeName();
		if ("byte".equals(lDataTypeName)) {
			return 127;
		}
		if ("short".equals(lDataTypeName)) {
			return 32767;
		}
		if ("int".equals(lDataTypeName)) {
			return Integer.MAX_VALUE;
		}
		if ("long".equals(lDataTypeName)) {
			return Long.MAX_VALUE;
		}
		if ("Duration".equals(lDataTypeName)) {
			return 35999999;
		}
		if ("String".equals(lDataTypeName)) {
			return Integer.MAX_VALUE;
		}
		if ("MessageText".equals(lDataTypeName)) {
			return Integer.MAX_VALUE;
		}
		if ("AddressLabel".equals(lDataTypeName)) {
			return Integer.MAX_VALUE;
		}
		if ("TimeType".equals(lDataTypeName)) {
			return 86400 - 1;
		}
		return 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected long getDefaultMinValue() {
		DataType lDataType = getDataType();
		String lDataTypeName = lDataType.getTypeName();
		if ("byte".equals(lDataTypeName)) {
			return -128;
		}
		if ("short".equals(lDataTypeName)) {
			return -32768;
		}
		if ("int".equals(lDataTypeName)) {
			return Integer.MIN_VALUE;
		}
		if ("long".equals(lDataTypeName)) {
			return Long.MIN_VALUE;
		}
		if ("Duration".equals(lDataTypeName)) {
			return 0;
		}
		if ("String".equals(lDataTypeName)) {
			return 0;
		}
		if ("MessageText".equals(lDataTypeName)) {
			return 0;
		}
		if ("AddressLabel".equals(lDataTypeName)) {
			return 0;
		}
		return 0;
	}

} //PropertyImpl
