package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Terminal element derived from ConfigComElem. It adds one child group, hmiColumn, at slot 2, and
 * replaces one inherited reference with physicalElement. Its storage holds 10 int, 4 long, 3
 * boolean and 10 object properties, 3 child groups and 1 reference.
 */
public class ConfigProtectionTerminalElem extends ConfigComElem {
  /**
   * Number of integer properties.
   */
  private static final int INT_PROPERTIES_COUNT = 10;

  /**
   * Number of long properties.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  /**
   * Number of boolean properties.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /**
   * Number of object properties
   */
  private static final int OBJECT_PROPERTIES_COUNT = 10;

  /**
   * Number of child groups
   */
  private static final int CHILD_GROUPS_COUNT = 3;

  /**
   * Number of references
   */
  private static final int REFERENCES_COUNT = 1;

  
  /**
   * Index of the child group childGroup_hmiColumn
   */
  protected static final int childGroup_hmiColumn = 2;



  /**
   * Class names of super elements
   */
  private static final String[] superElements = {
    "ConfigProtectionTerminalElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigComElem",
    "ConfigElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
  };
  

  /**
   * The element type description.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * This constructor is used internally by the public constructors. 
   * Normally it is not used by applications, use public constructors instead.
   * When element is constructed, pointer to elements array is not allocated here,
   * but defined in concreteType descendant.
   *      
   * @param  dsElementInitializerObject
   *           Initializer object with default data for the element
   * @see    #ConfigProtectionTerminalElem(Map)
   * @see    #ConfigProtectionTerminalElem(DecodeData)
   * @see    #ConfigProtectionTerminalElem()
   */
  protected ConfigProtectionTerminalElem (
     DsElementInitializerObject dsElementInitializerObject)
  {
      // The parent's description must exist first, because this type's description merges and
      // overrides the parent's lists.
      super (dsElementInitializerObject);
      // The description is built once and shared by all instances. The null check is not
      // synchronized.
      if ( elementTypeDescription == null ) {
          createElementTypeDescription();
      }
  }


