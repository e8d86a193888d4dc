/*
 * Builds the shared type description and per-instance property arrays for the manual variant of
 * ChannelPhysSensorAPlusElem. Its description takes the parent's property list and replaces
 * entries 0-2 with three newly described int properties, so the requested size works out to the
 * parent's length. References and child groups are copied unchanged. Constructors ensure the
 * description exists before allocating the arrays and filling them from a map or a decode buffer.
 * initDerivedPropertiesArrays then writes this variant's fixed values into int slots 10-12.
 */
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

public class ChannelPhysSensorAPlusManualElem extends ChannelPhysSensorAPlusElem
{
  /**
   * Same counts as the parent, including 11 object slots, since this variant adds no object
   * property.
   */
  private static final int      INT_PROPERTIES_COUNT     = 13;
  private static final int      LONG_PROPERTIES_COUNT    = 4;
  private static final int      BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int      BYTE_PROPERTIES_COUNT    = 1;
  private static final int      OBJECT_PROPERTIES_COUNT  = 11;

  private static final int      CHILD_GROUPS_COUNT       = 2;
  private static final int      REFERENCES_COUNT         = 1;
  /**
   * Own name first, then the parent's 17 names in alphabetical order.
   */
  private static final String[] superElements            =
  {    "ChannelPhysSensorAPlusManualElem",    "ApplicationObjectInterface",    "BACnetIntrinsicReportingInterface",    "BACnetLifeSafetyInterface",    "BACnetLifeSafetyZoneInterface",    "BACnetStructuredViewInterface",    "ChannelPhysElem",    "ChannelPhysSensorAPlusElem",    "ChannelPhysSensorElem",    "ChannelPhysWithProxyElem",    "ConfigurationAppendixableInterface",    "CustomerTextDerivableInterface",    "EposElement",    "FC20Element",    "PhysicalElemInterface",    "QbusInterface",    "ReferencablePhysicalChannelInterface",    "ReferenceableInterface"  };

  /**
   * Private static, so it hides the parent's same-named field; one description is shared by all
   * instances of this class.
   */
  private static ElementTypeDescription elementTypeDescription           = null;

