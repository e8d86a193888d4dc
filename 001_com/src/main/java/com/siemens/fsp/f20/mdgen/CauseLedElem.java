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
 * Element type for an LED cause that adds blinkMode, causePriority and colorMode to the features
 * inherited from CauseLedBaseElem. Its type description is built once per class and shared by all
 * instances.
 */
public class CauseLedElem extends CauseLedBaseElem implements LedPmiCauseInterface {



  //  STATIC STUFF:

  private static final int INT_PROPERTIES_COUNT = 3;
  /**
   * Sizes of the per-instance feature arrays made in initArrays. They cover inherited slots as
   * well as local ones, so the object array must stay larger than the highest OBJECT_ index below.
   */
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  //start properties of CauseLedElem

  protected final static int OBJECT_blinkMode = 7;
  /**
   * These object slots follow the inherited ones, so slot 9 is the last one that fits in
   * OBJECT_PROPERTIES_COUNT of 10.
   */
  protected final static int OBJECT_causePriority = 8;
  protected final static int OBJECT_colorMode = 9;

  //end properties of CauseLedElem

  private static final int CHILD_GROUPS_COUNT = 2;

  // The name of all super elements of this class.
  // The first entry is the name of this class.
  private static final String[] superElements = {
    "CauseLedElem",
    "ApplicationObjectInterface",
    "CauseLedBaseElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "LedCauseInterface",
    "LedPmiCauseInterface",
    "ReferenceableInterface"
  }; 
  /**
   * Built lazily by createElementTypeDescription and shared by every instance. The null check and
   * the assignment are not synchronized.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  // Enum classes used as feature specific data, loaded on first use
  static Class ledBlinkEnumClass;
  /**
   * Cached Class objects handed to the property descriptions as feature specific data. They are
   * filled on the first build and reused afterwards.
   */
  static Class priorityEnumClass;
  static Class ledColorEnumClass;


  //  CONSTRUCTORS:

