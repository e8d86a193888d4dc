package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Result;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Command Type</b></em>
 * '. <!-- end-user-doc --> <p> The following features are implemented: </p> <ul> <li>{@link
 * com.siemens.fsp.f20.fu20.models.configmetadata.impl.CommandTypeImpl#getValidFrom <em>Valid From
 * </em>}</li> <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.CommandTypeImpl#getValidUntil
 * <em>Valid Until</em>}</li> <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.CommandTypeImpl#getName
 * <em>Name</em>}</li> <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.CommandTypeImpl#getDefAccessLevel
 * <em>Def Access Level</em>}</li> <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.CommandTypeImpl#getGroup
 * <em>Group</em>}</li> <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.CommandTypeImpl#getParameters
 * <em>Parameters</em>}</li> <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.CommandTypeImpl#getResult
 * <em>Result</em>}</li> <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.CommandTypeImpl#getExecutionTime
 * <em>Execution Time</em>}</li> <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.impl.CommandTypeImpl#isConfirmResponse
 * <em>Confirm Response</em>}</li> </ul> <!-- end-user-doc -->
 *
 * @generated
 */
public class CommandTypeImpl extends ConfigMetadataObjectBaseImpl implements CommandType
{
  /**
   * The default value of the '{@link #getValidFrom() <em>Valid From</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getValidFrom()
   * @generated
   * @ordered
   */
  protected static final Version VALID_FROM_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getValidFrom() <em>Valid From</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getValidFrom()
   * @generated
   * @ordered
   */
  protected Version validFrom = VALID_FROM_EDEFAULT;

  /**
   * The default value of the '{@link #getValidUntil() <em>Valid Until</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getValidUntil()
   * @generated
   * @ordered
   */
  protected static final Version VALID_UNTIL_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getValidUntil() <em>Valid Until</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getValidUntil()
   * @generated
   * @ordered
   */
  protected Version validUntil = VALID_UNTIL_EDEFAULT;

  /**
   * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getName()
   * @generated
   * @ordered
   */
  protected static final String NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getName()
   * @generated
   * @ordered
   */
  protected String name = NAME_EDEFAULT;

  /**
   * The cached value of the '{@link #getDefAccessLevel() <em>Def Access Level</em>}'
   * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDefAccessLevel()
   * @generated
   * @ordered
   */
  protected EnumValue defAccessLevel;

  /**
   * The default value of the '{@link #getGroup() <em>Group</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getGroup()
   * @generated
   * @ordered
   */
  protected static final String GROUP_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getGroup() <em>Group</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getGroup()
   * @generated
   * @ordered
   */
  protected String group = GROUP_EDEFAULT;

  /**
   * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment
   * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getParameters()
   * @generated
   * @ordered
   */
  protected EList<Parameter> parameters;

  /**
   * The cached value of the '{@link #getResult() <em>Result</em>}' containment reference. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getResult()
   * @generated
   * @ordered
   */
  protected Result result;

  /**
   * The default value of the '{@link #getExecutionTime() <em>Execution Time</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getExecutionTime()
   * @generated
   * @ordered
   */
  protected static final String EXECUTION_TIME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getExecutionTime() <em>Execution Time</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getExecutionTime()
   * @generated
   * @ordered
   */
  protected String executionTime = EXECUTION_TIME_EDEFAULT;