  /**
   * The parent constructor runs first, so the parent description is in place before this class
   * builds its own on first construction.
   */
  protected ChannelPhysSensorAPlusManualElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }


  /**
   * Arrays come first so setFields has slots to fill.
   */
  public ChannelPhysSensorAPlusManualElem(Map propertiesAndReferences) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * As above, but the values come from decode(buffer).
   */
  public ChannelPhysSensorAPlusManualElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);

    initArrays();
    decode(buffer);
  }

  /**
   * Leaves values at the defaults written by initArrays.
   */
  public ChannelPhysSensorAPlusManualElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Unlike the automatic variant, only the three int descriptions are created, and all three
   * replace inherited entries, so no new property is added.
   */
  private static void createElementTypeDescription()
  {
    /* inherited properties replaced by this element */
    int[] overwrittenPropertyIndexList =
    {
    0, /* hwAddress */    1, /* hwCategory */    2  /* hwType */    }
    ;

    /* property list */
    PropertyDescription[] propertyList = new PropertyDescription[3];

    /* reference list */
    ReferenceDescription[] referenceList =
    {
    }
    ;

    /* child group list */
    ChildGroupDescription[] childGroupList =
    {
    }
    ;

    // Any RuntimeException while describing properties is logged and rethrown before
    // elementTypeDescription is assigned, so the field stays null.
    try
    {
      // The values 10, 11 and 12 in the tenth argument are the intProperties slots that
      // initDerivedPropertiesArrays writes.
      propertyList[0] =
        elementServices.createPropertyDescription("hwAddress",
                                                  ElementPropertyType.INT,
                                                  FeatureCategory.CONFIG,
                                                  false,
                                                  true,
                                                  1,
                                                  1,
                                                  false,
                                                  10,
                                                  31,
                                                  int.class,
                                                  elementServices.getFeatureCodecInt(),
                                                  null);
      propertyList[1] =
        elementServices.createPropertyDescription("hwCategory",
                                                  ElementPropertyType.INT,
                                                  FeatureCategory.CONFIG,
                                                  false,
                                                  true,
                                                  1,
                                                  1,
                                                  false,
                                                  11,
                                                  32,
                                                  int.class,
                                                  elementServices.getFeatureCodecInt(),
                                                  null);
      propertyList[2] =
        elementServices.createPropertyDescription("hwType",
                                                  ElementPropertyType.INT,
                                                  FeatureCategory.CONFIG,
                                                  false,
                                                  true,
                                                  1,
                                                  1,
                                                  false,
                                                  12,
                                                  33,
                                                  int.class,
                                                  elementServices.getFeatureCodecInt(),
                                                  null);
    }
    catch (RuntimeException e)
    {
      // Only the message travels in the rethrown exception; the caught one is not set as its
      // cause.
      final String errorMessage = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
      {
      "ChannelPhysSensorAPlusManualElem"      }
      , e);
      log.logp(Level.ERROR, "ChannelPhysSensorAPlusManualElem", "static()", errorMessage.toString());
      throw new RuntimeException(errorMessage);
    }

    /* command list */
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

    // The parent description is built here if needed, so this builder does not depend on
    // construction order.
    PropertyDescription[] fatherProperties = ChannelPhysSensorAPlusElem.elementTypeDescription().getPropertyList();

    // Size works out to parent length + 3 - 3, the parent's own length, because each new
    // description replaces one inherited entry.
    List newPropertys = copyFeatureList(fatherProperties,propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length -
                                                                                                    overwrittenPropertyIndexList.length);

    // toArray fills and returns the supplied array when the list fits in it.
    PropertyDescription[] newPropertyList =
      (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length -
                                                                           overwrittenPropertyIndexList.length]);
    // referenceList
    ReferenceDescription[] fatherReferences = ChannelPhysSensorAPlusElem.elementTypeDescription().getReferenceList();
    // No references or child groups are added, so both arrays are copies of the parent's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,                        fatherReferences.length);
    System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length,  referenceList.length);


    // childGroupList
    ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorAPlusElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,                      fatherChildGroups.length);
    System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


    elementTypeDescription =
      elementServices.createElementTypeDescription(newPropertyList,
                                                   newReferenceList,   /* references   */
                                                   newChildGroupList, /* childs       */
                                                   commandInfos,
                                                   Discipline.FIRE, /* discipline   */
                                                   ElementCategory.CHANNEL_PHYS, /* elementCategory  */
                                                   "ChannelPhysSensorAPlusManualElem",
                                                   false,
                                                   39
                                                         );
  }


  /**
   * Fresh arrays replace any previous ones, then the derived defaults are written.
   */
  private void initArrays()
  {
    (featureArray).intProperties = new int[INT_PROPERTIES_COUNT];
    (featureArray).longProperties = new long[LONG_PROPERTIES_COUNT];
    (featureArray).booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    (featureArray).byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    (featureArray).objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    (featureArray).childGroupList = createList(CHILD_GROUPS_COUNT);
    (featureArray).referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Inherited defaults are written first, then slots 10-12, so these writes win. The automatic
   * variant differs only in slots 10 and 12.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[10] = 2;
    featureArray.intProperties[11] = 55;
    featureArray.intProperties[12] = 401;
  }

  public ElementTypeDescription getElementTypeDescription()
  {
    // Non-null for any constructed instance, since the protected constructor builds it.
    return elementTypeDescription;
  }


  /**
   * Gives static access without an instance, building the description on the first call.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }


  public String[] getSuperElements()
  {
    // Returns a copy so callers cannot change the shared array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  /**
   * Empty, so it re-exposes only the parent's commands.
   */
  public static interface Commands extends ChannelPhysSensorAPlusElem.Commands
  {

  }

}
