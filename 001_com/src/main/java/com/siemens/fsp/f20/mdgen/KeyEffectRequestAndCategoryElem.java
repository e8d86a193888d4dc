package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.CommandParam;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Element type with a command, a command parameter, a selected element category and a user level,
 * plus an optional conditionalAccessLevel child group holding at most one
 * ConditionalAccessLevelElem.
 */
public class KeyEffectRequestAndCategoryElem extends FC20Element implements AccessLevelInterface {
  /**
   * Names of this type and the types it is built on. getSuperElements hands out copies of this
   * array so callers cannot change the shared one.
   */
  private static final String[] superElements = new String[] {
    "KeyEffectRequestAndCategoryElem",
    "AccessLevelInterface",
    "ApplicationObjectInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"};

  /**
   * Built lazily on first need and shared by all instances. It stays null until
   * createElementTypeDescription has run.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  //array sizes and indices used by the ElementTypeDescription
  //(See static method "createElementTypeDescription()" for further information)
  private static final int INT_PROPERTIES_COUNT = 3;
  /** property index ("command") */
  protected final static int OBJECT_command = 6;
  /** property index ("parameter") */
  protected final static int OBJECT_parameter = 7;
  /** property index ("selectedElementCategory") */
  protected final static int OBJECT_selectedElementCategory = 8;
  /** property index ("userLevel") */
  protected final static int OBJECT_userLevel = 9;
  /**
   * One more than the highest object index used here (OBJECT_userLevel = 9). A new object property
   * needs the next index and this count raised with it.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 1;
  /**
   * The own child group sits at index 2, so the list needs three slots.
   */
  private static final int CHILD_GROUPS_COUNT = 3;
  /** child group index ("conditionalAccessLevel") */
  protected final static int childGroup_conditionalAccessLevel = 2;


  /**
   * This constructor used by DsElement when creating local element.
   */
  protected KeyEffectRequestAndCategoryElem(DsElementInitializerObject dsElementInitializerObject) {
    // The type description is built here, before any of the public constructors fill in arrays or
    // data, because setFields and decode work from it.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) //static initialization necessary
      KeyEffectRequestAndCategoryElem.createElementTypeDescription();
  }


  /**
   * can be used from outside the DS for element creation.
   * ensures proper initialization.
   */
  public KeyEffectRequestAndCategoryElem(Map propertiesAndReferences) throws QuickletException {
    // initArrays must run before setFields, since setFields writes into the arrays it creates.
    this(AbstractDsElement.dsElementInitializerObject); //delegate constructor creation to other constructor

    //create arrays for property, reference and child group values
    initArrays();

    //finally take over data and check values
    setFields(propertiesAndReferences);
  }


  /**
   * initiate the element creation from epos data stream.
   */
  public KeyEffectRequestAndCategoryElem(DecodeData buffer) throws QuickletException {
    // initArrays must run before decode, since decode writes into the arrays it creates.
    this(AbstractDsElement.dsElementInitializerObject); //delegate constructor creation to other constructor

    //create arrays for property, reference and child group values
    initArrays();

    //finally take over data and check values
    decode(buffer);
  }


  /**
   * Creates an element without taking over any data.
   */
  public KeyEffectRequestAndCategoryElem() throws QuickletException {
    // Arrays are created but stay at their Java defaults. The property default values in the type
    // description are not copied in here.
    this(AbstractDsElement.dsElementInitializerObject); //delegate constructor creation to other constructor
    //create arrays for property, reference and child group values
    this.initArrays();
  }


