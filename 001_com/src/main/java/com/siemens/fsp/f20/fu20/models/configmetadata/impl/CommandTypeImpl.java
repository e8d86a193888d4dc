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
                                                             6,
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
        case 0:
          return 0;
        case 1:
          return 1;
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
        case 0:
          return 0;
        case 1:
          return 1;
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
      case 0:
        return getValidFrom();
      case 1:
        return getValidUntil();
      case 2:
        return getName();
      case 3:
        if (resolve)
          return getDefAccessLevel();
        return basicGetDefAccessLevel();
      case 4:
        return getGroup();
      case 5:
        return getParameters();
      case 6:
        return getResult();
      case 7:
        return getExecutionTime();
      case 8:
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
      case 5:
        return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
      case 6:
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
      case 0:
        return validFrom != null;
      case 1:
        return validUntil != null;
      case 2:
        return name != null;
      case 3:
        return defAccessLevel != null;
      case 4:
        return group != null;
      case 5:
        return parameters != null && !parameters.isEmpty();
      case 6:
        return result != null;
      case 7:
        return executionTime != null;
      case 8:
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
      case 0:
        setValidFrom((Version) newValue);
        return;
      case 1:
        setValidUntil((Version) newValue);
        return;
      case 2:
        setName((String) newValue);
        return;
      case 3:
        setDefAccessLevel((EnumValue) newValue);
        return;
      case 4:
        setGroup((String) newValue);
        return;
      case 5:
        getParameters().clear();
        getParameters().addAll((Collection<? extends Parameter>) newValue);
        return;
      case 6:
        setResult((Result) newValue);
        return;
      case 7:
        setExecutionTime((String) newValue);
        return;
      case 8:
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
      case 0:
        setValidFrom(VALID_FROM_EDEFAULT);
        return;
      case 1:
        setValidUntil(VALID_UNTIL_EDEFAULT);
        return;
      case 2:
        setName(NAME_EDEFAULT);
        return;
      case 3:
        setDefAccessLevel((EnumValue) null);
        return;
      case 4:
        setGroup(GROUP_EDEFAULT);
        return;
      case 5:
        getParameters().clear();
        return;
      case 6:
        setResult((Result) null);
        return;
      case 7:
        setExecutionTime(EXECUTION_TIME_EDEFAULT);
        return;
      case 8:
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
                                        3,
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
                                                          5);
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
                                    8,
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
                                    3,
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
                                    7,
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
                                    4,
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
                                    2,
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
                                                         EOPPOSITE_FEATURE_BASE - 6,
                                                         null,
                                                         msgs);
      if (newResult != null)
        msgs = ((InternalEObject) newResult).eInverseAdd(this,
                                                         EOPPOSITE_FEATURE_BASE - 6,
                                                         null,
                                                         msgs);
      msgs = basicSetResult(newResult, msgs);
      if (msgs != null)
        msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this,
                                    Notification.SET,
                                    6,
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
                                    0,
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
                                    1,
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
