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
 *  dsElement class for ModuleInteractiveFcl2006Elem
 */
public class ModuleInteractiveFcl2006Elem extends ModuleInteractiveElem {

  // constants to count features per category
  private static final int INT_PROPERTIES_COUNT         = 15; // including all features of root classes
  /**
   * Sizes the long property slots created by initArrays; it must cover every long feature of this
   * element and of its root classes.
   */
  private static final int LONG_PROPERTIES_COUNT        = 4; // including all features of root classes
  private static final int BOOLEAN_PROPERTIES_COUNT     = 3; // including all features of root classes
  /**
   * The object property array holds the object-typed features of this element and of its root
   * classes, so adding one means raising this count.
   */
  private static final int OBJECT_PROPERTIES_COUNT      = 14; // including all features of root classes
  /**
   * Eleven child groups: the ten from the parent type plus "lines", which sits at index 10.
   */
  private static final int CHILD_GROUPS_COUNT           = 11; // including all features of root classes

  // super elements
  private static final String [] superElements = {"ModuleInteractiveFcl2006Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface"
        , "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleCardCageElem"
        , "ModuleElem", "ModuleInteractiveElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};

  /**
   * Built once on first use and then shared by every instance; it stays null until a constructor
   * or elementTypeDescription() builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // index of the lines child group
  protected static final int childGroup_lines = 10;

  // ------------------- constructors ---------------------------

  /**
   * Common initialization used by the public constructors and derived classes
   * @param dsElementInitializerObject
   */
  protected ModuleInteractiveFcl2006Elem(DsElementInitializerObject dsElementInitializerObject){
    super(dsElementInitializerObject);

    // Lazy build: only the first instance creates the description, and later instances reuse the
    // static one.
    if(elementTypeDescription == null)
      createElementTypeDescription();
  }

	/**
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public ModuleInteractiveFcl2006Elem(Map propertiesAndReferences) throws QuickletException{
	  // Delegates to the protected constructor, so the description exists before initArrays and
	  // setFields run.
	  this(dsElementInitializerObject);
	  // Arrays must be allocated before setFields, which writes into featureArray.
	  initArrays();
	  setFields(propertiesAndReferences);
	}

	/**
	 * @param buffer
	 */
	public ModuleInteractiveFcl2006Elem(DecodeData buffer)  throws QuickletException{
	  // Delegates so that the shared description is built before anything is decoded.
	  this(dsElementInitializerObject);
	  // Allocates and defaults the arrays first, so that decode can overwrite the defaults.
	  initArrays();
	  decode(buffer);
	}
	
	public ModuleInteractiveFcl2006Elem() throws QuickletException
	{
	  this(dsElementInitializerObject);
	  initArrays();
	}
	// ------------------- create Description ---------------------------------
	private static void createElementTypeDescription(){
	  // Indexes 0 and 1 mark the two new property descriptions as replacing inherited ones rather
	  // than extending the list, so the merged list grows by 2 - 2 = 0.
	  int[] overwrittenPropertyIndexList = {0, 1};

	  // arrays for all relevant data
	  PropertyDescription [] propertyList = new PropertyDescription[2];
	  ReferenceDescription [] referenceList = new ReferenceDescription[0];
	  ChildGroupDescription [] childGroupList = new ChildGroupDescription[1];

	  try{
  	  // hwCategory is an int CONFIG property at int slot 12, which matches the default set in
  	  // initDerivedPropertiesArrays.
  	  propertyList[0] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 34, int.class, elementServices.getFeatureCodecInt(), null);
      // hwType lives at int slot 13; its default value comes from initDerivedPropertiesArrays, not
      // from this description.
      propertyList[1] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 35, int.class, elementServices.getFeatureCodecInt(), null);

	  } catch (RuntimeException e) {
	    // Any failure while building a property is logged and rethrown, so the type never gets a
	    // half-built description.
	    String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleInteractiveFcl2006Elem"}, e);
	    log.logp(Level.ERROR, "ModuleInteractiveFcl2006Elem", "static()", msg.toString());
	    throw new RuntimeException (msg);
	  }

      // The "lines" group sits at index 10, matching childGroup_lines, and holds
      // LineInteractiveFcl2006Elem children; the DsElement class is looked up once and cached in
      // dsElementClass.
      childGroupList[0] = elementServices.createChildGroupDescription("lines", FeatureCategory.CONFIG, "LineInteractiveFcl2006Elem", true, 1, 1, false, 10, 46, (dsElementClass == null)? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());