  /**
   * static initialization for elementTypeDescription creation.
   */
  private static void createElementTypeDescription() {
    //define property descriptions
    PropertyDescription[] propertyList    = new PropertyDescription[4];
    // This element adds no references of its own, so only the inherited ones end up in the final
    // list.
    ReferenceDescription[] referenceList  = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList  = new ChildGroupDescription[1];

    // Any RuntimeException while building a description is logged and rethrown as a new
    // RuntimeException carrying the error message. The type description then stays null, and the
    // next call tries again.
    try {
      // The codecIndex is INT_PROPERTIES_COUNT plus the object index, so 3 + 6 = 9 here. The
      // setter passes the same number to storePersistentValue.
      propertyList[  0] = AbstractDsElement.elementServices.createPropertyDescription(
                            "command"                 //propertyName
                            ,ElementPropertyType.COMMANDNAME //elementPropertyType
                            ,FeatureCategory.CONFIG  //category
                            ,false                    //persistent
                            ,true                     //notification
                            ,1                        //min
                            ,1                        //max
                            ,false                    //readonly
                            ,OBJECT_command           //objectIndex
                            ,INT_PROPERTIES_COUNT + 6 //codecIndex
                            ,(commandClass == null ? (commandClass = classForName("com.siemens.fsp.epos.tl.Command")) : commandClass)
                            ,AbstractDsElement.elementServices.getFeatureCodecCommand()
                            ,Command.valueOf("rqOff")  //defaultValue
                          );
      // codecIndex 3 + 7 = 10. The default value is a command parameter named "NONE".
      propertyList[  1] = AbstractDsElement.elementServices.createPropertyDescription(
                            "parameter"               //propertyName
                            ,ElementPropertyType.COMMANDPARAM //elementPropertyType
                            ,FeatureCategory.CONFIG  //category
                            ,false                    //persistent
                            ,true                     //notification
                            ,1                        //min
                            ,1                        //max
                            ,false                    //readonly
                            ,OBJECT_parameter         //objectIndex
                            ,INT_PROPERTIES_COUNT + 7 //codecIndex
                            ,(commandParamClass == null ? (commandParamClass = classForName("com.siemens.fsp.epos.tl.CommandParam")) : commandParamClass)
                            ,AbstractDsElement.elementServices.getFeatureCodecCommandParam()
                            ,TypeLibrary.createCommandParam("NONE") //defaultValue
                          );
      // codecIndex 3 + 8 = 11. Unlike command and parameter, changes to this property are not
      // flagged for notification.
      propertyList[  2] = AbstractDsElement.elementServices.createPropertyDescription(
                            "selectedElementCategory" //propertyName
                            ,ElementPropertyType.ELEMENTCATEGORY //elementPropertyType
                            ,FeatureCategory.CONFIG  //category
                            ,false                    //persistent
                            ,false                    //notification
                            ,1                        //min
                            ,1                        //max
                            ,false                    //readonly
                            ,OBJECT_selectedElementCategory //objectIndex
                            ,INT_PROPERTIES_COUNT + 8 //codecIndex
                            ,(elementCategoryClass == null ? (elementCategoryClass = classForName("com.siemens.fsp.epos.tl.ElementCategory")) : elementCategoryClass)
                            ,AbstractDsElement.elementServices.getFeatureCodecElementCategory()
                            ,ElementCategory.ZONE  //defaultValue
                          );
      // codecIndex 3 + 9 = 12. The default access level is LEVEL1.
      propertyList[  3] = AbstractDsElement.elementServices.createPropertyDescription(
                            "userLevel"               //propertyName
                            ,ElementPropertyType.ENUM //elementPropertyType
                            ,FeatureCategory.CONFIG  //category
                            ,false                    //persistent
                            ,false                    //notification
                            ,1                        //min
                            ,1                        //max
                            ,false                    //readonly
                            ,OBJECT_userLevel         //objectIndex
                            ,INT_PROPERTIES_COUNT + 9 //codecIndex
                            ,(accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass)
                            ,AbstractDsElement.elementServices.getFeatureCodecEnum()
                            ,AccessLevel.LEVEL1  //defaultValue
                          );

    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(
                     AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT
                     ,new String[]{"KeyEffectRequestAndCategoryElem"}
                     ,e
                   );
      AbstractDsElement.log.logp(Level.ERROR,"KeyEffectRequestAndCategoryElem","static()",msg.toString());
      throw new RuntimeException(msg);
    }

    //define childGroupDescriptions
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("conditionalAccessLevel"
                        ,FeatureCategory.CONFIG //category
                        ,"ConditionalAccessLevelElem" //allowedElemTypeList
                        ,true //empty
                        ,0   //min
                        ,1   //max
                        ,true //allOrNothing
                        ,childGroup_conditionalAccessLevel //childGroupIndex
                        ,15 //nextCodecIndex
                        ,(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass)
                        ,AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                      );



    //commands
    CommandInfo[] commandInfos = new CommandInfo[1];
      // rqSetCustomerText is the only command listed for this type.
      commandInfos[0] = CommandPoolImpl.rqSetCustomerText;



    //declare this application object to us and return the inherited type description
    //defined by this application object only
    //first at all collect all properties from all parent objects
    //in the right order.
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Inherited properties come first and this element's own follow, so a position in this list is
    // the parent's count plus the local position.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    //first at all collect all references from all parent objects
    //in the right order.
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    //first at all collect all childGroups from all parent objects
    //in the right order.
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    // The inherited child groups go first, then conditionalAccessLevel, matching its child group
    // index 2.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,fatherChildGroups.length, childGroupList.length);

    // The result replaces the static field. Every later instance and lookup shares this object.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList
                ,newReferenceList  // no external references
                ,newChildGroupList
                ,commandInfos
                ,Discipline.FIRE  //discipline
                ,ElementCategory.UNDEFINED //category
                ,"KeyEffectRequestAndCategoryElem" //className
                ,false            // no virtual element
                ,17 //firstCodecIndex (for this element)
                );
  }


  /**
   * Sizes come from the constants above. These must stay in step with the indices used in the type
   * description.
   */
  private void initArrays() {
    //memory
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    //references
    //not needed

    //child groups
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    //features and derived properties
    initDerivedPropertiesArrays();
  }