  /**
   * The default value of the '{@link #isConfirmResponse() <em>Confirm Response</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #isConfirmResponse()
   * @generated
   * @ordered
   */
  protected static final boolean CONFIRM_RESPONSE_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isConfirmResponse() <em>Confirm Response</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #isConfirmResponse()
   * @generated
   * @ordered
   */
  protected boolean confirmResponse = CONFIRM_RESPONSE_EDEFAULT;

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  protected CommandTypeImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public EnumValue basicGetDefAccessLevel()
  {
    return defAccessLevel;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public NotificationChain basicSetResult(Result newResult, NotificationChain msgs)
  {
    Result oldResult = result;
    result = newResult;
    if (this.eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this,
                                                             Notification.SET,
                                                             ConfigMetadataPackage.COMMAND_TYPE__RESULT,
                                                             oldResult,
                                                             newResult);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
  {
    if (baseClass == ValidFromUntil.class)
    {
      // validFrom and validUntil have the same feature IDs in ValidFromUntil
      switch (derivedFeatureID)
      {
        case ConfigMetadataPackage.COMMAND_TYPE__VALID_FROM:
          return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM;
        case ConfigMetadataPackage.COMMAND_TYPE__VALID_UNTIL:
          return ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL;
        default:
          return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
  {
    if (baseClass == ValidFromUntil.class)
    {
      switch (baseFeatureID)
      {
        case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_FROM:
          return ConfigMetadataPackage.COMMAND_TYPE__VALID_FROM;
        case ConfigMetadataPackage.VALID_FROM_UNTIL__VALID_UNTIL:
          return ConfigMetadataPackage.COMMAND_TYPE__VALID_UNTIL;
        default:
          return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case ConfigMetadataPackage.COMMAND_TYPE__VALID_FROM:
        return getValidFrom();
      case ConfigMetadataPackage.COMMAND_TYPE__VALID_UNTIL:
        return getValidUntil();
      case ConfigMetadataPackage.COMMAND_TYPE__NAME:
        return getName();
      case ConfigMetadataPackage.COMMAND_TYPE__DEF_ACCESS_LEVEL:
        if (resolve)
          return getDefAccessLevel();
        return basicGetDefAccessLevel();
      case ConfigMetadataPackage.COMMAND_TYPE__GROUP:
        return getGroup();
      case ConfigMetadataPackage.COMMAND_TYPE__PARAMETERS:
        return getParameters();
      case ConfigMetadataPackage.COMMAND_TYPE__RESULT:
        return getResult();
      case ConfigMetadataPackage.COMMAND_TYPE__EXECUTION_TIME:
        return getExecutionTime();
      case ConfigMetadataPackage.COMMAND_TYPE__CONFIRM_RESPONSE:
        return isConfirmResponse() ? Boolean.TRUE : Boolean.FALSE;
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd,
                                          int featureID,
                                          NotificationChain msgs)
  {
    switch (featureID)
    {
      case ConfigMetadataPackage.COMMAND_TYPE__PARAMETERS:
        return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
      case ConfigMetadataPackage.COMMAND_TYPE__RESULT:
        return basicSetResult(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case ConfigMetadataPackage.COMMAND_TYPE__VALID_FROM:
        return validFrom != null;
      case ConfigMetadataPackage.COMMAND_TYPE__VALID_UNTIL:
        return validUntil != null;
      case ConfigMetadataPackage.COMMAND_TYPE__NAME:
        return name != null;
      case ConfigMetadataPackage.COMMAND_TYPE__DEF_ACCESS_LEVEL:
        return defAccessLevel != null;
      case ConfigMetadataPackage.COMMAND_TYPE__GROUP:
        return group != null;
      case ConfigMetadataPackage.COMMAND_TYPE__PARAMETERS:
        return parameters != null && !parameters.isEmpty();
      case ConfigMetadataPackage.COMMAND_TYPE__RESULT:
        return result != null;
      case ConfigMetadataPackage.COMMAND_TYPE__EXECUTION_TIME:
        return executionTime != null;
      case ConfigMetadataPackage.COMMAND_TYPE__CONFIRM_RESPONSE:
        return confirmResponse != CONFIRM_RESPONSE_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case ConfigMetadataPackage.COMMAND_TYPE__VALID_FROM:
        setValidFrom((Version) newValue);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__VALID_UNTIL:
        setValidUntil((Version) newValue);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__NAME:
        setName((String) newValue);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__DEF_ACCESS_LEVEL:
        setDefAccessLevel((EnumValue) newValue);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__GROUP:
        setGroup((String) newValue);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__PARAMETERS:
        getParameters().clear();
        getParameters().addAll((Collection<? extends Parameter>) newValue);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__RESULT:
        setResult((Result) newValue);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__EXECUTION_TIME:
        setExecutionTime((String) newValue);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__CONFIRM_RESPONSE:
        setConfirmResponse(((Boolean) newValue).booleanValue());
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case ConfigMetadataPackage.COMMAND_TYPE__VALID_FROM:
        setValidFrom(VALID_FROM_EDEFAULT);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__VALID_UNTIL:
        setValidUntil(VALID_UNTIL_EDEFAULT);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__NAME:
        setName(NAME_EDEFAULT);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__DEF_ACCESS_LEVEL:
        setDefAccessLevel((EnumValue) null);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__GROUP:
        setGroup(GROUP_EDEFAULT);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__PARAMETERS:
        getParameters().clear();
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__RESULT:
        setResult((Result) null);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__EXECUTION_TIME:
        setExecutionTime(EXECUTION_TIME_EDEFAULT);
        return;
      case ConfigMetadataPackage.COMMAND_TYPE__CONFIRM_RESPONSE:
        setConfirmResponse(CONFIRM_RESPONSE_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public EnumValue getDefAccessLevel()
  {
    if (defAccessLevel != null && defAccessLevel.eIsProxy())
    {
      InternalEObject oldDefAccessLevel = (InternalEObject) defAccessLevel;
      defAccessLevel = (EnumValue) eResolveProxy(oldDefAccessLevel);
      if (defAccessLevel != oldDefAccessLevel)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this,
                                        Notification.RESOLVE,
                                        ConfigMetadataPackage.COMMAND_TYPE__DEF_ACCESS_LEVEL,
                                        oldDefAccessLevel,
                                        defAccessLevel));
      }
    }
    return defAccessLevel;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public String getExecutionTime()
  {
    return executionTime;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public String getGroup()
  {
    return group;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public String getName()
  {
    return name;
  }

  /**
   * @see com.siemens.fsp.f20.fu20.models.configmetadata.CommandType#getParameter(String)
   */
  public Parameter getParameter(String parameterName)
  {
    EList<Parameter> lParameters = getParameters();
    for (Parameter parameter : lParameters)
    {
      if (parameter.getName().equals(parameterName))
      {
        return parameter;
      }
    }
    return null;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public EList<Parameter> getParameters()
  {
    if (parameters == null)
    {
      parameters = new EObjectContainmentEList<Parameter>(Parameter.class,
                                                          this,
                                                          ConfigMetadataPackage.COMMAND_TYPE__PARAMETERS);
    }
    return parameters;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public Result getResult()
  {
    return result;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public Version getValidFrom()
  {
    return validFrom;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public Version getValidUntil()
  {
    return validUntil;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public boolean isConfirmResponse()
  {
    return confirmResponse;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public void setConfirmResponse(boolean newConfirmResponse)
  {
    boolean oldConfirmResponse = confirmResponse;
    confirmResponse = newConfirmResponse;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this,
                                    Notification.SET,
                                    ConfigMetadataPackage.COMMAND_TYPE__CONFIRM_RESPONSE,
                                    oldConfirmResponse,
                                    confirmResponse));
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public void setDefAccessLevel(EnumValue newDefAccessLevel)
  {
    EnumValue oldDefAccessLevel = defAccessLevel;
    defAccessLevel = newDefAccessLevel;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this,
                                    Notification.SET,
                                    ConfigMetadataPackage.COMMAND_TYPE__DEF_ACCESS_LEVEL,
                                    oldDefAccessLevel,
                                    defAccessLevel));
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public void setExecutionTime(String newExecutionTime)
  {
    String oldExecutionTime = executionTime;
    executionTime = newExecutionTime;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this,
                                    Notification.SET,
                                    ConfigMetadataPackage.COMMAND_TYPE__EXECUTION_TIME,
                                    oldExecutionTime,
                                    executionTime));
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public void setGroup(String newGroup)
  {
    String oldGroup = group;
    group = newGroup;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this,
                                    Notification.SET,
                                    ConfigMetadataPackage.COMMAND_TYPE__GROUP,
                                    oldGroup,
                                    group));
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public void setName(String newName)
  {
    String oldName = name;
    name = newName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this,
                                    Notification.SET,
                                    ConfigMetadataPackage.COMMAND_TYPE__NAME,
                                    oldName,
                                    name));
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public void setResult(Result newResult)
  {
    if (newResult != result)
    {
      NotificationChain msgs = null;
      if (result != null)
        msgs = ((InternalEObject) result).eInverseRemove(this,
                                                         EOPPOSITE_FEATURE_BASE - ConfigMetadataPackage.COMMAND_TYPE__RESULT,
                                                         null,
                                                         msgs);
      if (newResult != null)
        msgs = ((InternalEObject) newResult).eInverseAdd(this,
                                                         EOPPOSITE_FEATURE_BASE - ConfigMetadataPackage.COMMAND_TYPE__RESULT,
                                                         null,
                                                         msgs);
      msgs = basicSetResult(newResult, msgs);
      if (msgs != null)
        msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this,
                                    Notification.SET,
                                    ConfigMetadataPackage.COMMAND_TYPE__RESULT,
                                    newResult,
                                    newResult));
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public void setValidFrom(Version newValidFrom)
  {
    Version oldValidFrom = validFrom;
    validFrom = newValidFrom;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this,
                                    Notification.SET,
                                    ConfigMetadataPackage.COMMAND_TYPE__VALID_FROM,
                                    oldValidFrom,
                                    validFrom));
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public void setValidUntil(Version newValidUntil)
  {
    Version oldValidUntil = validUntil;
    validUntil = newValidUntil;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this,
                                    Notification.SET,
                                    ConfigMetadataPackage.COMMAND_TYPE__VALID_UNTIL,
                                    oldValidUntil,
                                    validUntil));
  }

  /**
   * @return a string representation of the value of this object.
   * @generated NOT
   */
  @Override
  public String toString()
  {
    if (eIsProxy())
      return super.toString();

    StringBuffer lResult = new StringBuffer(super.toString());
    lResult.append(" (validFrom: ");
    lResult.append(validFrom);
    lResult.append(", validUntil: ");
    lResult.append(validUntil);
    lResult.append(", name: ");
    lResult.append(name);
    lResult.append(", group: ");
    lResult.append(group);
    lResult.append(", executionTime: ");
    lResult.append(executionTime);
    lResult.append(", confirmResponse: ");
    lResult.append(confirmResponse);
    lResult.append(')');
    return lResult.toString();
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return ConfigMetadataPackage.Literals.COMMAND_TYPE;
  }

} // CommandTypeImpl
