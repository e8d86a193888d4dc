package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandResultType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObjectBase;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.PropertyType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Result;
import com.siemens.fsp.f20.fu20.models.configmetadata.TextIdEnumValue;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 *
 * @generated
 */
public class ConfigMetadataFactoryImpl extends EFactoryImpl implements ConfigMetadataFactory
{
  /**
   * Returns the package for this factory. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @return the package for this factory.
   * @generated
   */
  @Deprecated
  public static ConfigMetadataPackage getPackage()
  {
    return ConfigMetadataPackage.eINSTANCE;
  }

  /**
   * Creates the default factory implementation. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public static ConfigMetadataFactory init()
  {
    try
    {
      ConfigMetadataFactory theConfigMetadataFactory = (ConfigMetadataFactory) EPackage.Registry.INSTANCE
          .getEFactory("http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore");
      if (theConfigMetadataFactory != null)
      {
        return theConfigMetadataFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new ConfigMetadataFactoryImpl();
  }

  /**
   * Creates an instance of the factory. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public ConfigMetadataFactoryImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  public String convertToString(EDataType eDataType, Object instanceValue)
  {
    switch (eDataType.getClassifierID())
    {
      case ConfigMetadataPackage.VERSION: // Version
        return convertVersionToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                                           + "' is not a valid classifier");
    }
  }

  /**
   * Converts a Version value using the default data type conversion.
   */
  public String convertVersionToString(EDataType eDataType, Object instanceValue)
  {
    return super.convertToString(eDataType, instanceValue);
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  public EObject create(EClass eClass)
  {
    switch (eClass.getClassifierID())
    {
      case ConfigMetadataPackage.CONFIG_METADATA:
        return createConfigMetadata();
      case ConfigMetadataPackage.CONFIG_METADATA_OBJECT_BASE:
        return createConfigMetadataObjectBase();
      case ConfigMetadataPackage.ELEMENT_CATEGORY:
        return createElementCategory();
      case ConfigMetadataPackage.HIERARCHICAL_ENUM_VALUE:
        return createHierarchicalEnumValue();
      case ConfigMetadataPackage.ENUM_VALUE:
        return createEnumValue();
      case ConfigMetadataPackage.EVENT_CATEGORY:
        return createEventCategory();
      case ConfigMetadataPackage.COMMAND_PARAM_TYPE:
        return createCommandParamType();
      case ConfigMetadataPackage.DATA_TYPE:
        return createDataType();
      case ConfigMetadataPackage.COMMAND_RESULT_TYPE:
        return createCommandResultType();
      case ConfigMetadataPackage.PROPERTY_TYPE:
        return createPropertyType();
      case ConfigMetadataPackage.PROPERTY:
        return createProperty();
      case ConfigMetadataPackage.COMMAND:
        return createCommand();
      case ConfigMetadataPackage.COMMAND_TYPE:
        return createCommandType();
      case ConfigMetadataPackage.PARAMETER:
        return createParameter();
      case ConfigMetadataPackage.RESULT:
        return createResult();
      case ConfigMetadataPackage.REFERENCE:
        return createReference();
      case ConfigMetadataPackage.ELEMENT_TYPE:
        return createElementType();
      case ConfigMetadataPackage.INTERFACE_TYPE:
        return createInterfaceType();
      case ConfigMetadataPackage.REFERENCE_TYPE:
        return createReferenceType();
      case ConfigMetadataPackage.CHILD_GROUP:
        return createChildGroup();
      case ConfigMetadataPackage.CHILD_GROUP_TYPE:
        return createChildGroupType();
      case ConfigMetadataPackage.BASE_TYPE:
        return createBaseType();
      case ConfigMetadataPackage.ENUM_LIKE_BASE_TYPE:
        return createEnumLikeBaseType();
      case ConfigMetadataPackage.ENUM_TYPE:
        return createEnumType();
      case ConfigMetadataPackage.TEXT_ID_ENUM_VALUE:
        return createTextIdEnumValue();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName()
                                           + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public BaseType createBaseType()
  {
    BaseTypeImpl baseType = new BaseTypeImpl();
    return baseType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public Command createCommand()
  {
    CommandImpl command = new CommandImpl();
    return command;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public CommandParamType createCommandParamType()
  {
    CommandParamTypeImpl commandParamType = new CommandParamTypeImpl();
    return commandParamType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public CommandResultType createCommandResultType()
  {
    CommandResultTypeImpl commandResultType = new CommandResultTypeImpl();
    return commandResultType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public CommandType createCommandType()
  {
    CommandTypeImpl commandType = new CommandTypeImpl();
    return commandType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public ConfigMetadata createConfigMetadata()
  {
    ConfigMetadataImpl configMetadata = new ConfigMetadataImpl();
    return configMetadata;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public ConfigMetadataObjectBase createConfigMetadataObjectBase()
  {
    ConfigMetadataObjectBaseImpl configMetadataObjectBase = new ConfigMetadataObjectBaseImpl();
    return configMetadataObjectBase;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public DataType createDataType()
  {
    DataTypeImpl dataType = new DataTypeImpl();
    return dataType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public ElementCategory createElementCategory()
  {
    ElementCategoryImpl elementCategory = new ElementCategoryImpl();
    return elementCategory;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public ElementType createElementType()
  {
    ElementTypeImpl elementType = new ElementTypeImpl();
    return elementType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public EnumLikeBaseType createEnumLikeBaseType()
  {
    EnumLikeBaseTypeImpl enumLikeBaseType = new EnumLikeBaseTypeImpl();
    return enumLikeBaseType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public EnumType createEnumType()
  {
    EnumTypeImpl enumType = new EnumTypeImpl();
    return enumType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public EnumValue createEnumValue()
  {
    EnumValueImpl enumValue = new EnumValueImpl();
    return enumValue;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public EventCategory createEventCategory()
  {
    EventCategoryImpl eventCategory = new EventCategoryImpl();
    return eventCategory;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  @Override
  public Object createFromString(EDataType eDataType, String initialValue)
  {
    switch (eDataType.getClassifierID())
    {
      case ConfigMetadataPackage.VERSION: // Version
        return createVersionFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                                           + "' is not a valid classifier");
    }
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public HierarchicalEnumValue createHierarchicalEnumValue()
  {
    HierarchicalEnumValueImpl hierarchicalEnumValue = new HierarchicalEnumValueImpl();
    return hierarchicalEnumValue;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public ChildGroup createChildGroup()
  {
    ChildGroupImpl childGroup = new ChildGroupImpl();
    return childGroup;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public ChildGroupType createChildGroupType()
  {
    ChildGroupTypeImpl childGroupType = new ChildGroupTypeImpl();
    return childGroupType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public InterfaceType createInterfaceType()
  {
    InterfaceTypeImpl interfaceType = new InterfaceTypeImpl();
    return interfaceType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public Parameter createParameter()
  {
    ParameterImpl parameter = new ParameterImpl();
    return parameter;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public Property createProperty()
  {
    PropertyImpl property = new PropertyImpl();
    return property;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public PropertyType createPropertyType()
  {
    PropertyTypeImpl propertyType = new PropertyTypeImpl();
    return propertyType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public Reference createReference()
  {
    ReferenceImpl reference = new ReferenceImpl();
    return reference;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public ReferenceType createReferenceType()
  {
    ReferenceTypeImpl referenceType = new ReferenceTypeImpl();
    return referenceType;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public Result createResult()
  {
    ResultImpl result = new ResultImpl();
    return result;
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public TextIdEnumValue createTextIdEnumValue()
  {
    TextIdEnumValueImpl textIdEnumValue = new TextIdEnumValueImpl();
    return textIdEnumValue;
  }

  /**
   * Creates a Version value using the default data type conversion.
   */
  public Version createVersionFromString(EDataType eDataType, String initialValue)
  {
    return (Version) super.createFromString(eDataType, initialValue);
  }

  /**
   * <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   */
  public ConfigMetadataPackage getConfigMetadataPackage()
  {
    return (ConfigMetadataPackage) getEPackage();
  }

} // ConfigMetadataFactoryImpl
