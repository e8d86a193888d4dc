/*
 * Holds one reference entry of the configuration metadata model as an EMF object. It carries an
 * opposite name, three lazily resolved links (opposite reference, scope element type, extended
 * reference type) and five nullable Boolean flags. Typed setters store a value and then emit a SET
 * notification when listeners are attached. The reflective eGet, eSet, eIsSet and eUnset switch on
 * the feature ID, route into those same accessors, and pass any other ID to the superclass. Link
 * getters replace a stored proxy with its resolved target on first access, and flag queries such
 * as isPrimary turn a null flag into a fixed boolean.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Reference</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.ReferenceImpl#getOppositeName
 * <em>Opposite Name</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.ReferenceImpl#getOppositeReference
 * <em>Opposite Reference</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.ReferenceImpl#getScope
 * <em>Scope</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.ReferenceImpl#getExtends
 * <em>Extends</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.ReferenceImpl#getCommandDestinationObj
 * <em>Command Destination Obj</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.ReferenceImpl#getPrimaryObj
 * <em>Primary Obj</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.ReferenceImpl#getGenerateObj
 * <em>Generate Obj</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.ReferenceImpl#getWriteAccessObj
 * <em>Write Access Obj</em>}</li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.ReferenceImpl#getConfigOverwriteObj
 * <em>Config Overwrite Obj</em>}</li>
 * </ul>
 */
public class ReferenceImpl extends ChildGroupOrReferenceImpl implements Reference {
  /**
   * The default value of the '{@link #getOppositeName() <em>Opposite Name</em>}' attribute.
   *
   * @see #getOppositeName()
   */
  protected static final String OPPOSITE_NAME_EDEFAULT = null;
  /**
   * The default value of the '{@link #getCommandDestinationObj() <em>Command Destination Obj</em>}' attribute.
   *
   * @see #getCommandDestinationObj()
   */
  protected static final Boolean COMMAND_DESTINATION_OBJ_EDEFAULT = null;
  /**
   * The default value of the '{@link #getPrimaryObj() <em>Primary Obj</em>}' attribute.
   *
   * @see #getPrimaryObj()
   */
  protected static final Boolean PRIMARY_OBJ_EDEFAULT = null;
  /**
   * The default value of the '{@link #getGenerateObj() <em>Generate Obj</em>}' attribute.
   *
   * @see #getGenerateObj()
   */
  protected static final Boolean GENERATE_OBJ_EDEFAULT = null;
  /**
   * The default value of the '{@link #getWriteAccessObj() <em>Write Access Obj</em>}' attribute.
   *
   * @see #getWriteAccessObj()
   */
  protected static final Boolean WRITE_ACCESS_OBJ_EDEFAULT = Boolean.FALSE;
  /**
   * The default value of the '{@link #getConfigOverwriteObj() <em>Config Overwrite Obj</em>}' attribute.
   *
   * @see #getConfigOverwriteObj()
   */
  protected static final Boolean CONFIG_OVERWRITE_OBJ_EDEFAULT = Boolean.FALSE;
  /**
   * The cached value of the '{@link #getOppositeName() <em>Opposite Name</em>}' attribute.
   *
   * @see #getOppositeName()
   */
  protected String oppositeName = OPPOSITE_NAME_EDEFAULT;
  /**
   * The cached value of the '{@link #getOppositeReference() <em>Opposite Reference</em>}' reference.
   *
   * @see #getOppositeReference()
   */
  protected Reference oppositeReference;
  /**
   * The cached value of the '{@link #getScope() <em>Scope</em>}' reference.
   *
   * @see #getScope()
   */
  protected ElementType scope;
  /**
   * The cached value of the '{@link #getExtends() <em>Extends</em>}' reference.
   *
   * @see #getExtends()
   */
  protected ReferenceType extends_;
  /**
   * The cached value of the '{@link #getCommandDestinationObj() <em>Command Destination Obj</em>}' attribute.
   *
   * @see #getCommandDestinationObj()
   */
  protected Boolean commandDestinationObj = COMMAND_DESTINATION_OBJ_EDEFAULT;
  /**
   * The cached value of the '{@link #getPrimaryObj() <em>Primary Obj</em>}' attribute.
   *
   * @see #getPrimaryObj()
   */
  protected Boolean primaryObj = PRIMARY_OBJ_EDEFAULT;
  /**
   * The cached value of the '{@link #getGenerateObj() <em>Generate Obj</em>}' attribute.
   *
   * @see #getGenerateObj()
   */
  protected Boolean generateObj = GENERATE_OBJ_EDEFAULT;
  /**
   * The cached value of the '{@link #getWriteAccessObj() <em>Write Access Obj</em>}' attribute.
   *
   * @see #getWriteAccessObj()
   */
  protected Boolean writeAccessObj = WRITE_ACCESS_OBJ_EDEFAULT;
  /**
   * The cached value of the '{@link #getConfigOverwriteObj() <em>Config Overwrite Obj</em>}' attribute.
   *
   * @see #getConfigOverwriteObj()
   */
  protected Boolean configOverwriteObj = CONFIG_OVERWRITE_OBJ_EDEFAULT;

