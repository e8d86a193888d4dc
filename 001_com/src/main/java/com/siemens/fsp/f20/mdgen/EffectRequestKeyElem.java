/*
 * Describes one kind of dataset element that extends EffectRequestElem with an inverse command, an
 * inverse parameter, a useInverse flag, a user access level and a conditionalAccessLevel child
 * group. A single static ElementTypeDescription is built lazily from the parent's description plus
 * this class's own property and child group descriptions, and all instances share it. Each public
 * constructor first runs the protected one, which makes sure that description exists. It then
 * allocates the per-instance feature arrays and only afterwards fills them from a map, a decode
 * buffer or defaults. Getters read fixed slots of those arrays; setters write a slot, persist it
 * through an entry of the merged property list and notify element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * This class is an implementation of a FC20Element dataset
 */
public class EffectRequestKeyElem extends EffectRequestElem implements AccessLevelInterface,ToggleKeyInterface
{
  /**
   * Sizes of the per-instance arrays allocated in initArrays; the object array needs at least 14
   * slots because the highest slot used here is OBJECT_userLevel, 13.
   */
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 2;
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  /**
   * Each slot constant is passed to the matching property description and read by the matching
   * getter and setter, so changing one value means changing it in all three places.
   */
  protected static final int BOOLEAN_useInverse = 0;
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  protected static final int OBJECT_inverseCommand = 11;
  protected static final int OBJECT_inverseParameter = 12;
  protected static final int OBJECT_userLevel = 13;
  /**
   * Three child group lists are created, but this class only uses position 2, for
   * conditionalAccessLevel.
   */
  private static final int CHILD_GROUPS_COUNT = 3;
  protected static final int childGroup_conditionalAccessLevel = 2;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Names returned by getSuperElements, starting with this type itself; getSuperElements hands out
   * a copy, so callers cannot change this shared array.
   */
  private static final String[] superElements =
  {
    "EffectRequestKeyElem",
    "AccessLevelInterface",
    "ApplicationObjectInterface",
    "ConfigurationAppendixableInterface",
    "EffectRequestElem",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "ReportControlEffectActivationInterface",
    "ToggleKeyInterface"
  };
  /**
   * Shared by every instance; stays null until the first constructor call or the first call to the
   * static elementTypeDescription(), either of which builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  // cached class objects, resolved lazily by classForName
  static Class commandClass;
  static Class commandParamClass;
  static Class accessLevelClass;
  static Class dsElementClass;

  /** Only generated class can create such elements */
  protected EffectRequestKeyElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // The null check lets only the first construction build the description; later instances reuse
    // it.
    super(dsElementInitializerObject);
    if(elementTypeDescription == null)
      createElementTypeDescription();
  }

  /**
   * Create a new instance of dataset element class
   * dataset element will init with the given properties and references
   */
  public EffectRequestKeyElem(Map propertiesAndReferences)
    throws QuickletException
  {
    // Only a static value can be passed in an explicit constructor call, so
    // dsElementInitializerObject here is a static inherited field; initArrays must run before
    // setFields because setFields writes into the arrays it allocates.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Create a new instance of dataset element class
   * dataset element will init with decoded values of properties from given buffer
   */
  public EffectRequestKeyElem(DecodeData buffer)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    // decode fills the arrays that initArrays just allocated, so the two calls cannot be swapped.
    decode(buffer);
  }

  /**
   * Create a new instance of dataset element class
   * dataset element will init with default value of properties
   */
  public EffectRequestKeyElem()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    // With no input, the element keeps the defaults written by initDerivedPropertiesArrays.
    initArrays();
  }

  /**
   * Builds the shared description by merging the parent's property, reference and child group
   * lists with this class's own entries; the parent's list is fetched through its static accessor,
   * so the parent's description is built first if it does not exist yet.
   */
  private static void createElementTypeDescription()
  {
    // Parent property positions that are replaced rather than extended: position 0 gives way to
    // the "command" entry below, so the merged list holds one entry fewer than both lists
    // together.
    int[] overwrittenPropertyIndexList =
    {
      0
    };
    PropertyDescription[] propertyList = new PropertyDescription[5];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    // create property description data array 
    try
    {
      // The argument after the numeric flags is the storage slot; "command" uses the literal 9,
      // while the other entries use this class's slot constants.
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
      // The conditional expression assigns the cached field on first use, so Class.forName runs
      // only while commandClass is null; this entry reuses the Command class resolved for
      // "command".
      propertyList[1] = elementServices.createPropertyDescription(
                          "inverseCommand"
              ,ElementPropertyType.COMMANDNAME
              ,FeatureCategory.CONFIG
              ,false
              ,true
              ,1
              ,1
              ,false
              ,EffectRequestKeyElem.OBJECT_inverseCommand
              ,16
              ,commandClass == null ? commandClass = classForName("com.siemens.fsp.epos.tl.Command") : commandClass
              ,elementServices.getFeatureCodecCommand()
                              ,Command.valueOf("UNDEFINED")
              );
      // The default parameter is created through TypeLibrary rather than taken from a constant.
      propertyList[2] = elementServices.createPropertyDescription(
                          "inverseParameter"
              ,ElementPropertyType.COMMANDPARAM
              ,FeatureCategory.CONFIG
              ,false
              ,true
              ,1
              ,1
              ,false
              ,EffectRequestKeyElem.OBJECT_inverseParameter
              ,17
              ,commandParamClass == null ? commandParamClass = classForName("com.siemens.fsp.epos.tl.CommandParam") : commandParamClass
              ,elementServices.getFeatureCodecCommandParam()
                              ,TypeLibrary.createCommandParam("NONE")
              );
      // The value type is the primitive boolean class and the default object is null; the stored
      // false comes from initDerivedPropertiesArrays instead.
      propertyList[3] = elementServices.createPropertyDescription(
                          "useInverse"
              ,ElementPropertyType.BOOLEAN
              ,FeatureCategory.CONFIG
              ,false
              ,true
              ,1
              ,1
              ,false
              ,EffectRequestKeyElem.BOOLEAN_useInverse
              ,18
              ,boolean.class
              ,elementServices.getFeatureCodecBoolean()
                              ,null
              );
      // Unlike the other four entries, userLevel passes false as its fifth argument; its default
      // is AccessLevel.LEVEL1.
      propertyList[4] = elementServices.createPropertyDescription(
                          "userLevel"
              ,ElementPropertyType.ENUM
              ,FeatureCategory.CONFIG
              ,false
              ,false
              ,1
              ,1
              ,false
              ,EffectRequestKeyElem.OBJECT_userLevel
              ,19
              ,accessLevelClass == null ? accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel") : accessLevelClass
              ,elementServices.getFeatureCodecEnum()
                              ,AccessLevel.LEVEL1
              );
    }
    catch(RuntimeException ex)
    {
      // A RuntimeException from any description call is logged and rethrown as a new
      // RuntimeException that carries only the formatted message; the original exception goes into
      // getErrorMessage, not into the new exception's cause.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                   new String[]
                                   {
                                     "EffectRequestKeyElem"
                                   },
                                   ex);
      log.logp(Level.ERROR,
               "EffectRequestKeyElem",
               "static()",
               msg.toString());
      throw new RuntimeException(msg);
    } // end catch
    // create child group description data array
    childGroupList[0] = elementServices.createChildGroupDescription
              ("conditionalAccessLevel"
              ,FeatureCategory.CONFIG
              ,"ConditionalAccessLevelElem"
              ,true
              ,0
              ,1
              ,true
              ,EffectRequestKeyElem.childGroup_conditionalAccessLevel
              ,23
              ,dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass
              ,elementServices.getFeatureCodecChildGroup()
              );
    // Commands this element type offers; they are passed into the element type description.
    CommandInfo[] commandInfos = new CommandInfo[]
    {
      CommandPoolImpl.rqSetCustomerText
    };
    // build up final property description array
    PropertyDescription[]fatherProperties = EffectRequestElem.elementTypeDescription().getPropertyList();

    // copyFeatureList merges the two lists while skipping the replaced position; with n parent
    // entries, 5 own entries and 1 replacement, the expected size is n + 4.
    List newPropertys = copyFeatureList(fatherProperties
                                          ,propertyList
                                          ,overwrittenPropertyIndexList
                                          ,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    // The array is presized to that same n + 4, so toArray fills it and returns it typed as
    // PropertyDescription[].
    PropertyDescription[] newPropertyList = 
        (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    // build up final reference description array
    ReferenceDescription[]fatherReferences = EffectRequestElem.elementTypeDescription().getReferenceList();
    // This class adds no references, so the merged list equals the parent's list, copied in order.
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
    // Own groups are appended after the parent's, so conditionalAccessLevel is placed at position
    // fatherChildGroups.length of the merged list.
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
                                                                          "EffectRequestKeyElem"
                                                                          ,false
                                                                          ,25
                                                                         );
  }

  /**
   * Allocates fresh storage for this instance and then writes defaults; it must run before any
   * getter, setter, setFields or decode touches featureArray.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    
    // Runs last because it writes into the boolean array allocated just above.
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays()
  {
    // Parent defaults come first, then this class sets useInverse to false in its own boolean
    // slot.
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_useInverse] = false;
  }

  /**
   * Returns the shared description, which is non-null for any constructed instance because the
   * protected constructor builds it.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return (elementTypeDescription);
  }

  /**
   * Lets callers, including subclasses building their own merged lists, obtain the description
   * before any instance exists.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if(elementTypeDescription == null)
      createElementTypeDescription();
    return (elementTypeDescription);
  }

  /**
   * A copy is returned so callers cannot change the shared static array.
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
   * @return Command value
   */
  public com.siemens.fsp.epos.tl.Command getInverseCommand()
  {
    // Returns whatever object sits in the slot, and null if neither setFields nor decode nor a
    // setter has filled it.
    return (com.siemens.fsp.epos.tl.Command)featureArray.objectProperties[OBJECT_inverseCommand];
  }

  /**
   * @return CommandParam value
   */
  public com.siemens.fsp.epos.tl.CommandParam getInverseParameter()
  {
    return (com.siemens.fsp.epos.tl.CommandParam)featureArray.objectProperties[OBJECT_inverseParameter];
  }


  /**
   * @return boolean value
   */
  public boolean getUseInverse()
  {
    return (featureArray.booleanProperties[BOOLEAN_useInverse]);
  }

  /**
   * @return AccessLevel value
   */
  public com.siemens.fsp.epos.tl.AccessLevel getUserLevel()
  {
    return (com.siemens.fsp.epos.tl.AccessLevel)featureArray.objectProperties[OBJECT_userLevel];
  }

 /**
  * sets value of property inverseCommand
  * @param value The formal parameter of type Command with the new value
  * @return false when fails to store command to persistent storage
  */
  public final boolean setInverseCommand(com.siemens.fsp.epos.tl.Command value)
  {
    // Locking the element makes the compare, write and persist steps one unit for other code that
    // also synchronizes on this element.
    synchronized(this)
    {
      // A null value throws NullPointerException here; a value equal to the stored one returns
      // true with no store and no watch notification.
      if(!value.equals(featureArray.objectProperties[OBJECT_inverseCommand]))
      {
        featureArray.objectProperties[OBJECT_inverseCommand] = value;
        // Position 15 of the merged property list is persisted under index 15; these fixed numbers
        // depend on the order built in createElementTypeDescription. When the store fails, false
        // is returned, the new value is already in the array, and watches are not notified.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[15]
                               ,15))
          return (false);
        notifyElementWatches();
        return (true);
      }
      else
        return (true);
    }
  }

 /**
  * sets value of property inverseParameter
  * @param value The formal parameter of type CommandParam with the new value
  * @return false when fails to store command to persistent storage
  */
  public final boolean setInverseParameter(com.siemens.fsp.epos.tl.CommandParam value)
  {
    synchronized(this)
    {
      if(!value.equals(featureArray.objectProperties[OBJECT_inverseParameter]))
      {
        featureArray.objectProperties[OBJECT_inverseParameter] = value;
        // Same pattern as setInverseCommand, using position and index 16 of the merged property
        // list.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[16]
                               ,16))
          return (false);
        notifyElementWatches();
        return (true);
      }
      else
        return (true);
    }
  }


 /**
  * sets value of property useInverse
  * @param value The formal parameter of type boolean with the new value
  * @return false when fails to store command to persistent storage
  */
  public final boolean setUseInverse(boolean value)
  {
    synchronized(this)
    {
      // Primitive comparison, so there is no null case; setting the value already stored returns
      // true without persisting.
      if(value != featureArray.booleanProperties[EffectRequestKeyElem.BOOLEAN_useInverse])
      {
        featureArray.booleanProperties[EffectRequestKeyElem.BOOLEAN_useInverse] = value;
        // Same pattern as setInverseCommand, using position and index 17.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[17]
                               ,17))
          return (false);
        notifyElementWatches();
        return (true);
      }
      else
        return (true);
    }
  }


  /**
   * @return ConditionalAccessLevelElem[] array of values of associated ConditionalAccessLevelElem's
   */
  public ConditionalAccessLevelElem[] getConditionalAccessLevel()
  {
    // Copies the children of storage list 2 into a new array typed as
    // ConditionalAccessLevelElem[].
    return (ConditionalAccessLevelElem[])featureArray.childGroupList.toArray(new ConditionalAccessLevelElem[0],childGroup_conditionalAccessLevel);
  }

  /**
   * adds a child to group conditionalAccessLevel
   * @param child The ConditionalAccessLevelElem to be added as a child of group conditionalAccessLevel
   * @return the index of the added element
   * @exception ClassCastException
   * @exception IllegalArgumentException
   * @exception NotInConfigurationModeException when the element is not in configuration mode
   */
  public int addToConditionalAccessLevel(ConditionalAccessLevelElem child)
    throws
      ClassCastException,
      IllegalArgumentException,
      NotInConfigurationModeException
  {
    // The same number 2 selects both the group description from the static accessor and the
    // storage list in featureArray, so the two must stay aligned.
    return (addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel)));
  }

  /**
   * removes a child from group conditionalAccessLevel
   * @param child The ConditionalAccessLevelElem to be removed from group conditionalAccessLevel
   * @return The index of the removed element
   * @exception ClassCastException
   * @exception IllegalArgumentException
   * @exception NotInConfigurationModeException When the element is not in configuration mode
   */
  public int removeFromConditionalAccessLevel(ConditionalAccessLevelElem child)
    throws
      ClassCastException,
      IllegalArgumentException,
      NotInConfigurationModeException
  {
    // Mirrors addToConditionalAccessLevel, with the same group number for the description and the
    // storage list.
    return (removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel)));
  }

  /**
   * A ClassNotFoundException becomes a NoClassDefFoundError carrying only its message; being an
   * Error, it passes through the RuntimeException handler in createElementTypeDescription without
   * being logged.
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
   * Gathers the command constants of the three parent types under one name and declares none of
   * its own.
   */
  public static interface Commands
    extends 
      com.siemens.fsp.f20.mdgen.AccessLevelInterface.Commands,
      com.siemens.fsp.f20.mdgen.EffectRequestElem.Commands,
      com.siemens.fsp.f20.mdgen.ToggleKeyInterface.Commands
  {
  }
}
