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

/**
 * Element type for an FCL2002 collective line channel; adds pulse memory and fixes its own
 * hardware values.
 */
public class ChannelPhysCollectiveFcl2002Elem extends ChannelPhysCollectiveElem {
  //---------------------------------------------------------------------
  //       feature counts
  //---------------------------------------------------------------------
  // count of all properties with value of type int
  // consider Long, Float and Double as int
  private static final int INT_PROPERTIES_COUNT = 13;
  // count of all properties with value of type long
  private static final int LONG_PROPERTIES_COUNT = 4;
  // count of all properties with value of type boolean
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  // count of all properties with value of type byte
  private static final int BYTE_PROPERTIES_COUNT = 1;
  // count of all properties with other values (e.g. enum)
  private static final int OBJECT_PROPERTIES_COUNT = 12;

  // index for ENUM Properties
  protected static final int OBJECT_pulseMemory = 11;
  // count of all dependent child elements
  private static final int CHILD_GROUPS_COUNT = 2;
  // count of all references
  private static final int REFERENCES_COUNT = 1;
  // definition of super-elements
  private static final String[] superElements = {
      // list of super elements with current element (first element in list) at
      // list index 0
      "ChannelPhysCollectiveFcl2002Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
      "ChannelPhysCollectiveElem", "ChannelPhysElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface",
      "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };

  // kind of reflective Feature Store
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Cached class handle for the pulseMemory enum, resolved once by name.
   */
  static Class pulseMemoryEnumClass;

  /**
   * quicklet internal constructor
   *
   * @param dsElementInitializerObject
   */
  protected ChannelPhysCollectiveFcl2002Elem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The superclass constructor may already have built the parent description; this class builds
    // its own once.
    if (ChannelPhysCollectiveFcl2002Elem.elementTypeDescription == null) { // because this static init could be
                                                                           // initialized by baseclass!
      ChannelPhysCollectiveFcl2002Elem.createElementTypeDescription();
    }
  }

  /**
   * create a new data structure {@link ChannelPhysCollectiveFcl2002Elem} and set its fields
   * 
   * @param propertiesAndReferences - list with key=featureName and value=object that represents the properties and
   *          references of the element
   */
  public ChannelPhysCollectiveFcl2002Elem(final Map propertiesAndReferences) throws QuickletException {
    // Arrays must be sized before setFields writes into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * create a new instance in a newly initialized data structure and return if an error occurs
   *
   * @param buffer with binary data
   */
  public ChannelPhysCollectiveFcl2002Elem(final DecodeData buffer) throws QuickletException {
    // Defaults are set before decoding so decode overwrites them.
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.decode(buffer);
  }

  /**
   * create a new instance in a newly initialized data structure
   */
  public ChannelPhysCollectiveFcl2002Elem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
  }

