package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Incident element with individual properties and references to handle incidents on subsystem level.
 *
 */

public  class IncidentPrealarmSubsystemElem extends IncidentAlarmingDevicesElem {
  // Number of additionally introduced feature values
  private static final int LONG_PROPERTIES_COUNT = 1;
  /**
   * The three boolean slots are the values this type adds beyond the long one; the sizes must
   * match the property list built in createElementTypeDescription.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  /**
   * Object slots hold enum and String values, and the overwritten features reuse the father's
   * object slots, so this count covers them and is not added on top.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 13;  // same as overwritten

  /**
   * Shared by every instance and filled once, by the initializer constructor or by
   * elementTypeDescription(); it shadows the father's field of the same name, so each class keeps
   * its own description.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Initializer constructor. This constructor is used at initialization of this element type. It can't be used to create a
   * new instance of this type.
   *
   * @param dsElementInitializerObject information about class, method and the data store interface
   */
  protected IncidentPrealarmSubsystemElem(DsElementInitializerObject dsElementInitializerObject) {
    // The super call runs first so that the father's description exists before this class merges
    // its property list into it.
    super(dsElementInitializerObject);  // super will generate static elementTypeDescription
      // create the static structure elementTypeDescription, if not already done by super
      if (elementTypeDescription == null) {
        // The null check is the only guard against building the description twice; it is not
        // synchronized, so two threads arriving here together could both build it.
        createElementTypeDescription();
      }
  }
  
  /**
   * Create an instance of this element type and initialize all value belonging to this element type with the given values.<br>
   * <br>
   * All given values must be valid values for this element type. It is not verified if:
   * <ul>
   *   <li>all mandatory properties/references are given
   *   <li>any non mandatory property/reference not given is initialized with the default value.
   *   <li>ds value ranges and enumerations are obeyed.
   *   <li>names and reference IDs used in the map.
   *   <li>the types of the given values match the corresponding feature types. See {@link Featurecodec}
   * </ul>
   * If setting a field cannot be done, the instance remains undefined.
   * @param propertiesAndReferences Map of properties/references to initialize.
   * The content of the map contains property names (String) and property values 
   * (compatible with the corresponding tl-types) and reference names (String) and reference
   * IDs (ElementID) and ElementIDName (String).
   * Only features to be set with a value other than the default value must be contained in the map.
   * @throws QuickletException
   */
  public IncidentPrealarmSubsystemElem(Map propertiesAndReferences) throws QuickletException {
    
    // call constructor of parent class
    this(AbstractDsElement.dsElementInitializerObject);
    //      call the private method <code>initArrays()</code> to initialize the internal arrays
    initArrays();
    // set all properties/references of this element type internally.
    setFields(propertiesAndReferences);
  }
  
  
   /**
   * Constructor taking encoded data and decoding into ds element. 
   * The flag and data part of the DecodeData element must contain valid data for this element type.
   * This method will set internally all properties and references given by the datadecoder.<br>
   * If setting a field cannot be done, the instance remains undefined.
   * @param buffer contain the properties and references as bit stream encoded data
   * In the first byte of the buffer the flags concerning properties and references for this element type must be contained.
   * @throws QuickletException
   */
  public IncidentPrealarmSubsystemElem(DecodeData buffer) throws QuickletException {
    // call constructor of parent class
    this(AbstractDsElement.dsElementInitializerObject);
    //      call the private method <code>initArrays()</code> to initialize the internal arrays
    initArrays();
    // decode runs after initArrays because it writes into the property arrays that initArrays
    // allocates.
    decode(buffer);
  }
 
  /**
   * Create an instance of this element type and initialize all value belonging to this element type with the default values.
   */
  public IncidentPrealarmSubsystemElem() throws QuickletException {
    //      call constructor of parent class
    this(AbstractDsElement.dsElementInitializerObject);
    //      call the private method <code>initArrays()</code> to initialize the internal arrays
    initArrays();
  }
  
