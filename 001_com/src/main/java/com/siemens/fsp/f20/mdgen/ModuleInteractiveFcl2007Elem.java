package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.List;
import java.util.Map;

/**
 *  dsElement class for ModuleInteractiveFcl2007Elem
 */
public class ModuleInteractiveFcl2007Elem extends ModuleInteractiveElem {

  // constants to count features per category
  private static final int INT_PROPERTIES_COUNT         = 15; // including all features of root classes
  /**
   * Sizes the long property slots; the count includes the features of the root classes.
   */
  private static final int LONG_PROPERTIES_COUNT        = 4; // including all features of root classes
  private static final int BOOLEAN_PROPERTIES_COUNT     = 3; // including all features of root classes
  /**
   * Object property count for this element and its root classes; it must grow whenever an object
   * feature is added.
   */
  private static final int OBJECT_PROPERTIES_COUNT      = 14; // including all features of root classes
  /**
   * Ten inherited child groups plus "lines" at index 10 make eleven.
   */
  private static final int CHILD_GROUPS_COUNT           = 11; // including all features of root classes

  // super elements
  private static final String [] superElements = {"ModuleInteractiveFcl2007Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface"
        , "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleCardCageElem"
        , "ModuleElem", "ModuleInteractiveElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};

  /**
   * Shared by every instance; it stays null until the first construction or the first static
   * access.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // index of the lines child group
  protected static final int childGroup_lines = 10;

  // ------------------- constructors ---------------------------

  /**
   * Common initialization used by the public constructors and derived classes
   * @param dsElementInitializerObject
   */
  protected ModuleInteractiveFcl2007Elem(DsElementInitializerObject dsElementInitializerObject){
    super(dsElementInitializerObject);

    // Only the first instance builds the description; later instances reuse the static one.
    if(elementTypeDescription == null)
      createElementTypeDescription();
  }

	/**
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public ModuleInteractiveFcl2007Elem(Map propertiesAndReferences) throws QuickletException{
	  // Delegation makes sure the description exists before the fields are set.
	  this(dsElementInitializerObject);
	  // featureArray must be allocated before setFields writes into it.
	  initArrays();
	  setFields(propertiesAndReferences);
	}

	/**
	 * @param buffer
	 */
	public ModuleInteractiveFcl2007Elem(DecodeData buffer)  throws QuickletException{
	  this(dsElementInitializerObject);
	  // Allocation and defaults come before decode, so decoded values replace the defaults.
	  initArrays();
	  decode(buffer);
	}
	
	public ModuleInteractiveFcl2007Elem() throws QuickletException
	{
	  this(dsElementInitializerObject);
	  initArrays();
	}
	// ------------------- create Description ---------------------------------
	private static void createElementTypeDescription(){
	  // Both new properties replace inherited entries 0 and 1, so the property count stays the
	  // same.
	  int[] overwrittenPropertyIndexList = {0, 1};

	  // arrays for all relevant data
	  PropertyDescription [] propertyList = new PropertyDescription[2];
	  ReferenceDescription [] referenceList = new ReferenceDescription[0];
	  ChildGroupDescription [] childGroupList = new ChildGroupDescription[1];

	  try{
  	  // hwCategory uses int slot 12, matching the default in initDerivedPropertiesArrays.
  	  propertyList[0] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 34, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[1] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 35, int.class, elementServices.getFeatureCodecInt(), null);

	  } catch (RuntimeException e) {
	    // A failure in building a property is logged and rethrown, so the static field stays null.
	    String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleInteractiveFcl2007Elem"}, e);
	    log.logp(Level.ERROR, "ModuleInteractiveFcl2007Elem", "static()", msg.toString());
	    throw new RuntimeException (msg);
	  }

      // "lines" is at index 10 (childGroup_lines) and holds LineInteractiveFcl2007Elem children;
      // the DsElement class is cached after the first lookup.
      childGroupList[0] = elementServices.createChildGroupDescription("lines", FeatureCategory.CONFIG, "LineInteractiveFcl2007Elem", true, 1, 1, false, 10, 46, (dsElementClass == null)? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());

	  CommandInfo[] commandInfos = { 
        CommandPoolImpl.rqReportHwVersion,
        CommandPoolImpl.rqReportSwVersion,
        CommandPoolImpl.rqResetModule,
        CommandPoolImpl.rqSetCustomerText,
        CommandPoolImpl.rqUpdateIncompatibleFirmware
    };

      // add new properties and references to old ones
	  PropertyDescription []  fatherProperties = ModuleInteractiveElem.elementTypeDescription().getPropertyList();
	  // For example, with P parent properties the merged size is P + 2 - 2 = P.
	  List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
	  PropertyDescription [] newPropertyList = (PropertyDescription []) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
	  
	  ReferenceDescription [] fatherReferences = ModuleInteractiveElem.elementTypeDescription().getReferenceList();
	  ReferenceDescription [] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];
	  System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	  System.arraycopy(referenceList   , 0, newReferenceList, fatherReferences.length, referenceList.length);

