package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

public class ChannelPhysTransponderP2Elem extends ChannelPhysCollectiveElem {

  /**
   * The slot counts and the slot constants below index into featureArray. Each constant must stay
   * below its count, and it must match the slot number given in the matching property description.
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 6;
  /**
   * These boolean slots 4 and 5 match the slot arguments of the inputInverted and
   * isFailsafePositionTemporaryFreezedEnabled descriptions.
   */
  protected static final int BOOLEAN_inputInverted = 4;
  protected static final int BOOLEAN_isFailsafePositionTemporaryFreezedEnabled = 5;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 20;
  /**
   * These object slots 11 to 19 are the slot arguments of the enum property descriptions in
   * createElementTypeDescription. Changing one means changing both places.
   */
  protected static final int OBJECT_alertOutputModeP2 = 11;
  protected static final int OBJECT_collectiveLineAlarmDelay = 12;
  protected static final int OBJECT_collectiveLineType = 13;
  protected static final int OBJECT_evacOutputModeP2 = 14;
  protected static final int OBJECT_failsafePosition = 15;
  protected static final int OBJECT_inputMinActivationDuration = 16;
  protected static final int OBJECT_inputMonitoring = 17;
  protected static final int OBJECT_sounderLineSupervisionDelay = 18;
  protected static final int OBJECT_sounderLineSupervisionType = 19;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;
  /**
   * This element's own name comes first, followed by every parent element and interface name.
   * getSuperElements hands out only copies, so this array is never changed by callers.
   */
  private static final String[] superElements = {
    "ChannelPhysTransponderP2Elem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysCollectiveElem",
    "ChannelPhysElem",
    "ChannelPhysWithProxyElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "FC20Element",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferencablePhysicalChannelInterface",
    "ReferenceableInterface"
  };

  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Protected constructor ChannelPhysTransponderP2Elem returns an instance of this class and
   * creates the element type description on first use.
   *
   * @param dsElementInitializerObject object holding all required data.
   */
  protected ChannelPhysTransponderP2Elem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The shared type description is built lazily on the first construction. The check and the
    // build are not synchronized, so two first constructions may each build it, and the last one
    // assigned is kept.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructor. Creates a new instance of this element using the content of the given map to fill
   * all fields.
   *
   * @param propertiesAndReferences Must contain the properties and references to fill all fields
   *     with the initial values for this element
   * @throws QuickletException Thrown if the given value could not be set
   */
  public ChannelPhysTransponderP2Elem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    // The arrays must be allocated before setFields writes into them. Reordering these calls would
    // write into arrays that do not exist yet.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor. Creates a new instance of this element using the content of the given buffer to
   * fill all fields.
   *
   * @param buffer Must contain the properties and references to fill all fields with the initial
   *     values for this element
   * @throws QuickletException Thrown if the given value could not be set
   */
  public ChannelPhysTransponderP2Elem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    // The arrays are allocated first so that decode has sized slots to fill.
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor. Creates a new instance of this element containing default values only.
   *
   * @throws QuickletException Thrown if the given value could not be set
   */
  public ChannelPhysTransponderP2Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription() {
    // These are parent property positions that this element replaces. They line up with the
    // hwAddress, hwCategory and hwType descriptions at propertyList[5..7], which keep the parent's
    // int slots 10, 11 and 12. The count of this array is subtracted from the merged list size, so
    // keeping it in step with the overriding entries keeps that size right.
    int[] overwrittenPropertyIndexList = {5, 6, 7};

    PropertyDescription[] propertyList = new PropertyDescription[14];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // creates the property descriptions of this element and stores them in the arrays.
    try {
      propertyList[0] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "alertOutputModeP2",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              11,
              31,
              (outputModeP2EnumClass != null
                  ? outputModeP2EnumClass
                  : (outputModeP2EnumClass =
                      loadClass("com.siemens.fsp.f20.mdgen.OutputModeP2Enum"))),
              AbstractDsElement.elementServices.getFeatureCodecEnum(),
              OutputModeP2Enum.OFF_SLOW);
      propertyList[1] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "collectiveLineAlarmDelay",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              12,
              32,
              (collectiveLineAlarmDelayEnumClass != null
                  ? collectiveLineAlarmDelayEnumClass
                  : (collectiveLineAlarmDelayEnumClass =
                      loadClass("com.siemens.fsp.f20.mdgen.CollectiveLineAlarmDelayEnum"))),
              AbstractDsElement.elementServices.getFeatureCodecEnum(),
              CollectiveLineAlarmDelayEnum.CL_ALARM_FAULT_DELAY_0);
      propertyList[2] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "collectiveLineType",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              13,
              33,
              (collectiveLineTypeEnumClass != null
                  ? collectiveLineTypeEnumClass
                  : (collectiveLineTypeEnumClass =
                      loadClass("com.siemens.fsp.f20.mdgen.CollectiveLineTypeEnum"))),
              AbstractDsElement.elementServices.getFeatureCodecEnum(),
              CollectiveLineTypeEnum.SIEMENS_TS820V);
      propertyList[3] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "evacOutputModeP2",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              14,
              34,
              (outputModeP2EnumClass != null
                  ? outputModeP2EnumClass
                  : (outputModeP2EnumClass =
                      loadClass("com.siemens.fsp.f20.mdgen.OutputModeP2Enum"))),
              AbstractDsElement.elementServices.getFeatureCodecEnum(),
              OutputModeP2Enum.OFF_ON);
      propertyList[4] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "failsafePosition",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              15,
              35,
              (failsafePositionEnumClass != null
                  ? failsafePositionEnumClass
                  : (failsafePositionEnumClass =
                      loadClass("com.siemens.fsp.f20.mdgen.FailsafePositionEnum"))),
              AbstractDsElement.elementServices.getFeatureCodecEnum(),
              FailsafePositionEnum.FREEZE);
      propertyList[5] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "hwAddress",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              10,
              36,
              int.class,
              AbstractDsElement.elementServices.getFeatureCodecInt(),
              null);
      propertyList[6] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "hwCategory",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              11,
              37,
              int.class,
              AbstractDsElement.elementServices.getFeatureCodecInt(),
              null);
      propertyList[7] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "hwType",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              12,
              38,
              int.class,
              AbstractDsElement.elementServices.getFeatureCodecInt(),
              null);
      propertyList[8] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "inputInverted",
              ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              4,
              39,
              boolean.class,
              AbstractDsElement.elementServices.getFeatureCodecBoolean(),
              null);
      propertyList[9] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "inputMinActivationDuration",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              false,
              1,
              1,
              false,
              16,
              40,
              (inputMinActivationDurationEnumClass != null
                  ? inputMinActivationDurationEnumClass
                  : (inputMinActivationDurationEnumClass =
                      loadClass("com.siemens.fsp.f20.mdgen.InputMinActivationDurationEnum"))),
              AbstractDsElement.elementServices.getFeatureCodecEnum(),
              InputMinActivationDurationEnum.VAL_1);
      propertyList[10] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "inputMonitoring",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              false,
              1,
              1,
              false,
              17,
              41,
              (inputOutputMonitoringEnumClass != null
                  ? inputOutputMonitoringEnumClass
                  : (inputOutputMonitoringEnumClass =
                      loadClass("com.siemens.fsp.f20.mdgen.InputOutputMonitoringEnum"))),
              AbstractDsElement.elementServices.getFeatureCodecEnum(),
              InputOutputMonitoringEnum.OPEN_AND_SHORT);
      propertyList[11] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "isFailsafePositionTemporaryFreezedEnabled",
              ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              5,
              42,
              boolean.class,
              AbstractDsElement.elementServices.getFeatureCodecBoolean(),
              null);
      propertyList[12] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "sounderLineSupervisionDelay",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              18,
              43,
              (sounderLineSupervisionDelayEnumClass != null
                  ? sounderLineSupervisionDelayEnumClass
                  : (sounderLineSupervisionDelayEnumClass =
                      loadClass(
                          "com.siemens.fsp.f20.mdgen.SounderLineSupervisionDelayEnum"))),
              AbstractDsElement.elementServices.getFeatureCodecEnum(),
              SounderLineSupervisionDelayEnum.SL_FAULT_DELAY_1);
      propertyList[13] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "sounderLineSupervisionType",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              19,
              44,
              (sounderLineSupervisionTypeEnumClass != null
                  ? sounderLineSupervisionTypeEnumClass
                  : (sounderLineSupervisionTypeEnumClass =
                      loadClass(
                          "com.siemens.fsp.f20.mdgen.SounderLineSupervisionTypeEnum"))),
              AbstractDsElement.elementServices.getFeatureCodecEnum(),
              SounderLineSupervisionTypeEnum.AUTO_CALIBRATION);
    } catch (RuntimeException runtimeException) {
      String msg =
          AbstractDsElement.getErrorMessage(
              AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
              new String[] {"ChannelPhysTransponderP2Elem"},
              runtimeException);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysTransponderP2Elem", "static()", msg
              .toString());
      // The thrown exception carries only the message text, while the cause goes into the
      // formatted message.
      throw new RuntimeException(msg);
    }
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
    // The parent description must be complete before merging. Calling its static accessor builds
    // it first if needed.
    PropertyDescription[] fatherProperties =
        ChannelPhysCollectiveElem.elementTypeDescription().getPropertyList();
    List newPropertys =
        AbstractDsElement.copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            (fatherProperties.length
                + propertyList.length
                - overwrittenPropertyIndexList.length));
    // The target array is sized with the same formula given to copyFeatureList. toArray therefore
    // fills it exactly and returns that same array rather than a new one.
    PropertyDescription[] newPropertyList =
        (PropertyDescription[])
            newPropertys.toArray(
                new PropertyDescription
                    [(fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length)]);
    ReferenceDescription[] fatherReferences =
        ChannelPhysCollectiveElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    // The parent's references come first and this element's, currently none, are appended after
    // them. This keeps the parent's reference positions unchanged.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(
        referenceList,
        0,
        newReferenceList,
        fatherReferences.length,
        referenceList.length);
    ChildGroupDescription[] fatherChildGroups =
        ChannelPhysCollectiveElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    // Child groups are merged the same way: the parent's first, then this element's, which is
    // currently none.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(
        childGroupList,
        0,
        newChildGroupList,
        fatherChildGroups.length,
        childGroupList.length);
    // The result is built from the merged lists, so it describes both inherited and own features.
    // It is stored in the static field used by every instance.
    elementTypeDescription =
        AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CHANNEL_PHYS,
            "ChannelPhysTransponderP2Elem",
            false,
            50);
  }

  /**
   * Method initArrays
   *
   * <p>This method is called by the constructors. It sets up the generic typed arrays used to hold
   * the values of attributes and relations with the correct sizes and then initializes the derived
   * property values.
   */
  private void initArrays() {

    // Every array is sized by this element's counts, which cover the parent's slots too. For
    // example, the object slots 11 to 19 used by the getters need OBJECT_PROPERTIES_COUNT of at
    // least 20.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Method to initialize the raw data arrays storing the values of the attributes and relations of
   * this element.
   */
  protected void initDerivedPropertiesArrays() {
    // The parent fills its own derived slots first. The lines after this one then set the slots
    // this element adds or overrides, so they win.
    super.initDerivedPropertiesArrays();

    featureArray.booleanProperties[BOOLEAN_inputInverted] = false;
    featureArray.booleanProperties[BOOLEAN_isFailsafePositionTemporaryFreezedEnabled] = false;
    // These are fixed values for the int slots that back hwAddress, hwCategory and hwType. Those
    // are the overwritten parent properties, which keep slots 10, 11 and 12.
    featureArray.intProperties[10] = 8;
    featureArray.intProperties[11] = 30;
    featureArray.intProperties[12] = 409;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
    // This static accessor builds the description on demand, so subclasses can merge from it
    // before any instance exists. It applies the same lazy check as the constructor.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  // Returns a copy of the names of this element and all its super elements.
  public String[] getSuperElements() {
    // A fresh copy is returned each time, so callers cannot alter the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Returns the propertyValue of alertOutputModeP2 property.
   *
   * @returns OutputModeP2Enum
   */
  public OutputModeP2Enum getAlertOutputModeP2() {
    // The getters cast the object slot directly. A slot that was never set returns null, and a
    // value of the wrong type in it throws ClassCastException.
    return (OutputModeP2Enum) featureArray.objectProperties[OBJECT_alertOutputModeP2];
  }

  /**
   * Returns the propertyValue of collectiveLineAlarmDelay property.
   *
   * @returns CollectiveLineAlarmDelayEnum
   */
  public CollectiveLineAlarmDelayEnum getCollectiveLineAlarmDelay() {
    return (CollectiveLineAlarmDelayEnum) featureArray.objectProperties[OBJECT_collectiveLineAlarmDelay];
  }

  /**
   * Returns the propertyValue of collectiveLineType property.
   *
   * @returns CollectiveLineTypeEnum
   */
  public CollectiveLineTypeEnum getCollectiveLineType() {
    return (CollectiveLineTypeEnum) featureArray.objectProperties[OBJECT_collectiveLineType];
  }

  /**
   * Returns the propertyValue of evacOutputModeP2 property.
   *
   * @returns OutputModeP2Enum
   */
  public OutputModeP2Enum getEvacOutputModeP2() {
    return (OutputModeP2Enum) featureArray.objectProperties[OBJECT_evacOutputModeP2];
  }

  /**
   * Returns the propertyValue of failsafePosition property.
   *
   * @returns FailsafePositionEnum
   */
  public FailsafePositionEnum getFailsafePosition() {
    return (FailsafePositionEnum) featureArray.objectProperties[OBJECT_failsafePosition];
  }

  /**
   * Returns the propertyValue of inputInverted property.
   *
   * @returns boolean
   */
  public boolean getInputInverted() {
    // Until it is set, this boolean slot holds false, as set in initDerivedPropertiesArrays.
    return featureArray.booleanProperties[BOOLEAN_inputInverted];
  }

  /**
   * Returns the propertyValue of inputMinActivationDuration property.
   *
   * @returns InputMinActivationDurationEnum
   */
  public InputMinActivationDurationEnum getInputMinActivationDuration() {
    return (InputMinActivationDurationEnum) featureArray.objectProperties[OBJECT_inputMinActivationDuration];
  }

  /**
   * Returns the propertyValue of inputMonitoring property.
   *
   * @returns InputOutputMonitoringEnum
   */
  public InputOutputMonitoringEnum getInputMonitoring() {
    return (InputOutputMonitoringEnum) featureArray.objectProperties[OBJECT_inputMonitoring];
  }

  /**
   * Returns the propertyValue of isFailsafePositionTemporaryFreezedEnabled property.
   *
   * @returns boolean
   */
  public boolean getIsFailsafePositionTemporaryFreezedEnabled() {
    return featureArray.booleanProperties[BOOLEAN_isFailsafePositionTemporaryFreezedEnabled];
  }

  /**
   * Returns the propertyValue of sounderLineSupervisionDelay property.
   *
   * @returns SounderLineSupervisionDelayEnum
   */
  public SounderLineSupervisionDelayEnum getSounderLineSupervisionDelay() {
    return (SounderLineSupervisionDelayEnum) featureArray.objectProperties[OBJECT_sounderLineSupervisionDelay];
  }

  /**
   * Returns the propertyValue of sounderLineSupervisionType property.
   *
   * @returns SounderLineSupervisionTypeEnum
   */
  public SounderLineSupervisionTypeEnum getSounderLineSupervisionType() {
    return (SounderLineSupervisionTypeEnum) featureArray.objectProperties[OBJECT_sounderLineSupervisionType];
  }

  /**
   * Sets the propertyValue of alertOutputModeP2 property and notifies the element watches on a
   * change.
   *
   * @param alertOutputModeP2 the new value
   * @return true if the value was correctly set, false otherwise.
   */
  public final boolean setAlertOutputModeP2(OutputModeP2Enum alertOutputModeP2) {

    // The compare, write, store and notify steps run under the instance lock, so concurrent
    // setters on one element are applied one after another.
    synchronized (this) {
      // A null argument throws NullPointerException here, before any state changes. An equal value
      // skips storing and notification, yet still reports success.
      if (!alertOutputModeP2.equals(featureArray.objectProperties[OBJECT_alertOutputModeP2])) {
        // The field is written before it is persisted. If storePersistentValue returns false, the
        // new value stays in memory and the watches are not notified.
        featureArray.objectProperties[OBJECT_alertOutputModeP2] = alertOutputModeP2;
        // The property description is looked up by its position in the merged property list, and
        // the same position is passed as the second argument. Both must point at the same merged
        // entry.
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[31],
            31)) {
          return false;
        }
        // Watches are notified only after the value was stored, and never when it was unchanged.
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Sets the propertyValue of collectiveLineAlarmDelay property and notifies the element watches on
   * a change.
   *
   * @param collectiveLineAlarmDelay the new value
   * @return true if the value was correctly set, false otherwise.
   */
  public final boolean setCollectiveLineAlarmDelay(CollectiveLineAlarmDelayEnum collectiveLineAlarmDelay) {

    synchronized (this) {
      if (!collectiveLineAlarmDelay.equals(featureArray.objectProperties[OBJECT_collectiveLineAlarmDelay])) {
        featureArray.objectProperties[OBJECT_collectiveLineAlarmDelay] = collectiveLineAlarmDelay;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[32],
            32)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Sets the propertyValue of collectiveLineType property and notifies the element watches on a
   * change.
   *
   * @param collectiveLineType the new value
   * @return true if the value was correctly set, false otherwise.
   */
  public final boolean setCollectiveLineType(CollectiveLineTypeEnum collectiveLineType) {

    synchronized (this) {
      if (!collectiveLineType.equals(featureArray.objectProperties[OBJECT_collectiveLineType])) {
        featureArray.objectProperties[OBJECT_collectiveLineType] = collectiveLineType;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[33],
            33)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Sets the propertyValue of evacOutputModeP2 property and notifies the element watches on a
   * change.
   *
   * @param evacOutputModeP2 the new value
   * @return true if the value was correctly set, false otherwise.
   */
  public final boolean setEvacOutputModeP2(OutputModeP2Enum evacOutputModeP2) {

    synchronized (this) {
      if (!evacOutputModeP2.equals(featureArray.objectProperties[OBJECT_evacOutputModeP2])) {
        featureArray.objectProperties[OBJECT_evacOutputModeP2] = evacOutputModeP2;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[34],
            34)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Sets the propertyValue of failsafePosition property and notifies the element watches on a
   * change.
   *
   * @param failsafePosition the new value
   * @return true if the value was correctly set, false otherwise.
   */
  public final boolean setFailsafePosition(FailsafePositionEnum failsafePosition) {

    synchronized (this) {
      if (!failsafePosition.equals(featureArray.objectProperties[OBJECT_failsafePosition])) {
        featureArray.objectProperties[OBJECT_failsafePosition] = failsafePosition;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[35],
            35)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Sets the propertyValue of inputInverted property and notifies the element watches on a change.
   *
   * @param inputInverted the new value
   * @return true if the value was correctly set, false otherwise.
   */
  public final boolean setInputInverted(boolean inputInverted) {

    synchronized (this) {
      // Primitive booleans compare with !=, so this setter has no null case. An unchanged value
      // still returns true without storing.
      if (inputInverted != featureArray.booleanProperties[BOOLEAN_inputInverted]) {
        featureArray.booleanProperties[BOOLEAN_inputInverted] = inputInverted;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[36],
            36)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Sets the propertyValue of isFailsafePositionTemporaryFreezedEnabled property and notifies the
   * element watches on a change.
   *
   * @param isFailsafePositionTemporaryFreezedEnabled the new value
   * @return true if the value was correctly set, false otherwise.
   */
  public final boolean setIsFailsafePositionTemporaryFreezedEnabled(
      boolean isFailsafePositionTemporaryFreezedEnabled) {

    synchronized (this) {
      // The same rule applies here: only a real change is written, persisted and then announced to
      // the watches.
      if (isFailsafePositionTemporaryFreezedEnabled != featureArray.booleanProperties[BOOLEAN_isFailsafePositionTemporaryFreezedEnabled]) {
        featureArray.booleanProperties[BOOLEAN_isFailsafePositionTemporaryFreezedEnabled] = isFailsafePositionTemporaryFreezedEnabled;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[39],
            39)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Sets the propertyValue of sounderLineSupervisionDelay property and notifies the element watches
   * on a change.
   *
   * @param sounderLineSupervisionDelay the new value
   * @return true if the value was correctly set, false otherwise.
   */
  public final boolean setSounderLineSupervisionDelay(
      SounderLineSupervisionDelayEnum sounderLineSupervisionDelay) {

    synchronized (this) {
      if (!sounderLineSupervisionDelay.equals(featureArray.objectProperties[OBJECT_sounderLineSupervisionDelay])) {
        featureArray.objectProperties[OBJECT_sounderLineSupervisionDelay] = sounderLineSupervisionDelay;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[40],
            40)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Sets the propertyValue of sounderLineSupervisionType property and notifies the element watches
   * on a change.
   *
   * @param sounderLineSupervisionType the new value
   * @return true if the value was correctly set, false otherwise.
   */
  public final boolean setSounderLineSupervisionType(SounderLineSupervisionTypeEnum sounderLineSupervisionType) {

    synchronized (this) {
      if (!sounderLineSupervisionType.equals(featureArray.objectProperties[OBJECT_sounderLineSupervisionType])) {
        featureArray.objectProperties[OBJECT_sounderLineSupervisionType] = sounderLineSupervisionType;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[41],
            41)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  // Cached enum classes used by the property descriptions
  static Class outputModeP2EnumClass;
  static Class collectiveLineAlarmDelayEnumClass;
  static Class collectiveLineTypeEnumClass;
  static Class failsafePositionEnumClass;
  static Class inputMinActivationDurationEnumClass;
  static Class inputOutputMonitoringEnumClass;
  static Class sounderLineSupervisionDelayEnumClass;
  static Class sounderLineSupervisionTypeEnumClass;

  /**
   * This loads an enum class by name. A missing class is turned into NoClassDefFoundError, an
   * Error that the RuntimeException handler in createElementTypeDescription does not catch.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /** Interface containing the commands provided by this element. */
  public interface Commands extends ChannelPhysCollectiveElem.Commands {}
}
