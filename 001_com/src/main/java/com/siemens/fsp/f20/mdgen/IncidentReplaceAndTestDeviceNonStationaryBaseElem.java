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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * The element type is an abstract base type for all other types to model 
 * the replace and test device incidents and exists only to realize the multiple inheritance and the merged attributes.
 *
 */
public abstract class IncidentReplaceAndTestDeviceNonStationaryBaseElem extends IncidentElem {

  // Number of additionally introduced feature values
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * These four object slots include the two overwritten features, eventCategory and eventText,
   * which reuse the father's slots.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;  // same as overwritten
  
  /**
   * This static field shadows IncidentElem's own description, so each class in the chain keeps a
   * separate description.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Initializer constructor. This constructor is used at initialization of this element type. It can't be used to create a
   * new instance of this type.
   *
   * @param dsElementInitializerObject information about class, method and the data store interface
   */
  protected IncidentReplaceAndTestDeviceNonStationaryBaseElem(DsElementInitializerObject dsElementInitializerObject) {
    // The father's description has to exist before createElementTypeDescription reads it through
    // IncidentElem.elementTypeDescription().
    super(dsElementInitializerObject);  // super will generate static elementTypeDescription
      // create the static structure elementTypeDescription, if not already done by super
      if (elementTypeDescription == null) {
        // The description is built at most once as long as the null check is not raced; a later
        // call sees the non-null field and skips the build.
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
  public IncidentReplaceAndTestDeviceNonStationaryBaseElem(Map propertiesAndReferences) throws QuickletException {
    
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
  public IncidentReplaceAndTestDeviceNonStationaryBaseElem(DecodeData buffer) throws QuickletException {
    // call constructor of parent class
    this(AbstractDsElement.dsElementInitializerObject);
    //      call the private method <code>initArrays()</code> to initialize the internal arrays
    initArrays();
    // Decoding needs the arrays that initArrays has just allocated.
    decode(buffer);
  }
 
  /**
   * Create an instance of this element type and initialize all value belonging to this element type with the default values.
   */
  public IncidentReplaceAndTestDeviceNonStationaryBaseElem() throws QuickletException {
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
    // i records the index being filled, to help locate a failure inside the try block.
    int i;
    
    // Indices of the elements and references overwritten (if no one: empty array) 
    int[] overwrittenPropertyIndexList = {
        0,
        1
      };
    
    // List of all property features (except the overwritten) of this element type.
    PropertyDescription[] propertyList = new PropertyDescription[
    2];
    
    // List of all references (except the overwritten) defined in the element type
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // List of all child groups (except the overwritten) of this element type
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
  
  
     // Create the property features for this element type
     // new requested property values
  
    try {
          // Index 0
      i = 0;
      // eventCategory overrides inherited index 0 with the default ISOL_OTHER, and its property id
      // 6 must not clash with any id inherited from IncidentElem.
      propertyList[i] = elementServices.createPropertyDescription(
        "eventCategory",// property name constant, used to write source
        ElementPropertyType.EVENTCATEGORY, // property type
        FeatureCategory.CONFIG, // internal feature category
        false, // has no default value
        false, // not only for customer service
        1, // not parameterized
        1, // maximum size
        false, // is not a list 
        2, // internal element id base clear

        6, // id of the property within the element
        (eventCategoryClass != null)? eventCategoryClass : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")), // Java class of the type value 
        elementServices.getFeatureCodecEventCategory(), // encoder/decoder for the property content
        EventCategory.ISOL_OTHER); // default value
        
          // Index 1
      i = 1;
      // Both properties override inherited ones (indices 0 and 1), so the merged list keeps the
      // father's length: father + 2 - 2.
      propertyList[i] = elementServices.createPropertyDescription(
        "eventText",// property name constant, used to write source
        ElementPropertyType.TEXTID, // property type
        FeatureCategory.CONFIG, // internal feature category
        false, // has no default value
        true, // only for customer Service
        1, // not paramaterized
        1, // maximum size
        false, // no list 
        3, // internal element id base clear

        7, // id of the property within the element
        (stringClass != null)? stringClass : (stringClass = loadClass("java.lang.String")), // Java class of the type value 
        elementServices.getFeatureCodecString(), // encoder/decoder for the property content
        "incidents.ReplaceAndTestDeviceNonStationary"); // default value
        
    }catch (RuntimeException e) {
        // Any runtime failure in building a property is logged under this class name and rethrown,
        // which aborts type initialization.
        String msg = getErrorMessage(
          ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"IncidentReplaceAndTestDeviceNonStationaryBaseElem"},
          e);
  
          // "static()" is only a label in the log and does not name a real method.
          log.logp(Level.ERROR, "IncidentReplaceAndTestDeviceNonStationaryBaseElem", "static()", msg.toString());
          throw new RuntimeException(msg);
    }
    
    // create list of references defined in this element type with definition
    // currently empty

    // create the list of the possible commands
    CommandInfo[] commandInfos = {
       // currently empty
    };

    // get array list and the index int array list from the base class
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // first generate the list of all properties (inherited and new defined). At this time only the new ones are
    // known. The additional arrays are also to be created here.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The target array is sized to the merged count of father + new - overwritten entries.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
    // Get the array list from the father class and create a new array list with all elements from
    // father class and all from this class. 
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // No references are added, so this ends up as a plain copy of IncidentElem's references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    // Get the array list from the father class and create a new array list with all elements from
    // father class and all from this class. 
    // In any case the new defined and overwritten child groups must be appended to the list.
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    // The father's child groups stay at their original positions, and this class appends none.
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
        "IncidentReplaceAndTestDeviceNonStationaryBaseElem",     
        true, // isRunable
        8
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
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT]; // the array with all property values
    // The array is sized to this type's object count, which includes the overwritten slots, and is
    // allocated before initDerivedPropertiesArrays reads the arrays.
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
    // This stays null until the description has been built by a constructor or by the static
    // accessor.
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
      // A subclass's createElementTypeDescription reaches this path to get the father's
      // description built on demand.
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
    // The type always reports itself as shareable.
    return true;
  }
  
  /**
   * Interface class containing the command-constants for this element type.<br>
   * <br>
   * In this interface there are the static shared constants for the ds commands defined for this element. The identifiers of the command have to be unique over the hierarchies. 
   * The commands of the ancestors are also part of this element type and therefor the constants of the commands of the ancestors are part of this interface.
   */
  public interface Commands extends IncidentElem.Commands {
  }
  
  // internal class needed below ...
  static Class eventCategoryClass;
  /**
   * These Class objects are cached after the first lookup inside createElementTypeDescription.
   */
  static Class stringClass;

  
  // helper method for loading any class with reduced code
  static Class loadClass (String name) {
    try {
      // The class is looked up by its fully qualified name.
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Changing the checked exception to NoClassDefFoundError lets it bypass the RuntimeException
      // catch in the property setup.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