  /**
  * Creates the element from the given initializer object.
  * Subclasses have to call super(initializerObject) too.
  *
  *@param dsElementInitializerObject containing all needed data to initialize
  *                                  the new eposElement.
*/
  protected CauseLedElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, so the parent's type description exists before this class
    // appends its own properties to it.
    super(dsElementInitializerObject);
    // create elementTypeDescription if not yet happened
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  /**
   * Creates the element and sets its fields from the given map.
   *
   *@param propertiesAndReferences Map containing properties and references
   *                               of the element.
   */
  public CauseLedElem(Map propertiesAndReferences)
  throws QuickletException {
    // Delegating here makes sure the type description exists before the fields are set.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before setFields writes into them.
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Creates the element and decodes its fields from the given buffer.
   *
   *@param buffer  DecodeData itemset w/ property values and references.
   */
  public CauseLedElem(DecodeData buffer)
  throws QuickletException {
    // Same order as the map constructor: description, then arrays, then decode.
    this(AbstractDsElement.dsElementInitializerObject);
    // decode fills the arrays, so they have to be allocated first.
    initArrays();
    decode(buffer);
  }


  /**
  * Creates the element with empty feature arrays.
  */
  public CauseLedElem()
  throws QuickletException {
    // Leaves the feature arrays at their Java defaults. Object slots stay null until something
    // sets them, so the getters return null in that state.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }


  //  STATIC creation of elementTypeDescription:

  private static void createElementTypeDescription() {

    // Length 3 matches the three local properties. The complete-list indexes 10 to 12 given below
    // assume the parent contributes exactly 10 entries ahead of them.
    PropertyDescription[] propertyList = new PropertyDescription[3];
    // This class adds no references or child groups of its own. The empty arrays keep the merge
    // code below uniform.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // A RuntimeException from any property description is logged and rethrown, so a broken type
    // fails loudly instead of being left half built.
    try {

      // Complete-list index 10 has to equal the entry's position after the parent list is
      // prepended. setColorMode relies on the same arithmetic for index 12.
      propertyList[0] =
          AbstractDsElement.elementServices.createPropertyDescription(
                        /* PropertyName; id of property */
                        "blinkMode",
                        /* PropertyType */
                        ElementPropertyType.ENUM,
                        /* PropertyCategory */
                        FeatureCategory.CONFIG,
                        /* PropertyConstant; if true, property is read only */
                        false,
                        /* PropertyPersistent; if true, property is persistent */
                        false, 
                        /* minimum array size */
                        1,
                        /* maximum array size */
                        1,
                        /* Array growable; if true, array is growable */
                        false,
                        /* index as Object Property */
                        OBJECT_blinkMode,
                        /* index in the complete property list */
                        10,
                        /* featureSpecificData */
                        (ledBlinkEnumClass == null) ? (ledBlinkEnumClass = loadClass("com.siemens.fsp.f20.mdgen.LedBlinkEnum")) : ledBlinkEnumClass,
                        /* featureCodec */
                        AbstractDsElement.elementServices.getFeatureCodecEnum(),
                        /* defaultValue */
                        LedBlinkEnum.OFF
                        );

      // This property is not persistent, so there is no setter that stores it.
      propertyList[1] =
          AbstractDsElement.elementServices.createPropertyDescription(
                        /* PropertyName; id of property */
                        "causePriority",
                        /* PropertyType */
                        ElementPropertyType.ENUM,
                        /* PropertyCategory */
                        FeatureCategory.CONFIG,
                        /* PropertyConstant; if true, property is read only */
                        false,
                        /* PropertyPersistent; if true, property is persistent */
                        false, 
                        /* minimum array size */
                        1,
                        /* maximum array size */
                        1,
                        /* Array growable; if true, array is growable */
                        false,
                        /* index as Object Property */
                        OBJECT_causePriority,
                        /* index in the complete property list */
                        11,
                        /* featureSpecificData */
                        (priorityEnumClass == null) ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
                        /* featureCodec */
                        AbstractDsElement.elementServices.getFeatureCodecEnum(),
                        /* defaultValue */
                        PriorityEnum.PRIO_1_HIGHEST
                        );

      // colorMode is the only local persistent property, and setColorMode looks it up by its
      // complete-list index of 12.
      propertyList[2] =
          AbstractDsElement.elementServices.createPropertyDescription(
                        /* PropertyName; id of property */
                        "colorMode",
                        /* PropertyType */
                        ElementPropertyType.ENUM,
                        /* PropertyCategory */
                        FeatureCategory.CONFIG,
                        /* PropertyConstant; if true, property is read only */
                        false,
                        /* PropertyPersistent; if true, property is persistent */
                        true,

                        /* minimum array size */
                        1,
                        /* maximum array size */
                        1,
                        /* Array growable; if true, array is growable */
                        false,
                        /* index as Object Property */
                        OBJECT_colorMode,
                        /* index in the complete property list */
                        12,
                        /* featureSpecificData */
                        (ledColorEnumClass == null) ? (ledColorEnumClass = loadClass("com.siemens.fsp.f20.mdgen.LedColorEnum")) : ledColorEnumClass,
                        /* featureCodec */
                        AbstractDsElement.elementServices.getFeatureCodecEnum(),
                        /* defaultValue */
                        LedColorEnum.COLOR_RED
                        );

    }
    catch (RuntimeException rtE) {
      // The class name fills the message template so the log shows which element type failed.
      String msg = AbstractDsElement.getErrorMessage(
                       AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                       new String[] { "CauseLedElem" }, rtE);
      AbstractDsElement.log.logp(Level.ERROR, "CauseLedElem", "static()", msg.toString());
      // Rethrowing stops the build, so elementTypeDescription stays null and the next access tries
      // again.
      throw new RuntimeException(msg);
    }

    // Commands are not merged with the parent here. Only this list goes into the description.
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
      };


    /* *
     * The elementTypeDescription is created by all inherited properties, child groups
     * and commands.
     * Therefore parent's properties/references/childgroups are put in front of the local ones.
     */
    // PROPERTIES:
    PropertyDescription[] fatherProperties = CauseLedBaseElem.elementTypeDescription().getPropertyList();
    // create new proplist, size of parent and local elements
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
    // copy parent elements into new list
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    // append local elements to new list
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // REFERENCES:
    ReferenceDescription[] fatherReferences = CauseLedBaseElem.elementTypeDescription().getReferenceList();
    // Parent references come first and local ones follow, the same order as for properties.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // CHILDGROUPS:
    ChildGroupDescription[] fatherChildGroups = CauseLedBaseElem.elementTypeDescription().getChildGroupList();
    // Same merge for child groups. Only the parent's groups end up in the list, because the local
    // list is empty.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The description is published only after all three merged lists are complete.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                    /* propertyList */
                                    newPropertyList,
                                    /* referenceList */
                                    newReferenceList,
                                    /* childgroupList */
                                    newChildGroupList,
                                    /* commandList */
                                    commandInfos,
                                    Discipline.FIRE,
                                    ElementCategory.UNDEFINED,
                                    "CauseLedElem",
                                    false,
                                    16
                                    );
  }

