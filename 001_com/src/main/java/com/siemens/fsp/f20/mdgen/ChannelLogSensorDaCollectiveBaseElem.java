package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

// abstract class

// Super Elements
//   ChannelLogSensorDaCollectiveBaseElem, ApplicationObjectInterface, BACnetIntrinsicReportingInterface, BACnetLifeSafetyInterface, BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface, ChannelLogElem, ChannelLogInterface, ChannelLogSensorDaElem, ChannelLogSensorElem, ConfigurationAppendixableInterface, CustomerTextDerivableInterface, DangerLevelDualCpuSyncInterface, EposElement, FC20Element, ReferencableLogicalChannelInterface, ReferenceableInterface, TestReportInterface

/**
 * Derived BaseElement class for element ChannelLogSensorDaCollectiveBaseElem.
 */
public abstract class ChannelLogSensorDaCollectiveBaseElem extends ChannelLogSensorDaElem
{
  /**
   * These sizes cover all features of this element, including inherited ones. They must stay in
   * step with the merged description, or the indexed accesses run out of bounds.
   */
  private static final int INT_PROPERTIES_COUNT = 11;
  private static final int LONG_PROPERTIES_COUNT = 6;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  /**
   * This is 25 slots. The highest index used here is
   * childGroup_incidentReplaceAndTestDeviceStationary = 24.
   */
  private static final int CHILD_GROUPS_COUNT = 25;

  ////////////////////////////////////////////////////////////////////////



  protected static final int childGroup_incidentActiveDetectorVerification = 19;
  /**
   * These indexes point into featureArray.childGroupList and the merged child group description.
   * They are consecutive after 19 and must match the merge order.
   */
  protected static final int childGroup_incidentFaultOpenLine = 20;
  protected static final int childGroup_incidentGlassBroken = 21;
  protected static final int childGroup_incidentLowVoltage = 22;
  protected static final int childGroup_incidentNotReady = 23;
  protected static final int childGroup_incidentReplaceAndTestDeviceStationary = 24;

  /**
   * One reference slot is allocated even though this element declares no own references, so it
   * must account for the inherited ones.
   */
  private static final int REFERENCES_COUNT = 1;

  /** Contains names of all super elements and elementTypeName itself. */
  private static final String[] superElements = {
    "ChannelLogSensorDaCollectiveBaseElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyPointInterface",
    "BACnetStructuredViewInterface",
    "ChannelLogElem",
    "ChannelLogInterface",
    "ChannelLogSensorDaElem",
    "ChannelLogSensorElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DangerLevelDualCpuSyncInterface",
    "EposElement",
    "FC20Element",
    "ReferencableLogicalChannelInterface",
    "ReferenceableInterface",
    "TestReportInterface"
  };

  /**
   * Contains meta information about ChannelLogSensorDaCollectiveBaseElem.<br>
   * Derived property and child group elements must override <code>getElementTypeDescription()</code> method
   * and return derived elementTypeDescription.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * This caches the DsElement class. It is shared across all generated child group entries and
   * filled on first use by classForName.
   */
  static Class dsElementClass;

  /**
   * Constructor used for element initialization.<br>
   * For internal use only.
   * @param dsElementInitializerObject DsElementInitializerObject
   */
  protected ChannelLogSensorDaCollectiveBaseElem(
    DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // The type description is built lazily on the first construction of any instance. Every public
    // constructor passes through here before initArrays.
    if (elementTypeDescription == null) {
      // If elementTypeDescription is not initialized, initialize it.
      createElementTypeDescription();
    }
  }