	  ChildGroupDescription[] fatherChildGroups = ModuleInteractiveElem.elementTypeDescription().getChildGroupList();
	  // Parent groups keep their indexes, and "lines" is appended after them at index 10.
	  ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	  System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	  System.arraycopy(childGroupList   , 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


	  // The description is assigned only after every part has been built.
	  elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,  ElementCategory.MODULE, "ModuleInteractiveFcl2007Elem", false, 50);
	}

	// initialize existing features (properties, references, child-/parent-groups) with default values
    private void initArrays(){
      // A write to a slot index at or beyond the count would throw ArrayIndexOutOfBoundsException.
      featureArray.intProperties          = new int    [INT_PROPERTIES_COUNT];
      featureArray.longProperties         = new long   [LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties      = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties       = new Object [OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList         = createList(CHILD_GROUPS_COUNT);

      // This is called after allocation because it fills the new arrays.
      initDerivedPropertiesArrays();
    }

    // initialize derived features (properties, references, child-/parent-groups) with default values for template-specific usage
    protected void initDerivedPropertiesArrays(){
      // The parent's defaults are applied first, and then this type's hardware slots.
      super.initDerivedPropertiesArrays();
      featureArray.intProperties[12] = 1 ; // hwCategory
      // The default hwType here is 46, where the 2006 variant uses 45.
      featureArray.intProperties[13] = 46 ; // hwType

    }


  // ------------------- getter and setter methods ---------------------------

  /** Allows access to static element type description.
   *  @return ElementTypeDescription of this dsElement
   */
  public ElementTypeDescription getElementTypeDescription() {
    // This can be null if no instance has been constructed yet; prefer the static accessor.
    return elementTypeDescription;
  }
  /** Allows access to static element type description.
   *  @return ElementTypeDescription of this dsElement
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription  == null)
      createElementTypeDescription();
  	return elementTypeDescription;
  }
  /**
   * @return String array of elementNames
   */
public String[] getSuperElements(){
  // A defensive copy keeps the shared static array from being changed by callers.
  String[] arrayToReturn = new String[superElements.length];
  System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
  return arrayToReturn;
}



	  public LineInteractiveFcl2007Elem getLines(){     
	  	// The single child of group 10 is cast to the line type; the result is null when the group
	  	// is empty.
	  	return (LineInteractiveFcl2007Elem) featureArray.childGroupList.getSingle(childGroup_lines);
	  }

	 /** Adds a child of type LineInteractiveFcl2007Elem in the childGroup lines.
	  */  
	  
	  public int addToLines(LineInteractiveFcl2007Elem child) throws ClassCastException,
	                                    IllegalArgumentException,
	                                    NotInConfigurationModeException {
	    // The static accessor guarantees the description is built before the group is looked up.
	    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
	  }

	 /** Removes a child of type LineInteractiveFcl2007Elem in the childGroup lines.
	  */  
	  
	  public int removeFromLines(LineInteractiveFcl2007Elem child) throws ClassCastException,
	                                             IllegalArgumentException,
	                                             NotInConfigurationModeException {
	    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
	  }


    public interface Commands extends ModuleInteractiveElem.Commands {
	}

	// cached DsElement class used for the lines child group
	static Class dsElementClass;
	
	// loads a class by name, rethrowing a missing class as NoClassDefFoundError
	static Class classForName(String className) {
		try {
	      return Class.forName(className);
	    } 
	    catch(ClassNotFoundException e) {
	      // A missing DsElement class is turned into an Error, which stops the description from
	      // being built.
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	}
	
}
