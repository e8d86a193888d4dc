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
 * <p><b>Description: </b><br>
 * <em>ChannelPhysOutputMimicDriverFto2002Elem</em> instances represent physical mimic driver output channels
 * of type FTO2002.</p>
 */
public class ChannelPhysOutputMimicDriverFto2002Elem extends ChannelPhysOutputMimicDriverElem {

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
   * The Constant superElements.
   */
  private static final String[] superElements = {"ChannelPhysOutputMimicDriverFto2002Elem",
                                                 "ApplicationObjectInterface",
                                                 "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
                                                 "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
                                                 "ChannelPhysElem", "ChannelPhysOutputElem",
                                                 "ChannelPhysOutputMimicDriverElem", "ChannelPhysWithProxyElem",
                                                 "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
                                                 "EposElement", "FC20Element", "PhysicalElemInterface",
                                                 "QbusInterface", "ReferencablePhysicalChannelInterface",
                                                 "ReferenceableInterface"};

  /**
   * The element type description.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Instantiates a new channel phys output mimic driver fto2002 elem.
   *
   * @param dsElementInitializerObject the ds element initializer object
   */
  protected ChannelPhysOutputMimicDriverFto2002Elem(DsElementInitializerObject dsElementInitializerObject) {
    // The shared type description is built once on first construction and depends on the parent
    // description, which the parent constructor has already forced into existence.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Instantiates a new channel phys output mimic driver fto2002 elem.
   *
   * @param propertiesAndReferences the properties and references
   * @throws QuickletException the quicklet exception
   */
  public ChannelPhysOutputMimicDriverFto2002Elem(Map propertiesAndReferences) throws QuickletException {
    // Routes through the protected constructor so the static description exists before the arrays
    // are allocated and filled.
    this(AbstractDsElement.dsElementInitializerObject);
    // This replaces the arrays the parent constructor allocated; the sizes here must still cover
    // every parent index.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Instantiates a new channel phys output mimic driver fto2002 elem.
   *
   * @param buffer the buffer
   * @throws QuickletException the quicklet exception
   */
  public ChannelPhysOutputMimicDriverFto2002Elem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // decode relies on the arrays allocated just above.
    decode(buffer);
  }

  /**
   * Instantiates a new channel phys output mimic driver fto2002 elem.
   *
   * @throws QuickletException the quicklet exception
   */
  public ChannelPhysOutputMimicDriverFto2002Elem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creates the element type description.
   */
  private static void createElementTypeDescription() {
    // All three own properties overwrite parent entries 0 to 2, so the property count stays that
    // of the parent: parent + 3 - 3.
    int[] overwrittenPropertyIndexList = new int[] {0, 1, 2};
    PropertyDescription[] propertyList = new PropertyDescription[3];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // ----- Initializing of element properties and their description
    try {
      propertyList[0] =
        AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
          FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 31, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[1] =
        AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT,
          FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 32, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[2] =
        AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
          FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 33, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      // Static init errors are logged and rethrown unchecked, so construction of this type fails
      // instead of running with a partial description.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] {"ChannelPhysOutputMimicDriverFto2002Elem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysOutputMimicDriverFto2002Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // ----- Initializing of element descriptions
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };
    // ----- Initializing of father descriptions
    PropertyDescription[] fatherProperties =
      ChannelPhysOutputMimicDriverElem.elementTypeDescription().getPropertyList();
    // The parent here is ChannelPhysOutputMimicDriverElem, so its merged list, which includes the
    // redefined logicalChannel reference, is inherited as it stands.
    List newPropertys =
      AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList =
      (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
          + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences =
      ChannelPhysOutputMimicDriverElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups =
      ChannelPhysOutputMimicDriverElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // ----- Initializing of element type description
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
        "ChannelPhysOutputMimicDriverFto2002Elem", false, 41);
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
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Inits the derived properties arrays.
   */
  protected void initDerivedPropertiesArrays() {
    // The parent defaults run first; the last three int slots are then fixed to this type's
    // values, overriding any values written there by super.
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[INT_PROPERTIES_COUNT - 3] = 1;
    featureArray.intProperties[INT_PROPERTIES_COUNT - 2] = 5;
    featureArray.intProperties[INT_PROPERTIES_COUNT - 1] = 1;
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
    // A copy keeps the shared static array from being changed by callers.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * <p><b>Description: </b><br>
   * Internal command interface of <em>ChannelPhysOutputMimicDriverFto2002Elem</em> elements.</p>
   */
  public interface Commands extends ChannelPhysOutputMimicDriverElem.Commands {

  }
}