  /**
   * Protected, so only subclasses and classes in this package can create instances. Each field
   * starts from its EDEFAULT constant, so the links and three flags begin null, while write access
   * and config overwrite begin FALSE.
   */
  protected ReferenceImpl() {
  }

  /**
   * Returns the stored link as it is, even if it is still an unresolved proxy. eGet uses this when
   * resolve is false, so such a read never triggers proxy resolution.
   */
  public ReferenceType basicGetExtends() {
    return extends_;
  }

  /**
   * Like basicGetExtends, returns the opposite reference without resolving a proxy.
   */
  public Reference basicGetOppositeReference() {
    return oppositeReference;
  }

  /**
   * Like basicGetExtends, returns the scope without resolving a proxy.
   */
  public ElementType basicGetScope() {
    return scope;
  }

  /**
   * A null flag means it was never given and reads as false. For example, a new object yields
   * false until setCommandDestinationObj(TRUE) is called.
   */
  @Override
  public boolean commandDestination() {
    final Boolean isCmdDest = getCommandDestinationObj();
    return isCmdDest != null ? isCmdDest : false;
  }

  /**
   * Falls back to CONFIG_OVERWRITE_OBJ_EDEFAULT (FALSE) only when the flag was explicitly set to
   * null, since the field starts at FALSE rather than null.
   */
  @Override
  public boolean configOverwrite() {
    final Boolean flag = getConfigOverwriteObj();
    return flag != null ? flag : CONFIG_OVERWRITE_OBJ_EDEFAULT;
  }

