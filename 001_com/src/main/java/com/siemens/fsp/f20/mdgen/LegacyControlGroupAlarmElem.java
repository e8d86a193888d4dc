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

/** This class implements the LegacyControlGroupAlarmElem element.
*/
public class LegacyControlGroupAlarmElem extends LegacyControlGroupElem {

//------------------- Properties section CONSTANTS, FIELDS AND METHODS -----------------//

  private static final int INT_PROPERTIES_COUNT = 2;       
  /**
   * Slot counts for the primitive and object property arrays that initArrays allocates; they must
   * cover every property index used by this element and its parent.
   */
  private static final int SHORT_PROPERTIES_COUNT = 1;   
  private static final int LONG_PROPERTIES_COUNT = 1;  
  private static final int OBJECT_PROPERTIES_COUNT = 5;  

//------------------- ChildGroups section CONSTANTS, FIELDS AND METHODS -----------------//

  private static final int CHILD_GROUPS_COUNT = 1;           

  /**
   * Index of the legacyControls group inside this class's own childGroupList; it is also the
   * lookup index passed to getChildGroupDescription.
   */
  protected static final int childGroup_legacyControls = 0;
//------------------- Super elements section -----------------//

  private static final String[] superElements = 
                       { "LegacyControlGroupAlarmElem",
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
  protected LegacyControlGroupAlarmElem(DsElementInitializerObject dsElementInitializerObject) {
    // Constructor of super
    super(dsElementInitializerObject);
    // The type description is built once per class and shared by all instances; the null check
    // runs unsynchronized, so two threads constructing at once may both build it, the later one
    // being kept.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  
  /** Public constructor, passing initial values index by name
  @param propertiesAndReferences a hash map containing properties names and values
  @throws QuickletException: if a property value cannot be set
  */
  public LegacyControlGroupAlarmElem(Map propertiesAndReferences) throws QuickletException{
    // The map constructor first runs the protected constructor, which ensures the type description
    // exists, then allocates storage, and only then applies the map values, because setFields
    // writes into the arrays that initArrays creates.
    this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
    setFields(propertiesAndReferences);
  }
  
  /** Public constructor, passing initial values using a decode buffer
  @param buffer: the decodeData buffer
  @throws QuickletException: when a property/child/reference value cannot be decoded
  */
  public LegacyControlGroupAlarmElem(DecodeData buffer) throws QuickletException{
     // Storage must be allocated before decode fills it from the buffer; swapping these two calls
     // would decode into arrays that were never sized for this element.
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
     decode(buffer);
  }
  /** Public constructor
  */
  public LegacyControlGroupAlarmElem() throws QuickletException{
    // The no-argument constructor leaves every property at its array default, which is zero, null
    // or false.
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

    // legacyControls is a configuration group that only accepts LegacyControlAlarmRtElem children
    // and holds between 0 and 1024 of them. The DsElement class is loaded lazily and cached in
    // dsElementClass on first use.
    childGroupList[childGroup_legacyControls] =  AbstractDsElement.elementServices.createChildGroupDescription("legacyControls",
                             FeatureCategory.CONFIG,
							 "LegacyControlAlarmRtElem",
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
    // The parent's properties come first and this type's own properties are appended after them,
    // so inherited indexes keep their positions; with no own properties the merged list has the
    // same length as the parent's list.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList , fatherProperties.length, propertyList.length);
    
    // create this element type reference descriptions
    ReferenceDescription[] fatherReferences = LegacyControlGroupElem.elementTypeDescription().getReferenceList();
    // The same merge order is used for references: the parent's references come first, followed by
    // this type's own, which is none here.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList , fatherReferences.length, referenceList.length);
    
    // create this element type child group descriptions
    ChildGroupDescription[] fatherChildGroups = LegacyControlGroupElem.elementTypeDescription().getChildGroupList();
    // The parent's child groups come first, so this type's legacyControls group sits at position
    // fatherChildGroups.length in the merged list. For example, with 2 parent groups it lands at
    // index 2.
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
                                                         com.siemens.fsp.epos.tl.ElementCategory.GROUP_ALARM,
                                                         "LegacyControlGroupAlarmElem",
                                                         false,
                                                         10);
  }
  

//------------------- Element API section -----------------//

  
  private void initArrays(){
    // Every constructor replaces these arrays, so an instance never keeps storage sized for
    // another type.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // One child group list slot, addressed by childGroup_legacyControls.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Derived-property storage is set up last, after the base property arrays are in place.
    initDerivedPropertiesArrays();
  }
  
  
  /** Get the element type description
  @return the element type metadata
  **/
  public ElementTypeDescription getElementTypeDescription() {  	
    // This can still be null only if no constructor and no call to elementTypeDescription() has
    // run yet; every constructor path fills it.
    return elementTypeDescription;
  }
  
  
  /** Get the element type description
  @return the element type metadata
  **/
  public static ElementTypeDescription elementTypeDescription() {  	
    // Lazy creation lets static callers, including subclasses that merge this description, obtain
    // it without first constructing an instance.
    if (elementTypeDescription == null) {
        createElementTypeDescription()	;
    }
    return elementTypeDescription;
  }
  
  
  /** Get this part of the element super elements name array
  @return a copy of the super element names
  **/
  public String [] getSuperElements(){
     // A copy is returned so that callers cannot change the shared static superElements array.
     String[] arrayToReturn = new String[superElements.length];
     System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
     return arrayToReturn;
  }
  
 
//------------------- Interface section -----------------//

  /** Get a legacyControls child group
  */
  public LegacyControlAlarmRtElem [] getLegacyControls() {
    // The zero-length typed array fixes the runtime component type, which is what lets the cast
    // succeed; starting from index 0 takes the whole group.
    return (LegacyControlAlarmRtElem [])featureArray.childGroupList.toArray(new LegacyControlAlarmRtElem[0], childGroup_legacyControls);
  }
  /** Add an element to legacyControls child group
  @param child the element to add
  @throws ClassCastException the child element is not a LegacyControlAlarmRtElem
  @throws IllegalArgumentException if the new element cannot be added to this child group
  @throws NotInConfigurationModeException when the function is called outside configuration mode
  */
  public int addToLegacyControls(LegacyControlAlarmRtElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Goes through elementTypeDescription() rather than the field, so the description is created
    // if it is still null.
    return addChild(child , elementTypeDescription().getChildGroupDescription(childGroup_legacyControls));
  }
 
  /** Remove an element from legacyControls child group
  @param child the element to remove
  @throws ClassCastException the child element is not a LegacyControlAlarmRtElem
  @throws IllegalArgumentException if the element cannot be removed from this child group
  @throws NotInConfigurationModeException when the function is called outside configuration mode
  */
  public int removeFromLegacyControls(LegacyControlAlarmRtElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
      // The removal uses the same description lookup as add, so both operations are checked
      // against the same group limits.
      return removeChild(child , elementTypeDescription().getChildGroupDescription(childGroup_legacyControls));
  }

  /** 
   * Commands interface
  */
  public interface Commands extends LegacyControlGroupElem.Commands  {
 
  }

  /**
   * Turns a missing class into an Error, so callers in static setup are not forced to declare or
   * handle a checked exception.
   */
  static Class classForName(String className)
   {
   try
      {
      return Class.forName(className);
      }
  catch(ClassNotFoundException e)
      {
      // Only the message of the original exception is kept; the cause is not attached.
      throw new NoClassDefFoundError(e.getMessage());
      }
   }
  
}/* end class*/
