/*
 * Defines a configuration element type for a card-cage module and the class-wide description of
 * its features. The first constructor call builds one shared ElementTypeDescription by merging the
 * parent's property, reference and child-group descriptions with this type's own: two integer
 * properties, a regulationType enum and two child groups. Each public constructor chains to the
 * protected one, which ensures that description exists. It then sizes the per-instance feature
 * arrays and either fills them from a map, decodes them from a buffer, or keeps the defaults.
 * Getters and the add/remove methods read and change those arrays through the index constants
 * below.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

public class ModuleHornCardFci2009Elem extends ModuleCardCageElem {

  // Constants for properties

  private static final int INT_PROPERTIES_COUNT = 15;

  /**
   * Array sizes used by initArrays; every feature index used in this class must fall below its
   * array's count.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  private static final int OBJECT_PROPERTIES_COUNT = 15;

  /**
   * Slot 14 is the last of the 15 object slots, and regulationType is stored there.
   */
  protected static final int OBJECT_regulationType = 14;

  // Constants for Child Group access

  private static final int CHILD_GROUPS_COUNT = 10;

  /**
   * Child-group slots 8 and 9 are the two highest of the 10 allocated by initArrays.
   */
  protected static final int childGroup_channelOutputMonitored = 8;

  protected static final int childGroup_incidentFault = 9;

  // Initializing parent hierarchy list

  private static final String[] superElements = { "ModuleHornCardFci2009Elem",
      "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
      "EposElement", "FC20Element", "FirmwareUpdateInterface",
      "FirmwareVersionInterface", "ModuleCardCageElem", "ModuleElem",
      "ModuleInterface", "PhysicalElemInterface", "QbusInterface",
      "ReferenceableInterface" };

  /** The <code>ElementTypeDescription</code> for this type of element. */
  private static ElementTypeDescription elementTypeDescription = null;

  // constructor calling the superclass and creating the type description on first use

  protected ModuleHornCardFci2009Elem(
      DsElementInitializerObject initializerObject) {
    super(initializerObject);
    // The description is built once on first construction and then shared by all instances of this
    // type.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  // constructor populating this element from a map of properties and references.

  public ModuleHornCardFci2009Elem(Map propertiesAndReferences)
      throws QuickletException {
    this(dsElementInitializerObject);
    // The arrays must exist before setFields writes into them, so initArrays runs first.
    initArrays();
    setFields(propertiesAndReferences);
  }

  // constructor populating this element by decoding a buffer.

  public ModuleHornCardFci2009Elem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    // Buffer decoding likewise needs the arrays allocated beforehand.
    initArrays();
    decode(buffer);
  }

  // standard constructor for creating a new element on the fly.

  public ModuleHornCardFci2009Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  // builds the ElementTypeDescription from the parent's description plus this type's features

  private static void createElementTypeDescription() {
    // Indices of parent properties replaced by new descriptions; its length is subtracted when
    // sizing the merged property list.
    int[] overwrittenPropertyIndexList = { 0, 1 };

    PropertyDescription[] propertyList = new PropertyDescription[3];

    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

    try {

      // Stored at int index 12, the same slot that initDerivedPropertiesArrays defaults to 1.
      propertyList[0] = elementServices
          .createPropertyDescription("hwCategory", ElementPropertyType.INT,
              FeatureCategory.CONFIG, false, true, 1, 1, false, 12,
              34, int.class,
              elementServices.getFeatureCodecInt(),
              null);

      // Stored at int index 13, which initDerivedPropertiesArrays defaults to 65.
      propertyList[1] = elementServices
          .createPropertyDescription("hwType", ElementPropertyType.INT,
              FeatureCategory.CONFIG, false, true, 1, 1, false, 13,
              35, int.class,
              elementServices.getFeatureCodecInt(),
              null);

      // Enum property at object slot 14, with RegulationTypeEnum.EN54 passed as its default.
      propertyList[2] = elementServices
          .createPropertyDescription("regulationType", ElementPropertyType.ENUM,
              FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_regulationType,
              36,
              RegulationTypeEnum.class,
              elementServices.getFeatureCodecEnum(),
              RegulationTypeEnum.EN54);

    } catch (RuntimeException e) { // unlikely hopefully impossible situation
      // A failure while creating a description is logged and rethrown, so the type is never left
      // with a half-built description.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] { "ModuleHornCardFci2009Elem" }, e);
      log.logp(Level.ERROR, "ModuleHornCardFci2009Elem", "static()", msg
          .toString());
      throw new RuntimeException(msg);
    }

    // Children of type ChannelPhysOutputMonitoredFci2009Elem, kept in child-group slot 8.
    childGroupList[0] = elementServices
        .createChildGroupDescription("channelOutputMonitored",
            FeatureCategory.CONFIG,
            "ChannelPhysOutputMonitoredFci2009Elem", true,
            8, 8, true,
            childGroup_channelOutputMonitored,
            45,
            DsElement.class,
            elementServices.getFeatureCodecChildGroup());
    // Children of type IncidentFaultElem, kept in child-group slot 9 and read back through
    // getSingle.
    childGroupList[1] = elementServices
        .createChildGroupDescription("incidentFault",
            FeatureCategory.CONFIG,
            "IncidentFaultElem", true,
            1, 1, false,
            childGroup_incidentFault,
            46,
            DsElement.class,
            elementServices.getFeatureCodecChildGroup());

    // Commands this element type accepts; they are passed into the final description.
    CommandInfo[] commandInfos = { CommandPoolImpl.rqCalibrate,
        CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion,
        CommandPoolImpl.rqResetModule, CommandPoolImpl.rqSetCustomerText,
        CommandPoolImpl.rqUpdateIncompatibleFirmware

    };

    // Requires the parent's description, which the parent's static accessor supplies.
    PropertyDescription[] fatherProperties = ModuleCardCageElem
        .elementTypeDescription().getPropertyList();
    // Merged size is parent count + 3 - 2; for example, a parent with 20 properties yields 21,
    // because two of the three new descriptions replace parent entries rather than adding to them.
    List newPropertys = copyFeatureList(fatherProperties, propertyList,
        overwrittenPropertyIndexList, fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = ModuleCardCageElem
        .elementTypeDescription().getReferenceList();
    // This type adds no references, so the merged list is just a copy of the parent's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = ModuleCardCageElem
        .elementTypeDescription().getChildGroupList();
    // Child groups are appended after the parent's, so the result holds the parent's count + 2.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // create the element descriptions

    elementTypeDescription = elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.MODULE, "ModuleHornCardFci2009Elem", false,
            50);
  }

  /**
   * Does the initialization of the property arrays.
   */
  private void initArrays() {
    // Allocates fresh, empty storage for this instance, sized by the counts above.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Does a default initialization of the derived properties.
   */
  protected void initDerivedPropertiesArrays() {
    // The parent's defaults are set first, so the two assignments below override anything the
    // parent wrote at indices 12 and 13.
    super.initDerivedPropertiesArrays();
    // initialize property for Category
    featureArray.intProperties[12] = 1;
    // initialize property for Type
    featureArray.intProperties[13] = 65;
  }

  // Methods required by the DsElement interface:

  /**
   * @return An <code>ElementTypeDescription</code> describing the features of
   *         this element type.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Does not build lazily; it relies on a constructor having already run
    // createElementTypeDescription.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description on demand, so the add/remove methods and subclasses can use it before
    // any instance exists.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * @return List of DS element type names in the parent hierarchy of this
   *         element type, including this element type.
   */
  public String[] getSuperElements() {
    // Returns a copy, so callers cannot change the shared static hierarchy list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
    
  }

  /* Commands for the DsElement interface: */

  public interface Commands extends ModuleCardCageElem.Commands {
    /**
     * Extends the parent's command constants with RQCALIBRATE.
     */
    public static final Command RQCALIBRATE =  Command.RQCALIBRATE;
  }

  /* Getters and Setters for object properties: */

  public RegulationTypeEnum getRegulationType() {
    // Reads object slot 14 and casts it to the enum type.
    return (RegulationTypeEnum) featureArray.objectProperties[OBJECT_regulationType];
  }

  /* Getters and Setters for child groups: */

  public ChannelPhysOutputMonitoredFci2009Elem[] getChannelOutputMonitored() {
    // The typed empty array tells toArray which runtime array type to return for the children in
    // slot 8.
    return (ChannelPhysOutputMonitoredFci2009Elem[]) featureArray.childGroupList
        .toArray(new ChannelPhysOutputMonitoredFci2009Elem[0],
            childGroup_channelOutputMonitored);
  }

  public IncidentFaultElem getIncidentFault() {
    // Reads the single child held in slot 9.
    return (IncidentFaultElem) featureArray.childGroupList
        .getSingle(childGroup_incidentFault);
  }

  // Methods for aggregating or building up the object tree below:

  public int addToChannelOutputMonitored(ChannelPhysOutputMonitoredFci2009Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    // Goes through the static accessor so the group description exists; addChild validates the
    // child against that description and may throw the declared exceptions.
    return addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_channelOutputMonitored));
  }

  public int removeFromChannelOutputMonitored(
      ChannelPhysOutputMonitoredFci2009Elem child) throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    // Removal uses the same slot-8 group description as addToChannelOutputMonitored.
    return removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_channelOutputMonitored));
  }

  public int addToIncidentFault(IncidentFaultElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    // Adds to child-group slot 9, whose description is built with the pair 1, 1 rather than the 8,
    // 8 used for slot 8.
    return addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_incidentFault));
  }

  public int removeFromIncidentFault(IncidentFaultElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    // Removal uses the same slot-9 group description as addToIncidentFault.
    return removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_incidentFault));
  }

}
