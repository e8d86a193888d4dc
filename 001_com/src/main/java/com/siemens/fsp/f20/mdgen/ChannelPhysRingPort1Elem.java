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
 * Ring-port variant that adds no properties, references or child groups of its own, so its
 * description is the parent's lists copied unchanged plus its own command list.
 */
public class ChannelPhysRingPort1Elem extends ChannelPhysRingPortBaseElem {
  /**
   * These counts size the per-instance arrays; they match ChannelPhysRingPort0Elem, since neither
   * variant adds storage.
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 4;
  private static final int REFERENCES_COUNT = 1;

  private static final String[] superElements = { "ChannelPhysRingPort1Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysRingPortBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

  /**
   * Built lazily and shared by every instance; the check is unsynchronized, so concurrent first
   * uses can each build it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * 
   * Creates an instance of element ChannelPhysRingPort1Elem with the given
   * parameters.
   * 
   * 
   * @param propertiesAndReferences
   *          java.util.Map containing named properties and references to set
   * 
   * @throws QuickletException
   *           Thrown if creation failed.
   */
  public ChannelPhysRingPort1Elem(Map propertiesAndReferences) throws QuickletException {
    // Runs the protected constructor first so the type description exists before the fields are
    // set.
    this(dsElementInitializerObject);
    initArrays();
    // The map is applied only after initArrays has created the storage.
    setFields(propertiesAndReferences);
  }

  /**
   * 
   * Creates an instance of element ChannelPhysRingPort1Elem from binary data
   * stored in the given data buffer.
   * 
   * 
   * @param buffer
   *          The data buffer containing binary data.
   * @throws QuickletException
   *           Thrown if creation failed.
   */
  public ChannelPhysRingPort1Elem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // Decoding writes into arrays that must already be sized.
    decode(buffer);
  }

  /**
   * 
   * Creates an instance of element ChannelPhysRingPort1Elem. This constructor
   * is for internal use only and should not be invoked by user supplied code.
   * 
   * 
   * @param dsElementInitializerObject
   *          An object supplied by the framework. This object ensures that the
   *          element data arrays can be initialized.
   */
  protected ChannelPhysRingPort1Elem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Only the first construction builds the description.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * 
   * Creates an instance of element ChannelPhysRingPort1Elem with default values
   * overwriting their inherited counterparts if available.
   * 
   * 
   * @throws QuickletException
   *           Thrown if creation failed.
   */
  public ChannelPhysRingPort1Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * The three empty local arrays make every merge below a plain copy of the parent's lists.
   */
  private static void createElementTypeDescription() {
    // define new properties
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    CommandInfo[] commandInfos = new CommandInfo[1];
    commandInfos[0] = (CommandPoolImpl.rqSetCustomerText);

    // Calling the parent's accessor forces the parent description to be built first.
    PropertyDescription[] fatherProperties = ChannelPhysRingPortBaseElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = ChannelPhysRingPortBaseElem.elementTypeDescription().getReferenceList();
    // Because nothing is added, this is the parent's reference list copied into a new array of the
    // same length.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = ChannelPhysRingPortBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The trailing number is passed as given and differs from ChannelPhysRingPort0Elem's value.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysRingPort1Elem", false, 36);
  }

  /**
   * Creates empty storage for one instance, then applies the derived defaults, which need the
   * arrays in place.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a copy so callers cannot change the shared static array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public interface Commands extends ChannelPhysRingPortBaseElem.Commands {

  }

}