  /**
   * Constructor for an element of type ConfigProtectionTerminalElem.
   * The element feature storage is fully initialized and the given features are set.
   * 
   * @param propertiesAndReferences
   *           Defines the features to set within the created element,
   *           passed in one map where keys match the usual setter names
   * @throws QuickletException
   * @see #ConfigProtectionTerminalElem(DecodeData)
   * @see #ConfigProtectionTerminalElem()
   */
  public ConfigProtectionTerminalElem(Map propertiesAndReferences)
  throws QuickletException {
    // The order is fixed: delegate, allocate the arrays, then set the supplied features.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Constructor called during decoding an object of the type ConfigProtectionTerminalElem based
   * on the information contained in the source DecodeData.
   * 
   * @param source
   *           input data block which is decoded into the object      
   * @throws QuickletException
   * @see #ConfigProtectionTerminalElem(Map)
   * @see #ConfigProtectionTerminalElem()
   */ 
  public ConfigProtectionTerminalElem(DecodeData source)
  throws QuickletException {
    // The arrays are allocated before decode, because decode writes into them by index.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(source);
  }
  
  /**
   * Constructor for an uninitialized element of type 
   * ConfigProtectionTerminalElem. The element feature storage is fully initialized, but default
   * values are assigned to the feature myself. 
   * 
   * @throws QuickletException
   * @see #ConfigProtectionTerminalElem(Map)
   * @see #ConfigProtectionTerminalElem(DecodeData)
   */
  public ConfigProtectionTerminalElem() 
  throws QuickletException {
    // The storage is allocated, and all features keep their default values.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Creates the element's type description which can be gained by calling
   * getElementTypeDescription().
   * 
   */
  private static void createElementTypeDescription () {
      // create own property description
      PropertyDescription[] propertyList = new PropertyDescription [0];

      // create own reference description
      ReferenceDescription[] referenceList = new ReferenceDescription [1];

      // create own child group description
      ChildGroupDescription[] childGroupList = new ChildGroupDescription [1];

       // This reference does not append to the list. It replaces the inherited reference at parent
       // index 0, listed in overwrittenReferenceIndexList below, so the combined reference count
       // stays equal to the parent's.
       referenceList [0] = 
        elementServices.createReferenceDescription(
           "physicalElement", FeatureCategory.CONFIG, "PhysicalInterface", false, false, false, "PanelElem", "logicalConfig", true, false, 0, 1, 
           true, 0, 27, AbstractDsElement.elementServices.getFeatureCodecReference()
        );



      // Child group hmiColumn is given the numbers 4, 4, 2 and 30 here. The 2 matches
      // childGroup_hmiColumn.
      childGroupList [0] = 
        elementServices.createChildGroupDescription(
          "hmiColumn", FeatureCategory.CONFIG, "ConfigProtectionTerminalColumnElem", true, 4, 4, true, 2, 30, 
          ConfigProtectionTerminalElem.dsElementClass == null ? (ConfigProtectionTerminalElem.dsElementClass = ConfigProtectionTerminalElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : ConfigProtectionTerminalElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        )
      ;
      
      // get command infos
      CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText      };

      // create element type description 
      // (first, concatenate feature lists from father element)

      // create property list and copy properties
      PropertyDescription[] fatherProperties = 
          ConfigComElem.elementTypeDescription().getPropertyList();
      // No properties are added, so the combined list is a copy of ConfigComElem's.
      PropertyDescription[] newPropertyList =
          new PropertyDescription [fatherProperties.length + propertyList.length];
      System.arraycopy(
          fatherProperties, 
          0, 
          newPropertyList, 
          0, 
          fatherProperties.length
      );
      System.arraycopy(
          propertyList, 
          0, 
          newPropertyList, 
          fatherProperties.length, 
          propertyList.length
      );

      // create reference list and copy references
      ReferenceDescription[] fatherReferences = 
          ConfigComElem.elementTypeDescription().getReferenceList();
      // These are parent reference indices that this type's own references replace. With one
      // parent reference and one override, the size is 1 + 1 - 1 = 1, which matches
      // REFERENCES_COUNT.
      int[] overwrittenReferenceIndexList = {
        0,
      };
      // The expected length passed here must match the one used for the array below, so both are
      // computed the same way.
      List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
      // The array is sized exactly, so toArray fills it in place instead of allocating a new
      // array.
      ReferenceDescription[] newReferenceList = 
          (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription [fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

      // create child group list and copy child groups
      ChildGroupDescription[] fatherChildGroups = 
          ConfigComElem.elementTypeDescription().getChildGroupList();
      // The parent's child groups come first and hmiColumn is appended, landing at the parent's
      // child group count.
      ChildGroupDescription[] newChildGroupList =
          new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];
      System.arraycopy(
          fatherChildGroups, 
          0, 
          newChildGroupList, 
          0, 
          fatherChildGroups.length
      );
      System.arraycopy(
          childGroupList, 
          0, 
          newChildGroupList, 
          fatherChildGroups.length, 
          childGroupList.length
      );

      // create element type description
      elementTypeDescription =
        elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.PROTECTION_TERMINAL,
            "ConfigProtectionTerminalElem",
            false,
            32);
  }
  
  

  /**
   * Initializes the arrays for properties and references based 
   * on the amount of entries for the current element. 
   */
  private void initArrays() {
    // These sizes must cover every slot that the description and the decoder address. A count that
    // is too small fails at runtime with an index error.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    // Only this type in this file allocates boolean storage.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);



    // This runs after the primary arrays are in place.
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the type description of this element. 
   *  
   * @return Type description of this element.
   * @see EposElement#getElementTypeDescription()
   */
  public ElementTypeDescription getElementTypeDescription () {
    // This returns null until the description has been created.
    return elementTypeDescription;
  }

  /**
   * Returns the element's type description. This method is
   * static so it can be used without an element instance.
   * When the element type description is not yet created, it
   * is created.
   *   
   * @return Type description of this element.
   * @see EposElement#getElementTypeDescription()
   */
  public static ElementTypeDescription elementTypeDescription () {
    // The description is created on demand for callers that have no instance.
    if ( elementTypeDescription == null ) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a String array representation of the class names of super elements.
   *  
   * @return list of super element names
   */
  public String[] getSuperElements () {
  // The copy keeps the shared static array from being modified by callers.
  String[] arrayToReturn = new String [superElements.length];
  System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
  return arrayToReturn;
}

  
  /**
   * Implements the child group hmiColumn for read-access.
   *
   * @return Values of the child group hmiColumn.
   */
  public ConfigProtectionTerminalColumnElem[] getHmiColumn() {
    // This reads the children in slot 2 and returns an empty array when there are none.
    return (ConfigProtectionTerminalColumnElem[]) featureArray.childGroupList.toArray(new ConfigProtectionTerminalColumnElem [0], childGroup_hmiColumn);
  }
  
  

  
  /**
   * Implements the child group hmiColumn for
   * modification. <br/>
   * 
   * Adds an ConfigProtectionTerminalColumnElem into the list hmiColumn.
   * 
   * @param child
   *           The ConfigProtectionTerminalColumnElem to insert in this list.
   * @return Handle of the inserted element, which can be used in removeFromHmiColumn().
   * @throws ClassCastException if the provided element is not of class ConfigProtectionTerminalColumnElem
   * @throws IllegalArgumentException if the provided element is not of class ConfigProtectionTerminalColumnElem
   * @throws NotInConfigurationModeException if the element can't be added, because the element
   *             or parent of the element isn't in configuration mode.
   */
  public int addToHmiColumn(ConfigProtectionTerminalColumnElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // This adds to slot 2. Children of the wrong type are rejected by addChild.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hmiColumn));
  }
  
  /**
   * Implements the child group hmiColumn for
   * modification.<br/>
   * Removes an ConfigProtectionTerminalColumnElem from the list hmiColumn.
   * 
   * @param child
   *           The ConfigProtectionTerminalColumnElem to remove from the list. 
   * @return Result of the removal.
   * @throws ClassCastException if the provided element is not of class ConfigProtectionTerminalColumnElem
   * @throws IllegalArgumentException if the provided element is not of class ConfigProtectionTerminalColumnElem
   * @throws NotInConfigurationModeException if the element can't be removed, because the element
   *             or parent of the element isn't in configuration mode.
   */
  public int removeFromHmiColumn(ConfigProtectionTerminalColumnElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // This removes only from the hmiColumn group.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hmiColumn));
  }
  
  



  /**
   * Contains the command IDs of this element.
   */
  public static interface Commands extends ConfigComElem.Commands
  {



  }


  /**
   * Lazily loaded class object of DsElement.
   */
  static Class dsElementClass; 
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy load can be
   * written as a single expression.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  } 

}
