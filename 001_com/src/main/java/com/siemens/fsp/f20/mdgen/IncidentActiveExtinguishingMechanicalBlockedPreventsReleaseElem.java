/*
 * Defines an incident element type that takes IncidentElem's description and overrides its first
 * two properties: the event category becomes ACTIVE_EXTINGUISHING_OTHER and the event text the key
 * "incidents.ActiveExtinguishingMechanicalBlockedPreventsRelease". Each constructor chains to the
 * protected one, which builds the static type description on the first construction. The public
 * constructors afterwards allocate the per-instance feature arrays and fill them from a property
 * map, decode them from a DecodeData buffer, or leave them untouched. No references, child groups
 * or commands of its own are added, so those parts of the description match IncidentElem's.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem extends IncidentElem
{
  /*****************************************************************************
   * Constants
   *****************************************************************************
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * Per-instance slot counts used by initArrays: two booleans and four objects.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * One description shared by every instance; it remains null until createElementTypeDescription
   * succeeds through a constructor or through elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /** Methods for each command (is empty if there are no commands). */
  public interface Commands extends IncidentElem.Commands
  {
  }

  /*****************************************************************************
   * Constructors.
   *
   ****************************************************************************
   */
  /**
   * Initialize internal needed stuff.
   *
   * @param     dsElementInitializerObject - needed internal things.
   */
  protected IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    // The null check makes the build happen once; every constructed instance therefore finds the
    // field set.
    if(elementTypeDescription == null) createElementTypeDescription();

  }

  /**
   * Constructor 1 (HashMap with property names and property objects).<br>
   *
   * @param     propertiesAndReferences             HashMap with property names
   *                                                and property objects
   *                                                including reference names
   *                                                and reference infos.
   * @exception QuickletException                   Problems during method call.
   */
  public IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem(final Map propertiesAndReferences)
  throws QuickletException
  {
    // Runs the common setup through the protected constructor with AbstractDsElement's initializer
    // object.
    this(AbstractDsElement.dsElementInitializerObject);

    // Sizing the arrays first gives setFields somewhere to store the supplied values.
    initArrays();
    setFields(propertiesAndReferences);

  }

  /**
   * Constructor 4 (DecodeData).<br>
   *
   * @param     buffer             DecodeData object.
   * @exception QuickletException  Problems during method call.
   */
  public IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem(final DecodeData buffer)
  throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    // The buffer is decoded into arrays that initArrays has just allocated.
    decode(buffer);

  }

  /**
   * Constructor 5.<br>
   *
   * @exception QuickletException  Problems during method call.
   */
  public IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem()
  throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    // Only default array contents remain after this constructor; no feature values are set.
    initArrays();

  }

  /**
   * Builds the type description by overriding properties of IncidentElem
   * and appending its references and child groups.
   */
  private static void createElementTypeDescription()
  {
    // Positions 0 and 1 of the parent's properties are replaced by the two entries of
    // propertyList, so the lengths of this array and propertyList have to agree.
    final int[] overwrittenPropertyIndexList = { 0, 1 };

    PropertyDescription[] propertyList = new PropertyDescription[2];

    // Empty, so the reference list built below is only a copy of the parent's.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try
    {
      // The value class is resolved on first use and kept in eventCategoryClass; the numbers are
      // handed to the element services unchanged.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventCategory",
        ElementPropertyType.EVENTCATEGORY,
        FeatureCategory.CONFIG,
        false,
        false,
        1, 1,
        false,
        2, 6,
        (eventCategoryClass == null ? (eventCategoryClass
          = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass),
        AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
        EventCategory.ACTIVE_EXTINGUISHING_OTHER);

      // stringClass is cached the same way, and the final argument is this type's own text key.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "eventText",
        ElementPropertyType.TEXTID,
        FeatureCategory.CONFIG,
        false,
        true,
        1, 1,
        false,
        3, 7,
        (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass),
        AbstractDsElement.elementServices.getFeatureCodecString(),
        "incidents.ActiveExtinguishingMechanicalBlockedPreventsRelease");
    }
    catch (RuntimeException e)
    {
      // A RuntimeException while creating the properties is logged at ERROR and replaced by a
      // RuntimeException with the formatted message; since the field is assigned only at the end,
      // it stays null and the next construction or elementTypeDescription() call builds again.
      final String msg = AbstractDsElement.getErrorMessage(
        AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String []{"IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem"},
        e);
      AbstractDsElement.log.logp(Level.ERROR, "IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem", "static()",
        msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];

    final PropertyDescription[] fatherProperties = IncidentElem
        .elementTypeDescription().getPropertyList();

    // Size is parent count + 2 − 2; for example, 6 parent properties give a merged list of 6,
    // because each new entry takes an overwritten slot.
    final List newPropertys = AbstractDsElement.copyFeatureList(
        fatherProperties, propertyList, overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length);
    // toArray is given an array of exactly that size, so it returns PropertyDescription[] rather
    // than Object[].
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);

    final ReferenceDescription[] fatherReferences = IncidentElem
        .elementTypeDescription().getReferenceList();
    // The parent's references come first, followed by this type's own (none), so parent indices
    // are kept.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    final ChildGroupDescription[] fatherChildGroups = IncidentElem
        .elementTypeDescription().getChildGroupList();
    // Child groups are merged in the same order; with no own groups, the result is the parent's
    // list.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // Set only once everything has been built, so an earlier failure leaves the field null.
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem",
            true, 8);
  }

  /**
   * Gives this instance storage sized by the constants above, then calls
   * initDerivedPropertiesArrays for the remaining arrays.
   */
  private void initArrays()
  {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();
  }

  /**
   * returns the ElementTypeDescription of this element
   *
   * @return the ElementTypeDescription.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the static field directly; any instance has already caused it to be built.
    return elementTypeDescription;
  }

  /**
   * Static entry point that builds the description on the first call when no instance exists yet.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
        createElementTypeDescription();
    return elementTypeDescription;
  }

  /**
   * Returns true if the element is shareable, otherwise false.
   *
   * @return boolean - true if element is shareable, otherwise false.
   */
  public boolean isShareable()
  {
    // True for every instance of this type.
    return true;
  }

  /** Lazily resolved property value classes. */
  static Class eventCategoryClass;

  static Class stringClass;

  /**
   * Resolves the classes that createElementTypeDescription caches in the static fields above.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Because NoClassDefFoundError is an Error, it is not caught by the RuntimeException handler
      // in createElementTypeDescription and reaches the caller without being logged there.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