  /**
   * create / initialize an ElementTypeDescription of current element, providing additionally the descriptions of all
   * properties: propertyIndexNumber, read and write access, composition level, internal variable
   */
  private static void createElementTypeDescription() {
    // Parent positions 0 to 2 are replaced by the local hardware entries; in the FDP2 element the
    // same entries replace positions 2 to 4.
    final int[] overwrittenPropertyIndexList = { 0, 1, 2 };
    // Four local entries: three hardware overrides and the pulseMemory enum.
    PropertyDescription[] propertyList = new PropertyDescription[4];
    final ReferenceDescription[] referenceList = {};
    final ChildGroupDescription[] childGroupList = {};

    // A failure is logged and rethrown so no partial description is ever stored.
    try {
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG,
          false, // is protected
          true, // is persistent
          1, // secLevelRead
          1, // secLevelWrite
          false, // is derived
          10, // index for this object type
          31, // property number
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG,
          false, // is protected
          true, // is persistent
          1, // secLevelRead
          1, // secLevelWrite
          false, // is derived
          11, // index for this object type
          32, // property number
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG,
          false, // is protected
          true, // is persistent
          1, // secLevelRead
          1, // secLevelWrite
          false, // is derived
          12, // index for this object type
          33, // property number
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Not persistent, and no setter exists, so the value comes only from defaults, setFields or
      // decode.
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("pulseMemory", ElementPropertyType.ENUM,
          FeatureCategory.CONFIG, false, // is protected
          false, // is persistent
          1, // secLevelRead
          1, // secLevelWrite
          false, // is derived
          11, // index for this object type
          34, // property number
          (ChannelPhysCollectiveFcl2002Elem.pulseMemoryEnumClass == null ? ChannelPhysCollectiveFcl2002Elem.pulseMemoryEnumClass =
              ChannelPhysCollectiveFcl2002Elem.classForName("com.siemens.fsp.f20.mdgen.PulseMemoryEnum") : ChannelPhysCollectiveFcl2002Elem.pulseMemoryEnumClass),
          AbstractDsElement.elementServices.getFeatureCodecEnum(), PulseMemoryEnum.NONE);
    } catch (final RuntimeException e) {
      // The class name is passed into the message so the log names the element that failed.
      final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysCollectiveFcl2002Elem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysCollectiveFcl2002Elem", "static()", msg.toString());
      // /CLOVER:OFF
      throw new RuntimeException(msg);
      // /CLOVER:ON
    }

    final CommandInfo[] commandInfos = { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText };

    // Add feature descriptions of former classes
    // first create the property list
    final PropertyDescription[] fatherProperties = ChannelPhysCollectiveElem.elementTypeDescription().getPropertyList();
    // Merged length is parent plus 4 local minus 3 overridden entries.
    final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

    propertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // create the reference list
    final ReferenceDescription[] fatherReferences = ChannelPhysCollectiveElem.elementTypeDescription().getReferenceList();

    // No local references are added; the parent's list is copied unchanged.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // now the child group list
    final ChildGroupDescription[] fatherChildGroups = ChannelPhysCollectiveElem.elementTypeDescription().getChildGroupList();
    // No local child groups are added; the parent's list is copied unchanged.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // create the description of element type
    ChannelPhysCollectiveFcl2002Elem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysCollectiveFcl2002Elem", false, 40);
  }

  /**
   * initialize primary the elements of the classes featureArray including primary references but not derived data of
   * inherited classes
   */
  private void initArrays() {
    // Sized for the whole hierarchy; OBJECT_PROPERTIES_COUNT 12 covers inherited slots plus
    // pulseMemory at 11.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Derived values are written only after all arrays exist.
    this.initDerivedPropertiesArrays();
  }

  /**
   * initialize all properties and derived data including derived data of inherited elements
   */
  @Override
  protected void initDerivedPropertiesArrays() {
    // Parent defaults first, then this element's hardware values override them.
    super.initDerivedPropertiesArrays();
    // ---------------------------------------------------------------
    // ChannelPhysCollectiveFcl2002Elem group
    // ---------------------------------------------------------------

    // hwAddress, hwCategory and hwType of this element
    featureArray.intProperties[10] = 1;

    // hwCategory and hwType are in the two int slots after hwAddress.
    featureArray.intProperties[10 + 1] = 50;
    featureArray.intProperties[10 + 2] = 409;
  }

  @Override
  public ElementTypeDescription getElementTypeDescription() {
    return ChannelPhysCollectiveFcl2002Elem.elementTypeDescription;
  }

  /**
   * Builds the description on first use so it is available without an instance.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (ChannelPhysCollectiveFcl2002Elem.elementTypeDescription == null) {
      ChannelPhysCollectiveFcl2002Elem.createElementTypeDescription();
    }
    return ChannelPhysCollectiveFcl2002Elem.elementTypeDescription;
  }

  @Override
  public String[] getSuperElements() {
    final String[] arrayToReturn = new String[ChannelPhysCollectiveFcl2002Elem.superElements.length];
    System.arraycopy(ChannelPhysCollectiveFcl2002Elem.superElements, 0, arrayToReturn, 0, ChannelPhysCollectiveFcl2002Elem.superElements.length);
    // The copy keeps callers from changing the shared static array.
    return arrayToReturn; // create an new instance, because data are in array
  }

  /**
   * get the mandatory value of {@link ChannelPhysCollectiveFcl2002Elem} property <pulseMemory>
   *
   * @return value of property
   */
  public PulseMemoryEnum getPulseMemory() {
    // The cast assumes the slot holds PulseMemoryEnum; an unset slot returns null.
    return (PulseMemoryEnum) featureArray.objectProperties[OBJECT_pulseMemory];
  }

  /**
   * Turns a checked lookup failure into an error, so description building does not need to declare
   * it.
   */
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    } catch (final ClassNotFoundException e) {
      // a missing enum class is reported as a missing class definition
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Interface for defining the Command Bits for a service request to a schedulable element
   */
  public interface Commands extends ChannelPhysCollectiveElem.Commands {
  }

}
