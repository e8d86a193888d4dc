package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * An instance of this element represents a configured P2 device (PAD5MB unit) and implements the following interfaces:
 * <ul>
 * <li>{@link com.siemens.fsp.f20.mdgen.DeviceInterface}</li>
 * <li>{@link com.siemens.fsp.f20.mdgen.DeviceWiringInterface}</li>
 * </ul>
 * 
 * <p>
 * Signal cards are connected to primary loop channels and to secondary loop channels. Additionally, primary loop
 * channels can be split up into stubs.
 * </p>
 * 
 * <p>
 * The other child groups represent system relevant properties like technical data of the CPU.
 * </p>
 * 
 * <p>
 * For more information about the container hierarchy of {@link DsElement}s, see {@link DsElement}.
 * </p>
 */
public class DeviceP2PAD5MBElem extends DeviceP2Elem implements DeviceWiringInterface {

  /***********************************************************************************************
   ** Member constants
   ***********************************************************************************************/

  // all count constants include also the counts of all super element types

  // @generated

  private static final int INT_PROPERTIES_COUNT = 20;

  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 5;

  /*
   * index des eigenen properties
   */
  protected static final int BOOLEAN_isIsolatorWiringSupported = 4;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 15;

  /*
   * index des eigenen properties
   */
  protected static final int OBJECT_actualDeviceWiring = 13;

  /*
   * index des eigenen properties
   */
  protected static final int OBJECT_configuredDeviceWiring = 14;

  private static final int CHILD_GROUPS_COUNT = 14;

  /*
   * index der eigenen childgroup
   */
  protected static final int childGroup_auxPowerPAD5 = 4;

  /*
   * index der eigenen childgroup
   */
  protected static final int childGroup_mainCPUSystemPAD5 = 5;

  /*
   * index der eigenen childgroup
   */
  protected static final int childGroup_multiUsagePAD5Loop1 = 6;

  /*
   * index der eigenen childgroup
   */
  protected static final int childGroup_multiUsagePAD5Loop2 = 7;

  /*
   * index der eigenen childgroup
   */
  protected static final int childGroup_multiUsagePAD5LoopSecondary = 8;

  /*
   * index der eigenen childgroup
   */
  protected static final int childGroup_multiUsagePAD5Stub1 = 9;

  /*
   * index der eigenen childgroup
   */
  protected static final int childGroup_multiUsagePAD5Stub2 = 10;

  /*
   * index der eigenen childgroup
   */
  protected static final int childGroup_multiUsagePAD5Stub3 = 11;

  /*
   * index der eigenen childgroup
   */
  protected static final int childGroup_multiUsagePAD5Stub4 = 12;

  /*
   * index der eigenen childgroup
   */
  protected static final int childGroup_powerSupplyPAD5 = 13;

  private static final int REFERENCES_COUNT = 1;

