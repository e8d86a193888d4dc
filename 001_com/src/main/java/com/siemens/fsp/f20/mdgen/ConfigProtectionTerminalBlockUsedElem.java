package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Abstract element type that adds a single reference, protectionControl, to the features inherited
 * from ConfigProtectionTerminalBlockElem. The feature storage it allocates holds 3 int, 1 long and
 * 6 object properties, 3 child groups and 1 reference.
 */
public abstract class ConfigProtectionTerminalBlockUsedElem extends ConfigProtectionTerminalBlockElem {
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
  private static final int CHILD_GROUPS_COUNT = 3;

  /**
   * Number of references
   */
  private static final int REFERENCES_COUNT = 1;

  
  /**
   * Index of the reference protectionControl
   */
  protected static final int reference_protectionControl = 0;



  /**
   * Class names of super elements
   */
  private static final String[] superElements = {
    "ConfigProtectionTerminalBlockUsedElem",
    "ApplicationObjectInterface",
    "ConfigProtectionTerminalBlockElem",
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
   * @see    #ConfigProtectionTerminalBlockUsedElem(Map)
   * @see    #ConfigProtectionTerminalBlockUsedElem(DecodeData)
   * @see    #ConfigProtectionTerminalBlockUsedElem()
   */
  protected ConfigProtectionTerminalBlockUsedElem (
     DsElementInitializerObject dsElementInitializerObject)
  {
      // The parent constructor runs first, so the parent's static description is in place before
      // this class builds its own from it.
      super (dsElementInitializerObject);
      // The type description is shared by all instances and is built only once, by the first
      // constructor call. The check is not synchronized, so two threads creating the first
      // instances at the same moment may each build a description.
      if ( elementTypeDescription == null ) {
          createElementTypeDescription();
      }
  }


  /**
   * Constructor for an element of type ConfigProtectionTerminalBlockUsedElem.
   * The element feature storage is fully initialized and the given features are set.
   * 
   * @param propertiesAndReferences
   *           Defines the features to set within the created element,
   *           passed in one map where keys match the usual setter names
   * @throws QuickletException
   * @see #ConfigProtectionTerminalBlockUsedElem(DecodeData)
   * @see #ConfigProtectionTerminalBlockUsedElem()
   */
  public ConfigProtectionTerminalBlockUsedElem(Map propertiesAndReferences)
  throws QuickletException {
    // Every public constructor follows the same order. It delegates here, then allocates the
    // feature arrays, then fills them. Setting fields before initArrays would write into storage
    // that has not been sized for this type.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Constructor called during decoding an object of the type ConfigProtectionTerminalBlockUsedElem based
   * on the information contained in the source DecodeData.
   * 
   * @param source
   *           input data block which is decoded into the object      
   * @throws QuickletException
   * @see #ConfigProtectionTerminalBlockUsedElem(Map)
   * @see #ConfigProtectionTerminalBlockUsedElem()
   */ 
  public ConfigProtectionTerminalBlockUsedElem(DecodeData source)
  throws QuickletException { 
    // The arrays must be sized before decode runs, because decoding writes feature values into
    // them by index.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(source);
  }
  
  /**
   * Constructor for an uninitialized element of type 
   * ConfigProtectionTerminalBlockUsedElem. The element feature storage is fully initialized, but default
   * values are assigned to the feature myself. 
   * 
   * @throws QuickletException
   * @see #ConfigProtectionTerminalBlockUsedElem(Map)
   * @see #ConfigProtectionTerminalBlockUsedElem(DecodeData)
   */
  public ConfigProtectionTerminalBlockUsedElem() 
  throws QuickletException {
    // The arrays are sized here but not filled, so every feature keeps its default value.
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
      ChildGroupDescription[] childGroupList = new ChildGroupDescription [0];

       // The only reference this type adds. It is appended after the parent's references, so its
       // position in the combined list is the parent reference count plus 0.
       referenceList [0] = 
        elementServices.createReferenceDescription(
           "protectionControl", FeatureCategory.CONFIG, "ControlProtectionElem", false, false, false, "SiteElem", "protectionTerminal", true, false, 0, 1, 
           true, 0, 9, AbstractDsElement.elementServices.getFeatureCodecReference()
        );



      
      // get command infos
      CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText      };

      // create element type description 
      // (first, concatenate feature lists from father element)

      // create property list and copy properties
      PropertyDescription[] fatherProperties = 
          ConfigProtectionTerminalBlockElem.elementTypeDescription().getPropertyList();
      // The combined list holds the parent's properties first and this type's own after them. This
      // type adds none, so the result is a copy of the parent's list.
      PropertyDescription[] newPropertyList =
          new PropertyDescription [fatherProperties.length + propertyList.length];
      System.arraycopy(
          fatherProperties, 
          0, 
          newPropertyList, 
          0, 
          fatherProperties.length
      );
      // With an empty own list, this copies zero elements and does nothing.
      System.arraycopy(
          propertyList, 
          0, 
          newPropertyList, 
          fatherProperties.length, 
          propertyList.length
      );

      // create reference list and copy references
      ReferenceDescription[] fatherReferences = 
          ConfigProtectionTerminalBlockElem.elementTypeDescription().getReferenceList();
      // The parent's references keep their positions, and protectionControl is appended after
      // them.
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
          ConfigProtectionTerminalBlockElem.elementTypeDescription().getChildGroupList();
      // This type adds no child groups, so the combined list equals the parent's.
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
            ElementCategory.PROTECTION_TERMINAL_BLOCK,
            "ConfigProtectionTerminalBlockUsedElem",
            false,
            15);
  }
  
  

  /**
   * Initializes the arrays for properties and references based 
   * on the amount of entries for the current element. 
   */
  private void initArrays() {
    // These sizes must match the slots that the type description and the decoder address. A count
    // that is too small leads to an index-out-of-bounds error when features are set or decoded.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);



    // This runs after the primary arrays exist, so the derived arrays can be sized from them.
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the type description of this element. 
   *  
   * @return Type description of this element.
   * @see EposElement#getElementTypeDescription()
   */
  public ElementTypeDescription getElementTypeDescription () {
    // This can return null if it is called before any constructor or the static accessor has built
    // the description.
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
    // Lazy creation lets callers without an instance, such as a subclass building its own
    // description, get this one first.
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
  // A copy is returned so that callers cannot modify the shared static array.
  String[] arrayToReturn = new String [superElements.length];
  System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
  return arrayToReturn;
}

  
  /**
   * Implements the reference protectionControl for read-access.
   *
   * @return Values of the reference protectionControl.
   */
  public EposObjectId[] getProtectionControl() {
    // Reads slot reference_protectionControl (0) of this element's own reference storage. It
    // returns an array sized to the current entries, which may be empty.
    return (EposObjectId[]) featureArray.referenceList.toArray (new EposObjectId [0], reference_protectionControl);
  }



  
  /**
   * Contains the command IDs of this element.
   */
  public static interface Commands extends ConfigProtectionTerminalBlockElem.Commands
  {



  }
}
