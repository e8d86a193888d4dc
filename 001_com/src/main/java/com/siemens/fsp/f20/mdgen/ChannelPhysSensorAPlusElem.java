/*
 * Defines the abstract level between ChannelPhysSensorElem and its automatic and manual
 * subclasses. It adds no properties, references or child groups of its own, so its lazily built
 * type description is the grandparent's lists copied into new arrays, plus a single command. The
 * protected constructor ensures the static description exists. The public constructors allocate
 * the typed property arrays and then fill them from a map or a decode buffer.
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

public abstract class ChannelPhysSensorAPlusElem extends ChannelPhysSensorElem
{
  /**
   * Array sizes for instances; both subclasses use the same values, except that the automatic one
   * needs 12 object slots.
   */
  private static final int      INT_PROPERTIES_COUNT     = 13;
  private static final int      LONG_PROPERTIES_COUNT    = 4;
  private static final int      BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int      BYTE_PROPERTIES_COUNT    = 1;
  private static final int      OBJECT_PROPERTIES_COUNT  = 11;

  private static final int      CHILD_GROUPS_COUNT       = 2;
  private static final int      REFERENCES_COUNT         = 1;
  /**
   * Own name first, then the other type names alphabetically; each subclass's list is its own name
   * followed by these 17 names sorted.
   */
  private static final String[] superElements            =
  {    "ChannelPhysSensorAPlusElem",    "ApplicationObjectInterface",    "BACnetIntrinsicReportingInterface",    "BACnetLifeSafetyInterface",    "BACnetLifeSafetyZoneInterface",    "BACnetStructuredViewInterface",    "ChannelPhysElem",    "ChannelPhysSensorElem",    "ChannelPhysWithProxyElem",    "ConfigurationAppendixableInterface",    "CustomerTextDerivableInterface",    "EposElement",    "FC20Element",    "PhysicalElemInterface",    "QbusInterface",    "ReferencablePhysicalChannelInterface",    "ReferenceableInterface"  };

  /**
   * Private, so the subclasses' same-named fields hide it rather than share it.
   */
  private static ElementTypeDescription elementTypeDescription           = null;

  /**
   * Ensures this level's description exists once the superclass constructor has run; both
   * subclasses' protected constructors call this one.
   */
  protected ChannelPhysSensorAPlusElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }


  /**
   * Allocates the arrays before setFields writes into them; the class is abstract, so this only
   * runs from a subclass constructor that calls it.
   */
  public ChannelPhysSensorAPlusElem(Map propertiesAndReferences) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Same order as the map constructor, with values read by decode(buffer).
   */
  public ChannelPhysSensorAPlusElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);

    initArrays();
    decode(buffer);
  }

  public ChannelPhysSensorAPlusElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * All three local lists are empty, so the result is the grandparent's properties, references and
   * child groups copied into new arrays of the same lengths, plus one command.
   */
  private static void createElementTypeDescription()
  {
    /* property list */
    PropertyDescription[] propertyList = new PropertyDescription[0];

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

    /* command list */
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

    // The grandparent's static accessor builds its description on demand.
    PropertyDescription[] fatherProperties = ChannelPhysSensorElem.elementTypeDescription().getPropertyList();

    // Length is parent length + 0. A plain append suffices because nothing is overwritten here,
    // unlike the subclasses, which use copyFeatureList.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);




    // referenceList
    ReferenceDescription[] fatherReferences = ChannelPhysSensorElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,                        fatherReferences.length);
    System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length,  referenceList.length);


    // childGroupList
    ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,                      fatherChildGroups.length);
    System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


    // Stored only after all copies succeed; both subclasses read it through
    // elementTypeDescription() when building their own.
    elementTypeDescription =
      elementServices.createElementTypeDescription(newPropertyList,
                                                   newReferenceList,   /* references   */
                                                   newChildGroupList, /* childs       */
                                                   commandInfos,
                                                   Discipline.FIRE, /* discipline   */
                                                   ElementCategory.CHANNEL_PHYS, /* elementCategory  */
                                                   "ChannelPhysSensorAPlusElem",
                                                   false,
                                                   36
                                                         );
  }


  /**
   * Allocates arrays sized by the counts above, then calls initDerivedPropertiesArrays, which
   * subclasses override, to set derived defaults.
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

  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }


  /**
   * Used as the parent description by both subclasses' builders; builds it on the first call.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }


  public String[] getSuperElements()
  {
    // Returns a copy so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  /**
   * Adds no commands to the inherited interface.
   */
  public static interface Commands extends ChannelPhysSensorElem.Commands
  {

  }

}
