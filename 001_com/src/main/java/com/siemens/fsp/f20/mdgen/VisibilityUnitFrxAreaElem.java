/*
 * Concrete element type below VisibilityUnitFrxElem that adds no properties and instead supplies
 * its own description for the reference named "visible", marked as replacing the parent's
 * reference at index 0. Its type description is built lazily from VisibilityUnitFrxElem's lists:
 * properties and child groups are copied with nothing appended, while references are merged
 * through copyFeatureList. Constructors follow the same order as in the parent classes: the
 * protected one makes sure the description exists, then initArrays allocates the slot arrays and
 * applies defaults before any map or buffer values are set.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Not abstract, unlike its two parents; it does not override initDerivedPropertiesArrays, so an
 * instance starts with allVisibilityEventCategories false, set by VisibilityUnitFrxElem after
 * VisibilityUnitElem set it true.
 */
public class VisibilityUnitFrxAreaElem
extends VisibilityUnitFrxElem
{


  //
  // Attributes of the elements
  //

  // counts (needed to be able to initialize the "featureArray" object)
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  /**
   * Counts equal those of the parent classes, so inherited slot indices such as object slot 6 stay
   * within these arrays.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;


  // this element first, followed by all its superelements
  private static final String[] superElements =
  { 
  "VisibilityUnitFrxAreaElem",
  "ApplicationObjectInterface",
  "ConfigurationAppendixableInterface",
  "EposElement",
  "FC20Element",
  "ReferenceableInterface",
  "VisibilityElem",
  "VisibilityUnitElem",
  "VisibilityUnitFrxElem",
  };

  // created lazily by createElementTypeDescription()
  private static ElementTypeDescription elementTypeDescription = null;


  //
  // Constructors
  //

  // internal constructor; called by the other constructors
  protected VisibilityUnitFrxAreaElem (DsElementInitializerObject dsElementInitializerObject)
  {
    // Runs the protected constructors of both parents first; each builds its own static
    // description if it is still missing.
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
  public VisibilityUnitFrxAreaElem (Map propertiesAndReferences)

  throws QuickletException

  {
    this (AbstractDsElement.dsElementInitializerObject);
    // Only this class's initArrays allocates the arrays for the instance, because the parents'
    // private versions are not reached through the protected constructor chain.
    initArrays();
    setFields (propertiesAndReferences);
  }

  // for creating new objects with decoding
  public VisibilityUnitFrxAreaElem (DecodeData buffer)

  throws QuickletException

  {
    this (AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode (buffer);
  }

  // for creating new objects with default values
  public VisibilityUnitFrxAreaElem()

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
    // Empty, so the merged property list below is a plain copy of the parent's.
    PropertyDescription[] ownPropertyList =
      new PropertyDescription[]{ };
    // overwritten  features
    int[] overwrittenReferenceIndexList = new int[]{ 
    0, };
    // The single index in the list above pairs with the single own reference built below.
    ReferenceDescription[] ownReferenceList;
    ChildGroupDescription[] ownChildGroupList;
    ownReferenceList = new ReferenceDescription[]
    {
      // overwrites reference "visible" of the super element
      AbstractDsElement.elementServices.createReferenceDescription
      (
        "visible",
        FeatureCategory.CONFIG,
        "ReferenceableInterface",
        true,
        true,
        false,
        "SiteElem",
        "visibility",
        true,
        false,
        1,
        1,
        true,
        0,
        12,
        AbstractDsElement.elementServices.getFeatureCodecReference()
      ),
    };
    ownChildGroupList = new ChildGroupDescription[]
    {
    };
    CommandInfo[] commandInfoList = new CommandInfo[]
    {
      // supported commands
      CommandPoolImpl.rqSetCustomerText,
    };
    // append own properties to the super property list
    PropertyDescription[] fatherProperties = VisibilityUnitFrxElem.elementTypeDescription().getPropertyList();
    // Parent properties are copied unchanged since nothing is appended.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + ownPropertyList.length];
    System.arraycopy (fatherProperties, 0, newPropertyList, 0,
                      fatherProperties.length);
    System.arraycopy (ownPropertyList, 0, newPropertyList, fatherProperties.length,
                      ownPropertyList.length);
    ownPropertyList= newPropertyList;
    // merge reference list with overwritten super reference list
    ReferenceDescription[] fatherReferences = VisibilityUnitFrxElem.elementTypeDescription().getReferenceList();
    // Result size is parent count plus own count minus overwritten count; e.g. with r parent
    // references, r + 1 - 1 = r, so the list keeps the parent's length.
    List overwrittenReferenceList = AbstractDsElement.copyFeatureList (fatherReferences, ownReferenceList, overwrittenReferenceIndexList,
    fatherReferences.length + ownReferenceList.length - overwrittenReferenceIndexList.length);
    // toArray receives an array of exactly that size, and the result is cast back to the typed
    // array the factory expects.
    ownReferenceList = (ReferenceDescription[])overwrittenReferenceList.toArray (new ReferenceDescription[fatherReferences.length + ownReferenceList.length - overwrittenReferenceIndexList.length]);
    // append own child groups to the super child group list
    ChildGroupDescription[] fatherChildGroups = VisibilityUnitFrxElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + ownChildGroupList.length];
    System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0,
                      fatherChildGroups.length);
    System.arraycopy (ownChildGroupList, 0, newChildGroupList, fatherChildGroups.length,
                      ownChildGroupList.length);
    ownChildGroupList = newChildGroupList;
    // Assigned last, so an exception in an earlier step leaves the field null and a later call
    // rebuilds.
    elementTypeDescription =
    AbstractDsElement.elementServices.createElementTypeDescription
    (
      ownPropertyList,
      ownReferenceList,
      ownChildGroupList,
      commandInfoList,
      Discipline.FIRE,
      ElementCategory.UNDEFINED,
      "VisibilityUnitFrxAreaElem",
      false,
      18
    );
  }

  // initalizes the arrays inside the featureArray object
  private void initArrays()

  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList (REFERENCES_COUNT);
    // Dispatches to VisibilityUnitFrxElem's override, which leaves the flag false.
    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription()

  {
    // Overrides the parent accessor so inherited setters look up persistence positions in this
    // class's merged lists.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription()

  {
    // A first static call also triggers the parents' lazy builds, since the build reads their
    // lists through their static accessors.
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

  /**
   * Interface with all commands for this element (own and inherited).
   */
  public interface Commands

  extends VisibilityUnitFrxElem.Commands
  {
  }

}