  // all super element types of this element including the names of all of their super derived
  // sorted alphabetically and including this DsElement
  private static final String[] superElements = { "DeviceP2PAD5MBElem", "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
      "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceWiringInterface", "EposElement", "ExchangeDateInterface",
      "FC20Element", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

  private static ElementTypeDescription elementTypeDescription = null;

  /***********************************************************************************************
   ** Constructors and initialization of tables for attributes and child groups
   ***********************************************************************************************/

  /**
   * Constructs an DeviceP2PAD5MBElem.
   * 
   * @param dsElementInitializerObject
   *          The initializer object for initializing the DsElement
   * @throws NoClassDefFoundError
   *           If classes containing derived value implementations could not be found.
   */
  protected DeviceP2PAD5MBElem(final DsElementInitializerObject dsElementInitializerObject) {
    // @generated
    super(dsElementInitializerObject);
    if (DeviceP2PAD5MBElem.elementTypeDescription == null) {
      DeviceP2PAD5MBElem.createElementTypeDescription();
    }
  }

  /**
   * Constructs an DeviceP2PAD5MBElem from a map of properties and references.
   * 
   * @param propertiesAndReferences
   *          Map of properties and references ( <key, value> pairs: key is {@link String}, value is
   *          typed to property class or a reference)
   * @throws QuickletException
   *           see {@link AbstractDsElement#setFields}
   * @throws NoClassDefFoundError
   *           If classes containing derived value implementations could not be found.
   */
  public DeviceP2PAD5MBElem(final Map propertiesAndReferences) throws QuickletException {
    // @generated
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * Constructs an DeviceP2PAD5MBElem from encoded data.
   * 
   * @param buffer
   *          Encoded representation of the DsElement
   * @throws QuickletException
   *           see {@link AbstractDsElement#decode}
   * @throws NoClassDefFoundError
   *           If classes containing derived value implementations could not be found.
   */
  public DeviceP2PAD5MBElem(final DecodeData buffer) throws QuickletException {
    // @generated
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    this.decode(buffer);
  }

  /**
   * Constructs a new DeviceP2PAD5MBElem.
   * 
   * @throws NoClassDefFoundError
   *           If classes containing derived value implementations could not be found.
   */
  public DeviceP2PAD5MBElem() throws QuickletException {
    // @generated
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /*
   * Creates the local ElementTypeDesciption Object.
   */
  private static void createElementTypeDescription() {
    // @generated

    final int[] overwrittenPropertyIndexList = { /* hwType */2 };
    int i = 0;

    final PropertyDescription[] propertyList = new PropertyDescription[4];
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[10];
    try {
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription("actualDeviceWiring",
          ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 41,
          DeviceP2PAD5MBElem.deviceWiringEnumClass == null
              ? (DeviceP2PAD5MBElem.deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum"))
              : DeviceP2PAD5MBElem.deviceWiringEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(),
          DeviceWiringEnum.UNDEFINED);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription("configuredDeviceWiring",
          ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 42,
          DeviceP2PAD5MBElem.deviceWiringEnumClass == null
              ? (DeviceP2PAD5MBElem.deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum"))
              : DeviceP2PAD5MBElem.deviceWiringEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(),
          DeviceWiringEnum.UNDEFINED);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
          FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 43, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[i++] = AbstractDsElement.elementServices.createPropertyDescription("isIsolatorWiringSupported",
          ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 44, boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
    } catch (final RuntimeException e) {
      final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] { "DeviceP2PAD5MBElem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2PAD5MBElem", "static()", msg.toString());
      throw new RuntimeException(msg); // NOPMD
    }

    i = 0;
    childGroupList[i++] = AbstractDsElement.elementServices.createChildGroupDescription("auxPowerPAD5",
        FeatureCategory.CONFIG, "ChannelPhysAuxPowerPAD5Elem", true, 1, 1, false, 4, 50,
        DeviceP2PAD5MBElem.dsElementClass == null
            ? (DeviceP2PAD5MBElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : DeviceP2PAD5MBElem.dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[i++] = AbstractDsElement.elementServices.createChildGroupDescription("mainCPUSystemPAD5",
        FeatureCategory.CONFIG, "ChannelPhysMainCPUSystemPAD5Elem", true, 1, 1, false, 5, 51,
        DeviceP2PAD5MBElem.dsElementClass == null
            ? (DeviceP2PAD5MBElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : DeviceP2PAD5MBElem.dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[i++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Loop1",
        FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Loop1Elem", true, 0, 1, true, 6, 52,
        DeviceP2PAD5MBElem.dsElementClass == null
            ? (DeviceP2PAD5MBElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : DeviceP2PAD5MBElem.dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[i++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Loop2",
        FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Loop2Elem", true, 0, 1, true, 7, 53,
        DeviceP2PAD5MBElem.dsElementClass == null
            ? (DeviceP2PAD5MBElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : DeviceP2PAD5MBElem.dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[i++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5LoopSecondary",
        FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5LoopSecondaryElem", true, 0, 2, true, 8, 54,
        DeviceP2PAD5MBElem.dsElementClass == null
            ? (DeviceP2PAD5MBElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : DeviceP2PAD5MBElem.dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[i++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Stub1",
        FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Stub1Elem", true, 0, 1, true, 9, 55,
        DeviceP2PAD5MBElem.dsElementClass == null
            ? (DeviceP2PAD5MBElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : DeviceP2PAD5MBElem.dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[i++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Stub2",
        FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Stub2Elem", true, 0, 1, true, 10, 56,
        DeviceP2PAD5MBElem.dsElementClass == null
            ? (DeviceP2PAD5MBElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : DeviceP2PAD5MBElem.dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[i++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Stub3",
        FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Stub3Elem", true, 0, 1, true, 11, 57,
        DeviceP2PAD5MBElem.dsElementClass == null
            ? (DeviceP2PAD5MBElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : DeviceP2PAD5MBElem.dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[i++] = AbstractDsElement.elementServices.createChildGroupDescription("multiUsagePAD5Stub4",
        FeatureCategory.CONFIG, "ChannelPhysMultiUsagePAD5Stub4Elem", true, 0, 1, true, 12, 58,
        DeviceP2PAD5MBElem.dsElementClass == null
            ? (DeviceP2PAD5MBElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : DeviceP2PAD5MBElem.dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[i++] = AbstractDsElement.elementServices.createChildGroupDescription("powerSupplyPAD5",
        FeatureCategory.CONFIG, "ChannelPhysPowerSupplyPAD5Elem", true, 1, 1, false, 13, 59,
        DeviceP2PAD5MBElem.dsElementClass == null
            ? (DeviceP2PAD5MBElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : DeviceP2PAD5MBElem.dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    final CommandInfo[] commandInfos = {
        // commands of DeviceP2PAD5MB
        CommandPoolImpl.rqDisableRawDataLogging,
        CommandPoolImpl.rqEnableRawDataSet1Logging,
        CommandPoolImpl.rqEnableRawDataSet2Logging,
        CommandPoolImpl.rqEnableRawDataSet3Logging,
        CommandPoolImpl.rqRemoveDevice,
        CommandPoolImpl.rqSetCustomerText,
    };

    // composition of superElement properties and this element properties
    final PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length]);

    // composition of superElement references and this element references
    final ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // composition of superElement childGroups and this element childGroups
    final ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    DeviceP2PAD5MBElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
        ElementCategory.DEVICE_P2_UL, "DeviceP2PAD5MBElem", false, 66);
  }

  /**
   * Creates the arrays for primitive data types and the object array for other data types.
   */
  private void initArrays() {
    // @generated

    this.featureArray.intProperties = new int[DeviceP2PAD5MBElem.INT_PROPERTIES_COUNT];
    this.featureArray.longProperties = new long[DeviceP2PAD5MBElem.LONG_PROPERTIES_COUNT];
    this.featureArray.booleanProperties = new boolean[DeviceP2PAD5MBElem.BOOLEAN_PROPERTIES_COUNT];
    this.featureArray.byteProperties = new byte[DeviceP2PAD5MBElem.BYTE_PROPERTIES_COUNT];
    this.featureArray.objectProperties = new Object[DeviceP2PAD5MBElem.OBJECT_PROPERTIES_COUNT];
    this.featureArray.childGroupList = this.createList(DeviceP2PAD5MBElem.CHILD_GROUPS_COUNT);
    this.featureArray.referenceList = this.createList(DeviceP2PAD5MBElem.REFERENCES_COUNT);

    this.initDerivedPropertiesArrays();
  }

  /**
   * Sets the default values of the derived properties.
   */
  protected void initDerivedPropertiesArrays() {
    // @generated

    super.initDerivedPropertiesArrays();
    this.featureArray.booleanProperties[4] = true; // isIsolatorWiringSupported
    this.featureArray.intProperties[7] = 104; // hwType
  }

  /**
   * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
   */
  @Override
  public ElementTypeDescription getElementTypeDescription() {
    return DeviceP2PAD5MBElem.elementTypeDescription;
  }

  /**
   * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (DeviceP2PAD5MBElem.elementTypeDescription == null) {
      DeviceP2PAD5MBElem.createElementTypeDescription();
    }
    return DeviceP2PAD5MBElem.elementTypeDescription;
  }

  /**
   * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
   */
  @Override
  public String[] getSuperElements() {
    final String[] arrayToReturn = new String[DeviceP2PAD5MBElem.superElements.length];
    System.arraycopy(DeviceP2PAD5MBElem.superElements, 0, arrayToReturn, 0, DeviceP2PAD5MBElem.superElements.length);
    return arrayToReturn;
  }

  /***********************************************************************************************
   ** custom interface
   ***********************************************************************************************/

  // Element specific interface (getter/setter of properties...)

  // @generated
  // --- property getter -------

  /**
   * @see com.siemens.fsp.f20.mdgen.DeviceWiringInterface#getActualDeviceWiring()
   */
  @Override
  public DeviceWiringEnum getActualDeviceWiring() {
    return (DeviceWiringEnum) this.featureArray.objectProperties[OBJECT_actualDeviceWiring];
  }

  /**
   * @see com.siemens.fsp.f20.mdgen.DeviceWiringInterface#getConfiguredDeviceWiring()
   */
  @Override
  public DeviceWiringEnum getConfiguredDeviceWiring() {
    return (DeviceWiringEnum) this.featureArray.objectProperties[OBJECT_configuredDeviceWiring];
  }

  /**
   * @see com.siemens.fsp.f20.mdgen.DeviceWiringInterface#getIsIsolatorWiringSupported()
   */
  @Override
  public boolean getIsIsolatorWiringSupported() {
    return this.featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
  }

  /**
   * @see com.siemens.fsp.f20.mdgen.DeviceWiringInterface#setActualDeviceWiring(com.siemens.fsp.f20.mdgen.DeviceWiringEnum)
   */
  @Override
  public final boolean setActualDeviceWiring(final DeviceWiringEnum value) {
    synchronized (this) {
      if (!value.equals(this.featureArray.objectProperties[OBJECT_actualDeviceWiring])) {

        this.featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
        if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[41], 41)) {
          return false;
        }
        this.notifyElementWatches();

      }
    }
    return true;
  }

  /**
   * @see com.siemens.fsp.f20.mdgen.DeviceWiringInterface#setConfiguredDeviceWiring(com.siemens.fsp.f20.mdgen.DeviceWiringEnum)
   */
  @Override
  public final boolean setConfiguredDeviceWiring(final DeviceWiringEnum value) {
    synchronized (this) {
      if (!value.equals(this.featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {

        this.featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
        if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[42], 42)) {
          return false;
        }
        this.notifyElementWatches();

      }
    }
    return true;
  }

  /**
   * @see com.siemens.fsp.f20.mdgen.DeviceWiringInterface#setIsIsolatorWiringSupported(boolean)
   */
  @Override
  public final boolean setIsIsolatorWiringSupported(final boolean value) {
    synchronized (this) {
      if (value != this.featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {

        this.featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
        if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[43], 43)) {
          return false;
        }
        this.notifyElementWatches();

      }
    }
    return true;
  }

  // --- child getter -------

  /**
   * Returns the auxPowerPAD5 child of this DeviceP2PAD5MBElem.
   * 
   * @return the child element, or null, if it has not been set yet
   */
  public ChannelPhysAuxPowerPAD5Elem getAuxPowerPAD5() {
    // @generated

    return (ChannelPhysAuxPowerPAD5Elem) this.featureArray.childGroupList
        .getSingle(DeviceP2PAD5MBElem.childGroup_auxPowerPAD5);
  }

  /**
   * Returns the mainCPUSystemPAD5 child of this DeviceP2PAD5MBElem.
   * 
   * @return the child element, or null, if it has not been set yet
   */
  public ChannelPhysMainCPUSystemPAD5Elem getMainCPUSystemPAD5() {
    // @generated

    return (ChannelPhysMainCPUSystemPAD5Elem) this.featureArray.childGroupList
        .getSingle(DeviceP2PAD5MBElem.childGroup_mainCPUSystemPAD5);
  }

  /**
   * Returns the multiUsagePAD5Loop1 children of this DeviceP2PAD5MBElem.
   * 
   * @return an array containing the children elements, or a zero-length list, if no children have
   *         been set
   */
  public ChannelPhysMultiUsagePAD5Loop1Elem[] getMultiUsagePAD5Loop1() {
    // @generated

    return (ChannelPhysMultiUsagePAD5Loop1Elem[]) this.featureArray.childGroupList
        .toArray(new ChannelPhysMultiUsagePAD5Loop1Elem[0], DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Loop1);
  }

  /**
   * Returns the multiUsagePAD5Loop2 children of this DeviceP2PAD5MBElem.
   * 
   * @return an array containing the children elements, or a zero-length list, if no children have
   *         been set
   */
  public ChannelPhysMultiUsagePAD5Loop2Elem[] getMultiUsagePAD5Loop2() {
    // @generated

    return (ChannelPhysMultiUsagePAD5Loop2Elem[]) this.featureArray.childGroupList
        .toArray(new ChannelPhysMultiUsagePAD5Loop2Elem[0], DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Loop2);
  }

  /**
   * Returns the multiUsagePAD5LoopSecondary children of this DeviceP2PAD5MBElem.
   * 
   * @return an array containing the children elements, or a zero-length list, if no children have
   *         been set
   */
  public ChannelPhysMultiUsagePAD5LoopSecondaryElem[] getMultiUsagePAD5LoopSecondary() {
    // @generated

    return (ChannelPhysMultiUsagePAD5LoopSecondaryElem[]) this.featureArray.childGroupList
        .toArray(new ChannelPhysMultiUsagePAD5LoopSecondaryElem[0],
            DeviceP2PAD5MBElem.childGroup_multiUsagePAD5LoopSecondary);
  }

  /**
   * Returns the multiUsagePAD5Stub1 children of this DeviceP2PAD5MBElem.
   * 
   * @return an array containing the children elements, or a zero-length list, if no children have
   *         been set
   */
  public ChannelPhysMultiUsagePAD5Stub1Elem[] getMultiUsagePAD5Stub1() {
    // @generated

    return (ChannelPhysMultiUsagePAD5Stub1Elem[]) this.featureArray.childGroupList
        .toArray(new ChannelPhysMultiUsagePAD5Stub1Elem[0], DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub1);
  }

  /**
   * Returns the multiUsagePAD5Stub2 children of this DeviceP2PAD5MBElem.
   * 
   * @return an array containing the children elements, or a zero-length list, if no children have
   *         been set
   */
  public ChannelPhysMultiUsagePAD5Stub2Elem[] getMultiUsagePAD5Stub2() {
    // @generated

    return (ChannelPhysMultiUsagePAD5Stub2Elem[]) this.featureArray.childGroupList
        .toArray(new ChannelPhysMultiUsagePAD5Stub2Elem[0], DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub2);
  }

  /**
   * Returns the multiUsagePAD5Stub3 children of this DeviceP2PAD5MBElem.
   * 
   * @return an array containing the children elements, or a zero-length list, if no children have
   *         been set
   */
  public ChannelPhysMultiUsagePAD5Stub3Elem[] getMultiUsagePAD5Stub3() {
    // @generated

    return (ChannelPhysMultiUsagePAD5Stub3Elem[]) this.featureArray.childGroupList
        .toArray(new ChannelPhysMultiUsagePAD5Stub3Elem[0], DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub3);
  }

  /**
   * Returns the multiUsagePAD5Stub4 children of this DeviceP2PAD5MBElem.
   * 
   * @return an array containing the children elements, or a zero-length list, if no children have
   *         been set
   */
  public ChannelPhysMultiUsagePAD5Stub4Elem[] getMultiUsagePAD5Stub4() {
    // @generated

    return (ChannelPhysMultiUsagePAD5Stub4Elem[]) this.featureArray.childGroupList
        .toArray(new ChannelPhysMultiUsagePAD5Stub4Elem[0], DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub4);
  }

  /**
   * Returns the powerSupplyPAD5 child of this DeviceP2PAD5MBElem.
   * 
   * @return the child element, or null, if it has not been set yet
   */
  public ChannelPhysPowerSupplyPAD5Elem getPowerSupplyPAD5() {
    // @generated

    return (ChannelPhysPowerSupplyPAD5Elem) this.featureArray.childGroupList
        .getSingle(DeviceP2PAD5MBElem.childGroup_powerSupplyPAD5);
  }

  // --- child management methods

  /**
   * Sets the given object as the auxPowerPAD5 child of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to add
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int addToAuxPowerPAD5(final ChannelPhysAuxPowerPAD5Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.addChild(child,
        DeviceP2PAD5MBElem.elementTypeDescription().getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_auxPowerPAD5));
  }

  /**
   * Removes the given object as the auxPowerPAD5 child of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to remove
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int removeFromAuxPowerPAD5(final ChannelPhysAuxPowerPAD5Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.removeChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_auxPowerPAD5));
  }

  /**
   * Sets the given object as the mainCPUSystemPAD5 child of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to add
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int addToMainCPUSystemPAD5(final ChannelPhysMainCPUSystemPAD5Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.addChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_mainCPUSystemPAD5));
  }

  /**
   * Removes the given object as the mainCPUSystemPAD5 child of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to remove
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int removeFromMainCPUSystemPAD5(final ChannelPhysMainCPUSystemPAD5Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.removeChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_mainCPUSystemPAD5));
  }

  /**
   * Adds the given object to the multiUsagePAD5Loop1 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to add
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int addToMultiUsagePAD5Loop1(final ChannelPhysMultiUsagePAD5Loop1Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.addChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Loop1));
  }

  /**
   * Removes the given object from the multiUsagePAD5Loop1 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to remove
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int removeFromMultiUsagePAD5Loop1(final ChannelPhysMultiUsagePAD5Loop1Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.removeChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Loop1));
  }

  /**
   * Adds the given object to the multiUsagePAD5Loop2 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to add
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int addToMultiUsagePAD5Loop2(final ChannelPhysMultiUsagePAD5Loop2Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.addChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Loop2));
  }

  /**
   * Removes the given object from the multiUsagePAD5Loop2 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to remove
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int removeFromMultiUsagePAD5Loop2(final ChannelPhysMultiUsagePAD5Loop2Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.removeChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Loop2));
  }

  /**
   * Adds the given object to the multiUsagePAD5LoopSecondary children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to add
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int addToMultiUsagePAD5LoopSecondary(final ChannelPhysMultiUsagePAD5LoopSecondaryElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.addChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5LoopSecondary));
  }

  /**
   * Removes the given object of the multiUsagePAD5LoopSecondary children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to remove
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int removeFromMultiUsagePAD5LoopSecondary(final ChannelPhysMultiUsagePAD5LoopSecondaryElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.removeChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5LoopSecondary));
  }

  /**
   * Adds the given object to the multiUsagePAD5Stub1 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to add
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int addToMultiUsagePAD5Stub1(final ChannelPhysMultiUsagePAD5Stub1Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.addChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub1));
  }

  /**
   * Removes the given object from the multiUsagePAD5Stub1 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to remove
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int removeFromMultiUsagePAD5Stub1(final ChannelPhysMultiUsagePAD5Stub1Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.removeChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub1));
  }

  /**
   * Adds the given object to the multiUsagePAD5Stub2 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to add
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int addToMultiUsagePAD5Stub2(final ChannelPhysMultiUsagePAD5Stub2Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.addChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub2));
  }

  /**
   * Removes the given object from the multiUsagePAD5Stub2 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to remove
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int removeFromMultiUsagePAD5Stub2(final ChannelPhysMultiUsagePAD5Stub2Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.removeChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub2));
  }

  /**
   * Adds the given object to the multiUsagePAD5Stub3 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to add
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int addToMultiUsagePAD5Stub3(final ChannelPhysMultiUsagePAD5Stub3Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.addChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub3));
  }

  /**
   * Removes the given object from the multiUsagePAD5Stub3 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to remove
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int removeFromMultiUsagePAD5Stub3(final ChannelPhysMultiUsagePAD5Stub3Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.removeChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub3));
  }

  /**
   * Adds the given object to the multiUsagePAD5Stub4 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to add
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int addToMultiUsagePAD5Stub4(final ChannelPhysMultiUsagePAD5Stub4Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.addChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub4));
  }

  /**
   * Removes the given object from the multiUsagePAD5Stub4 children of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to remove
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int removeFromMultiUsagePAD5Stub4(final ChannelPhysMultiUsagePAD5Stub4Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.removeChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_multiUsagePAD5Stub4));
  }

  /**
   * Sets the given object as the powerSupplyPAD5 child of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to add
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int addToPowerSupplyPAD5(final ChannelPhysPowerSupplyPAD5Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.addChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_powerSupplyPAD5));
  }

  /**
   * Removes the given object as the powerSupplyPAD5 child of this DeviceP2PAD5MBElem.
   * 
   * @param child
   *          object to remove
   * @return ResultCode indicating success or problem
   * @throws ClassCastException
   *           if the given element is of a class different from the required element class
   * @throws IllegalArgumentException
   *           if the given element is <code>null</code>
   * @throws NotInConfigurationModeException
   *           if the operation cannot be done because DsElement is not in configuration mode
   */
  public int removeFromPowerSupplyPAD5(final ChannelPhysPowerSupplyPAD5Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // @generated

    return this.removeChild(child, DeviceP2PAD5MBElem.elementTypeDescription()
        .getChildGroupDescription(DeviceP2PAD5MBElem.childGroup_powerSupplyPAD5));
  }

  /*
   * Loads the class object for the given class name.
   */
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    } catch (final ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }

  // --- class reference variables
  static Class deviceWiringEnumClass;
  static Class dsElementClass;

  public interface Commands extends DeviceP2Elem.Commands, DeviceWiringInterface.Commands {
    // Commands of super elements and their interfaces are inherited!
  }
}
