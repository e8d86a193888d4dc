package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/** This class implements the LegacyControlGroupCmdInputElem element.
*/
public class LegacyControlGroupCmdInputElem extends LegacyControlGroupElem {

//------------------- Properties section CONSTANTS, FIELDS AND METHODS -----------------//

  private static final int INT_PROPERTIES_COUNT = 2;       
  /**
   * Slot counts for the property arrays allocated by initArrays; they must be large enough for
   * every property index used by this element and its parent.
   */
  private static final int SHORT_PROPERTIES_COUNT = 1;   
  private static final int LONG_PROPERTIES_COUNT = 1;  
  private static final int OBJECT_PROPERTIES_COUNT = 5;  

//------------------- ChildGroups section CONSTANTS, FIELDS AND METHODS -----------------//

  private static final int CHILD_GROUPS_COUNT = 1;           

  /**
   * Index of legacyControls within this class's own childGroupList, and the index used when
   * looking up its description.
   */
  protected static final int childGroup_legacyControls = 0;
//------------------- Super elements section -----------------//

  private static final String[] superElements = 
                       { "LegacyControlGroupCmdInputElem",
                         "ApplicationObjectInterface",
						 "ControlGroupInterface",
						 "EposElement",
						 "HostedElement",
						 "LegacyControlGroupElem",
						 "LegacyElement",
						 "ReferenceableInterface" } ;
//------------------- Element type description section -----------------//

  private static ElementTypeDescription elementTypeDescription = null;

//------------------- Static methods / initialisation -----------------//
  static Class dsElementClass;


