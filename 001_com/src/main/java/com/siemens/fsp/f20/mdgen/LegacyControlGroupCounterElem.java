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

/** This class implements the LegacyControlGroupCounterElem element.
*/
public class LegacyControlGroupCounterElem extends LegacyControlGroupElem {

//------------------- Properties section CONSTANTS, FIELDS AND METHODS -----------------//

  private static final int INT_PROPERTIES_COUNT = 2;       
  /**
   * Slot counts for the property arrays; they must cover every property index used by this element
   * and its parent.
   */
  private static final int SHORT_PROPERTIES_COUNT = 1;   
  private static final int LONG_PROPERTIES_COUNT = 1;  
  private static final int OBJECT_PROPERTIES_COUNT = 5;  

//------------------- ChildGroups section CONSTANTS, FIELDS AND METHODS -----------------//

  private static final int CHILD_GROUPS_COUNT = 1;           

  /**
   * Index of legacyControls in this class's own childGroupList and in calls to
   * getChildGroupDescription.
   */
  protected static final int childGroup_legacyControls = 0;
//------------------- Super elements section -----------------//

  private static final String[] superElements = 
                       { "LegacyControlGroupCounterElem",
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
  protected LegacyControlGroupCounterElem(DsElementInitializerObject dsElementInitializerObject) {
    // Constructor of super
    super(dsElementInitializerObject);
    // The description is shared by all instances of the class; the null check is not synchronized,
    // so a race can build it twice, with the later build kept.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  
  /** Public constructor, passing initial values index by name
  @param propertiesAndReferences a hash map containing properties names and values
  @throws QuickletException: if a property value cannot be set
  */
  public LegacyControlGroupCounterElem(Map propertiesAndReferences) throws QuickletException{
    // setFields must run after initArrays, because the values it sets are stored in the arrays
    // initArrays allocates.
    this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
    setFields(propertiesAndReferences);
  }
  
  /** Public constructor, passing initial values using a decode buffer
  @param buffer: the decodeData buffer
  @throws QuickletException: when a property/child/reference value cannot be decoded
  */
  public LegacyControlGroupCounterElem(DecodeData buffer) throws QuickletException{
     // decode writes into arrays that initArrays must already have allocated.
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
     decode(buffer);
  }
  /** Public constructor
  */
  public LegacyControlGroupCounterElem() throws QuickletException{
    // All properties stay at their zero or null defaults.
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

    // Only LegacyCounterElem children are accepted in this group, up to 1024 of them and possibly
    // none; the DsElement class lookup is cached after the first call.
    childGroupList[childGroup_legacyControls] =  AbstractDsElement.elementServices.createChildGroupDescription("legacyControls",
                             FeatureCategory.CONFIG,
							 "LegacyCounterElem",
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
    // Parent properties first keeps the inherited indexes stable; this type adds no properties of
    // its own.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList , fatherProperties.length, propertyList.length);
    
    // create this element type reference descriptions
    ReferenceDescription[] fatherReferences = LegacyControlGroupElem.elementTypeDescription().getReferenceList();
    // The parent's references come first, followed by this type's own references, of which there
    // are none.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList , fatherReferences.length, referenceList.length);
    
    // create this element type child group descriptions
    ChildGroupDescription[] fatherChildGroups = LegacyControlGroupElem.elementTypeDescription().getChildGroupList();
    // legacyControls is appended at position fatherChildGroups.length. For example, with 1 parent
    // group it ends up at index 1.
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
                                                         com.siemens.fsp.epos.tl.ElementCategory.GROUP_COUNTER,
                                                         "LegacyControlGroupCounterElem",
                                                         false,
                                                         10);
  }
  

//------------------- Element API section -----------------//

  
  private void initArrays(){
    // Every constructor allocates new arrays sized for this type.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // One slot in the child group list, reserved for legacyControls.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Runs after the base arrays exist, since the derived-property storage is set up on top of
    // them.
    initDerivedPropertiesArrays();
  }
  
  
  /** Get the element type description
  @return the element type metadata
  **/
  public ElementTypeDescription getElementTypeDescription() {  	
    // Never null after any constructor has run, because every constructor creates the description
    // if needed.
    return elementTypeDescription;
  }
  
  
  /** Get the element type description
  @return the element type metadata
  **/
  public static ElementTypeDescription elementTypeDescription() {  	
    // Lazy creation allows static use of the description before any instance has been constructed.
    if (elementTypeDescription == null) {
        createElementTypeDescription()	;
    }
    return elementTypeDescription;
  }
  
  
  /** Get this part of the element super elements name array
  @return a copy of the super element names
  **/
  public String [] getSuperElements(){
     // A copy is returned, so the static array shared by all instances cannot be changed from
     // outside.
     String[] arrayToReturn = new String[superElements.length];
     System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
     return arrayToReturn;
  }
  
 
//------------------- Interface section -----------------//

  /** Get a legacyControls child group
  */
  public LegacyCounterElem [] getLegacyControls() {
    // The LegacyCounterElem zero-length array sets the runtime component type needed for the cast
    // to succeed.
    return (LegacyCounterElem [])featureArray.childGroupList.toArray(new LegacyCounterElem[0], childGroup_legacyControls);
  }
  /** Add an element to legacyControls child group
  @param child the element to add
  @throws ClassCastException the child element is not a LegacyCounterElem
  @throws IllegalArgumentException if the new element cannot be added to this child group
  @throws NotInConfigurationModeException when the function is called outside configuration mode
  */
  public int addToLegacyControls(LegacyCounterElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Group limits and the required child type are enforced by addChild through this description.
    return addChild(child , elementTypeDescription().getChildGroupDescription(childGroup_legacyControls));
  }
 
  /** Remove an element from legacyControls child group
  @param child the element to remove
  @throws ClassCastException the child element is not a LegacyCounterElem
  @throws IllegalArgumentException if the element cannot be removed from this child group
  @throws NotInConfigurationModeException when the function is called outside configuration mode
  */
  public int removeFromLegacyControls(LegacyCounterElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
      // Removal is validated against the same group description that add uses.
      return removeChild(child , elementTypeDescription().getChildGroupDescription(childGroup_legacyControls));
  }

  /** 
   * Commands interface
  */
  public interface Commands extends LegacyControlGroupElem.Commands  {
 
  }

  /**
   * The checked ClassNotFoundException is turned into an Error so that static setup code need not
   * handle it.
   */
  static Class classForName(String className)
   {
   try
      {
      return Class.forName(className);
      }
  catch(ClassNotFoundException e)
      {
      // The original exception is not attached as the cause; only its message survives in the new
      // Error.
      throw new NoClassDefFoundError(e.getMessage());
      }
   }
  
}/* end class*/
