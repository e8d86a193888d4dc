/*
 * Abstract element type between VisibilityUnitElem and VisibilityUnitFrxAreaElem that redefines
 * the two properties inherited from VisibilityUnitElem instead of adding new ones, and changes the
 * flag's default to false. Its type description is built lazily. The two replacement property
 * descriptions are merged into the parent's property list through copyFeatureList with indices 0
 * and 1 marked as overwritten, while references and child groups are copied from the parent with
 * nothing appended. The protected constructor makes sure the parent's and this class's
 * descriptions exist; the public constructors then allocate the slot arrays, apply defaults
 * through the initDerivedPropertiesArrays chain, and fill values from a map or buffer.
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

import java.util.List;
import java.util.Map;

/**
 * Abstract, so its public constructors run only when a subclass constructor calls them;
 * VisibilityUnitFrxAreaElem instead goes through the protected constructor.
 */
public abstract class VisibilityUnitFrxElem
extends VisibilityUnitElem
{


  //
  // Attributes of the elements
  //

  // counts (needed to be able to initialize the "featureArray" object)
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;


  // this element first, followed by all its superelements
  private static final String[] superElements =
  { 
  "VisibilityUnitFrxElem",
  "ApplicationObjectInterface",
  "ConfigurationAppendixableInterface",
  "EposElement",
  "FC20Element",
  "ReferenceableInterface",
  "VisibilityElem",
  "VisibilityUnitElem",
  };

  // created lazily by createElementTypeDescription()
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * A separate cache from VisibilityUnitElem's field of the same name, which this one hides; it is
   * filled on first use in this class's build.
   */
  static Class visibilityEventCategoryClass;

  //
  // Constructors
  //

  // internal constructor; called by the other constructors
  protected VisibilityUnitFrxElem (DsElementInitializerObject dsElementInitializerObject)
  {
    // The parent's protected constructor runs first and builds VisibilityUnitElem's description if
    // needed, which this class's build then reads.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  //
  // Instantiation of the element
  //

  // for creating new objects without decoding
  public VisibilityUnitFrxElem (Map propertiesAndReferences)

  throws QuickletException

  {
    this (AbstractDsElement.dsElementInitializerObject);
    // Must run before setFields so the slots exist and hold their defaults when values from the
    // map are written.
    initArrays();
    setFields (propertiesAndReferences);
  }

  // for creating new objects with decoding
  public VisibilityUnitFrxElem (DecodeData buffer)

  throws QuickletException

  {
    this (AbstractDsElement.dsElementInitializerObject);
    // Decoding likewise needs the allocated arrays before it reads values into them.
    initArrays();
    decode (buffer);
  }

  // for creating new objects with default values
  public VisibilityUnitFrxElem()

  throws QuickletException

  {
    this (AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  //
  // Quickstep stuff
  //

  private static void createElementTypeDescription()

  {
    // overwritten  features
    int[] overwrittenPropertyIndexList = new int[]{ 
    0, 
    1, };
    // The two indices above pair in order with the two descriptions built below.
    PropertyDescription[] ownPropertyList;
    try
    {
      // Same names, types and slot constants as in VisibilityUnitElem; only the numbers 11 and 12
      // differ from the parent's 9 and 10.
      ownPropertyList = new PropertyDescription[]
      {
        // overwrites feature "allVisibilityEventCategories" of "VisibilityUnitElem"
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
          11,
          Boolean.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null
        ),
        // overwrites feature "visibilityEventCategories" of "VisibilityUnitElem"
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
          12,
          ((VisibilityUnitFrxElem.visibilityEventCategoryClass != null) ? VisibilityUnitFrxElem.visibilityEventCategoryClass : (VisibilityUnitFrxElem.visibilityEventCategoryClass = loadClass("com.siemens.fsp.epos.tl.VisibilityEventCategory"))),
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          new VisibilityEventCategory[]{VisibilityEventCategory.ALARM}
        ),
      };
    }
    catch (RuntimeException e)
    {
      // Only RuntimeException is caught; the rethrown exception carries the formatted message,
      // while a NoClassDefFoundError from loadClass is an Error and passes through without this
      // log entry.
      String msg =
      AbstractDsElement.getErrorMessage
      (
        AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[]{"VisibilityUnitFrxElem"},
        e
      );
      AbstractDsElement.log.logp (Level.ERROR, "VisibilityUnitFrxElem", "static()", msg.toString());
      throw new RuntimeException (msg);
    }
    // No own references or child groups, so those merged lists equal the parent's.
    ReferenceDescription[] ownReferenceList =
      new ReferenceDescription[]{ };
    ChildGroupDescription[] ownChildGroupList;
    ownChildGroupList = new ChildGroupDescription[]
    {
    };
    CommandInfo[] commandInfoList = new CommandInfo[]
    {
      // supported commands
      CommandPoolImpl.rqSetCustomerText,
    };
    // merge property list with overwritten super property list
    PropertyDescription[] fatherProperties = VisibilityUnitElem.elementTypeDescription().getPropertyList();
    // Size arithmetic: parent count plus 2 own minus 2 overwritten; e.g. p parent properties yield
    // a merged list of exactly p entries.
    List overwrittenPropertyList = AbstractDsElement.copyFeatureList (fatherProperties, ownPropertyList, overwrittenPropertyIndexList,
    fatherProperties.length + ownPropertyList.length - overwrittenPropertyIndexList.length);
    // toArray receives an array of that size, and the result is cast back to the typed array the
    // factory expects.
    ownPropertyList = (PropertyDescription[])overwrittenPropertyList.toArray (new PropertyDescription[fatherProperties.length + ownPropertyList.length - overwrittenPropertyIndexList.length]);
    // append own references to the super reference list
    ReferenceDescription[] fatherReferences = VisibilityUnitElem.elementTypeDescription().getReferenceList();
    // Parent references are copied unchanged because nothing is appended.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + ownReferenceList.length];
    System.arraycopy (fatherReferences, 0, newReferenceList, 0,
                      fatherReferences.length);
    System.arraycopy (ownReferenceList, 0, newReferenceList, fatherReferences.length,
                      ownReferenceList.length);
    ownReferenceList= newReferenceList;
    // append own child groups to the super child group list
    ChildGroupDescription[] fatherChildGroups = VisibilityUnitElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + ownChildGroupList.length];
    System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0,
                      fatherChildGroups.length);
    System.arraycopy (ownChildGroupList, 0, newChildGroupList, fatherChildGroups.length,
                      ownChildGroupList.length);
    ownChildGroupList = newChildGroupList;
    // Assigned last, so an exception in any earlier step leaves the field null and a later call
    // repeats the build.
    elementTypeDescription =
    AbstractDsElement.elementServices.createElementTypeDescription
    (
      ownPropertyList,
      ownReferenceList,
      ownChildGroupList,
      commandInfoList,
      Discipline.FIRE,
      ElementCategory.UNDEFINED,
      "VisibilityUnitFrxElem",
      false,
      17
    );
  }

  // initalizes the arrays inside the featureArray object
  private void initArrays()

  {
    // Private, so it runs only through this class's own public constructors; subclasses allocate
    // with their own initArrays.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList (REFERENCES_COUNT);
    // Virtual call, so a subclass override of the defaults runs here.
    initDerivedPropertiesArrays();
  }

  // overridden in derived classes in order to set the feature default values defined there
  protected void initDerivedPropertiesArrays()

  {
    super.initDerivedPropertiesArrays();
    // Runs after the parent has set the flag true, so instances of this class, and of subclasses
    // that do not override this method, start with the flag false.
    this.featureArray.booleanProperties[BOOLEAN_allVisibilityEventCategories] = false;
  }

  public ElementTypeDescription getElementTypeDescription()

  {
    // Overrides the parent accessor so the final setters inherited from VisibilityUnitElem look up
    // persistence positions in this class's merged list.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription()

  {
    // Also serves VisibilityUnitFrxAreaElem's build, which reads this class's lists through this
    // accessor.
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

  // resolves a class by name; a missing class is reported as NoClassDefFoundError
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException x) {
      // Turns the checked exception into an Error, so the call inside the description expression
      // needs no try block of its own.
      throw new NoClassDefFoundError(x.getMessage());
    }
  }

  /**
   * Interface with all commands for this element (own and inherited).
   */
  public interface Commands

  extends VisibilityUnitElem.Commands
  {
  }

}
