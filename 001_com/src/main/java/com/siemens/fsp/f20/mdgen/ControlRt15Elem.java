/*
 * Describes one fire-discipline control element type (category CTRL_RT15). It adds no properties,
 * references or child groups of its own to ControlRtBaseElem, only its command list, category and
 * name. A static type description is built lazily once and shared by all instances; it copies the
 * parent's property, reference and child-group lists and attaches nine commands. Each public
 * constructor first passes through the protected one, which guarantees the description exists. It
 * then sizes the per-instance feature arrays, and only afterwards fills them from a map or a
 * decode buffer, or leaves them at defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ControlRt15Elem
  extends ControlRtBaseElem
{
  /**
   * Sizes of the per-instance storage arrays that initArrays allocates: 11 int, 6 long, 10 boolean
   * and 17 Object slots.
   */
  private static final int INT_PROPERTIES_COUNT     = 11;
  private static final int LONG_PROPERTIES_COUNT    = 6;
  private static final int BOOLEAN_PROPERTIES_COUNT = 10;
  private static final int OBJECT_PROPERTIES_COUNT  = 17;

  /**
   * Number of child-group lists that initArrays creates for each instance.
   */
  private static final int CHILD_GROUPS_COUNT       = 13;

  /**
   * Names reported by getSuperElements: this type's own name first, then 17 ancestor type and
   * interface names in alphabetical order. The array stays private, so only copies leave the
   * class.
   */
  private static final String[] superElements =
    {"ControlRt15Elem", "ApplicationObjectInterface",
     "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
     "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
     "ConfigurationAppendixableInterface", "ControlBaseElem",
     "ControlInterface", "ControlNoFormulaElem",
     "ControlOutputModeDependentInterface", "ControlRtBaseElem",
     "ControlRtElem", "EposElement", "FC20Element", "ReferenceableInterface",
     "ReportControlActivationInterface",
     "ReportControlEffectActivationInterface"};

  /**
   * Shared by every instance. It stays null until the first constructor call or the first static
   * elementTypeDescription() call builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor chains here, so the static description is built before any instance
   * exists. That is why getElementTypeDescription can return the field without its own null check.
   */
  protected ControlRt15Elem(final DsElementInitializerObject
      dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    if (ControlRt15Elem.elementTypeDescription == null)
    {
      ControlRt15Elem.createElementTypeDescription();
    }
  }

  /**
   * Builds an element from a map of property and reference values. The arrays are sized before
   * setFields runs, so the values have storage to land in.
   */
  public ControlRt15Elem(final Map propertiesAndReferences)
  throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * Builds an element by decoding a buffer, after the same array setup as the map constructor. A
   * QuickletException from decode ends construction without an instance.
   */
  public ControlRt15Elem(final DecodeData buffer)
  throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.decode(buffer);
  }

  /**
   * Builds an element whose primitive and Object slots keep the Java array defaults; no values are
   * filled in.
   */
  public ControlRt15Elem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
  }

  /**
   * Appends this type's own lists to the parent's. All three own lists are empty, so each merged
   * list holds exactly the parent's entries in the parent's order; a parent with 20 property
   * descriptions gives a 20-entry list. Only the commands, category and name differ from the
   * parent.
   */
  private static void createElementTypeDescription()
  {
    // Properties
    PropertyDescription[] propertyList = new PropertyDescription[0];

    // References
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // Child groups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // Commands
    CommandInfo[] commandInfos =
      {
      CommandPoolImpl.rqActivate
      , CommandPoolImpl.rqActivateLimited
      , CommandPoolImpl.rqBeginControlTest
      , CommandPoolImpl.rqDeactivate
      , CommandPoolImpl.rqEndControlTest
      , CommandPoolImpl.rqGetRtCounter
      , CommandPoolImpl.rqOff
      , CommandPoolImpl.rqOn
      , CommandPoolImpl.rqSetCustomerText
      };

    // Consider inherited elements
    // ...properties
    PropertyDescription[] fatherProperties =
      ControlRtBaseElem.elementTypeDescription().getPropertyList();
    // Sized as parent length plus own length; with the own list empty this equals the parent
    // length.
    PropertyDescription[] newPropertyList =
      new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties,
        0,
        newPropertyList,
        0,
        fatherProperties.length);
    // Appends own entries starting at the parent length; with zero own entries this copies
    // nothing.
    System.arraycopy(propertyList,
        0,
        newPropertyList,
        fatherProperties.length,
        propertyList.length);

    // ...references
    ReferenceDescription[] fatherReferences =
      ControlRtBaseElem.elementTypeDescription().getReferenceList();
    // The same parent-first merge, applied to references.
    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length
                               + referenceList.length];
    System.arraycopy(fatherReferences,
        0,
        newReferenceList,
        0,
        fatherReferences.length);
    System.arraycopy(referenceList,
        0,
        newReferenceList,
        fatherReferences.length,
        referenceList.length);

    // ...child groups
    ChildGroupDescription[] fatherChildGroups =
      ControlRtBaseElem.elementTypeDescription().getChildGroupList();
    // The same merge for child groups; the parent's child groups keep their original indexes.
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length
                                + childGroupList.length];
    System.arraycopy(fatherChildGroups,
        0,
        newChildGroupList,
        0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList,
        0,
        newChildGroupList,
        fatherChildGroups.length,
        childGroupList.length);

    // Registers the merged lists and the nine commands under the fire discipline, with this type's
    // category and name.
    ControlRt15Elem.elementTypeDescription =
      ControlRt15Elem.elementServices.createElementTypeDescription(
          newPropertyList, newReferenceList, newChildGroupList, commandInfos,
          Discipline.FIRE, ElementCategory.CTRL_RT15, "ControlRt15Elem", false,
          57);
  }

  /**
   * Allocates fresh per-instance storage sized by the constants above. It runs once per public
   * constructor, after the superclass constructor and before any fields are set or decoded.
   */
  private void initArrays() // arrays of same type can be commonly initialized
  {
    featureArray.intProperties      = new int[ControlRt15Elem.INT_PROPERTIES_COUNT];
    featureArray.longProperties     = new long[ControlRt15Elem.LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties  = new boolean[ControlRt15Elem.BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties   = new Object[ControlRt15Elem.OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList     = this.createList(ControlRt15Elem.CHILD_GROUPS_COUNT);

    // Called last, after this type's own arrays are in place.
    this.initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared static description without a null check, because the protected constructor
   * has already built it for any existing instance.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return ControlRt15Elem.elementTypeDescription;
  }

  /**
   * Works before any instance exists. It builds the description on the first call and returns the
   * same object on every later call.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (ControlRt15Elem.elementTypeDescription == null)
    {
      ControlRt15Elem.createElementTypeDescription();
    }

    return ControlRt15Elem.elementTypeDescription;
  }

  /**
   * Returns a new array on each call, so a caller that edits the result cannot change the shared
   * list. The result has 18 entries, with this type's name at index 0.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[ControlRt15Elem.superElements.length];
    System.arraycopy(ControlRt15Elem.superElements, 0, arrayToReturn, 0, ControlRt15Elem.superElements.length);

    return arrayToReturn;
  }

  /**
   * Commands of this element type.
   */
  public interface Commands
  extends ControlRtBaseElem.Commands
  {
  }
}
