/*
 * Builds and serves the shared type description of a fire-discipline physical channel that extends
 * ChannelPhysSensorAPlusElem, and holds one instance's typed property arrays. The static
 * description is built lazily. The parent's property list is merged with four new entries: three
 * are listed as replacing inherited entries 0-2, and one adds the multiVerification enum.
 * References and child groups are copied from the parent unchanged. Each public constructor first
 * runs the protected one, which makes sure the description exists, then allocates the arrays and
 * fills them from a map, from a decode buffer, or not at all. The multiVerification value lives in
 * the extra twelfth object slot, read by a getter and written by a synchronized setter that
 * persists the change and notifies watches.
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

public class ChannelPhysSensorAPlusAutomaticElem extends ChannelPhysSensorAPlusElem
{
  /**
   * Slot counts for this instance's typed arrays; they match the parent's except
   * OBJECT_PROPERTIES_COUNT, which is one larger to hold multiVerification.
   */
  private static final int      INT_PROPERTIES_COUNT     = 13;
  private static final int      LONG_PROPERTIES_COUNT    = 4;
  private static final int      BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int      BYTE_PROPERTIES_COUNT    = 1;
  private static final int      OBJECT_PROPERTIES_COUNT  = 12;

  /* new or overwritten properties */
  protected static final int OBJECT_multiVerification  = 11;

  private static final int      CHILD_GROUPS_COUNT       = 2;
  private static final int      REFERENCES_COUNT         = 1;
  /**
   * Returned by getSuperElements: this class's own name first, then the parent's 17 names in
   * alphabetical order.
   */
  private static final String[] superElements            =
  {    "ChannelPhysSensorAPlusAutomaticElem",    "ApplicationObjectInterface",    "BACnetIntrinsicReportingInterface",    "BACnetLifeSafetyInterface",    "BACnetLifeSafetyZoneInterface",    "BACnetStructuredViewInterface",    "ChannelPhysElem",    "ChannelPhysSensorAPlusElem",    "ChannelPhysSensorElem",    "ChannelPhysWithProxyElem",    "ConfigurationAppendixableInterface",    "CustomerTextDerivableInterface",    "EposElement",    "FC20Element",    "PhysicalElemInterface",    "QbusInterface",    "ReferencablePhysicalChannelInterface",    "ReferenceableInterface"  };

  /**
   * Shared by every instance and built lazily; being private static, it hides the same-named field
   * in ChannelPhysSensorAPlusElem, so each class keeps its own description.
   */
  private static ElementTypeDescription elementTypeDescription           = null;

  /**
   * Caches the enum class looked up in createElementTypeDescription, so classForName runs only
   * while this is null.
   */
  static Class multiVerificationEnumClass;

  /**
   * The parent constructor runs first and ensures the parent description exists; this class's
   * description is then built if still null. Every public constructor passes through here.
   */
  protected ChannelPhysSensorAPlusAutomaticElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }


  /**
   * Allocates the arrays before setFields so the map's values have slots to go into.
   */
  public ChannelPhysSensorAPlusAutomaticElem(Map propertiesAndReferences) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Same order as the map constructor, but the values come from decode(buffer).
   */
  public ChannelPhysSensorAPlusAutomaticElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);

    initArrays();
    decode(buffer);
  }

  /**
   * Leaves the arrays at the defaults from initArrays, including the derived int values.
   */
  public ChannelPhysSensorAPlusAutomaticElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Merges the parent's property list with this class's four descriptions, copies the parent's
   * references and child groups, then stores the result in the static field.
   */
  private static void createElementTypeDescription()
  {
    /* inherited properties replaced by this element */
    int[] overwrittenPropertyIndexList =
    {
    0, /* hwAddress */    1, /* hwCategory */    2  /* hwType */    }
    ;

    /* property list */
    PropertyDescription[] propertyList = new PropertyDescription[4];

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

    // A RuntimeException from any of the four description calls is logged and rethrown before the
    // assignment at the end, so a failed build leaves elementTypeDescription null.
    try
    {
      // The tenth argument (10, 11 and 12 for the int properties) matches the intProperties slots
      // that initDerivedPropertiesArrays fills; for the enum it is OBJECT_multiVerification.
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
      // The enum class is resolved by name on first use and cached in multiVerificationEnumClass.
      // MultiVerificationEnum.SIMPLE fills the final argument, where the int properties pass null.
      propertyList[3] =
        elementServices.createPropertyDescription("multiVerification",
                                                  ElementPropertyType.ENUM,
                                                  FeatureCategory.CONFIG,
                                                  false,
                                                  true,
                                                  1,
                                                  1, 
                                                  false,
                                                  OBJECT_multiVerification,
                                                  34,
                                                  (multiVerificationEnumClass == null) ?
                                                       (multiVerificationEnumClass = classForName("com.siemens.fsp.f20.mdgen.MultiVerificationEnum")) :
                                                       multiVerificationEnumClass,
                                                  elementServices.getFeatureCodecEnum(),
                                                  MultiVerificationEnum.SIMPLE);
    }
    catch (RuntimeException e)
    {
      // The new exception carries only the built message; the caught one is passed to
      // getErrorMessage but not attached as the cause.
      final String errorMessage = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
      {
      "ChannelPhysSensorAPlusAutomaticElem"      }
      , e);
      log.logp(Level.ERROR, "ChannelPhysSensorAPlusAutomaticElem", "static()", errorMessage.toString());
      throw new RuntimeException(errorMessage);
    }

    /* command list */
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

    // Calling the parent's static accessor builds the parent description if it does not yet exist.
    PropertyDescription[] fatherProperties = ChannelPhysSensorAPlusElem.elementTypeDescription().getPropertyList();

    // Target size is parent length + 4 - 3, one more than the parent. Three of the four new
    // descriptions replace inherited entries 0, 1 and 2, and only multiVerification is added.
    List newPropertys = copyFeatureList(fatherProperties,propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length -
                                                                                                    overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList =
      (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length -
                                                                           overwrittenPropertyIndexList.length]);
    // referenceList
    ReferenceDescription[] fatherReferences = ChannelPhysSensorAPlusElem.elementTypeDescription().getReferenceList();
    // This class adds no references, so the new array is the parent's references copied in order;
    // the child group copy below works the same way.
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
                                                   "ChannelPhysSensorAPlusAutomaticElem",
                                                   false,
                                                   40
                                                         );
  }


  /**
   * Allocates fresh arrays sized by the counts above, replacing whatever featureArray held, then
   * writes the derived defaults.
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
   * The inherited version runs first, so these three writes come last and win for slots 10-12. The
   * values differ from the manual variant only in slots 10 and 12.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[10] = 1;
    featureArray.intProperties[11] = 55;
    featureArray.intProperties[12] = 400;
  }

  public ElementTypeDescription getElementTypeDescription()
  {
    // Non-null on any constructed instance, since the protected constructor builds the
    // description.
    return elementTypeDescription;
  }


  /**
   * Gives subclasses and other callers the description without an instance, building it on the
   * first call.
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


  public MultiVerificationEnum getMultiVerification()
  {
    // initArrays leaves slot 11 null, so this returns null until a value is stored there.
    return (MultiVerificationEnum)  featureArray.objectProperties[OBJECT_multiVerification];
  }


  /**
   * @return true if the property could be written
   */
  public final boolean setMultiVerification(MultiVerificationEnum value)
  {
    // Locks on the instance so the compare, write and store happen as one step relative to other
    // synchronized calls on this element.
    synchronized (this)
    {
      // value must not be null, because equals is called on it. An equal value returns true
      // without storing or notifying.
      if (value.equals(featureArray.objectProperties[OBJECT_multiVerification]))
        return true;
      else
      {
         // The slot is written before storing, so if storePersistentValue returns false the new
         // value stays in memory and the method returns false without notifying watches.
         featureArray.objectProperties[OBJECT_multiVerification] = value;
         if ( storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31))
         {
           // Watches are notified only after a successful store.
           notifyElementWatches();
           return true;
         }
         return false;
      }
    }
  }


  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying its
   * message, so the static builder needs no checked-exception handling.
   */
  static Class classForName( String className)
  {
    try
    {
      return Class.forName(className);
    } 
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Declares no members, so it only re-exposes the parent's command interface under this class.
   */
  public static interface Commands extends ChannelPhysSensorAPlusElem.Commands
  {

  }

}
