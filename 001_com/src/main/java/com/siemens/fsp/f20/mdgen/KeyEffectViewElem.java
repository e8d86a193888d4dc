package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Element type with a dialog argument, a dialog name and a user level, plus an optional
 * conditionalAccessLevel child group holding at most one ConditionalAccessLevelElem. It has no
 * setters of its own.
 */
public class KeyEffectViewElem extends FC20Element implements AccessLevelInterface {
  /**
   * getSuperElements hands out copies of this array so callers cannot change it.
   */
  private static final String[] superElements = new String[] {
    "KeyEffectViewElem",
    "AccessLevelInterface",
    "ApplicationObjectInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"};

  /**
   * Built lazily on first need and shared by all instances. It stays null until
   * createElementTypeDescription has succeeded.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  //array sizes and indices used by the ElementTypeDescription
  //(See static method "createElementTypeDescription()" for further information)
  private static final int INT_PROPERTIES_COUNT = 3;
  /** property index ("dialogArgument") */
  protected final static int OBJECT_dialogArgument = 6;
  /** property index ("dialogName") */
  protected final static int OBJECT_dialogName = 7;
  /** property index ("userLevel") */
  protected final static int OBJECT_userLevel = 8;
  /**
   * One more than the highest object index used here (OBJECT_userLevel = 8).
   */
  private static final int OBJECT_PROPERTIES_COUNT = 9;
  private static final int LONG_PROPERTIES_COUNT = 1;
  /**
   * The own child group has index 2, so three slots are needed.
   */
  private static final int CHILD_GROUPS_COUNT = 3;
  /** child group index ("conditionalAccessLevel") */
  protected final static int childGroup_conditionalAccessLevel = 2;


  /**
   * This constructor used by DsElement when creating local element.
   */
  protected KeyEffectViewElem(DsElementInitializerObject dsElementInitializerObject) {
    // The shared type description is built before the public constructors fill arrays or decode
    // data.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) //static initialization necessary
      KeyEffectViewElem.createElementTypeDescription();
  }


  /**
   * can be used from outside the DS for element creation.
   * ensures proper initialization.
   */
  public KeyEffectViewElem(Map propertiesAndReferences) throws QuickletException {
    // initArrays must come before setFields, which writes into those arrays.
    this(AbstractDsElement.dsElementInitializerObject); //delegate constructor creation to other constructor

    //create arrays for property, reference and child group values
    initArrays();

    //finally take over data and check values
    setFields(propertiesAndReferences);
  }


  /**
   * initiate the element creation from epos data stream.
   */
  public KeyEffectViewElem(DecodeData buffer) throws QuickletException {
    // initArrays must come before decode, which writes into those arrays.
    this(AbstractDsElement.dsElementInitializerObject); //delegate constructor creation to other constructor

    //create arrays for property, reference and child group values
    initArrays();

    //finally take over data and check values
    decode(buffer);
  }


  /**
   * Creates an element without taking over any data.
   */
  public KeyEffectViewElem() throws QuickletException {
    // Object slots stay null. The description defaults are not applied here.
    this(AbstractDsElement.dsElementInitializerObject); //delegate constructor creation to other constructor
    //create arrays for property, reference and child group values
    this.initArrays();
  }


