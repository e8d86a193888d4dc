/*
 * Describes a thermal-sensor variant of the MXL automatic channel that adds no properties,
 * references or child groups of its own, only the heat-detector event interface and its command
 * set. Each public constructor first goes through the protected one, which builds the shared
 * static type description on first use. It then allocates the per-instance feature arrays and
 * fills their defaults. Finally it loads values from a map or a decode buffer, or keeps the
 * defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 *
 * <p>Physical channel of an MXL automatic thermal sensor.</p>
 *
 */
public class ChannelPhysSensorMXLAutomaticThermalElem extends ChannelPhysSensorMXLAutomaticElem implements DACTEventTypeHeatDetectorInterface  {

  /**
   * These slot counts equal the ones ChannelPhysSensorMXLElem allocates, and this type declares no
   * slot index of its own, so the arrays hold only inherited features.
   */
  private static final int INT_PROPERTIES_COUNT = 13;

  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 4;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 11;

  private static final int CHILD_GROUPS_COUNT = 2;

  private static final int REFERENCES_COUNT = 1;

  /**
   * The class's own name comes first, then the ancestor and interface names in alphabetical order;
   * getSuperElements hands out copies of this array rather than the array itself.
   */
  private static final String[] superElements = {
      "ChannelPhysSensorMXLAutomaticThermalElem", 
      "ApplicationObjectInterface", 
      "BACnetIntrinsicReportingInterface", 
      "BACnetLifeSafetyInterface", 
      "BACnetLifeSafetyZoneInterface", 
      "BACnetStructuredViewInterface", 
      "ChannelPhysElem", 
      "ChannelPhysSensorElem", 
      "ChannelPhysSensorMXLAutomaticElem", 
      "ChannelPhysSensorMXLElem", 
      "ChannelPhysWithProxyElem", 
      "ConfigurationAppendixableInterface", 
      "CustomerTextDerivableInterface", 
      "DACTEventTypeHeatDetectorInterface", 
      "EposElement", 
      "FC20Element", 
      "PhysicalElemInterface", 
      "QbusInterface", 
      "ReferencablePhysicalChannelInterface", 
      "ReferenceableInterface"
    };

  /**
   * Shared by every instance of this class and null until first built; it is assigned only at the
   * very end of createElementTypeDescription.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected ChannelPhysSensorMXLAutomaticThermalElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Building the description lazily here means it already exists before any public constructor
    // goes on to initArrays, setFields or decode.
    if(elementTypeDescription ==null) {
      createElementTypeDescription();
    }
  }

  /**
   * create an element and set its fields from the given map
   * @param      propertiesAndReferences propertyValues list of all properties/references of this element
   * @throws     QuickletException if the fields cannot be set
   */
  public ChannelPhysSensorMXLAutomaticThermalElem(Map propertiesAndReferences) throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    // initArrays must come before setFields, because it replaces the feature arrays with freshly
    // sized default ones and would discard any values loaded earlier.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * create an element by decoding it from byte stream
   * @param      buffer the data to decode the element from
   */
  public ChannelPhysSensorMXLAutomaticThermalElem(DecodeData buffer) throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * create an element with default content values of each property
   */
  public ChannelPhysSensorMXLAutomaticThermalElem() throws QuickletException{
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription() {
    
    // All three local lists are empty, so the merged property, reference and child-group lists
    // below end up as same-length copies of the parent's lists.
    final PropertyDescription[] propertyList = new PropertyDescription[0];
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    final CommandInfo[] commandInfos = {
CommandPoolImpl.rqSetCustomerText
    };

    // Parent entries are copied first and local ones appended after them, so each inherited entry
    // keeps its parent index; with zero local properties, n inherited properties give n + 0 = n
    // entries.
    final PropertyDescription[] fatherProperties = ChannelPhysSensorMXLAutomaticElem.elementTypeDescription().getPropertyList();
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    final ReferenceDescription[] fatherReferences = ChannelPhysSensorMXLAutomaticElem.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorMXLAutomaticElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.CHANNEL_PHYS,
      "ChannelPhysSensorMXLAutomaticThermalElem",
      false,
      39
    );
  }

  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties= new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // This class does not override initDerivedPropertiesArrays, so the inherited version writes
    // the default values into the new arrays.
    initDerivedPropertiesArrays();
  }

  /** elementTypeDescription of the current element
   * @return the elementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /** static access to the elementTypeDescription for only this element class,
   * created on first use
   * @return the elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    if(elementTypeDescription ==null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /** array of names of super-elements in the inheritance tree
   * @return a copy of the superElements array
   */
  public String[] getSuperElements(){
    // A fresh copy on each call keeps callers from altering the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  /**
   * Combines the parent channel's commands with those of the heat-detector event interface and
   * declares none of its own.
   */
  public interface Commands extends ChannelPhysSensorMXLAutomaticElem.Commands, DACTEventTypeHeatDetectorInterface.Commands{
  }
}
