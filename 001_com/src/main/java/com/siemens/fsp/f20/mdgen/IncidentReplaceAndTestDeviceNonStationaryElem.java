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

/**
 * The element type is to model the replace and test incidents and exists only to realize
 * multiple inheritance by the merged attributes
 * the '<b>incidents.ReplaceAndTestDeviceNonStationary</b>' 
 * of those incidents must be set as event text.
 *
 */
public  class IncidentReplaceAndTestDeviceNonStationaryElem extends IncidentReplaceAndTestDeviceNonStationaryBaseElem {

  // Number of additionally introduced feature values
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * The counts match the base class exactly, since this type adds no properties of its own.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;  // same as overwritten
  
  /**
   * This class keeps its own description, separate from the one in the base class.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Initializer constructor. This constructor is used at initialization of this element type. It can't be used to create a
   * new instance of this type.
   *
   * @param dsElementInitializerObject information about class, method and the data store interface
   */
  protected IncidentReplaceAndTestDeviceNonStationaryElem(DsElementInitializerObject dsElementInitializerObject) {
    // The base class's description must exist first, because this description is copied from it.
    super(dsElementInitializerObject);  // super will generate static elementTypeDescription
      // create the static structure elementTypeDescription, if not already done by super
      if (elementTypeDescription == null) {
        // The build is guarded only by the null check, so it normally runs once per class.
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
  public IncidentReplaceAndTestDeviceNonStationaryElem(Map propertiesAndReferences) throws QuickletException {
    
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
  public IncidentReplaceAndTestDeviceNonStationaryElem(DecodeData buffer) throws QuickletException {
    // call constructor of parent class
    this(AbstractDsElement.dsElementInitializerObject);
    //      call the private method <code>initArrays()</code> to initialize the internal arrays
    initArrays();
    // The buffer is decoded into the arrays that initArrays allocated just before.
    decode(buffer);
  }
 
  /**
   * Create an instance of this element type and initialize all value belonging to this element type with the default values.
   */
  public IncidentReplaceAndTestDeviceNonStationaryElem() throws QuickletException {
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
   * The children define the new properties and references of this element type other than listed for the base class.
   */
  private static void createElementTypeDescription() {
    
    // List of all property features (except the overwritten) of this element type.
    PropertyDescription[] propertyList = new PropertyDescription[
    0];
    
    // List of all references (except the overwritten) defined in the element type
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // List of all child groups (except the overwritten) of this element type
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
  
    // create properties
    // currently empty
    
    // create list of references defined in this element type with definition
    // currently empty

    // create the list of the possible commands
    CommandInfo[] commandInfos = {
       // currently empty
    };

    // get array list and the index int array list from the base class
    PropertyDescription[] fatherProperties = 
      IncidentReplaceAndTestDeviceNonStationaryBaseElem.elementTypeDescription().getPropertyList();
    // generate the list of all properties (inherited and new defined).
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    // Because nothing is overwritten here, a plain copy is enough and copyFeatureList is not
    // needed; father length + 0 equals the father's length.
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    // propertyList is empty, so this copy adds nothing; it keeps the same shape as the other merge
    // steps.
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length); 
    
    // Get the array list from the father class and create a new array list with all elements from
    // father class and all from this class. 
    ReferenceDescription[] fatherReferences = 
      IncidentReplaceAndTestDeviceNonStationaryBaseElem.elementTypeDescription().getReferenceList();
    // The result is the base class's references copied into a new array.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    // Get the array list from the father class and create a new array list with all elements from
    // father class and all from this class. 
    // In any case the new defined and overwritten child groups must be appended to the list.
    ChildGroupDescription[] fatherChildGroups = IncidentReplaceAndTestDeviceNonStationaryBaseElem.elementTypeDescription().getChildGroupList();
    // The result is the base class's child groups in their original order.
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
        "IncidentReplaceAndTestDeviceNonStationaryElem",     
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
    // The sizes match the base class, so the features resolve to the same slots the base class
    // uses.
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
    // This returns this class's own static description, not the base class's.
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
      // The description is built on demand the first time it is requested.
      createElementTypeDescription();
    }
    // The same shared instance is returned on every call after the first build.
    return elementTypeDescription;
  }
  
  /**
   * This class must be shareable.
   * @see IDataStoreElement#isShareable()
   * @see IDataStoreElement Interface for a data store element
   */
  public boolean isShareable() {
    // Instances of this type always report themselves as shareable.
    return true;
  }
  
  /**
   * Interface class containing the command-constants for this element type.<br>
   * <br>
   * In this interface there are the static shared constants for the ds commands defined for this element. The identifiers of the command have to be unique over the hierarchies. 
   * The commands of the ancestors are also part of this element type and therefor the constants of the commands of the ancestors are part of this interface.
   */
  public interface Commands extends IncidentReplaceAndTestDeviceNonStationaryBaseElem.Commands {
  }
  
}
