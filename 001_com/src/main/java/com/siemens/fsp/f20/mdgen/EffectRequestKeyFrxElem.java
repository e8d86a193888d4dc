/*
 * Describes a dataset element derived from EffectRequestElem that replaces the parent's "command"
 * property description and adds a userLevel access level, with no references or child groups of
 * its own. Its ElementTypeDescription is built lazily once from the parent's lists and shared by
 * all instances. Constructors make sure it exists, allocate per-instance arrays, then fill them
 * from a map, a decode buffer or defaults. The only accessor this class adds reads the stored
 * userLevel.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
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

/**
 * This class is an implementation of a FC20Element dataset
 */
public class EffectRequestKeyFrxElem extends EffectRequestElem
{
  /**
   * Array sizes for initArrays: the object array needs 12 slots because userLevel uses slot 11,
   * and no boolean count is declared, so no boolean array is allocated here.
   */
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 12;
  protected static final int OBJECT_userLevel = 11;
  /**
   * Two child group lists and one reference list are created, but this class adds no groups or
   * references to the description.
   */
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Names returned by getSuperElements; unlike EffectRequestKeyElem, the list has no access level
   * or toggle key interface names.
   */
  private static final String[] superElements =
  {
    "EffectRequestKeyFrxElem",
    "ApplicationObjectInterface",
    "ConfigurationAppendixableInterface",
    "EffectRequestElem",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "ReportControlEffectActivationInterface"
  };
  /**
   * Shared by every instance; built on the first constructor call or the first call to the static
   * elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;
  // cached class objects, resolved lazily by classForName
  static Class commandClass;
  static Class accessLevelClass;

  /** Only generated class can create such elements */
  protected EffectRequestKeyFrxElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if(elementTypeDescription == null)
      createElementTypeDescription();
  }

  /**
   * Create a new instance of dataset element class
   * dataset element will init with the given properties and references
   */
  public EffectRequestKeyFrxElem(Map propertiesAndReferences)
    throws QuickletException
  {
    // The initializer object must be a static inherited field to be usable in this explicit
    // constructor call; the arrays are allocated before setFields writes into them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Create a new instance of dataset element class
   * dataset element will init with decoded values of properties from given buffer
   */
  public EffectRequestKeyFrxElem(DecodeData buffer)
    throws QuickletException
  {
    // decode relies on the arrays from initArrays, so this order is required.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Create a new instance of dataset element class
   * dataset element will init with default value of properties
   */
  public EffectRequestKeyFrxElem()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Merges the parent's property, reference and child group lists with this class's entries;
   * fetching the parent's list first builds the parent's description if needed.
   */
  private static void createElementTypeDescription()
  {
    // Parent position 0 is replaced by the "command" entry below, so with n parent entries the
    // merged list holds n + 2 - 1 = n + 1.
    int[] overwrittenPropertyIndexList =
    {
      0
    };
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // create property description data array 
    try
    {
      propertyList[0] = elementServices.createPropertyDescription(
                          "command"
              ,ElementPropertyType.COMMANDNAME
              ,FeatureCategory.CONFIG
              ,false
              ,true
              ,1
              ,1
              ,false
              ,9
              ,15
              ,commandClass == null ? commandClass = classForName("com.siemens.fsp.epos.tl.Command") : commandClass
              ,elementServices.getFeatureCodecCommand()
                              ,Command.valueOf("UNDEFINED")
              );
      // Stored in object slot 11, the same slot getUserLevel reads, with AccessLevel.LEVEL1 as
      // default.
      propertyList[1] = elementServices.createPropertyDescription(
                          "userLevel"
              ,ElementPropertyType.ENUM
              ,FeatureCategory.CONFIG
              ,false
              ,false
              ,1
              ,1
              ,false
              ,EffectRequestKeyFrxElem.OBJECT_userLevel
              ,16
              ,accessLevelClass == null ? accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel") : accessLevelClass
              ,elementServices.getFeatureCodecEnum()
                              ,AccessLevel.LEVEL1
              );
    }
    catch(RuntimeException ex)
    {
      // A failure is logged and rethrown with only the formatted message; a NoClassDefFoundError
      // from classForName is an Error and bypasses this handler.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                   new String[]
                                   {
                                     "EffectRequestKeyFrxElem"
                                   },
                                   ex);
      log.logp(Level.ERROR,
               "EffectRequestKeyFrxElem",
               "static()",
               msg.toString());
      throw new RuntimeException(msg);
    } // end catch
    CommandInfo[] commandInfos = new CommandInfo[]
    {
      CommandPoolImpl.rqSetCustomerText
    };
    // build up final property description array
    PropertyDescription[]fatherProperties = EffectRequestElem.elementTypeDescription().getPropertyList();

    // copyFeatureList skips the replaced parent position while merging, giving the n + 1 entries
    // sized below.
    List newPropertys = copyFeatureList(fatherProperties
                                          ,propertyList
                                          ,overwrittenPropertyIndexList
                                          ,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = 
        (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    // build up final reference description array
    ReferenceDescription[]fatherReferences = EffectRequestElem.elementTypeDescription().getReferenceList();
    // No own references, so the merged list is a copy of the parent's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,
                     0,
                     newReferenceList,
                     0,
                     fatherReferences.length);
    System.arraycopy(referenceList,
                     0,
                     newReferenceList,
                     fatherReferences.length,
                     referenceList.length);
    // build up final child group description array
    ChildGroupDescription[]fatherChildGroups = EffectRequestElem.elementTypeDescription().getChildGroupList();
    // The own group list is empty, so the merged list equals the parent's child group list.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,
                     0,
                     newChildGroupList,
                     0,
                     fatherChildGroups.length);
    System.arraycopy(childGroupList,
                     0,
                     newChildGroupList,
                     fatherChildGroups.length,
                     childGroupList.length);

    // create element type description ( used by all instances of entity )

    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                          newReferenceList,
                                                                          newChildGroupList,
                                                                          commandInfos,
                                                                          Discipline.FIRE,
                                                                          ElementCategory.UNDEFINED,
                                                                          "EffectRequestKeyFrxElem"
                                                                          ,false
                                                                          ,21
                                                                         );
  }

  /**
   * Allocates this instance's storage before any property is read or written; defaults follow.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    
    // Only the parent's defaults apply, since this class does not override
    // initDerivedPropertiesArrays.
    initDerivedPropertiesArrays();
  }


  /**
   * Non-null for any constructed instance, because the protected constructor builds the shared
   * description.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return (elementTypeDescription);
  }

  /**
   * Static access that builds the description on first call, usable before any instance exists.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if(elementTypeDescription == null)
      createElementTypeDescription();
    return (elementTypeDescription);
  }

  /**
   * A copy, so the shared static array cannot be changed by callers.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,
                     0,
                     arrayToReturn,
                     0,
                     superElements.length);
    return arrayToReturn;
  }

  /**
   * @return AccessLevel value
   */
  public com.siemens.fsp.epos.tl.AccessLevel getUserLevel()
  {
    // Returns the object in slot 11, or null while the slot has not been filled.
    return (com.siemens.fsp.epos.tl.AccessLevel)featureArray.objectProperties[OBJECT_userLevel];
  }

  /**
   * Wraps a ClassNotFoundException in a NoClassDefFoundError that keeps only its message.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex)
    {
      throw(new NoClassDefFoundError(ex.getMessage()));
    }
  }

  /**
   * Exposes only the parent's command constants under this type's name.
   */
  public static interface Commands
    extends 
      com.siemens.fsp.f20.mdgen.EffectRequestElem.Commands
  {
  }
}