  /**
   * Constructor.
   * Instantiates the element and initializes it with the properties and
   * references given by the map parameter.
   * @param propertiesAndReferences Map
   * @throws QuickletException 
   */
  public ChannelLogSensorDaCollectiveBaseElem(Map propertiesAndReferences)
    throws QuickletException
  {
    // Delegates first so the shared type description exists before the feature arrays are sized
    // and the map is applied. The setFields call relies on the arrays from initArrays already
    // being present.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor.
   * Instantiates the element and decodes it from {@link DecodeData}.<br>
   * @param buffer DecodeData
   * @throws QuickletException 
   */
  public ChannelLogSensorDaCollectiveBaseElem(DecodeData buffer)
    throws QuickletException
  {
    // Arrays must be allocated before decode, which writes into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * No-arg constructor.
   * Instantiates the element.<br>
   * @throws QuickletException 
   */
  public ChannelLogSensorDaCollectiveBaseElem()
    throws QuickletException
  {
    // Leaves every feature at its default, because initArrays also runs
    // initDerivedPropertiesArrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the static type description once, by merging this element's own features into those of
   * ChannelLogSensorDaElem. The parent description is built first through its static accessor.
   * Nothing guards against two threads both seeing null, in which case each builds and assigns its
   * own result.
   */
  private static void createElementTypeDescription() {

    // property list of this element
    PropertyDescription[] propertyList;
    // indexes of overwritten property features
    int[] overwrittenPropertyIndexList = new int[] {
      0
    };

    // reference list of this element
    ReferenceDescription[] referenceList;

    // child group list of this element
    ChildGroupDescription[] childGroupList;
    // indexes of overwritten child group features
    int[] overwrittenChildGroupIndexList = new int[] {
      3,
      7
    };

    // command list of this element
    CommandInfo[] commandInfos;

    /**
     * PropertyList
     */

    try {
    // The single local property, "address", overwrites parent property index 0 and carries the
    // value range 0 to 34.
    propertyList = new PropertyDescription[1];
    propertyList[0] = elementServices.createPropertyDescription(
      "address",
      ElementPropertyType.INT,
      FeatureCategory.CONFIG,
      false, true, 1, 1,
      false,
      0, 34,
      int.class,
      elementServices.getFeatureCodecInt(), null);
    }
    catch (RuntimeException rte)
    {
        // Any RuntimeException raised while describing the property is logged and rethrown. This
        // aborts type-description creation, and with it the constructor or static accessor that
        // triggered it.
        String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                       new String[] {"ChannelLogSensorDaCollectiveBaseElem"}, rte);
        log.logp(Level.ERROR, "ChannelLogSensorDaCollectiveBaseElem", "static()", msg.toString());
        throw new RuntimeException(msg);
    }

 
    /**
     * ReferenceList
     */

    referenceList = new ReferenceDescription[]{
    };


    /**
     * ChildGroupList
     */

    childGroupList = new ChildGroupDescription[8];

    // Each child group gets the DsElement class, resolved lazily. The conditional resolves it on
    // first use and reuses the cached value afterwards.
    childGroupList[0] = elementServices.createChildGroupDescription(
      "incidentActiveDetectorVerification",
      FeatureCategory.CONFIG,
      "IncidentActiveDetectorVerificationElem",
      true,
      1, 1, 
      false,
      19,
      55,
      dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
      elementServices.getFeatureCodecChildGroup());

    childGroupList[1] = elementServices.createChildGroupDescription(
      "incidentFaultOpenLine",
      FeatureCategory.CONFIG,
      "IncidentFaultOpenLineElem",
      true,
      1, 1, 
      false,
      20,
      56,
      dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
      elementServices.getFeatureCodecChildGroup());

    childGroupList[2] = elementServices.createChildGroupDescription(
      "incidentGlassBroken",
      FeatureCategory.CONFIG,
      "IncidentIsolNotReadyGlassBrokenElem",
      true,
      1, 1, 
      false,
      21,
      57,
      dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
      elementServices.getFeatureCodecChildGroup());

    // This entry and the one at index 7 overwrite parent child groups at those indexes rather than
    // adding new slots. This one allows 0 to 0 children.
    childGroupList[3] = elementServices.createChildGroupDescription(
      "incidentInfoServiceRequestMaxCompensationLevelDrift",
      FeatureCategory.CONFIG,
      "IncidentInfoServiceRequestMaxCompensationLevelDriftElem",
      true,
      0, 0, 
      true,
      11,
      58,
      dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
      elementServices.getFeatureCodecChildGroup());

    childGroupList[4] = elementServices.createChildGroupDescription(
      "incidentLowVoltage",
      FeatureCategory.CONFIG,
      "IncidentFaultLowVoltageElem",
      true,
      1, 1, 
      false,
      22,
      59,
      dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
      elementServices.getFeatureCodecChildGroup());

    childGroupList[5] = elementServices.createChildGroupDescription(
      "incidentNotReady",
      FeatureCategory.CONFIG,
      "IncidentIsolNotReadyElem",
      true,
      1, 1, 
      false,
      23,
      60,
      dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
      elementServices.getFeatureCodecChildGroup());

    childGroupList[6] = elementServices.createChildGroupDescription(
      "incidentReplaceAndTestDeviceStationary",
      FeatureCategory.CONFIG,
      "IncidentReplaceAndTestDeviceStationaryElem",
      true,
      1, 1, 
      false,
      24,
      61,
      dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
      elementServices.getFeatureCodecChildGroup());

    childGroupList[7] = elementServices.createChildGroupDescription(
      "incidentServiceRequestDrift",
      FeatureCategory.CONFIG,
      "IncidentInfoServiceRequestDriftElem",
      true,
      1, 1, 
      true,
      15,
      62,
      dsElementClass == null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
      elementServices.getFeatureCodecChildGroup());


    /**
     * CommandInfos
     */

    commandInfos = new CommandInfo[] {
    CommandPoolImpl.rqActivateAi,
    CommandPoolImpl.rqDeactivateAi,
    CommandPoolImpl.rqDetectorTestEndChannel,
    CommandPoolImpl.rqGetOffTime,
    CommandPoolImpl.rqOff,
    CommandPoolImpl.rqOffLimitedDuration,
    CommandPoolImpl.rqOn,
    CommandPoolImpl.rqRemoveDevice,
    CommandPoolImpl.rqReplaceAndTestDeviceOffStationary,
    CommandPoolImpl.rqReplaceAndTestDeviceOnStationary,
    CommandPoolImpl.rqSetCustomerText
};

    // merge properties
    {
      PropertyDescription[] fatherProperties;
      // Only this element's own properties are listed here; the parent's list supplies the rest.
      // The overwritten index 0 replaces the parent entry at that index instead of being appended,
      // so the merged size is parent + 1 - 1, the parent's length unchanged.
      fatherProperties = ChannelLogSensorDaElem.elementTypeDescription().getPropertyList();
      List newPropertys = copyFeatureList(fatherProperties,
                                          propertyList,
                                          overwrittenPropertyIndexList,
                                          fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      // The array passed to toArray is sized from the same formula as the copyFeatureList
      // capacity. If one expression is changed without the other, the array no longer matches the
      // list length.
      propertyList = (PropertyDescription[])newPropertys.toArray(
        new PropertyDescription[fatherProperties.length +
                                propertyList.length -
                                overwrittenPropertyIndexList.length]);
    }

    // merge references
    {
      ReferenceDescription[] fatherReferences;
      fatherReferences = ChannelLogSensorDaElem.elementTypeDescription().getReferenceList();
      // References are only appended, never overwritten. This element declares none, so the merged
      // list equals the parent's.
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(
          fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(
          referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      referenceList = newReferenceList;
    }

    // merge children groups
    {
      ChildGroupDescription[] fatherChildGroups;
      // The overwritten child group indexes 3 and 7 name parent slots that this element redefines
      // (the drift entries with the true flag). The other six entries extend the parent list. With
      // 8 local groups and 2 overwrites, the merged count is parent + 6.
      fatherChildGroups = ChannelLogSensorDaElem.elementTypeDescription().getChildGroupList();
      List newChildGroups = copyFeatureList(fatherChildGroups,
                                            childGroupList,
                                            overwrittenChildGroupIndexList,
                                            fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
      // The merged array must hold the indexes used by the childGroup_ constants, 19 to 24. These
      // constants index both this merged description and featureArray.childGroupList, so their
      // order must match what copyFeatureList produces.
      childGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
    }


    // create elementTypeDescription
    elementTypeDescription = elementServices.createElementTypeDescription(
      propertyList,
      referenceList,
      childGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.SENSOR_AUTOMATIC,
      "ChannelLogSensorDaCollectiveBaseElem",
      false,
      65);
  }

  /**
   * Internally used to initialize feature value arrays with adequate size.
   */
  private void initArrays() {
    // This replaces any arrays set up by a super constructor with arrays sized for this element's
    // full feature set.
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
   * Assigns default values to properties overwritten by this element.
   * The super element's initialization is invoked first.
   */
  protected void initDerivedPropertiesArrays() {
    // The parent defaults are applied first, so this element's override of int property 0 wins.
    super.initDerivedPropertiesArrays();
  	// initialize  property "address"
    featureArray.intProperties[0] = 0;
  }

  /**
   * This returns the static field directly without building it. It is only non-null after a
   * constructor or the static accessor has run.
   */
  public ElementTypeDescription getElementTypeDescription(){
    return elementTypeDescription;
  }

  /**
   * Gets meta information about this element.
   * @return Meta information about this element
   */
  public static ElementTypeDescription elementTypeDescription(){
    // The lazy build lets callers get the description without creating an instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements(){
    // A copy is returned so that callers cannot alter the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }



  /**
   * Gets child group IncidentActiveDetectorVerification.
   * @return IncidentActiveDetectorVerification
   */
  public IncidentActiveDetectorVerificationElem getIncidentActiveDetectorVerification() {
    // The cast relies on the description accepting only this element type for the group. getSingle
    // reads the one child the group holds (1 to 1).
    return (IncidentActiveDetectorVerificationElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveDetectorVerification);
  }

  /**
   * Gets child group IncidentFaultOpenLine.
   * @return IncidentFaultOpenLine
   */
  public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
    return (IncidentFaultOpenLineElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
  }

  /**
   * Gets child group IncidentGlassBroken.
   * @return IncidentGlassBroken
   */
  public IncidentIsolNotReadyGlassBrokenElem getIncidentGlassBroken() {
    return (IncidentIsolNotReadyGlassBrokenElem)featureArray.childGroupList.getSingle(childGroup_incidentGlassBroken);
  }

  /**
   * Gets child group IncidentLowVoltage.
   * @return IncidentLowVoltage
   */
  public IncidentFaultLowVoltageElem getIncidentLowVoltage() {
    return (IncidentFaultLowVoltageElem)featureArray.childGroupList.getSingle(childGroup_incidentLowVoltage);
  }

  /**
   * Gets child group IncidentNotReady.
   * @return IncidentNotReady
   */
  public IncidentIsolNotReadyElem getIncidentNotReady() {
    return (IncidentIsolNotReadyElem)featureArray.childGroupList.getSingle(childGroup_incidentNotReady);
  }

  /**
   * Gets child group IncidentReplaceAndTestDeviceStationary.
   * @return IncidentReplaceAndTestDeviceStationary
   */
  public IncidentReplaceAndTestDeviceStationaryElem getIncidentReplaceAndTestDeviceStationary() {
    return (IncidentReplaceAndTestDeviceStationaryElem)featureArray.childGroupList.getSingle(childGroup_incidentReplaceAndTestDeviceStationary);
  }


  /**
   * Adds given IncidentActiveDetectorVerification to IncidentActiveDetectorVerification child group of this element.
   * @param child IncidentActiveDetectorVerification
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int addToIncidentActiveDetectorVerification(IncidentActiveDetectorVerificationElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group description comes from the merged static description, so the index must be one of
    // the merged slots.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveDetectorVerification));
  }

  /**
   * Removes given IncidentActiveDetectorVerification from IncidentActiveDetectorVerification child group of this element.
   * @param child IncidentActiveDetectorVerification
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int removeFromIncidentActiveDetectorVerification(IncidentActiveDetectorVerificationElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveDetectorVerification));
  }

  /**
   * Adds given IncidentFaultOpenLine to IncidentFaultOpenLine child group of this element.
   * @param child IncidentFaultOpenLine
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
  }

  /**
   * Removes given IncidentFaultOpenLine from IncidentFaultOpenLine child group of this element.
   * @param child IncidentFaultOpenLine
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
  }

  /**
   * Adds given IncidentGlassBroken to IncidentGlassBroken child group of this element.
   * @param child IncidentGlassBroken
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int addToIncidentGlassBroken(IncidentIsolNotReadyGlassBrokenElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentGlassBroken));
  }

  /**
   * Removes given IncidentGlassBroken from IncidentGlassBroken child group of this element.
   * @param child IncidentGlassBroken
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int removeFromIncidentGlassBroken(IncidentIsolNotReadyGlassBrokenElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentGlassBroken));
  }

  /**
   * Adds given IncidentLowVoltage to IncidentLowVoltage child group of this element.
   * @param child IncidentLowVoltage
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int addToIncidentLowVoltage(IncidentFaultLowVoltageElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLowVoltage));
  }

  /**
   * Removes given IncidentLowVoltage from IncidentLowVoltage child group of this element.
   * @param child IncidentLowVoltage
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int removeFromIncidentLowVoltage(IncidentFaultLowVoltageElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLowVoltage));
  }

  /**
   * Adds given IncidentNotReady to IncidentNotReady child group of this element.
   * @param child IncidentNotReady
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int addToIncidentNotReady(IncidentIsolNotReadyElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNotReady));
  }

  /**
   * Removes given IncidentNotReady from IncidentNotReady child group of this element.
   * @param child IncidentNotReady
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int removeFromIncidentNotReady(IncidentIsolNotReadyElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNotReady));
  }

  /**
   * Adds given IncidentReplaceAndTestDeviceStationary to IncidentReplaceAndTestDeviceStationary child group of this element.
   * @param child IncidentReplaceAndTestDeviceStationary
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int addToIncidentReplaceAndTestDeviceStationary(IncidentReplaceAndTestDeviceStationaryElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
  }

  /**
   * Removes given IncidentReplaceAndTestDeviceStationary from IncidentReplaceAndTestDeviceStationary child group of this element.
   * @param child IncidentReplaceAndTestDeviceStationary
   * @return int 
   * @throws ClassCastException 
   * @throws IllegalArgumentException 
   * @throws NotInConfigurationModeException 
   */
  public int removeFromIncidentReplaceAndTestDeviceStationary(IncidentReplaceAndTestDeviceStationaryElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
  }



  ////////////////////////////////////////////////////////////////////////
  // Interfaces that define elements commands constants.
  ////////////////////////////////////////////////////////////////////////

  /**
   * Elements commands.
   */
  public interface Commands extends ChannelLogSensorDaElem.Commands {

    /**
     * Only commands new at this level are added. The rest are inherited from the parent Commands
     * interface.
     */
    public static final Command RQDETECTORTESTENDCHANNEL = Command.RQDETECTORTESTENDCHANNEL;

    public static final Command RQREPLACEANDTESTDEVICEOFFSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY;

    public static final Command RQREPLACEANDTESTDEVICEONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONSTATIONARY;
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class is turned into an Error, so that failure surfaces during static
      // description building rather than as a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
