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
 * A stand-alone LED cause type derived directly from FC20Element. It adds blinkMode,
 * causePriority, colorMode and the persistent functionMode to the features of FC20Element.
 */
public class CauseLedFrxCoreElem extends FC20Element implements LedFrxCauseInterface {




  //  STATIC STUFF:

  private static final int INT_PROPERTIES_COUNT = 3;
  /**
   * Sizes of the per-instance feature arrays. The object array of 10 holds inherited slots 0 to 5
   * plus local slots 6 to 9.
   */
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
//object properties of CauseLedFrxCoreElem:

  protected static final int OBJECT_blinkMode = 6;
  /**
   * These slots lie one lower than in CauseLedElem, because FC20Element contributes one fewer
   * object slot than CauseLedBaseElem.
   */
  protected static final int OBJECT_causePriority = 7;
  protected static final int OBJECT_colorMode = 8;
  /**
   * This is the last slot, so index 9 needs OBJECT_PROPERTIES_COUNT to be at least 10.
   */
  protected static final int OBJECT_functionMode = 9;

  /**
   * Used only for sizing the per-instance child group list.
   */
  private static final int CHILD_GROUPS_COUNT = 2;

  // The name of all super elements of this class.
  // The first entry is the name of this class.
  private static final String[] superElements = {
    "CauseLedFrxCoreElem",
    "ApplicationObjectInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "LedCauseInterface",
    "LedFrxCauseInterface",
    "ReferenceableInterface"
  };
  /**
   * Shared lazily built description. It is built without locking.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  // Enum classes used as feature specific data, loaded on first use
  static Class ledBlinkEnumClass;
  static Class priorityEnumClass;
  static Class ledColorEnumClass;
  /**
   * Class cache for the functionMode enum, which only this type uses.
   */
  static Class keyFunctionFrxEnumClass;

  //  CONSTRUCTORS:

  /**
  * Creates the element from the given initializer object.
  * Subclasses have to call super(initializerObject) too.
  *
  *@param dsElementInitializerObject containing all needed data to initialize
  *                                  the new eposElement.
	*/
	protected CauseLedFrxCoreElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent runs first, so FC20Element's description can be merged in below.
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
  public CauseLedFrxCoreElem(Map propertiesAndReferences)
  throws QuickletException {
    // Description first, then the arrays, then the map values.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Creates the element and decodes its fields from the given buffer.
   *
   *@param buffer  DecodeData itemset w/ property values and references.
   */
  public CauseLedFrxCoreElem(DecodeData buffer)
  throws QuickletException {
    // The arrays have to exist before decode writes into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }


  /**
  * Creates the element with empty feature arrays.
  */
  public CauseLedFrxCoreElem()
  throws QuickletException {
    // Object slots stay null until they are set.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }


  /**
   * Static access for callers that hold no instance. It builds the description on first use.
   */
  public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
        createElementTypeDescription();
      }
    return elementTypeDescription;
  }


  //  STATIC creation of elementTypeDescription:

  private static void createElementTypeDescription() {

    // Length 4 matches the local properties. The complete-list indexes 9 to 12 assume FC20Element
    // contributes exactly 9 entries.
    PropertyDescription[] propertyList = new PropertyDescription[4];
    // No local references or child groups. The merge below still runs so the lists are uniform.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // Any RuntimeException is logged and rethrown, which leaves the description null so it can be
    // tried again.
    try {

      // Complete-list index 9, one lower than in CauseLedElem, because the parent list is shorter.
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
                        9,
                        /* featureSpecificData */
                        (ledBlinkEnumClass == null) ? (ledBlinkEnumClass = loadClass("com.siemens.fsp.f20.mdgen.LedBlinkEnum")) : ledBlinkEnumClass,
                        /* featureCodec */
                        AbstractDsElement.elementServices.getFeatureCodecEnum(),
                        /* defaultValue */
                        LedBlinkEnum.OFF
                        );

      // Not persistent, so there is no persisting setter for it.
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
                        10,
                        /* featureSpecificData */
                        (priorityEnumClass == null) ? (priorityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
                        /* featureCodec */
                        AbstractDsElement.elementServices.getFeatureCodecEnum(),
                        /* defaultValue */
                        PriorityEnum.PRIO_1_HIGHEST
                        );

      // Persistent. setColorMode stores it under the complete-list index 11. The default here is
      // COLOR_YELLOW, unlike CauseLedElem.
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
                        11,
                        /* featureSpecificData */
                        (ledColorEnumClass == null) ? (ledColorEnumClass = loadClass("com.siemens.fsp.f20.mdgen.LedColorEnum")) : ledColorEnumClass,
                        /* featureCodec */
                        AbstractDsElement.elementServices.getFeatureCodecEnum(),
                        /* defaultValue */
                        LedColorEnum.COLOR_YELLOW
                        );

      // Persistent. setFunctionMode depends on the complete-list index 12.
      propertyList[3] =
          AbstractDsElement.elementServices.createPropertyDescription(
                        /* PropertyName; id of property */
                        "functionMode",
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
                        OBJECT_functionMode,
                        /* index in the complete property list */
                        12,
                        /* featureSpecificData */
                        (keyFunctionFrxEnumClass == null) ? (keyFunctionFrxEnumClass = loadClass("com.siemens.fsp.f20.mdgen.KeyFunctionFrxEnum")) : keyFunctionFrxEnumClass,
                        /* featureCodec */
                        AbstractDsElement.elementServices.getFeatureCodecEnum(),
                        /* defaultValue */
                        KeyFunctionFrxEnum.UNDEFINED
                        );

    }
    catch (RuntimeException rtE) {
      // The class name fills the error template so the log identifies this type.
      String msg = AbstractDsElement.getErrorMessage(
                       AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                       new String[] { "CauseLedFrxCoreElem" }, rtE);
      AbstractDsElement.log.logp(Level.ERROR, "CauseLedFrxCoreElem", "static()", msg.toString());
      // The failure propagates and the description stays null.
      throw new RuntimeException(msg);
    }