  /**
   * static initialization for elementTypeDescription creation.
   */
  private static void createElementTypeDescription() {
    //define property descriptions
    PropertyDescription[] propertyList    = new PropertyDescription[3];
    // No references of its own, so only the inherited ones are kept.
    ReferenceDescription[] referenceList  = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList  = new ChildGroupDescription[1];

    // A RuntimeException here is logged and rethrown, and the description stays null for the next
    // attempt.
    try {
      // codecIndex 3 + 6 = 9, the integer count plus the object index.
      propertyList[  0] = AbstractDsElement.elementServices.createPropertyDescription(
                            "dialogArgument"          //propertyName
                            ,ElementPropertyType.ENUM //elementPropertyType
                            ,FeatureCategory.CONFIG  //category
                            ,false                    //persistent
                            ,false                    //notification
                            ,1                        //min
                            ,1                        //max
                            ,false                    //readonly
                            ,OBJECT_dialogArgument    //objectIndex
                            ,INT_PROPERTIES_COUNT + 6 //codecIndex
                            ,(dialogArgumentEnumClass == null ? (dialogArgumentEnumClass = classForName("com.siemens.fsp.f20.mdgen.DialogArgumentEnum")) : dialogArgumentEnumClass)
                            ,AbstractDsElement.elementServices.getFeatureCodecEnum()
                            ,DialogArgumentEnum.UNDEFINED  //defaultValue
                          );
      // codecIndex 3 + 7 = 10.
      propertyList[  1] = AbstractDsElement.elementServices.createPropertyDescription(
                            "dialogName"              //propertyName
                            ,ElementPropertyType.ENUM //elementPropertyType
                            ,FeatureCategory.CONFIG  //category
                            ,false                    //persistent
                            ,false                    //notification
                            ,1                        //min
                            ,1                        //max
                            ,false                    //readonly
                            ,OBJECT_dialogName        //objectIndex
                            ,INT_PROPERTIES_COUNT + 7 //codecIndex
                            ,(dialogNameEnumClass == null ? (dialogNameEnumClass = classForName("com.siemens.fsp.f20.mdgen.DialogNameEnum")) : dialogNameEnumClass)
                            ,AbstractDsElement.elementServices.getFeatureCodecEnum()
                            ,DialogNameEnum.UNDEFINED  //defaultValue
                          );
      // codecIndex 3 + 8 = 11. The default access level is LEVEL1.
      propertyList[  2] = AbstractDsElement.elementServices.createPropertyDescription(
                            "userLevel"               //propertyName
                            ,ElementPropertyType.ENUM //elementPropertyType
                            ,FeatureCategory.CONFIG  //category
                            ,false                    //persistent
                            ,false                    //notification
                            ,1                        //min
                            ,1                        //max
                            ,false                    //readonly
                            ,OBJECT_userLevel         //objectIndex
                            ,INT_PROPERTIES_COUNT + 8 //codecIndex
                            ,(accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass)
                            ,AbstractDsElement.elementServices.getFeatureCodecEnum()
                            ,AccessLevel.LEVEL1  //defaultValue
                          );

    } catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(
                     AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT
                     ,new String[]{"KeyEffectViewElem"}
                     ,e
                   );
      AbstractDsElement.log.logp(Level.ERROR,"KeyEffectViewElem","static()",msg.toString());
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
                        ,14 //nextCodecIndex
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
    // Parent properties first, then this element's own, in that order.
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
    // Inherited child groups first, then conditionalAccessLevel, matching its index 2.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,fatherChildGroups.length, childGroupList.length);

    // Replaces the static field, which all instances share from then on.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList
                ,newReferenceList  // no external references
                ,newChildGroupList
                ,commandInfos
                ,Discipline.FIRE  //discipline
                ,ElementCategory.UNDEFINED //category
                ,"KeyEffectViewElem" //className
                ,false            // no virtual element
                ,16 //firstCodecIndex (for this element)
                );
  }


  /**
   * Array sizes must stay in step with the indices used in the type description.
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
    return KeyEffectViewElem.elementTypeDescription;
  }


/**
 * returns the meta information of the element, i.e. all the information describing the element and
 * not the data.  It is used to describe the instances.
 */
 // @return ElementTypeDescription
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) //static initialization necessary
      KeyEffectViewElem.createElementTypeDescription();
    return elementTypeDescription;
  }


  public String[] getSuperElements() {
    // A copy per call keeps the static array unchanged.
    String[] arrayToReturn = new String[KeyEffectViewElem.superElements.length];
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

  public com.siemens.fsp.f20.mdgen.DialogArgumentEnum getDialogArgument() {
    // Null until a value has been decoded or set through setFields.
    return (com.siemens.fsp.f20.mdgen.DialogArgumentEnum)featureArray.objectProperties[KeyEffectViewElem.OBJECT_dialogArgument];
  }


  /**
  * Type of selected dialog
  */
  public com.siemens.fsp.f20.mdgen.DialogNameEnum getDialogName() {
    return (com.siemens.fsp.f20.mdgen.DialogNameEnum)featureArray.objectProperties[KeyEffectViewElem.OBJECT_dialogName];
  }


  /**
  * current user level
  */
  public com.siemens.fsp.epos.tl.AccessLevel getUserLevel() {
    return (com.siemens.fsp.epos.tl.AccessLevel)featureArray.objectProperties[KeyEffectViewElem.OBJECT_userLevel];
  }



  /** Returns all children of the 'ConditionalAccessLevel' child group (optional)
   *  @return ConditionalAccessLevelElem array*/
  public ConditionalAccessLevelElem[] getConditionalAccessLevel() {
    // Empty or one element, since the group maximum is 1.
    return (ConditionalAccessLevelElem[]) featureArray.childGroupList.toArray(
      new ConditionalAccessLevelElem[0],
      KeyEffectViewElem.childGroup_conditionalAccessLevel //factoryMethod identifier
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
    // A second child goes past the group maximum of 1.
    return addChild(
      child,
      KeyEffectViewElem.elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel)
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
      KeyEffectViewElem.elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel)
    );
  }


  static Class dialogArgumentEnumClass;
  static Class dialogNameEnumClass;
  static Class accessLevelClass;
  static Class dsElementClass;

  /**
   * ClassNotFoundException becomes NoClassDefFoundError, which the RuntimeException catch in
   * createElementTypeDescription does not intercept.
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