  /** Protected constructor
  *@param dsElementInitializerObject: the initializer object.
  */
  protected LegacyControlGroupCmdInputElem(DsElementInitializerObject dsElementInitializerObject) {
    // Constructor of super
    super(dsElementInitializerObject);
    // The type description is built once and shared by all instances; the unsynchronized null
    // check means concurrent first constructions may each build one, and the last assignment is
    // the one kept.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  
  /** Public constructor, passing initial values index by name
  @param propertiesAndReferences a hash map containing properties names and values
  @throws QuickletException: if a property value cannot be set
  */
  public LegacyControlGroupCmdInputElem(Map propertiesAndReferences) throws QuickletException{
    // The map values are applied only after initArrays, because setFields stores into the arrays
    // that initArrays allocates.
    this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
    setFields(propertiesAndReferences);
  }
  
  /** Public constructor, passing initial values using a decode buffer
  @param buffer: the decodeData buffer
  @throws QuickletException: when a property/child/reference value cannot be decoded
  */
  public LegacyControlGroupCmdInputElem(DecodeData buffer) throws QuickletException{
     // Arrays are allocated before decode reads the buffer into them; the order of these two calls
     // must not change.
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
     decode(buffer);
  }
  /** Public constructor
  */
  public LegacyControlGroupCmdInputElem() throws QuickletException{
    // With no arguments, all properties keep their default array values.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  

  // private method used to initialize this element type description
  private static void createElementTypeDescription(){


    // create sub-elements property descriptions
    PropertyDescription[] propertyList = new PropertyDescription[0];
    
    
    // create sub-elements reference descriptions
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    
    
    // create sub-elements child group descriptions
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];

    // The group is restricted to LegacyControlCmdInputElem children, with a range of 0 to 1024
    // entries; the DsElement class is loaded once and then taken from the cache.
    childGroupList[childGroup_legacyControls] =  AbstractDsElement.elementServices.createChildGroupDescription("legacyControls",
                             FeatureCategory.CONFIG,
							 "LegacyControlCmdInputElem",
                             true,
                             0,                      // min elements
                             1024,                   // max elements
                             true,
                             0,
                             8,
							 dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                             AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    

    //create sub-elements commands info
    CommandInfo[] commandInfos = new CommandInfo[0];
    

    // create this element type property descriptions
    PropertyDescription[] fatherProperties = LegacyControlGroupElem.elementTypeDescription().getPropertyList();
    // Inherited properties keep their indexes at the front of the merged list, and this type's own
    // properties, none here, follow them.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList , fatherProperties.length, propertyList.length);
    
    // create this element type reference descriptions
    ReferenceDescription[] fatherReferences = LegacyControlGroupElem.elementTypeDescription().getReferenceList();
    // References are merged in the same order, parent first and this type's own after.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList , fatherReferences.length, referenceList.length);
    
    // create this element type child group descriptions
    ChildGroupDescription[] fatherChildGroups = LegacyControlGroupElem.elementTypeDescription().getChildGroupList();
    // legacyControls is placed after the parent's groups, at position fatherChildGroups.length.
    // For example, if the parent has 3 groups, it is at index 3.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList , fatherChildGroups.length, childGroupList.length);
    

    // create this element type description
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                                         newPropertyList,
                                                         newReferenceList,
                                                         newChildGroupList,
                                                         commandInfos,
                                                         com.siemens.fsp.epos.tl.Discipline.SYSTEM,
                                                         com.siemens.fsp.epos.tl.ElementCategory.GROUP_CMDINPUT,
                                                         "LegacyControlGroupCmdInputElem",
                                                         false,
                                                         10);
  }
  

//------------------- Element API section -----------------//

  
  private void initArrays(){
    // Fresh arrays are sized for this type in every constructor.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // A single child group slot, holding legacyControls.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Derived-property storage depends on the base arrays above, so it is initialized after them.
    initDerivedPropertiesArrays();
  }
  
  
  /** Get the element type description
  @return the element type metadata
  **/
  public ElementTypeDescription getElementTypeDescription() {  	
    // Filled by every constructor, so on an instance this returns a value.
    return elementTypeDescription;
  }
  
  
  /** Get the element type description
  @return the element type metadata
  **/
  public static ElementTypeDescription elementTypeDescription() {  	
    // Lazy initialization so that static access works before any instance of this class exists.
    if (elementTypeDescription == null) {
        createElementTypeDescription()	;
    }
    return elementTypeDescription;
  }
  
  
  /** Get this part of the element super elements name array
  @return a copy of the super element names
  **/
  public String [] getSuperElements(){
     // A defensive copy protects the shared static array from changes by callers.
     String[] arrayToReturn = new String[superElements.length];
     System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
     return arrayToReturn;
  }
  
 
//------------------- Interface section -----------------//

  /** Get a legacyControls child group
  */
  public LegacyControlCmdInputElem [] getLegacyControls() {
    // The typed zero-length array gives the result its LegacyControlCmdInputElem component type,
    // so the cast holds.
    return (LegacyControlCmdInputElem [])featureArray.childGroupList.toArray(new LegacyControlCmdInputElem[0], childGroup_legacyControls);
  }
  /** Add an element to legacyControls child group
  @param child the element to add
  @throws ClassCastException the child element is not a LegacyControlCmdInputElem
  @throws IllegalArgumentException if the new element cannot be added to this child group
  @throws NotInConfigurationModeException when the function is called outside configuration mode
  */
  public int addToLegacyControls(LegacyControlCmdInputElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Child count limits and type checks come from the group description passed in here.
    return addChild(child , elementTypeDescription().getChildGroupDescription(childGroup_legacyControls));
  }
 
  /** Remove an element from legacyControls child group
  @param child the element to remove
  @throws ClassCastException the child element is not a LegacyControlCmdInputElem
  @throws IllegalArgumentException if the element cannot be removed from this child group
  @throws NotInConfigurationModeException when the function is called outside configuration mode
  */
  public int removeFromLegacyControls(LegacyControlCmdInputElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
      // The same group description as add, so removal follows the same rules.
      return removeChild(child , elementTypeDescription().getChildGroupDescription(childGroup_legacyControls));
  }

  /** 
   * Commands interface
  */
  public interface Commands extends LegacyControlGroupElem.Commands  {
 
  }

  /**
   * A ClassNotFoundException is rethrown as NoClassDefFoundError, so no checked exception has to
   * be handled during static initialization.
   */
  static Class classForName(String className)
   {
   try
      {
      return Class.forName(className);
      }
  catch(ClassNotFoundException e)
      {
      // Only the message is carried over; the original exception is not chained as the cause.
      throw new NoClassDefFoundError(e.getMessage());
      }
   }
  
}/* end class*/
