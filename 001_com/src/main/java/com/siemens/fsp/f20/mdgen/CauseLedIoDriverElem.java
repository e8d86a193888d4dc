package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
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
 *
 * Base class for CauseLedIoDriver
 */
public class CauseLedIoDriverElem extends FC20Element implements LedRlaCauseInterface{
  
// ------------------------ Variables ------------------------

  // Definition of number of internal public properties in FeatureArray.intProperties
  private static final int INT_PROPERTIES_COUNT = 3; 
  // Definition of number of internal public properties in FeatureArray.longProperties 
  private static final int LONG_PROPERTIES_COUNT = 1; 
  // Definition of number of internal public properties in FeatureArray.objectProperties 
  private static final int OBJECT_PROPERTIES_COUNT = 10; 
  // Definition of indexes of internal properties in FeatureArray
  
  
  
  protected static final int OBJECT_blinkMode = 6; //ENUM
  
  /**
   * Object slots 6 to 9 are assigned in this class. Each must stay below OBJECT_PROPERTIES_COUNT
   * (10), and it must match the internal index given to its property description.
   */
  protected static final int OBJECT_causePriority = 7; //ENUM
  
  protected static final int OBJECT_colorMode = 8; //ENUM
  
  protected static final int OBJECT_filterId = 9; //ENUM
  

  
  // Definition of number of Child Groups in FeatureArray.childGroup
  private static final int CHILD_GROUPS_COUNT = 2; 
  // List of super elements's names
  private static final String[] superElements = new String[]{
                                                             "CauseLedIoDriverElem",
                                                             "ApplicationObjectInterface",
                                                             "ConfigurationAppendixableInterface",
                                                             "EposElement",
                                                             "FC20Element",
                                                             "LedCauseInterface",
                                                             "LedRlaCauseInterface",
                                                             "ReferenceableInterface"
                                                             };

  // Lazily created description of this element type
  private static ElementTypeDescription elementTypeDescription = null;

  
// ------------------------ Constructors and element related methods  ------------------------
  

  /**
   * Called internally only. Don´t use.
   */
  protected CauseLedIoDriverElem(DsElementInitializerObject dsElementInitializerObject){
    // Every constructor funnels through here, so the shared type description exists before any
    // instance data is set.
    super(dsElementInitializerObject);
    // The description is static and is built only once. Later instances reuse the one created by
    // the first constructor or by elementTypeDescription().
    if (elementTypeDescription == null){
      createElementTypeDescription();
    }
  }