	  // Commands this module type accepts; they are passed into the element type description.
	  CommandInfo[] commandInfos = { 
        CommandPoolImpl.rqReportHwVersion,
        CommandPoolImpl.rqReportSwVersion,
        CommandPoolImpl.rqResetModule,
        CommandPoolImpl.rqSetCustomerText,
        CommandPoolImpl.rqUpdateIncompatibleFirmware
    };

      // add new properties and references to old ones
	  PropertyDescription []  fatherProperties = ModuleInteractiveElem.elementTypeDescription().getPropertyList();
	  // The merged size is the parent count plus 2 new minus 2 overwritten, so it equals the
	  // parent's property count.
	  List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
	  PropertyDescription [] newPropertyList = (PropertyDescription []) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
	  
	  ReferenceDescription [] fatherReferences = ModuleInteractiveElem.elementTypeDescription().getReferenceList();
	  // This type adds no references, so the merged list is the parent's list copied as it is.
	  ReferenceDescription [] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];
	  System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	  System.arraycopy(referenceList   , 0, newReferenceList, fatherReferences.length, referenceList.length);

	  ChildGroupDescription[] fatherChildGroups = ModuleInteractiveElem.elementTypeDescription().getChildGroupList();
	  // The parent's groups come first so that their indexes stay the same, and "lines" is
	  // appended after them.
	  ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	  System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	  System.arraycopy(childGroupList   , 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


	  // Published last, so the static field stays null until the whole description is built.
	  elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,  ElementCategory.MODULE, "ModuleInteractiveFcl2006Elem", false, 50);
	}

	// initialize existing features (properties, references, child-/parent-groups) with default values
    private void initArrays(){
      // Each array is sized to cover this element's features and those of its root classes; a slot
      // index at or above a count would be out of bounds.
      featureArray.intProperties          = new int    [INT_PROPERTIES_COUNT];
      featureArray.longProperties         = new long   [LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties      = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties       = new Object [OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList         = createList(CHILD_GROUPS_COUNT);

      // Runs after allocation because it writes into the new arrays.
      initDerivedPropertiesArrays();
    }

    // initialize derived features (properties, references, child-/parent-groups) with default values for template-specific usage
    protected void initDerivedPropertiesArrays(){
      // The parent's defaults are applied first, then the hwCategory and hwType slots are
      // overwritten.
      super.initDerivedPropertiesArrays();
      featureArray.intProperties[12] = 1 ; // hwCategory
      // Default hwType for this module type is 45; the 2007 variant uses 46.
      featureArray.intProperties[13] = 45 ; // hwType

    }


  // ------------------- getter and setter methods ---------------------------

  /** Allows access to static element type description.
   *  @return ElementTypeDescription of this dsElement
   */
  public ElementTypeDescription getElementTypeDescription() {
    // This can return null only if no constructor has run yet; the static accessor builds the
    // description on demand.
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
  // Returns a copy so that callers cannot change the shared static array.
  String[] arrayToReturn = new String[superElements.length];
  System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
  return arrayToReturn;
}



	  public LineInteractiveFcl2006Elem getLines(){     
	  	// The group is read as a single child and cast to the line type; it can be null when no
	  	// line has been added.
	  	return (LineInteractiveFcl2006Elem) featureArray.childGroupList.getSingle(childGroup_lines);
	  }

	 /** Adds a child of type LineInteractiveFcl2006Elem in the childGroup lines.
	  */  
	  
	  public int addToLines(LineInteractiveFcl2006Elem child) throws ClassCastException,
	                                    IllegalArgumentException,
	                                    NotInConfigurationModeException {
	    // Goes through the static accessor so that the description is always built before use.
	    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
	  }

	 /** Removes a child of type LineInteractiveFcl2006Elem in the childGroup lines.
	  */  
	  
	  public int removeFromLines(LineInteractiveFcl2006Elem child) throws ClassCastException,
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
	      // Class.forName also initializes the loaded class.
	      return Class.forName(className);
	    } 
	    catch(ClassNotFoundException e) {
	      // A missing class turns into an Error here, because the static description cannot be
	      // built without it.
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	}
	
}
