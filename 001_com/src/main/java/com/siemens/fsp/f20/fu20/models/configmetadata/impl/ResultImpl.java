/*
 * Model object holding a single link to a command result type, kept as a possibly unresolved proxy
 * until read through getResultType. The reflective methods handle only that feature ID and pass
 * all others to the base class. Setting or unsetting the link, and resolving a proxy to a
 * different object, notifies attached listeners.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.CommandResultType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.Result;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Result</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.ResultImpl#getResultType
 * <em>Result Type</em>}</li>
 * </ul>
 */
public class ResultImpl extends ConfigMetadataObjectBaseImpl implements Result {
  /**
   * The cached value of the '{@link #getResultType() <em>Result Type</em>}' reference.
   *
   * @see #getResultType()
   */
  protected CommandResultType resultType;

  protected ResultImpl() {
  }

  /**
   * Returns the link without proxy resolution; eGet uses it when resolve is false.
   */
  public CommandResultType basicGetResultType() {
    return resultType;
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    switch (featureID) {
      case ConfigMetadataPackage.RESULT__RESULT_TYPE:
        if (resolve)
          return getResultType();
        return basicGetResultType();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Set means a link is stored, whether or not it is still a proxy.
   */
  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
      case ConfigMetadataPackage.RESULT__RESULT_TYPE:
        return resultType != null;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
      case ConfigMetadataPackage.RESULT__RESULT_TYPE:
        setResultType((CommandResultType) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
      case ConfigMetadataPackage.RESULT__RESULT_TYPE:
        // Unset stores null through the setter, so listeners are notified of the removal.
        setResultType((CommandResultType) null);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * Resolves a stored proxy on first read and caches the target, so later reads skip resolution. A
   * RESOLVE notification follows only when the resolved object differs from the proxy and
   * listeners are attached.
   */
  @Override
  public CommandResultType getResultType() {
    if ((resultType != null) && resultType.eIsProxy()) {
      final InternalEObject oldResultType = (InternalEObject) resultType;
      resultType = (CommandResultType) eResolveProxy(oldResultType);
      if ((resultType != oldResultType) && eNotificationRequired()) {
        eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigMetadataPackage.RESULT__RESULT_TYPE,
            oldResultType, resultType));
      }
    }
    return resultType;
  }

  /**
   * Stores the link as given, including null or a proxy, and notifies listeners even if the value
   * is unchanged.
   */
  @Override
  public void setResultType(final CommandResultType newResultType) {
    final CommandResultType oldResultType = resultType;
    resultType = newResultType;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          ConfigMetadataPackage.RESULT__RESULT_TYPE, oldResultType, resultType));
    }
  }

  @Override
  protected EClass eStaticClass() {
    return ConfigMetadataPackage.Literals.RESULT;
  }

} //ResultImpl
