/*
 * Describes a configurable element with two settings, a flag and a list of VisibilityEventCategory
 * values, stored in the inherited featureArray slots and listed in a type description shared by
 * all instances. The type description is built lazily, either by the first constructor run or by
 * the static elementTypeDescription(). The build takes the parent VisibilityElem's property,
 * reference and child group lists and appends this class's own entries after them. Each public
 * constructor first runs the protected one, which makes sure the description exists, then
 * allocates the slot arrays and applies defaults, and only then fills values from a map, from a
 * decode buffer, or keeps the defaults. The two setters change a value under the object's lock,
 * persist it and then notify watches.
 */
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
import com.siemens.fsp.epos.tl.VisibilityEventCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.Map;

/**
 * Abstract, so only subclasses are instantiated; their constructors reach this class through the
 * protected constructor, and the slot arrays come from the subclass's own private initArrays.
 */
public abstract class VisibilityUnitElem
extends VisibilityElem
{


  //
  // Attributes of the elements
  //

  // counts (needed to be able to initialize the "featureArray" object)
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  // index of "allVisibilityEventCategories" in the boolean properties
  protected static final int BOOLEAN_allVisibilityEventCategories = 0;
  /**
   * Seven object slots, so index 6 below is the last one; subclasses reuse both index constants to
   * address the same slots.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  // index of "visibilityEventCategories" in the object properties
  protected static final int OBJECT_VisibilityEventCategoryArray_visibilityEventCategories = 6;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;


  // this element first, followed by all its superelements
  private static final String[] superElements =
  { 
  "VisibilityUnitElem",
  "ApplicationObjectInterface",
  "ConfigurationAppendixableInterface",
  "EposElement",
  "FC20Element",
  "ReferenceableInterface",
  "VisibilityElem",
  };

  // created lazily by createElementTypeDescription()
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cache for the VisibilityEventCategory class object, filled on first use inside
   * createElementTypeDescription so the lookup by name runs once.
   */
  static Class visibilityEventCategoryClass;

  //
  // Constructors
  //

  // internal constructor; called by the other constructors
  protected VisibilityUnitElem (DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // The null check turns the build into a one-time step for the class; later constructions skip
    // it.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  //
  // Instantiation of the element
  //

  // for creating new objects without decoding
  public VisibilityUnitElem (Map propertiesAndReferences)

  throws QuickletException

  {
    this (AbstractDsElement.dsElementInitializerObject);
    // Must run before setFields, because setFields writes into slots that initArrays allocates and
    // sets to defaults.
    initArrays();
    setFields (propertiesAndReferences);
  }

  // for creating new objects with decoding
  public VisibilityUnitElem (DecodeData buffer)

  throws QuickletException

  {
    this (AbstractDsElement.dsElementInitializerObject);
    // Decoding likewise needs the allocated arrays in place before it reads values into them.
    initArrays();
    decode (buffer);
  }

  // for creating new objects with default values
  public VisibilityUnitElem()

  throws QuickletException

  {
    this (AbstractDsElement.dsElementInitializerObject);
    // Leaves every slot at the defaults applied by initDerivedPropertiesArrays.
    initArrays();
  }

  //
  // Quickstep stuff
  //

  private static void createElementTypeDescription()

  {
    PropertyDescription[] ownPropertyList;
    ReferenceDescription[] ownReferenceList;
    ChildGroupDescription[] ownChildGroupList;
    try
    {
      // The numbers 9 and 10 given to the two descriptions are the same positions the setters pass
      // to storePersistentValue; the flag lives in boolean slot 0 and the category list in object
      // slot 6, with ALARM as the default entry.
      ownPropertyList = new PropertyDescription[]
      {
        AbstractDsElement.elementServices.createPropertyDescription
        (
          "allVisibilityEventCategories",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          BOOLEAN_allVisibilityEventCategories,
          9,
          Boolean.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null
        ),
        AbstractDsElement.elementServices.createPropertyDescription
        (
          "visibilityEventCategories",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          9,
          true,
          OBJECT_VisibilityEventCategoryArray_visibilityEventCategories,
          10,
          ((VisibilityUnitElem.visibilityEventCategoryClass != null) ? VisibilityUnitElem.visibilityEventCategoryClass : (VisibilityUnitElem.visibilityEventCategoryClass = loadClass("com.siemens.fsp.epos.tl.VisibilityEventCategory"))),
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          new VisibilityEventCategory[]{VisibilityEventCategory.ALARM}
        ),
      };
      // No own references or child groups, so the merged lists below end up equal to the parent's.
      ownReferenceList = new ReferenceDescription[]
      {
      };
      ownChildGroupList = new ChildGroupDescription[]
      {
      };
    }
    catch (RuntimeException e)
    {
      // Only RuntimeException is caught here; the rethrown exception carries the formatted
      // message, and the NoClassDefFoundError that loadClass can raise is an Error, so it passes
      // through without this log entry.
      String msg =
      AbstractDsElement.getErrorMessage
      (
        AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[]{"VisibilityUnitElem"},
        e
      );
      AbstractDsElement.log.logp (Level.ERROR, "VisibilityUnitElem", "static()", msg.toString());
      throw new RuntimeException (msg);
    }
    CommandInfo[] commandInfoList = new CommandInfo[]
    {
      // supported commands
      CommandPoolImpl.rqSetCustomerText,
    };
    // append own properties to the super property list
    PropertyDescription[] fatherProperties = VisibilityElem.elementTypeDescription().getPropertyList();
    // Parent entries keep their positions and own entries follow; e.g. with p parent properties
    // the flag lands at position p and the category list at p + 1.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + ownPropertyList.length];
    System.arraycopy (fatherProperties, 0, newPropertyList, 0,
                      fatherProperties.length);
    System.arraycopy (ownPropertyList, 0, newPropertyList, fatherProperties.length,
                      ownPropertyList.length);
    ownPropertyList = newPropertyList;
    // append own references to the super reference list
    ReferenceDescription[] fatherReferences = VisibilityElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + ownReferenceList.length];
    System.arraycopy (fatherReferences, 0, newReferenceList, 0,
                      fatherReferences.length);
    System.arraycopy (ownReferenceList, 0, newReferenceList, fatherReferences.length,
                      ownReferenceList.length);
    ownReferenceList= newReferenceList;
    // append own child groups to the super child group list
    ChildGroupDescription[] fatherChildGroups = VisibilityElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + ownChildGroupList.length];
    System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0,
                      fatherChildGroups.length);
    System.arraycopy (ownChildGroupList, 0, newChildGroupList, fatherChildGroups.length,
                      ownChildGroupList.length);
    ownChildGroupList = newChildGroupList;
    // Assigned only after all three lists are merged, so an exception in any earlier step leaves
    // the field null and the next call repeats the whole build.
    elementTypeDescription =
    AbstractDsElement.elementServices.createElementTypeDescription
    (
      ownPropertyList,
      ownReferenceList,
      ownChildGroupList,
      commandInfoList,
      Discipline.FIRE,
      ElementCategory.UNDEFINED,
      "VisibilityUnitElem",
      false,
      15
    );
  }

  // initalizes the arrays inside the featureArray object
  private void initArrays()

  {
    // initArrays is private, so for a given instance only the version of the class whose public
    // constructor ran allocates these arrays.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList (REFERENCES_COUNT);
    // Virtual call: the most derived override runs here, so the defaults of the most derived class
    // win.
    initDerivedPropertiesArrays();
  }

  // overridden in derived classes in order to set the feature default values defined there
  protected void initDerivedPropertiesArrays()

  {
    // Parent defaults are applied first so this class can overwrite them; VisibilityUnitFrxElem in
    // turn calls this and then sets the flag back to false.
    super.initDerivedPropertiesArrays();
    this.featureArray.booleanProperties[BOOLEAN_allVisibilityEventCategories] = true;
  }

  public ElementTypeDescription getElementTypeDescription()

  {
    // Each subclass overrides this accessor, so the setters below read the merged description of
    // the instance's runtime class, not necessarily this class's.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription()

  {
    // Lets subclasses merging their lists, and other callers, get the description without creating
    // an instance.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }

  // The list of super elements is a static array within this element.
  public String[] getSuperElements()

  {
    // Returns a copy so callers cannot alter the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy (superElements, 0, arrayToReturn, 0,
                      superElements.length);
    return arrayToReturn;
  }

  //
  // reading values of the element
  //

  public boolean getAllVisibilityEventCategories()

  {
    return this.featureArray.booleanProperties[BOOLEAN_allVisibilityEventCategories];
  }

  // - visibilityEventCategories - (returns a copy)
  public VisibilityEventCategory[] getVisibilityEventCategories()

  {
    // Expects the slot to hold an array; returning a copy keeps callers from changing the stored
    // categories.
    VisibilityEventCategory[] localArr = (VisibilityEventCategory[])this.featureArray.objectProperties[OBJECT_VisibilityEventCategoryArray_visibilityEventCategories];
    VisibilityEventCategory[] visibilityEventCategoriesArr = new VisibilityEventCategory[localArr.length];
    System.arraycopy (localArr, 0, visibilityEventCategoriesArr, 0, localArr.length);
    return visibilityEventCategoriesArr;
  }

  //
  // setting values of the element - attributes and references
  //

  // - allVisibilityEventCategories -
  public final boolean setAllVisibilityEventCategories

  (
    boolean allVisibilityEventCategories
  )

  {
    // The compare, write, persist and notify steps run under the object's lock so concurrent calls
    // on the same element cannot interleave them.
    synchronized (this)
    {
      // An unchanged value returns true without persisting or notifying.
      if (allVisibilityEventCategories != this.featureArray.booleanProperties[BOOLEAN_allVisibilityEventCategories])
      {
        // The slot is written before persisting, so when storePersistentValue reports failure the
        // method returns false with the new value already in place and no watches notified.
        this.featureArray.booleanProperties[BOOLEAN_allVisibilityEventCategories] = allVisibilityEventCategories;
        // ein Feature wurde veraendert!
        if (! storePersistentValue (getElementTypeDescription().getPropertyList()[9], 9))
          return false;
        notifyElementWatches();
      }
    }
    return true;
  }

  // - visibilityEventCategories -
  public final boolean setVisibilityEventCategories

  (
    VisibilityEventCategory[] visibilityEventCategories
  )

  {
    synchronized (this)
    {
      // Arrays.equals compares element by element, so an equal but distinct array counts as no
      // change; a null argument matches only a null stored value and otherwise reaches the length
      // read below and throws NullPointerException.
      if (! Arrays.equals (visibilityEventCategories,
            (VisibilityEventCategory[])this.featureArray.objectProperties
              [OBJECT_VisibilityEventCategoryArray_visibilityEventCategories]))
      {
        // store a copy so later changes to the caller's array have no effect
        VisibilityEventCategory[] localArr = new VisibilityEventCategory[visibilityEventCategories.length];
        System.arraycopy (visibilityEventCategories, 0, localArr, 0, localArr.length);
        // Same order as the flag setter: the stored copy replaces the old array before persisting,
        // and a failed store returns false without notifying.
        this.featureArray.objectProperties[OBJECT_VisibilityEventCategoryArray_visibilityEventCategories] = localArr;
        // ein Feature wurde veraendert!
         if (! storePersistentValue (getElementTypeDescription().getPropertyList()[10], 10))
          return false;
        notifyElementWatches();
      }
    }
    return true;
  }

  // resolves a class by name; a missing class is reported as NoClassDefFoundError
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException x) {
      // Turns the checked exception into an Error, so the call inside the description expression
      // above needs no try block of its own.
      throw new NoClassDefFoundError(x.getMessage());
    }
  }

  /**
   * Interface with all commands for this element (own and inherited).
   */
  public interface Commands

  extends VisibilityElem.Commands
  {
  }

}