  /**
   * Maps each feature ID of this class to its getter. For the three links, resolve chooses between
   * the proxy-resolving getter and the raw basicGet value. coreType is not used here and is only
   * passed on to the superclass for other IDs.
   */
  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    switch (featureID) {
      case ConfigMetadataPackage.REFERENCE__OPPOSITE_NAME:
        return getOppositeName();
      case ConfigMetadataPackage.REFERENCE__OPPOSITE_REFERENCE:
        if (resolve)
          return getOppositeReference();
        return basicGetOppositeReference();
      case ConfigMetadataPackage.REFERENCE__SCOPE:
        if (resolve)
          return getScope();
        return basicGetScope();
      case ConfigMetadataPackage.REFERENCE__EXTENDS:
        if (resolve)
          return getExtends();
        return basicGetExtends();
      case ConfigMetadataPackage.REFERENCE__COMMAND_DESTINATION_OBJ:
        return getCommandDestinationObj();
      case ConfigMetadataPackage.REFERENCE__PRIMARY_OBJ:
        return getPrimaryObj();
      case ConfigMetadataPackage.REFERENCE__GENERATE_OBJ:
        return getGenerateObj();
      case ConfigMetadataPackage.REFERENCE__WRITE_ACCESS_OBJ:
        return getWriteAccessObj();
      case ConfigMetadataPackage.REFERENCE__CONFIG_OVERWRITE_OBJ:
        return getConfigOverwriteObj();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * A feature counts as set when it differs from its default. For most features the default is
   * null, so any non-null value is set. Write access and config overwrite default to FALSE, so
   * FALSE reads as unset while both TRUE and null read as set, because FALSE.equals(null) is
   * false.
   */
  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
      case ConfigMetadataPackage.REFERENCE__OPPOSITE_NAME:
        return oppositeName != null;
      case ConfigMetadataPackage.REFERENCE__OPPOSITE_REFERENCE:
        return oppositeReference != null;
      case ConfigMetadataPackage.REFERENCE__SCOPE:
        return scope != null;
      case ConfigMetadataPackage.REFERENCE__EXTENDS:
        return extends_ != null;
      case ConfigMetadataPackage.REFERENCE__COMMAND_DESTINATION_OBJ:
        return commandDestinationObj != null;
      case ConfigMetadataPackage.REFERENCE__PRIMARY_OBJ:
        return primaryObj != null;
      case ConfigMetadataPackage.REFERENCE__GENERATE_OBJ:
        return generateObj != null;
      case ConfigMetadataPackage.REFERENCE__WRITE_ACCESS_OBJ:
        // Example: after setWriteAccessObj(null) this returns true, and after
        // setWriteAccessObj(FALSE) it returns false.
        return !WRITE_ACCESS_OBJ_EDEFAULT.equals(writeAccessObj);
      case ConfigMetadataPackage.REFERENCE__CONFIG_OVERWRITE_OBJ:
        return !CONFIG_OVERWRITE_OBJ_EDEFAULT.equals(configOverwriteObj);
    }
    return super.eIsSet(featureID);
  }

  /**
   * Casts newValue to the feature's type and calls the typed setter, so notifications go out just
   * as for a direct call. A value of the wrong type throws ClassCastException.
   */
  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
      case ConfigMetadataPackage.REFERENCE__OPPOSITE_NAME:
        setOppositeName((String) newValue);
        return;
      case ConfigMetadataPackage.REFERENCE__OPPOSITE_REFERENCE:
        setOppositeReference((Reference) newValue);
        return;
      case ConfigMetadataPackage.REFERENCE__SCOPE:
        setScope((ElementType) newValue);
        return;
      case ConfigMetadataPackage.REFERENCE__EXTENDS:
        setExtends((ReferenceType) newValue);
        return;
      case ConfigMetadataPackage.REFERENCE__COMMAND_DESTINATION_OBJ:
        setCommandDestinationObj((Boolean) newValue);
        return;
      case ConfigMetadataPackage.REFERENCE__PRIMARY_OBJ:
        setPrimaryObj((Boolean) newValue);
        return;
      case ConfigMetadataPackage.REFERENCE__GENERATE_OBJ:
        setGenerateObj((Boolean) newValue);
        return;
      case ConfigMetadataPackage.REFERENCE__WRITE_ACCESS_OBJ:
        setWriteAccessObj((Boolean) newValue);
        return;
      case ConfigMetadataPackage.REFERENCE__CONFIG_OVERWRITE_OBJ:
        setConfigOverwriteObj((Boolean) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Restores each feature to its EDEFAULT through the setters, which also notifies listeners, and
   * afterwards eIsSet reports false for that feature. Unsetting write access or config overwrite
   * therefore stores FALSE, not null.
   */
  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
      case ConfigMetadataPackage.REFERENCE__OPPOSITE_NAME:
        setOppositeName(OPPOSITE_NAME_EDEFAULT);
        return;
      case ConfigMetadataPackage.REFERENCE__OPPOSITE_REFERENCE:
        setOppositeReference((Reference) null);
        return;
      case ConfigMetadataPackage.REFERENCE__SCOPE:
        setScope((ElementType) null);
        return;
      case ConfigMetadataPackage.REFERENCE__EXTENDS:
        setExtends((ReferenceType) null);
        return;
      case ConfigMetadataPackage.REFERENCE__COMMAND_DESTINATION_OBJ:
        setCommandDestinationObj(COMMAND_DESTINATION_OBJ_EDEFAULT);
        return;
      case ConfigMetadataPackage.REFERENCE__PRIMARY_OBJ:
        setPrimaryObj(PRIMARY_OBJ_EDEFAULT);
        return;
      case ConfigMetadataPackage.REFERENCE__GENERATE_OBJ:
        setGenerateObj(GENERATE_OBJ_EDEFAULT);
        return;
      case ConfigMetadataPackage.REFERENCE__WRITE_ACCESS_OBJ:
        setWriteAccessObj(WRITE_ACCESS_OBJ_EDEFAULT);
        return;
      case ConfigMetadataPackage.REFERENCE__CONFIG_OVERWRITE_OBJ:
        setConfigOverwriteObj(CONFIG_OVERWRITE_OBJ_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * A null generate flag, which is also the initial state, reads as false.
   */
  @Override
  public boolean generate() {
    final Boolean gen = getGenerateObj();
    return gen != null ? gen : false;
  }

  @Override
  public Boolean getCommandDestinationObj() {
    return commandDestinationObj;
  }

  @Override
  public Boolean getConfigOverwriteObj() {
    return configOverwriteObj;
  }

  /**
   * The first read after a proxy was stored resolves it through eResolveProxy and caches the
   * result in extends_, so later calls return the resolved object directly. A RESOLVE notification
   * carrying the proxy as old value goes out only when resolution produced a different object and
   * listeners are attached.
   */
  @Override
  public ReferenceType getExtends() {
    if ((extends_ != null) && extends_.eIsProxy()) {
      final InternalEObject oldExtends = (InternalEObject) extends_;
      extends_ = (ReferenceType) eResolveProxy(oldExtends);
      if ((extends_ != oldExtends) && eNotificationRequired()) {
        eNotify(new ENotificationImpl(this, Notification.RESOLVE,
            ConfigMetadataPackage.REFERENCE__EXTENDS, oldExtends, extends_));
      }
    }
    return extends_;
  }

  @Override
  public Boolean getGenerateObj() {
    return generateObj;
  }

  @Override
  public String getOppositeName() {
    return oppositeName;
  }

  /**
   * Resolves a stored proxy the same way as getExtends, caching the target in oppositeReference.
   */
  @Override
  public Reference getOppositeReference() {
    if ((oppositeReference != null) && oppositeReference.eIsProxy()) {
      final InternalEObject oldOppositeReference = (InternalEObject) oppositeReference;
      oppositeReference = (Reference) eResolveProxy(oldOppositeReference);
      if ((oppositeReference != oldOppositeReference) && eNotificationRequired()) {
        eNotify(new ENotificationImpl(this, Notification.RESOLVE,
            ConfigMetadataPackage.REFERENCE__OPPOSITE_REFERENCE, oldOppositeReference,
            oppositeReference));
      }
    }
    return oppositeReference;
  }

  @Override
  public Boolean getPrimaryObj() {
    return primaryObj;
  }

  /**
   * Resolves a stored proxy the same way as getExtends, caching the target in scope.
   */
  @Override
  public ElementType getScope() {
    if ((scope != null) && scope.eIsProxy()) {
      final InternalEObject oldScope = (InternalEObject) scope;
      scope = (ElementType) eResolveProxy(oldScope);
      if ((scope != oldScope) && eNotificationRequired()) {
        eNotify(new ENotificationImpl(this, Notification.RESOLVE,
            ConfigMetadataPackage.REFERENCE__SCOPE, oldScope, scope));
      }
    }
    return scope;
  }

  @Override
  public Boolean getWriteAccessObj() {
    return writeAccessObj;
  }

  /**
   * Unlike the other flag queries, a null primary flag defaults to true. A new reference therefore
   * counts as primary until setPrimaryObj(FALSE) is called.
   */
  @Override
  public boolean isPrimary() {
    final Boolean isPrimary = getPrimaryObj();
    return isPrimary != null ? isPrimary : true;
  }

  /**
   * Stores the value before notifying, so listeners see the new state. Null is accepted, and the
   * SET notification is sent even when the new value equals the old one.
   */
  @Override
  public void setCommandDestinationObj(final Boolean newCommandDestinationObj) {
    final Boolean oldCommandDestinationObj = commandDestinationObj;
    commandDestinationObj = newCommandDestinationObj;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          ConfigMetadataPackage.REFERENCE__COMMAND_DESTINATION_OBJ, oldCommandDestinationObj,
          commandDestinationObj));
    }
  }

  /**
   * Null is accepted and makes eIsSet report the feature as set, while configOverwrite() still
   * answers false.
   */
  @Override
  public void setConfigOverwriteObj(final Boolean newConfigOverwriteObj) {
    final Boolean oldConfigOverwriteObj = configOverwriteObj;
    configOverwriteObj = newConfigOverwriteObj;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          ConfigMetadataPackage.REFERENCE__CONFIG_OVERWRITE_OBJ, oldConfigOverwriteObj,
          configOverwriteObj));
    }
  }

  /**
   * Stores the target without resolving or checking it; a proxy stored here is resolved later by
   * getExtends.
   */
  @Override
  public void setExtends(final ReferenceType newExtends) {
    final ReferenceType oldExtends = extends_;
    extends_ = newExtends;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.REFERENCE__EXTENDS,
          oldExtends, extends_));
    }
  }

  /**
   * Null returns the flag to its unset state, in which generate() reads false.
   */
  @Override
  public void setGenerateObj(final Boolean newGenerateObj) {
    final Boolean oldGenerateObj = generateObj;
    generateObj = newGenerateObj;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          ConfigMetadataPackage.REFERENCE__GENERATE_OBJ, oldGenerateObj, generateObj));
    }
  }

  /**
   * Stores the name as given; it is not compared with the opposite reference's own data.
   */
  @Override
  public void setOppositeName(final String newOppositeName) {
    final String oldOppositeName = oppositeName;
    oppositeName = newOppositeName;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          ConfigMetadataPackage.REFERENCE__OPPOSITE_NAME, oldOppositeName, oppositeName));
    }
  }

  /**
   * Stores the link as given, proxy or not, and leaves resolution to getOppositeReference.
   */
  @Override
  public void setOppositeReference(final Reference newOppositeReference) {
    final Reference oldOppositeReference = oppositeReference;
    oppositeReference = newOppositeReference;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          ConfigMetadataPackage.REFERENCE__OPPOSITE_REFERENCE, oldOppositeReference, oppositeReference));
    }
  }

  /**
   * Null restores the initial state, in which isPrimary() reads true.
   */
  @Override
  public void setPrimaryObj(final Boolean newPrimaryObj) {
    final Boolean oldPrimaryObj = primaryObj;
    primaryObj = newPrimaryObj;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          ConfigMetadataPackage.REFERENCE__PRIMARY_OBJ, oldPrimaryObj, primaryObj));
    }
  }

  /**
   * Stores the scope as given, proxy or not, and leaves resolution to getScope.
   */
  @Override
  public void setScope(final ElementType newScope) {
    final ElementType oldScope = scope;
    scope = newScope;
    if (eNotificationRequired()) {
      eNotify(
          new ENotificationImpl(this, Notification.SET, ConfigMetadataPackage.REFERENCE__SCOPE, oldScope, scope));
    }
  }

  /**
   * Passing FALSE returns the feature to its unset state as seen by eIsSet; passing null does not.
   */
  @Override
  public void setWriteAccessObj(final Boolean newWriteAccessObj) {
    final Boolean oldWriteAccessObj = writeAccessObj;
    writeAccessObj = newWriteAccessObj;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          ConfigMetadataPackage.REFERENCE__WRITE_ACCESS_OBJ, oldWriteAccessObj, writeAccessObj));
    }
  }

  /**
   * For a proxy only the superclass text is returned. Otherwise the six attribute values are
   * appended in parentheses, each printed as "null" when absent, while the three links are left
   * out.
   */
  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    final StringBuffer lResult = new StringBuffer(super.toString());
    lResult.append(" (oppositeName: ");
    lResult.append(oppositeName);
    lResult.append(", commandDestinationObj: ");
    lResult.append(commandDestinationObj);
    lResult.append(", primaryObj: ");
    lResult.append(primaryObj);
    lResult.append(", generateObj: ");
    lResult.append(generateObj);
    lResult.append(", writeAccessObj: ");
    lResult.append(writeAccessObj);
    lResult.append(", configOverwriteObj: ");
    lResult.append(configOverwriteObj);
    lResult.append(')');
    return lResult.toString();
  }

  /**
   * Same fallback as configOverwrite: a null flag reads as FALSE, and the initial value is already
   * FALSE.
   */
  @Override
  public boolean writeAccess() {
    final Boolean flag = getWriteAccessObj();
    return flag != null ? flag : WRITE_ACCESS_OBJ_EDEFAULT;
  }

  /**
   * Supplies the REFERENCE metaclass from the package literals, against which EMF maps the feature
   * IDs used above.
   */
  @Override
  protected EClass eStaticClass() {
    return ConfigMetadataPackage.Literals.REFERENCE;
  }

} //ReferenceImpl