  /**
   * Allocates a fresh storage layout for every instance. Every public constructor must call it
   * before any field is read or written.
   */
  private void initArrays() {
    // Fixed sizes taken from the counts above. Any new slot requires the matching count to grow.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // The size passed here comes from CHILD_GROUPS_COUNT, not from the merged child group list.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Runs after the plain arrays exist, so the derived arrays can be sized from them.
    initDerivedPropertiesArrays();
  }


  //DYNAMIC

  public ElementTypeDescription getElementTypeDescription() {
    // Returns the shared static description, which every instance of this class sees the same way.
    return elementTypeDescription;
  }


  public static ElementTypeDescription elementTypeDescription() {
    // Lazy build for callers that hold no instance, such as a subclass merging its own list on top
    // of this one.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }


  public String[] getSuperElements() {
    // Returns a copy so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


	/**
	 * Casts the raw slot. A value of another type put into slot 7 would throw ClassCastException
	 * here.
	 */
	public LedBlinkEnum getBlinkMode() {
		return  (LedBlinkEnum)(featureArray.objectProperties[OBJECT_blinkMode]);
	}




	public PriorityEnum getCausePriority() {
		return  (PriorityEnum)(featureArray.objectProperties[OBJECT_causePriority]);
	}





	public LedColorEnum getColorMode() {
		return  (LedColorEnum)(featureArray.objectProperties[OBJECT_colorMode]);
	}






  /**
   * Locks on this element so the compare, the write, the store and the notify cannot interleave
   * with another setter. Passing null throws NullPointerException at the equals call.
   */
  public final boolean setColorMode(LedColorEnum value) {
    synchronized (this) {
      // Returns before storing or notifying when nothing changes, so watchers are not woken for
      // no-op writes.
      if (value.equals(featureArray.objectProperties[OBJECT_colorMode])) {
        return true;
      }
      // The new value is written before it is persisted. If the store fails, the in-memory value
      // stays changed and false is returned.
      featureArray.objectProperties[OBJECT_colorMode] = value;
      // 12 is the index of colorMode in the complete property list
      if (!storePersistentValue(
                              getElementTypeDescription().getPropertyList()[12],
                              12
                              )) {
        // Watchers are not notified when persisting fails.
        return false;
      }
      notifyElementWatches();
      return true;
    }
  }








  /**
   * Gathers the command interfaces of the parent and of LedPmiCauseInterface under one type.
   */
  public interface Commands extends CauseLedBaseElem.Commands, LedPmiCauseInterface.Commands {
  }

  /**
   * Loads the class with the given name.
   */
  static Class loadClass(String className) {
    // Class.forName initializes the named class as it loads it.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfEx) {
      // A missing class becomes an Error, which the RuntimeException handler in
      // createElementTypeDescription does not catch.
      throw new NoClassDefFoundError(cnfEx.getMessage());
    }
  }


}