/**
 * returns the meta information of the element, i.e. all the information describing the element and
 * not the data.  It is used to describe the instances.
 * @return ElementTypeDescription
 */
  public ElementTypeDescription getElementTypeDescription() {
    return KeyEffectRequestAndCategoryElem.elementTypeDescription;
  }


/**
 * returns the meta information of the element, i.e. all the information describing the element and
 * not the data.  It is used to describe the instances.
 */
 // @return ElementTypeDescription
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) //static initialization necessary
      KeyEffectRequestAndCategoryElem.createElementTypeDescription();
    return elementTypeDescription;
  }


  public String[] getSuperElements() {
    // A fresh copy on each call keeps the static array from being changed by callers.
    String[] arrayToReturn = new String[KeyEffectRequestAndCategoryElem.superElements.length];
    System.arraycopy(
      superElements //source array
      ,0
      ,arrayToReturn  //destination array
      ,0
      ,superElements.length
    );
    return arrayToReturn;
  }

// ################## Methods from the class description ####################

  public com.siemens.fsp.epos.tl.Command getCommand() {
    // Returns null until a value has been set or decoded, because initArrays leaves the slot
    // empty.
    return (com.siemens.fsp.epos.tl.Command)featureArray.objectProperties[KeyEffectRequestAndCategoryElem.OBJECT_command];
  }


  public com.siemens.fsp.epos.tl.CommandParam getParameter() {
    return (com.siemens.fsp.epos.tl.CommandParam)featureArray.objectProperties[KeyEffectRequestAndCategoryElem.OBJECT_parameter];
  }


  public com.siemens.fsp.epos.tl.ElementCategory getSelectedElementCategory() {
    return (com.siemens.fsp.epos.tl.ElementCategory)featureArray.objectProperties[KeyEffectRequestAndCategoryElem.OBJECT_selectedElementCategory];
  }


  /**
  * current user level
  */
  public com.siemens.fsp.epos.tl.AccessLevel getUserLevel() {
    return (com.siemens.fsp.epos.tl.AccessLevel)featureArray.objectProperties[KeyEffectRequestAndCategoryElem.OBJECT_userLevel];
  }


  /**
   * Returns true when the value is unchanged or was stored, and false when storing failed.
   * Watchers are notified only after a successful store. value must not be null, because equals is
   * called on it.
   */
  public final boolean setCommand(Command value) {
    boolean returnValue = true;
    synchronized (this){
      // An equal value causes no store and no notification.
      if (!(value.equals(featureArray.objectProperties[KeyEffectRequestAndCategoryElem.OBJECT_command]))){
        featureArray.objectProperties[KeyEffectRequestAndCategoryElem.OBJECT_command] = value;
        if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[KeyEffectRequestAndCategoryElem.INT_PROPERTIES_COUNT + 6],KeyEffectRequestAndCategoryElem.INT_PROPERTIES_COUNT + 6))
          returnValue = false;
        if (returnValue == true){
          notifyElementWatches();
        }
      }//if
    }
    return returnValue;
  }


  /**
   * Same rules as setCommand: value must not be null, and watchers are notified only after a
   * successful store.
   */
  public final boolean setParameter(CommandParam value) {
    boolean returnValue = true;
    synchronized (this){
      if (!(value.equals(featureArray.objectProperties[KeyEffectRequestAndCategoryElem.OBJECT_parameter]))){
        featureArray.objectProperties[KeyEffectRequestAndCategoryElem.OBJECT_parameter] = value;
        if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[KeyEffectRequestAndCategoryElem.INT_PROPERTIES_COUNT + 7],KeyEffectRequestAndCategoryElem.INT_PROPERTIES_COUNT + 7))
          returnValue = false;
        if (returnValue == true){
          notifyElementWatches();
        }
      }//if
    }
    return returnValue;
  }



  /** Returns all children of the 'ConditionalAccessLevel' child group (optional)
   *  @return ConditionalAccessLevelElem array*/
  public ConditionalAccessLevelElem[] getConditionalAccessLevel() {
    // The group allows zero or one child, so the result is empty or holds one element.
    return (ConditionalAccessLevelElem[]) featureArray.childGroupList.toArray(
      new ConditionalAccessLevelElem[0],
      KeyEffectRequestAndCategoryElem.childGroup_conditionalAccessLevel //factoryMethod identifier
    );
  }


  /** Adds the given ConditionalAccessLevel instance to the child group 'ConditionalAccessLevel'.
    * @param child The 'ConditionalAccessLevel' to be added
    * @return the 'child group' index, where the given element was added.
    * @exception ClassCastException if an element for 'ConditionalAccessLevel' was not an 'ConditionalAccessLevel'.
    * @exception IllegalArgumentException if there are too many elements within this 'ConditionalAccessLevel' group.
    * @exception NotInConfigurationModeException when the parent is not configurable
    **/
  public int addToConditionalAccessLevel(ConditionalAccessLevelElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    // Adding a second child goes past the group maximum of 1.
    return addChild(
      child,
      KeyEffectRequestAndCategoryElem.elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel)
    );
  }


  /** Removes an old entry from the child group 'ConditionalAccessLevel'
    * @param child the child to be removed.
    * @return the 'child group' index, where the given element was removed from.
    * @exception ClassCastException if an element for 'ConditionalAccessLevel' was not an 'ConditionalAccessLevel'.
    * @exception IllegalArgumentException if the elemento to remove was not found within this 'ConditionalAccessLevel' group.
    * @exception NotInConfigurationModeException when the parent is not configurable
   **/
  public int removeFromConditionalAccessLevel(ConditionalAccessLevelElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
    return removeChild(
      child,
      KeyEffectRequestAndCategoryElem.elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel)
    );
  }


  static Class commandClass;
  static Class commandParamClass;
  static Class elementCategoryClass;
  static Class accessLevelClass;
  static Class dsElementClass;

  /**
   * A missing class is turned into NoClassDefFoundError, an Error. It therefore slips past the
   * RuntimeException catch in createElementTypeDescription.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public interface Commands extends AccessLevelInterface.Commands, FC20Element.Commands {
  }
}
