package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Ring-port element that keeps every inherited property but replaces inherited reference 0 with
 * "suppressPortFault".
 */
public class ChannelPhysRingPort0Elem extends ChannelPhysRingPortBaseElem {
  /**
   * These counts size the per-instance arrays and must agree with the slots the description and
   * the parent use; unlike the releasing stub, there is no byte array here.
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  private static final int CHILD_GROUPS_COUNT = 4;
  private static final int REFERENCES_COUNT = 1;

  private static final String[] superElements = { "ChannelPhysRingPort0Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysRingPortBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

  /**
   * Built lazily and shared by every instance; the unsynchronized null check can let concurrent
   * first uses each build it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * 
   * Creates an instance of element ChannelPhysRingPort0Elem with the given
   * parameters.
   * 
   * 
   * @param propertiesAndReferences
   *          java.util.Map containing named properties and references to set
   * 
   * @throws QuickletException
   *           Thrown if creation failed.
   */
  public ChannelPhysRingPort0Elem(Map propertiesAndReferences) throws QuickletException {
    // Runs the protected constructor first so the type description exists before the arrays are
    // created and filled.
    this(dsElementInitializerObject);
    initArrays();
    // setFields runs after initArrays because it writes into those arrays.
    setFields(propertiesAndReferences);
  }

  /**
   * 
   * Creates an instance of element ChannelPhysRingPort0Elem from binary data
   * stored in the given data buffer.
   * 
   * 
   * @param buffer
   *          The data buffer containing binary data.
   * @throws QuickletException
   *           Thrown if creation failed.
   */
  public ChannelPhysRingPort0Elem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // Decoding needs the arrays sized first, so it must follow initArrays.
    decode(buffer);
  }

  /**
   * 
   * Creates an instance of element ChannelPhysRingPort0Elem. This constructor
   * is for internal use only and should not be invoked by user supplied code.
   * 
   * 
   * @param dsElementInitializerObject
   *          An object supplied by the framework. This object ensures that the
   *          element data arrays can be initialized.
   */
  protected ChannelPhysRingPort0Elem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Only the first construction builds the description.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * 
   * Creates an instance of element ChannelPhysRingPort0Elem with default values
   * overwriting their inherited counterparts if available.
   * 
   * 
   * @throws QuickletException
   *           Thrown if creation failed.
   */
  public ChannelPhysRingPort0Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Properties and child groups are concatenated unchanged, while references go through
   * copyFeatureList so the new reference takes the place of inherited slot 0.
   */
  private static void createElementTypeDescription() {
    // inherited reference 0 is replaced by the reference defined below
    int[] overwrittenReferenceIndexList = { 0 };

    // define new properties
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    referenceList[0] = elementServices.createReferenceDescription("suppressPortFault", FeatureCategory.CONFIG, "RingPortFaultSuppressionElem", false, false, false, "SiteElem", "ringPortSuppressingFault", false, true, 0, 1, true, 0, 30, elementServices.getFeatureCodecReference());

    CommandInfo[] commandInfos = new CommandInfo[1];
    commandInfos[0] = (CommandPoolImpl.rqSetCustomerText);

    // The parent's static accessor builds the parent description if needed, so the parent must be
    // fully described before this one.
    PropertyDescription[] fatherProperties = ChannelPhysRingPortBaseElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = ChannelPhysRingPortBaseElem.elementTypeDescription().getReferenceList();
    // The merged length is parent + new - overwritten; for example, with M parent references this
    // gives M + 1 - 1 = M, so the count does not grow.
    List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

    ChildGroupDescription[] fatherChildGroups = ChannelPhysRingPortBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Type-level metadata; the trailing number is passed as given and differs from
    // ChannelPhysRingPort1Elem's.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysRingPort0Elem", false, 37);
  }

  /**
   * Creates empty storage for one instance and then applies the derived defaults, which need the
   * arrays to exist already.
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
   * A defensive copy keeps the shared static array from being changed by callers.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public interface Commands extends ChannelPhysRingPortBaseElem.Commands {

  }

}