  /**
   * Create the element type description object.<br>
   * <br>
   * At first the array lists for the new features are created. The list of the new features is merged with the
   * the list of the already existing features of the base class (<code>currentbase</code> 
   * or <code>baseclass</code>).
   * Also the overwritten features are handled here.
   * The children define the new properties and references of this element type other than listed for the base class.
   * 
   * If an error occurs during the static initialization of any feature, an <code>RuntimeException</code> exception will be thrown.
   * 
   * @throws RuntimeException
   */
  private static void createElementTypeDescription() {
    // i is only assigned the current index, which makes the slot being filled easy to see when an
    // exception is thrown in the block below.
    int i;
    
    // Indices of the elements and references overwritten (if no one: empty array) 
    int[] overwrittenPropertyIndexList = {
        0, 1, 2, 3, 4, 5, 6, 7
      };
    
    // List of all property features (except the overwritten) of this element type.
    PropertyDescription[] propertyList = new PropertyDescription[
    8];
    
    // List of all references (except the overwritten) defined in the element type
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // List of all child groups (except the overwritten) of this element type
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
  
  
     // Create the property features for this element type
     // new requested property values
  
    try {
          // Index 0
      i = 0;
      // The two "Global" lists accept five indications each, while the two "Local" lists further
      // down accept only two of them; every list holds at most 30 entries.
      propertyList[i] = elementServices.createPropertyDescription(
        "alarmingDevicesGlobalManned",// property name constant, used to write source
        ElementPropertyType.ENUM, // property type
        FeatureCategory.CONFIG, // internal feature category
        false, // has no default value
        false, // not only for customer service
        0, // not parameterized
        30, // maximum size
        true, // is list 
        4, // internal element id base clear
        17, // id of the property within the element
        (irIndicationClass != null)? irIndicationClass : (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")), // Java class of the type value 
        elementServices.getFeatureCodecEnum(), // encoder/decoder for the property content
          new IRIndication[] {
            IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_2, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL        
          }
        ); // mandatory property without default value
        
          // Index 1
      i = 1;
      propertyList[i] = elementServices.createPropertyDescription(
        "alarmingDevicesGlobalUnmanned",// property name constant, used to write source
        ElementPropertyType.ENUM, // property type
        FeatureCategory.CONFIG, // internal feature category
        false, // has no default value
        false, // not only for customer service
        0, // not parameterized
        30, // maximum size
        true, // is list 
        5, // internal element id base clear
        18, // id of the property within the element
        (irIndicationClass != null)? irIndicationClass : (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")), // Java class of the type value 
        elementServices.getFeatureCodecEnum(), // encoder/decoder for the property content
          new IRIndication[] {
            IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_2, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL        
          }
        ); // mandatory property without default value
        
          // Index 2
      i = 2;
      propertyList[i] = elementServices.createPropertyDescription(
        "alarmingDevicesLocalManned",// property name constant, used to write source
        ElementPropertyType.ENUM, // property type
        FeatureCategory.CONFIG, // internal feature category
        false, // has no default value
        false, // not only for customer service
        0, // not parameterized
        30, // maximum size
        true, // is list 
        6, // internal element id base clear
        19, // id of the property within the element
        (irIndicationClass != null)? irIndicationClass : (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")), // Java class of the type value 
        elementServices.getFeatureCodecEnum(), // encoder/decoder for the property content
          new IRIndication[] {
            IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL     
          }
        ); // mandatory property without default value
        
          // Index 3
      i = 3;
      propertyList[i] = elementServices.createPropertyDescription(
        "alarmingDevicesLocalUnmanned",// property name constant, used to write source
        ElementPropertyType.ENUM, // property type
        FeatureCategory.CONFIG, // internal feature category
        false, // has no default value
        false, // not only for customer service
        0, // not parameterized
        30, // maximum size
        true, // is list 
        7, // internal element id base clear
        20, // id of the property within the element
        (irIndicationClass != null)? irIndicationClass : (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")), // Java class of the type value 
        elementServices.getFeatureCodecEnum(), // encoder/decoder for the property content
          new IRIndication[] {
            IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL        
          }
        ); // mandatory property without default value
        
        
            // Property index 4
      i = 4;
      // Unlike the four lists above, this property is a single value with AlarmingTypeEnum.DELAY
      // as its default, while the unmanned variant below defaults to GLOBAL.
      propertyList[i] = elementServices.createPropertyDescription(
        "alarmingTypeManned", // property name constant, used to write source
        ElementPropertyType.ENUM, // property type
        FeatureCategory.CONFIG, // internal feature category
        false, // no default value
        false, // not only for customer Service
        1, // not parameterized
        1, // maximum size
        false, // is not a list 
        9, // internal element id base clear
        21, // id of the property within the element
        (alarmingTypeEnumClass != null)? alarmingTypeEnumClass : (alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")), // Java class of the type value 
        elementServices.getFeatureCodecEnum(), // encoder/decoder for the property content
        AlarmingTypeEnum.DELAY           // default value
        ); // default value
        
            // Property index 5
      i = 5;
      // The overwritten indices run from 0 to 7, and propertyList has exactly eight entries, so
      // every property here replaces one inherited property and none is new.
      propertyList[i] = elementServices.createPropertyDescription(
        "alarmingTypeUnmanned", // property name constant, used to write source
        ElementPropertyType.ENUM, // property type
        FeatureCategory.CONFIG, // internal feature category
        false, // no default value
        false, // not only for customer Service
        1, // not parameterized
        1, // maximum size
        false, // is not a list 
        12, // internal element id base clear
        22, // id of the property within the element
        (alarmingTypeEnumClass != null)? alarmingTypeEnumClass : (alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")), // Java class of the type value 
        elementServices.getFeatureCodecEnum(), // encoder/decoder for the property content
        AlarmingTypeEnum.GLOBAL           // default value
        ); // default value
        
            // Property index 6
      i = 6;
      // With eight overwritten and eight defined, the merged length is father length + 8 - 8,
      // which equals the father's length; a new property added without an index entry would make
      // the list one longer.
      propertyList[i] = elementServices.createPropertyDescription(
        "eventCategory", // property name constant, used to write source
        ElementPropertyType.EVENTCATEGORY, // property type
        FeatureCategory.CONFIG, // internal feature category
        false, // no default value
        false, // not only for customer Service
        1, // not parameterized
        1, // maximum size
        false, // is not a list 
        2, // internal element id base clear
        23, // id of the property within the element
        (eventCategoryClass != null)? eventCategoryClass : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")), // Java class of the type value 
        elementServices.getFeatureCodecEventCategory(), // encoder/decoder for the property content
        EventCategory.PREALARM_FIRE // default value
        ); // default value
  
          // Property index 7
      i = 7;
      // The event text default is a text id key, not display text, and it is flagged as
      // customer-service only.
      propertyList[i] = elementServices.createPropertyDescription(
        "eventText", // property name constant, used to write source
        ElementPropertyType.TEXTID, // property type
        FeatureCategory.CONFIG, // internal feature category
        false, // no default value
        true, // only for customer Service
        1, // not parameterized
        1, // maximum size
        false, // is not a list 
        3, // internal element id base clear
        24, // id of the property within the element
        (stringClass != null)? stringClass : (stringClass = loadClass("java.lang.String")), // Java class of the type value 
        elementServices.getFeatureCodecString(), // encoder/decoder for the property content
        "incidents.PrealarmSubsystem" // default value
        ); // default value
  
    }catch (RuntimeException e) {
        // Any runtime failure while building a description is logged and rethrown as a plain
        // RuntimeException, so the class description is never left half built.
        String msg = getErrorMessage(
          ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"IncidentPrealarmSubsystemElem"},
          e);
  
          // The method name "static()" names the static initialization step in the log and is not
          // a real method.
          log.logp(Level.ERROR, "IncidentPrealarmSubsystemElem", "static()", msg.toString());
          throw new RuntimeException(msg);
    }
    
    // create list of references defined in this element type with definition
    // currently empty

    // create the list of the possible commands
    CommandInfo[] commandInfos = {
       // currently empty
    };

    // get array list and the index int array list from the base class
    PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
    // first generate the list of all properties (inherited and new defined). At this time only the new ones are
    // known. The additional arrays are also to be created here.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The array passed to toArray has the expected merged size, so if copyFeatureList returns a
    // list of that size it is filled in place.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
    // Get the array list from the father class and create a new array list with all elements from
    // father class and all from this class. 
    ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
    // This class adds no references, so the result is a copy of the father's reference list in a
    // new array.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    // Get the array list from the father class and create a new array list with all elements from
    // father class and all from this class. 
    // In any case the new defined and overwritten child groups must be appended to the list.
    ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
    // The father's child groups come first, followed by this class's own, which keeps the
    // inherited positions unchanged.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);  
    
    // Create the element type description for this class and set it to the static variable.
    // Further define the element type spezific parameters (discipline, category, source ID, 
    // name of the class, runable).
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.UNDEFINED,
        "IncidentPrealarmSubsystemElem",     
        true, // isRunable
        25
        );
  }
  
  /**
   * Initializes the field value arrays of this element type.<br>
   * <br>
   * The field value arrays are filled with the values of the father class and the values of the new defined
   * properties and references and filled with the default values. This is done by adding the length of the
   * corresponding father class array with the number of values of this element type. The exception is made
   * for the object type (String values and Enum values are object type too). In this case return array length
   * of base class and the number of overwritten. In this Arrays lead the overwritten Features to the same elements as the father class, 
   * so the array length is the size of the father element and the new values. All arrays are created and 
   * set to the default value. At least the final feature type information stored and the features initialized
   * according to the feature type information.
   */
  private void initArrays() {
    // Create the internal content arrays
    // If the element uses no properties of the corresponding property type,
    // in the superclass no array for the corresponding property type must be
    // created, instead it must be set to null.
    // e.g. if there are no properties of type long in the element, set this to null.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT]; // the array with all property values
    // The array holds three booleans for this type, although none of the eight properties above is
    // boolean; the count has to agree with how the framework lays out slots.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT]; // the array with all property values
    // This array must be allocated before initDerivedPropertiesArrays, which expects the plain
    // property arrays to be in place already.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT]; // the array with all property values
    // After the property arrays have been filled, call initDerivedPropertiesArrays.
    // This will initialize arrays needed for derived IDataStoreElements, e.g. LimitedList.
    // Note: If super.initDerivedPropertiesArrays() is called using no parameters, the arrays
    // will be set to the final size, not to a smaller collectionSize (maxItems).
    initDerivedPropertiesArrays();
  }
  
  
  /**
   * Returns the element type description, {@link ElementTypeDescription}, for this element type.
   * The type description was initialized during loading the element type.
   * @see ElementTypeDescription
   * @return the element type description of this element type.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // This returns the static description, so it is null until a constructor or
    // elementTypeDescription() has built it.
    return elementTypeDescription;
  }
  
  
  /**
   * Returns the element type description, {@link ElementTypeDescription}, for this element type as static method.
   * The type description was initialized during loading the element type.
   * @see ElementTypeDescription
   * @return the element type description of this element type.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // if not already done (e.g. at loading by the initializer constructor) the static structure type description will be created
    if (elementTypeDescription == null) {
      // A lazy build means a subclass can ask for this description during its own static setup
      // without first creating an instance.
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * This class must be shareable.
   * @see IDataStoreElement#isShareable()
   * @see IDataStoreElement Interface for a data store element
   */
  public boolean isShareable() {
    // Instances report themselves as shareable; this is fixed for the type and does not depend on
    // any instance state.
    return true;
  }
  
  /**
   * Interface class containing the command-constants for this element type.<br>
   * <br>
   * In this interface there are the static shared constants for the ds commands defined for this element. The identifiers of the command have to be unique over the hierarchies. 
   * The commands of the ancestors are also part of this element type and therefor the constants of the commands of the ancestors are part of this interface.
   */
  public interface Commands extends IncidentAlarmingDevicesElem.Commands {
  }
  
  // internal class needed below ...
  static Class irIndicationClass;
  /**
   * The Class fields are cached after the first loadClass call, and the ternary expressions above
   * both test and assign them.
   */
  static Class alarmingTypeEnumClass;
  static Class eventCategoryClass;
  static Class stringClass;

  
  // helper method for loading any class with reduced code
  static Class loadClass (String name) {
    try {
      // The class is looked up by name through Class.forName, which uses the caller's class
      // loader.
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // The checked exception is turned into an Error, so a missing class stops type setup and
      // cannot be caught as a RuntimeException by the catch block above.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