    // Only this command list is registered. The parent's commands are not appended here.
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
      };


    /* *
     * The elementTypeDescription is created by all inherited properties, child groups
     * and commands.
     * Therefore parent's properties/references/childgroups are put in front of the local ones.
     */
    // PROPERTIES:
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // create new proplist, size of parent and local elements
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
    // copy parent elements into new list
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    // append local elements to new list
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // REFERENCES:
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    // Parent references come first, then local ones, the same order as for properties.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // CHILDGROUPS:
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    // Only the parent's child groups end up in the list, because the local list is empty.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The description is published once, after all merged lists are complete.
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
                                    "CauseLedFrxCoreElem",
                                    false,
                                    16
                                    );
  }

  /**
   * Allocates the per-instance storage. Every public constructor must call it before accessing any
   * field.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // The size comes from CHILD_GROUPS_COUNT, not from the merged list.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Runs after the main arrays so derived storage can depend on them.
    initDerivedPropertiesArrays();
  }


  //DYNAMIC

  public ElementTypeDescription getElementTypeDescription() {
    // Every instance sees the same shared static description.
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    // Returns a copy to protect the static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


	/**
	 * A raw cast. A wrongly typed value in slot 6 throws ClassCastException here.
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
	 * Returns null until the slot is set by setFields, decode or setFunctionMode.
	 */
	public KeyFunctionFrxEnum getFunctionMode() {
		return  (KeyFunctionFrxEnum)(featureArray.objectProperties[OBJECT_functionMode]);
	}
  
/**
 * Combines the command interfaces of FC20Element and LedFrxCauseInterface.
 */
public interface Commands extends FC20Element.Commands, LedFrxCauseInterface.Commands  {
}
      
  


  /**
   * Locked so the compare, write, store and notify happen as one step. A null value throws
   * NullPointerException at equals.
   */
  public final boolean setColorMode(LedColorEnum value) {
    synchronized (this) {
      // Returns early when the value is unchanged, so watchers are not notified.
      if (value.equals(featureArray.objectProperties[OBJECT_colorMode])) {
        return true;
      }
      // Written before persisting. On a store failure the new value stays in memory and false is
      // returned.
      featureArray.objectProperties[OBJECT_colorMode] = value;
      // 11 is the index of colorMode in the complete property list
      if (!storePersistentValue(
                              getElementTypeDescription().getPropertyList()[11],
                              11
                              )) {
        // Watchers are notified only after a successful store.
        return false;
      }
      notifyElementWatches();
      return true;
    }
  }


  /**
   * Same pattern as setColorMode, but for slot 9 and complete-list index 12.
   */
  public final boolean setFunctionMode(KeyFunctionFrxEnum value) {
    synchronized (this) {
      // Returns early when the value is unchanged, so no store or notify happens.
      if (value.equals(featureArray.objectProperties[OBJECT_functionMode])) {
        return true;
      }
      // The value stays changed even if the store below fails.
      featureArray.objectProperties[OBJECT_functionMode] = value;
      // 12 is the index of functionMode in the complete property list
      if (!storePersistentValue(
                              getElementTypeDescription().getPropertyList()[12],
                              12
                              )) {
        // No notification happens when persisting fails.
        return false;
      }
      notifyElementWatches();
      return true;
    }
  }



  /**
   * Loads the class with the given name.
   */
  static Class loadClass(String className) {
    try {
      // Class.forName also initializes the named class.
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfEx) {
      // A missing class becomes an Error, which the RuntimeException handler in
      // createElementTypeDescription does not catch.
      throw new NoClassDefFoundError(cnfEx.getMessage());
    }
  }


}
