package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * <p><b>Description: </b><br>
 * <em>ChannelPhysOutputMimicDriverElem</em> instances represent physical mimic driver output channels.</p>
 */
public abstract class ChannelPhysOutputMimicDriverElem extends ChannelPhysOutputElem {

  /**
   * Count of INT properties of this element type.
   */
  private static final int INT_PROPERTIES_COUNT = 13;

  /**
   * Count of LONG properties of this element type.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /**
   * Count of BOOLEAN properties of this element type.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;

  /**
   * Count of BYTE properties of this element type.
   */
  private static final int BYTE_PROPERTIES_COUNT = 1;

  /**
   * Count of OBJECT properties of this element type.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 11;

  /**
   * Count of child groups of this element type.
   */
  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Count of references of this element type.
   */
  private static final int REFERENCES_COUNT = 2;

  /**
   * Index for reference logicalMimicConfig.
   */
  protected static final int reference_logicalMimicConfig = 1;

  /**
   * The Constant superElements.
   */
  private static final String[] superElements = {"ChannelPhysOutputMimicDriverElem", "ApplicationObjectInterface",
                                                 "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
                                                 "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
                                                 "ChannelPhysElem", "ChannelPhysOutputElem",
                                                 "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface",
                                                 "CustomerTextDerivableInterface", "EposElement", "FC20Element",
                                                 "PhysicalElemInterface", "QbusInterface",
                                                 "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

  /**
   * The element type description.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Instantiates a new channel phys output mimic driver elem.
   *
   * @param dsElementInitializerObject the ds element initializer object
   */
  protected ChannelPhysOutputMimicDriverElem(DsElementInitializerObject dsElementInitializerObject) {
    // The type description is shared and created lazily once; subclasses build theirs from it
    // through elementTypeDescription().
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Instantiates a new channel phys output mimic driver elem.
   *
   * @param propertiesAndReferences the properties and references
   * @throws QuickletException the quicklet exception
   */
  public ChannelPhysOutputMimicDriverElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before setFields fills them from the map.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Instantiates a new channel phys output mimic driver elem.
   *
   * @param buffer the buffer
   * @throws QuickletException the quicklet exception
   */
  public ChannelPhysOutputMimicDriverElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // The arrays must be allocated before decode writes into them.
    decode(buffer);
  }

  /**
   * Instantiates a new channel phys output mimic driver elem.
   *
   * @throws QuickletException the quicklet exception
   */
  public ChannelPhysOutputMimicDriverElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creates the element type description.
   */
  private static void createElementTypeDescription() {
    // Parent reference 0 (logicalChannel) is replaced by the redefined entry at own index 0;
    // logicalMimicConfig is added, so the merged list grows by one.
    int[] overwrittenReferenceIndexList = new int[] {0};
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[2];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // ----- Initializing of element descriptions
    referenceList[0] =
      AbstractDsElement.elementServices.createReferenceDescription("logicalChannel", FeatureCategory.CONFIG,
        "ReferencableLogicalChannelInterface", true, true, false, "PanelElem", "physicalChannel", false, true, 0, 0,
        true, 0, 32, AbstractDsElement.elementServices.getFeatureCodecReference());
    referenceList[1] =
      AbstractDsElement.elementServices.createReferenceDescription("logicalMimicConfig", FeatureCategory.CONFIG,
        "ConfigSynopticElem", false, false, false, "PanelElem", "physicalMimicChannel", false, true, 0, 1, true, 1,
        33, AbstractDsElement.elementServices.getFeatureCodecReference());
    // No own properties are added, so the parent property list below is copied unchanged with an
    // empty list appended.
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };
    // ----- Initializing of father descriptions
    PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList =
      new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
    // Merged size is parent references plus 2 own minus 1 overwritten; a parent with 1 reference
    // yields 1 + 2 - 1 = 2, matching REFERENCES_COUNT.
    List newReferences =
      AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
        fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    ReferenceDescription[] newReferenceList =
      (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length
          + referenceList.length - overwrittenReferenceIndexList.length]);
    ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // ----- Initializing of element type description
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
        "ChannelPhysOutputMimicDriverElem", false, 38);
  }

  /**
   * Inits the arrays.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // REFERENCES_COUNT of 2 must cover reference_logicalMimicConfig = 1.
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Gets the element type description.
   *
   * @return the element type description
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Element type description.
   *
   * @return the element type description
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Gets the super elements.
   *
   * @return the super elements
   */
  public String[] getSuperElements() {
    // Returns a copy so the static list stays unchanged by callers.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  // ----- Getters and setters for element properties

  /**
   * <p><b>Description: </b><br>
   * Reference to the logical mimic configuration element.</p>
   * @return EPOS object IDs
   */
  public EposObjectId[] getLogicalMimicConfig() {
    // Reads only the reference slot at reference_logicalMimicConfig; the array is empty-typed and
    // sized by the list itself.
    return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[] {}, reference_logicalMimicConfig);
  }

  /**
   * <p><b>Description: </b><br>
   * Internal command interface of <em>ChannelPhysOutputMimicDriverElem</em> elements.</p>
   */
  public interface Commands extends ChannelPhysOutputElem.Commands {

  }
}
