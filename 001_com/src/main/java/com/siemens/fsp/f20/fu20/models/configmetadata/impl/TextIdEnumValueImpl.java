/*
 * Enum value model object that adds two nullable string attributes, bundle and key, to
 * EnumValueImpl. Typed setters store a value and notify attached listeners. The reflective eGet,
 * eSet, eIsSet and eUnset handle only these two feature IDs and forward every other ID to the
 * superclass. Both attributes default to null, and eIsSet treats any non-null string as set.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.TextIdEnumValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Text Id Enum Value</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.TextIdEnumValueImpl#getBundle
 * <em>Bundle</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.TextIdEnumValueImpl#getKey
 * <em>Key</em>}</li>
 * </ul>
 */
public class TextIdEnumValueImpl extends EnumValueImpl implements TextIdEnumValue {
  /**
   * The default value of the '{@link #getBundle() <em>Bundle</em>}' attribute.
   *
   * @see #getBundle()
   */
  protected static final String BUNDLE_EDEFAULT = null;
  /**
   * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
   *
   * @see #getKey()
   */
  protected static final String KEY_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getBundle() <em>Bundle</em>}' attribute.
   *
   * @see #getBundle()
   */
  protected String bundle = BUNDLE_EDEFAULT;
  /**
   * The cached value of the '{@link #getKey() <em>Key</em>}' attribute.
   *
   * @see #getKey()
   */
  protected String key = KEY_EDEFAULT;

  protected TextIdEnumValueImpl() {
  }

  /**
   * resolve and coreType matter only for superclass features; both attributes here are plain
   * strings returned as stored.
   */
  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    switch (featureID) {
      case ConfigMetadataPackage.TEXT_ID_ENUM_VALUE__BUNDLE:
        return getBundle();
      case ConfigMetadataPackage.TEXT_ID_ENUM_VALUE__KEY:
        return getKey();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Set means non-null, matching the null defaults. For example, after setKey(null) the key reads
   * as unset again.
   */
  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
      case ConfigMetadataPackage.TEXT_ID_ENUM_VALUE__BUNDLE:
        return bundle != null;
      case ConfigMetadataPackage.TEXT_ID_ENUM_VALUE__KEY:
        return key != null;
    }
    return super.eIsSet(featureID);
  }

  /**
   * Casts to String before calling the setter, so a non-string value throws ClassCastException.
   */
  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
      case ConfigMetadataPackage.TEXT_ID_ENUM_VALUE__BUNDLE:
        setBundle((String) newValue);
        return;
      case ConfigMetadataPackage.TEXT_ID_ENUM_VALUE__KEY:
        setKey((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Unset writes the null default through the setter, so listeners receive a SET notification from
   * the old value to null.
   */
  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
      case ConfigMetadataPackage.TEXT_ID_ENUM_VALUE__BUNDLE:
        setBundle(BUNDLE_EDEFAULT);
        return;
      case ConfigMetadataPackage.TEXT_ID_ENUM_VALUE__KEY:
        setKey(KEY_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public String getBundle() {
    return bundle;
  }

  @Override
  public String getKey() {
    return key;
  }

  /**
   * Stores the bundle before notifying, so listeners see the new value. No check ties bundle and
   * key together, so either can be set alone.
   */
  @Override
  public void setBundle(final String newBundle) {
    final String oldBundle = bundle;
    bundle = newBundle;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          ConfigMetadataPackage.TEXT_ID_ENUM_VALUE__BUNDLE, oldBundle, bundle));
    }
  }

  /**
   * Null is accepted and marks the key as unset. The notification is sent even when the key is
   * unchanged.
   */
  @Override
  public void setKey(final String newKey) {
    final String oldKey = key;
    key = newKey;
    if (eNotificationRequired()) {
      eNotify(
          new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.TEXT_ID_ENUM_VALUE__KEY, oldKey, key));
    }
  }

  /**
   * Proxies print only the superclass text. Otherwise bundle and key are appended in parentheses
   * and printed as "null" when unset, e.g. the superclass text followed by " (bundle: null, key:
   * null)".
   */
  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    final StringBuffer lResult = new StringBuffer(super.toString());
    lResult.append(" (bundle: ");
    lResult.append(bundle);
    lResult.append(", key: ");
    lResult.append(key);
    lResult.append(')');
    return lResult.toString();
  }

  /**
   * Supplies the TEXT_ID_ENUM_VALUE metaclass, against which the feature IDs above are resolved.
   */
  @Override
  protected EClass eStaticClass() {
    return ConfigMetadataPackage.Literals.TEXT_ID_ENUM_VALUE;
  }

} //TextIdEnumValueImpl
