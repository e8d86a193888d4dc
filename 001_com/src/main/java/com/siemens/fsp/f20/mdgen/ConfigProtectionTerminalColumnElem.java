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

import java.util.Map;

/**
 * Column element with two child groups, hmiBlockUnused and hmiBlockUsed, at slots 2 and 3 of a
 * 4-slot child group storage. Slots 0 and 1 are left for the groups that FC20Element declares.
 */
public class ConfigProtectionTerminalColumnElem extends FC20Element {
  /**
   * Number of integer properties.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  /**
   * Number of long properties.
   */
  private static final int LONG_PROPERTIES_COUNT = 1;

  /**
   * Number of object properties
   */
  private static final int OBJECT_PROPERTIES_COUNT = 6;

  /**
   * Number of child groups
   */
  private static final int CHILD_GROUPS_COUNT = 4;

  
  /**
   * Index of the child group childGroup_hmiBlockUnused
   */
  protected static final int childGroup_hmiBlockUnused = 2;
  /**
   * Index of the child group childGroup_hmiBlockUsed
   */
  protected static final int childGroup_hmiBlockUsed = 3;


  

  /**
   * Class names of super elements
   */
  private static final String[] superElements = {
    "ConfigProtectionTerminalColumnElem",
    "ApplicationObjectInterface",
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
   * @see    #ConfigProtectionTerminalColumnElem(Map)
   * @see    #ConfigProtectionTerminalColumnElem(DecodeData)
   * @see    #ConfigProtectionTerminalColumnElem()
   */
  protected ConfigProtectionTerminalColumnElem (
     DsElementInitializerObject dsElementInitializerObject)
  {
      // The parent's static description must exist before createElementTypeDescription asks
      // FC20Element for its lists.
      super (dsElementInitializerObject);
      // The description is built once, shared by all instances, and not guarded against concurrent
      // first construction.
      if ( elementTypeDescription == null ) {
          createElementTypeDescription();
      }
  }


  /**
   * Constructor for an element of type ConfigProtectionTerminalColumnElem.
   * The element feature storage is fully initialized and the given features are set.
   * 
   * @param propertiesAndReferences
   *           Defines the features to set within the created element,
   *           passed in one map where keys match the usual setter names
   * @throws QuickletException
   * @see #ConfigProtectionTerminalColumnElem(DecodeData)
   * @see #ConfigProtectionTerminalColumnElem()
   */
  public ConfigProtectionTerminalColumnElem(Map propertiesAndReferences)
  throws QuickletException {
    // The delegating constructor runs first, then initArrays, then setFields. The arrays must
    // exist before any feature value is stored.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Constructor called during decoding an object of the type ConfigProtectionTerminalColumnElem based
   * on the information contained in the source DecodeData.
   * 
   * @param source
   *           input data block which is decoded into the object      
   * @throws QuickletException
   * @see #ConfigProtectionTerminalColumnElem(Map)
   * @see #ConfigProtectionTerminalColumnElem()
   */ 
  public ConfigProtectionTerminalColumnElem(DecodeData source)
  throws QuickletException {
    // Decoding writes into slots by index, so the arrays are allocated first.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(source);
  }
  
  /**
   * Constructor for an uninitialized element of type 
   * ConfigProtectionTerminalColumnElem. The element feature storage is fully initialized, but default
   * values are assigned to the feature myself. 
   * 
   * @throws QuickletException
   * @see #ConfigProtectionTerminalColumnElem(Map)
   * @see #ConfigProtectionTerminalColumnElem(DecodeData)
   */
  public ConfigProtectionTerminalColumnElem() 
  throws QuickletException {
    // The storage is allocated, but every feature keeps its default value.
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
      ReferenceDescription[] referenceList = new ReferenceDescription [0];

      // create own child group description
      ChildGroupDescription[] childGroupList = new ChildGroupDescription [2];

      // Appended after FC20Element's child groups. This lines up with childGroup_hmiBlockUnused =
      // 2 only if the parent contributes exactly two groups. The numbers passed here, 0, 8, 2 and
      // 11, should be kept consistent with the constants and the counts above.
      childGroupList [0] = 
        elementServices.createChildGroupDescription(
          "hmiBlockUnused", FeatureCategory.CONFIG, "ConfigProtectionTerminalBlockUnusedElem", true, 0, 8, true, 2, 11, 
          ConfigProtectionTerminalColumnElem.dsElementClass == null ? (ConfigProtectionTerminalColumnElem.dsElementClass = ConfigProtectionTerminalColumnElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : ConfigProtectionTerminalColumnElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        )
      ;
      // This follows hmiBlockUnused, so in the combined list it sits one slot later, matching
      // childGroup_hmiBlockUsed = 3.
      childGroupList [1] = 
        elementServices.createChildGroupDescription(
          "hmiBlockUsed", FeatureCategory.CONFIG, "ConfigProtectionTerminalBlockUsedElem", true, 0, 8, true, 3, 12, 
          ConfigProtectionTerminalColumnElem.dsElementClass == null ? (ConfigProtectionTerminalColumnElem.dsElementClass = ConfigProtectionTerminalColumnElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : ConfigProtectionTerminalColumnElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        )
      ;
      
      // get command infos
      CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText      };

      // create element type description 
      // (first, concatenate feature lists from father element)

      // create property list and copy properties
      PropertyDescription[] fatherProperties = 
          FC20Element.elementTypeDescription().getPropertyList();
      // This type adds no properties, so the combined property list is just a copy of
      // FC20Element's.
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
          FC20Element.elementTypeDescription().getReferenceList();
      // This type adds no references, so the combined list equals the parent's. For the same
      // reason initArrays allocates no reference storage.
      ReferenceDescription[] newReferenceList =
          new ReferenceDescription [fatherReferences.length + referenceList.length];
      System.arraycopy(
          fatherReferences, 
          0, 
          newReferenceList, 
          0, 
          fatherReferences.length
      );
      System.arraycopy(
          referenceList, 
          0, 
          newReferenceList, 
          fatherReferences.length, 
          referenceList.length
      );

      // create child group list and copy child groups
      ChildGroupDescription[] fatherChildGroups = 
          FC20Element.elementTypeDescription().getChildGroupList();
      // The parent's groups come first and this type's two groups follow. The order fixes the
      // indices that the childGroup_ constants refer to.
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
            ElementCategory.PROTECTION_TERMINAL_COLUMN,
            "ConfigProtectionTerminalColumnElem",
            false,
            14);
  }
  
  

  /**
   * Initializes the arrays for properties and references based 
   * on the amount of entries for the current element. 
   */
  private void initArrays() {
    // These sizes must agree with the slot indices the description uses. CHILD_GROUPS_COUNT of 4
    // covers the highest index, 3.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // No reference list is allocated, because this type declares no reference storage.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);



    // This runs after the primary arrays are allocated.
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the type description of this element. 
   *  
   * @return Type description of this element.
   * @see EposElement#getElementTypeDescription()
   */
  public ElementTypeDescription getElementTypeDescription () {
    // This returns null until a constructor or elementTypeDescription() has created the
    // description.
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
    // The description is created on demand, so the static accessor works before any instance
    // exists.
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
  // A defensive copy is returned, so callers cannot change the shared static array.
  String[] arrayToReturn = new String [superElements.length];
  System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
  return arrayToReturn;
}

  
  /**
   * Implements the child group hmiBlockUnused for read-access.
   *
   * @return Values of the child group hmiBlockUnused.
   */
  public ConfigProtectionTerminalBlockUnusedElem[] getHmiBlockUnused() {
    // This returns the current children in slot 2 as a typed array. The array is empty when the
    // group has no children.
    return (ConfigProtectionTerminalBlockUnusedElem[]) featureArray.childGroupList.toArray(new ConfigProtectionTerminalBlockUnusedElem [0], childGroup_hmiBlockUnused);
  }
  
  /**
   * Implements the child group hmiBlockUsed for read-access.
   *
   * @return Values of the child group hmiBlockUsed.
   */
  public ConfigProtectionTerminalBlockUsedElem[] getHmiBlockUsed() {
    // This reads slot 3. The element type is the abstract ConfigProtectionTerminalBlockUsedElem,
    // so the entries are concrete subclasses of it.
    return (ConfigProtectionTerminalBlockUsedElem[]) featureArray.childGroupList.toArray(new ConfigProtectionTerminalBlockUsedElem [0], childGroup_hmiBlockUsed);
  }
  
  

  
  /**
   * Implements the child group hmiBlockUnused for
   * modification. <br/>
   * 
   * Adds an ConfigProtectionTerminalBlockUnusedElem into the list hmiBlockUnused.
   * 
   * @param child
   *           The ConfigProtectionTerminalBlockUnusedElem to insert in this list.
   * @return Handle of the inserted element, which can be used in removeFromHmiBlockUnused().
   * @throws ClassCastException if the provided element is not of class ConfigProtectionTerminalBlockUnusedElem
   * @throws IllegalArgumentException if the provided element is not of class ConfigProtectionTerminalBlockUnusedElem
   * @throws NotInConfigurationModeException if the element can't be added, because the element
   *             or parent of the element isn't in configuration mode.
   */
  public int addToHmiBlockUnused(ConfigProtectionTerminalBlockUnusedElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The static accessor is used rather than the field, so the description exists even in unusual
    // call orders. The handle returned by addChild identifies the child for later removal.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hmiBlockUnused));
  }
  
  /**
   * Implements the child group hmiBlockUnused for
   * modification.<br/>
   * Removes an ConfigProtectionTerminalBlockUnusedElem from the list hmiBlockUnused.
   * 
   * @param child
   *           The ConfigProtectionTerminalBlockUnusedElem to remove from the list. 
   * @return Result of the removal.
   * @throws ClassCastException if the provided element is not of class ConfigProtectionTerminalBlockUnusedElem
   * @throws IllegalArgumentException if the provided element is not of class ConfigProtectionTerminalBlockUnusedElem
   * @throws NotInConfigurationModeException if the element can't be removed, because the element
   *             or parent of the element isn't in configuration mode.
   */
  public int removeFromHmiBlockUnused(ConfigProtectionTerminalBlockUnusedElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group is looked up by the same index as in the add call, so a child is removed from the
    // list it was added to.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hmiBlockUnused));
  }
  
  /**
   * Implements the child group hmiBlockUsed for
   * modification. <br/>
   * 
   * Adds an ConfigProtectionTerminalBlockUsedElem into the list hmiBlockUsed.
   * 
   * @param child
   *           The ConfigProtectionTerminalBlockUsedElem to insert in this list.
   * @return Handle of the inserted element, which can be used in removeFromHmiBlockUsed().
   * @throws ClassCastException if the provided element is not of class ConfigProtectionTerminalBlockUsedElem
   * @throws IllegalArgumentException if the provided element is not of class ConfigProtectionTerminalBlockUsedElem
   * @throws NotInConfigurationModeException if the element can't be added, because the element
   *             or parent of the element isn't in configuration mode.
   */
  public int addToHmiBlockUsed(ConfigProtectionTerminalBlockUsedElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // This adds to slot 3. An instance of the wrong type is rejected by addChild, which raises
    // ClassCastException or IllegalArgumentException.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hmiBlockUsed));
  }
  
  /**
   * Implements the child group hmiBlockUsed for
   * modification.<br/>
   * Removes an ConfigProtectionTerminalBlockUsedElem from the list hmiBlockUsed.
   * 
   * @param child
   *           The ConfigProtectionTerminalBlockUsedElem to remove from the list. 
   * @return Result of the removal.
   * @throws ClassCastException if the provided element is not of class ConfigProtectionTerminalBlockUsedElem
   * @throws IllegalArgumentException if the provided element is not of class ConfigProtectionTerminalBlockUsedElem
   * @throws NotInConfigurationModeException if the element can't be removed, because the element
   *             or parent of the element isn't in configuration mode.
   */
  public int removeFromHmiBlockUsed(ConfigProtectionTerminalBlockUsedElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // This removes from the hmiBlockUsed group only.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hmiBlockUsed));
  }
  
  



  /**
   * Contains the command IDs of this element.
   */
  public static interface Commands extends FC20Element.Commands
  {



  }


  /**
   * Lazily loaded class object of DsElement.
   */
  static Class dsElementClass; 
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so that it
   * can be used inside field-initializing expressions.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  } 

}