  /**
   * Constructs an instance of the <code>CauseLedIoDriverElem</code> class with the specified properties and references.
   * @param propertiesAndReferences The specified properties and references.
   * @exception QuickletException When initialisation of element fails.
   */
  public CauseLedIoDriverElem(Map propertiesAndReferences) throws QuickletException {
    // The arrays must be allocated before setFields writes properties into them.
    this(dsElementInitializerObject);
    // This replaces the feature arrays with ones sized for this element type.
    initArrays();
    setFields(propertiesAndReferences);
  } 
  
  
  /**
   * Constructs an instance of a <code>CauseLedIoDriverElem</code> class using the Quicklet decodeData buffer to 
   * initialize the object properties.
   * @param buffer The Quicklet <code>DecodeData</code> buffer.
   * @exception QuickletException When initialisation of element fails.
   */
  public CauseLedIoDriverElem(DecodeData buffer) throws QuickletException {
    // The arrays must exist before decode fills them from the buffer.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }  
  
  /**
   * Constructs an instance of a <code>CauseLedIoDriverElem</code> element.
   * @exception QuickletException When initialisation of element fails.
   */  
  public CauseLedIoDriverElem() throws QuickletException {
    // Properties not set here stay at null or zero until something else assigns them.
    this(dsElementInitializerObject);
    initArrays();
  } 

  
 
/*-------------------------init & bind to declaration -------------------------*/
  /*
   * PropertyDescription
   * ReferenceDescription
   * ChildGroupDescription
   * elementTypeDescription
   */
  private static void createElementTypeDescription(){
    // This holds the parent's properties followed by the four local ones. It is built below, after
    // the local descriptions succeed.
    PropertyDescription[] propertyList = null;
    PropertyDescription[] localPropertyList = new PropertyDescription[4];
    // This element adds no references or child groups of its own, so these stay empty and the
    // merged lists equal the parent's.
    ReferenceDescription[] referenceList =  new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList =  new ChildGroupDescription[0];
    

    // A failure while describing any local property aborts the whole description, so no partial
    // type is published.
    try{
      // External indexes 9 to 12 identify these properties outside the element. Internal indexes
      // point at their slots in objectProperties.
      localPropertyList[0] = elementServices.createPropertyDescription(
           "blinkMode",
           ElementPropertyType.ENUM,           //property type
           FeatureCategory.CONFIG,            //feature category
           false,                           //key
           false,                           //history        
           1,                               //subscription type
           1,                               //profibus Faktor
           false,                           //Attachment
           OBJECT_blinkMode,              //internal index
           9,                         //external index
           ledBlinkEnumClass == null ? (ledBlinkEnumClass = classForName("com.siemens.fsp.f20.mdgen.LedBlinkEnum")):ledBlinkEnumClass,                           //dimension
           elementServices.getFeatureCodecEnum(),     //Codec
           com.siemens.fsp.f20.mdgen.LedBlinkEnum.OFF  //default Value
           );
      localPropertyList[1] = elementServices.createPropertyDescription(
           "causePriority",
           ElementPropertyType.ENUM,           //property type
           FeatureCategory.CONFIG,            //feature category
           false,                           //key
           false,                           //history        
           1,                               //subscription type
           1,                               //profibus Faktor
           false,                           //Attachment
           OBJECT_causePriority,              //internal index
           10,                         //external index
           priorityEnumClass == null ? (priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum")):priorityEnumClass,                           //dimension
           elementServices.getFeatureCodecEnum(),     //Codec
           com.siemens.fsp.f20.mdgen.PriorityEnum.PRIO_1_HIGHEST  //default Value
           );
      // colorMode is the only local property with history enabled. It is also the only one with a
      // setter in this class.
      localPropertyList[2] = elementServices.createPropertyDescription(
           "colorMode",
           ElementPropertyType.ENUM,           //property type
           FeatureCategory.CONFIG,            //feature category
           false,                           //key
           true,                           //history        
           1,                               //subscription type
           1,                               //profibus Faktor
           false,                           //Attachment
           OBJECT_colorMode,              //internal index
           11,                         //external index
           ledColorEnumClass == null ? (ledColorEnumClass = classForName("com.siemens.fsp.f20.mdgen.LedColorEnum")):ledColorEnumClass,                           //dimension
           elementServices.getFeatureCodecEnum(),     //Codec
           com.siemens.fsp.f20.mdgen.LedColorEnum.COLOR_RED  //default Value
           );
      localPropertyList[3] = elementServices.createPropertyDescription(
           "filterId",
           ElementPropertyType.ENUM,           //property type
           FeatureCategory.CONFIG,            //feature category
           false,                           //key
           false,                           //history        
           1,                               //subscription type
           1,                               //profibus Faktor
           false,                           //Attachment
           OBJECT_filterId,              //internal index
           12,                         //external index
           filterIdEnumClass == null ? (filterIdEnumClass = classForName("com.siemens.fsp.f20.mdgen.FilterIdEnum")):filterIdEnumClass,                           //dimension
           elementServices.getFeatureCodecEnum(),     //Codec
           com.siemens.fsp.f20.mdgen.FilterIdEnum.UNDEFINED  //default Value
           );
    } catch(RuntimeException e) {
      // This wraps the failure in a logged message naming this element type. The caller then sees
      // a RuntimeException.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"CauseLedIoDriverElem"}, e);
      log.logp(Level.ERROR, "CauseLedIoDriverElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // rqSetCustomerText is the single command offered by this element type.
    CommandInfo[] commandInfos = new CommandInfo[1];
    commandInfos[0] =CommandPoolImpl.rqSetCustomerText;
    // create arrays for properties, reference and child group
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Parent properties come first so their positions are unchanged. For example, a parent list of
    // 12 entries plus 4 local ones gives 16 entries, with the local ones at positions 12 to 15.
    propertyList = new PropertyDescription[fatherProperties.length + localPropertyList.length];
    System.arraycopy(fatherProperties, 0, propertyList, 0, fatherProperties.length);
    System.arraycopy(localPropertyList, 0, propertyList, fatherProperties.length, localPropertyList.length);
 
    ReferenceDescription[] fatherReference = FC20Element.elementTypeDescription().getReferenceList();

    // An empty local list makes this an exact copy of the parent's references.
    ReferenceDescription[] fullReferenceList = new ReferenceDescription[fatherReference.length + referenceList.length];
    System.arraycopy(fatherReference, 0, fullReferenceList, 0, fatherReference.length);
    System.arraycopy(referenceList, 0, fullReferenceList, fatherReference.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroup = FC20Element.elementTypeDescription().getChildGroupList();

    // An empty local list makes this an exact copy of the parent's child groups.
    ChildGroupDescription[] fullChildGroupList = new ChildGroupDescription[fatherChildGroup.length + childGroupList.length];
    System.arraycopy(fatherChildGroup, 0, fullChildGroupList, 0, fatherChildGroup.length);
    System.arraycopy(childGroupList, 0, fullChildGroupList, fatherChildGroup.length, childGroupList.length);

    
    // The assignment comes last, so elementTypeDescription stays null if anything above throws.
    elementTypeDescription =  elementServices.createElementTypeDescription(
                             propertyList, 
                             fullReferenceList,
                             fullChildGroupList,
                             commandInfos, 
                             Discipline.FIRE, 
                             ElementCategory.UNDEFINED, 
                             "CauseLedIoDriverElem", 
                             false, 
                             16
    );
  }
  
  /**
   * Initialize the FeatureArray arrays.
   */
  private void initArrays(){
    // The sizes come from the counts declared above. Any new slot index must fit within them.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // This runs after the local arrays are allocated, as the last step of setup.
    initDerivedPropertiesArrays();
  }  

  /**
   * Returns the attached ElementTypeDescription.
   * @return the ElementTypeDescription.
   */
  public ElementTypeDescription getElementTypeDescription(){
    // This returns the shared static description, which a constructor has already built.
    return elementTypeDescription;
  }
  
  /**
   * Returns the  ElementTypeDescription.
   * @return the ElementTypeDescription.
   */
  public static ElementTypeDescription elementTypeDescription(){
    // This lets callers get the description without creating an instance.
    if (elementTypeDescription == null){
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   *
   * Returns the super elements  associated with the current class.
   * @return the String[] identifiing super elements.
   */
  public String[] getSuperElements(){
    // The copy keeps callers from altering the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  

// ------------------------ Interface methods ------------------------

  /**
   * This property defines the blinking mode of the LED.
   * @return the current value of LED Blinking Mode (blinkMode)= LedBlinkEnum
   * @see LedBlinkEnum
   */
  public LedBlinkEnum getBlinkMode(){
    // The cast assumes this slot only ever holds a LedBlinkEnum. It returns null if the slot was
    // never set.
    return (LedBlinkEnum)featureArray.objectProperties[OBJECT_blinkMode];
  }

  /**
   * Priority of the feature
   * @return the current value of Cause priority (causePriority)= PriorityEnum
   * @see PriorityEnum
   */
  public PriorityEnum getCausePriority(){
    return (PriorityEnum)featureArray.objectProperties[OBJECT_causePriority];
  }

  /**
   * This property defines the color of the LED.
   * @return the current value of LED color mode (colorMode)= LedColorEnum
   * @see LedColorEnum
   */
  public LedColorEnum getColorMode(){
    return (LedColorEnum)featureArray.objectProperties[OBJECT_colorMode];
  }

  /**
   * This parameter sets the filter at which the LED behaves.
   * @return the current value of Filter Ident Number (filterId)= FilterIdEnum
   * @see FilterIdEnum
   */
  public FilterIdEnum getFilterId(){
    return (FilterIdEnum)featureArray.objectProperties[OBJECT_filterId];
  }
  
     
  /**
   * This property defines the color of the LED.
   * @param colorMode  The value of LED color mode to be changed.
   * @see LedColorEnum LedColorEnum
   * @return result True if value was successfully changed
   */
  public final boolean setColorMode(LedColorEnum colorMode){

    // Locking on this keeps the compare, assign and store steps together against concurrent
    // setters on the same element.
    synchronized(this){
      // A null colorMode throws NullPointerException here. An unchanged value returns true without
      // storing or notifying.
      if (!colorMode.equals(featureArray.objectProperties[OBJECT_colorMode])){
        // The value is assigned before storing. If the store returns false, the new value remains
        // in memory and no watches are notified.
        featureArray.objectProperties[OBJECT_colorMode] = colorMode ;
        // Position 11 in the merged property list is passed with index 11 to storePersistentValue.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11 ) ){
          return false;
        }
        // Watches are notified only after a successful store.
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
 
  
// -------------------------------- Inner interfaces ---------------------------------



  /**
   * Interface that defines all the corresponding setters to the defined 
   * properties and references.
   */
  public static interface Commands extends FC20Element.Commands, LedRlaCauseInterface.Commands {
        
  }

  /**
   *
   * Utility methods
   */
  
  /**
    * Load a class, rethrowing a missing class as NoClassDefFoundError.
    * 
    */
   static Class classForName(String className) {
   	 // This turns the checked ClassNotFoundException into an error, so callers in expressions need
   	 // no try block.
   	 try {
   	   return Class.forName(className);
     } catch (ClassNotFoundException e) {
       throw new NoClassDefFoundError(e.getMessage());
     }
   }
 
  /*
   * Static variables for the static class's method to handle classes as dimension attributes 
   */
  static Class ledBlinkEnumClass;
  /**
   * These cache the loaded enum classes, so each is looked up only on first use.
   */
  static Class priorityEnumClass;
  static Class ledColorEnumClass;
  static Class filterIdEnumClass;

}
