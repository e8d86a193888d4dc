/*
 * Extends the reference model object with one nullable type name, and makes equality and hashing
 * depend on that name on top of the superclass's equality. The reflective methods handle only the
 * type-name feature ID and forward every other ID to ReferenceImpl. setTypeName notifies attached
 * listeners with the old and new value.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Reference Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.ReferenceTypeImpl#getTypeName
 * <em>Type Name</em>}</li>
 * </ul>
 */
public class ReferenceTypeImpl extends ReferenceImpl implements ReferenceType {
  /**
   * The default value of the '{@link #getTypeName() <em>Type Name</em>}' attribute.
   *
   * @see #getTypeName()
   */
  protected static final String TYPE_NAME_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getTypeName() <em>Type Name</em>}' attribute.
   *
   * @see #getTypeName()
   */
  protected String typeName = TYPE_NAME_EDEFAULT;

  protected ReferenceTypeImpl() {
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    switch (featureID) {
      case ConfigMetadataPackage.REFERENCE_TYPE__TYPE_NAME:
        return getTypeName();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Set means non-null, matching the null default, so eUnset brings the feature back to unset.
   */
  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
      case ConfigMetadataPackage.REFERENCE_TYPE__TYPE_NAME:
        return typeName != null;
    }
    return super.eIsSet(featureID);
  }

  /**
   * Two objects are equal only when the superclass already deems them equal, their runtime classes
   * match exactly, and both type names are null or equal strings. An instance of a subclass
   * therefore never equals a plain ReferenceTypeImpl.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!super.equals(obj)) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final ReferenceTypeImpl other = (ReferenceTypeImpl) obj;
    if (typeName == null) {
      if (other.typeName != null) {
        return false;
      }
    } else if (!typeName.equals(other.typeName)) {
      return false;
    }
    return true;
  }

  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
      case ConfigMetadataPackage.REFERENCE_TYPE__TYPE_NAME:
        setTypeName((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Unset writes the null default through the setter, so listeners get a SET notification ending
   * in null.
   */
  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
      case ConfigMetadataPackage.REFERENCE_TYPE__TYPE_NAME:
        setTypeName(TYPE_NAME_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public String getTypeName() {
    return typeName;
  }

  /**
   * Combines the superclass hash with the type name as 31 * superHash + nameHash, using 0 for a
   * null name. For example, a null name yields 31 times the superclass hash.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((typeName == null) ? 0 : typeName.hashCode());
    return result;
  }

  /**
   * Null is accepted. The SET notification carries the old and new names even when they are equal.
   */
  @Override
  public void setTypeName(final String newTypeName) {
    final String oldTypeName = typeName;
    typeName = newTypeName;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          ConfigMetadataPackage.REFERENCE_TYPE__TYPE_NAME, oldTypeName, typeName));
    }
  }

  /**
   * Appends the type name after the text built by ReferenceImpl.toString, so the result lists both
   * sets of attributes. Proxies print only the superclass text.
   */
  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    final StringBuffer lResult = new StringBuffer(super.toString());
    lResult.append(" (typeName: ");
    lResult.append(typeName);
    lResult.append(')');
    return lResult.toString();
  }

  @Override
  protected EClass eStaticClass() {
    return ConfigMetadataPackage.Literals.REFERENCE_TYPE;
  }

} //ReferenceTypeImpl
