/*
 * Defines a data-store element type for verification evacuation causes on top of the base
 * evacuation cause element. It overrides the parent's first property with an eventCategory that
 * defaults to VERIFICATION_ALARM_FIRE and adds indications, an IRIndication array. One type
 * description, built lazily and shared by all instances, merges the parent's properties,
 * references and child groups with this class's. Constructors make sure that description exists,
 * size the instance value arrays, and then fill them from a map or a buffer, or leave them as
 * allocated. The indications accessors copy through object slot 7 and persist through entry 14 of
 * the merged property list.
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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CauseIncidentEvacUniVerificationElem extends CauseIncidentEvacUniBaseElem
{

  /**
   * These counts match the literal sizes that initArrays allocates (4, 1, 3, 8, 2, 1); keep the
   * two in step.
   */
  private static final int                 INT_PROPERTIES_COUNT = 4;
  private static final int                 LONG_PROPERTIES_COUNT = 1;
  private static final int                 BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int                 OBJECT_PROPERTIES_COUNT = 8;
  /**
   * Object slot of the indications array, used by both the getter and the setter.
   */
  protected static final int               OBJECT_IRIndicationArray_indications = 7;

  private static final int                 CHILD_GROUPS_COUNT   = 2;
  private static final int                 REFERENCES_COUNT     = 1;
  /**
   * The type's own name first, then its ancestors and interfaces in alphabetical order.
   */
  private static final String[]            superElements            = {
    "CauseIncidentEvacUniVerificationElem",
    "ApplicationObjectInterface",
    "CauseIncidentElem",
    "CauseIncidentEvacUniBaseElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"};
  /**
   * Shared by all instances; stays null until a build completes, so a build that threw is retried
   * on the next access.
   */
  private static ElementTypeDescription    elementTypeDescription = null;
  /**
   * Cached Class objects filled in by classForName on the first build.
   */
  static Class                             eventCategoryClass;
  static Class                             iRIndicationClass;

  /**
   * All public constructors pass through here, which guarantees the description is built before
   * instance arrays exist.
   */
  protected CauseIncidentEvacUniVerificationElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    if (elementTypeDescription == null)
    {
      // Create elementTypeDescription
      createElementTypeDescription();

    }

  }

  /**
   * The arrays are allocated before setFields copies the map's values into them.
   */
  public CauseIncidentEvacUniVerificationElem(Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    this.initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * decode writes into the arrays, so initArrays precedes it.
   */
  public CauseIncidentEvacUniVerificationElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.decode(buffer);
  }

  /**
   * No values are set; object slots stay null until assigned.
   */
  public CauseIncidentEvacUniVerificationElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    // nothing to do here
  }

  /**
   * Merged properties number parent + 2 own − 1 overridden; for example, 14 parent properties
   * yield 15. References and child groups become the parent's lists followed by this class's empty
   * ones.
   */
  private static void createElementTypeDescription()
  {
    // the index of the property wich will be overwritten
    int[] overwrittenPropertyIndexList = new int[]
    { 0};
    // properties are sorted by the name alphabetically ascending
    PropertyDescription[] propertyList = new PropertyDescription[2];
    // references are sorted by the name alphabetically ascending
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try
    {
      // Takes the place of parent property index 0 and defaults to
      // EventCategory.VERIFICATION_ALARM_FIRE.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory"
,
          ElementPropertyType.EVENTCATEGORY
,
          FeatureCategory.CONFIG
,
          false,
          true,
          1,
          1,
          false,
          6,
          14,
          eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))
              : eventCategoryClass
,
          AbstractDsElement.elementServices.getFeatureCodecEventCategory()
,
          EventCategory.VERIFICATION_ALARM_FIRE);
      // Starts as an empty IRIndication array, so new elements have no indications.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("indications"
,
          ElementPropertyType.ENUM
,
          FeatureCategory.CONFIG
,
          false,
          true,
          0,
          6,
          true,
          7,
          15,
          iRIndicationClass == null ? (iRIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication"))
              : iRIndicationClass
,
          AbstractDsElement.elementServices.getFeatureCodecEnum()
,
          new IRIndication[]
          {});
    }
    catch (RuntimeException e)
    {
      // can not handle the exception so throw it in a Runtime Exception
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[]
          { "CauseIncidentEvacUniVerificationElem"}, e);
      // Logged, then rethrown as a RuntimeException, so the constructor or accessor that started
      // the build fails.
      AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentEvacUniVerificationElem", "static()", msg.toString());

      throw new RuntimeException(msg);
    }

    // The single command this type declares is rqSetCustomerText.
    CommandInfo[] commandInfos = new CommandInfo[]
    { CommandPoolImpl.rqSetCustomerText
};

    // Goes through the parent's static accessor, which builds the parent description first if it
    // is missing.
    PropertyDescription[] fatherProperties = CauseIncidentEvacUniBaseElem.elementTypeDescription()
            .getPropertyList();
    // Target length argument: parent count plus own count minus the one overridden index.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
        propertyList,
        overwrittenPropertyIndexList,
        fatherProperties.length
            + propertyList.length
            - overwrittenPropertyIndexList.length);

    // Copied into an array sized exactly to that merged length.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
        + propertyList.length
        - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = CauseIncidentEvacUniBaseElem.elementTypeDescription()
            .getReferenceList();

    // The parent's references followed by this class's; the own list is empty, so this is a fresh
    // copy of the parent's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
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
    ChildGroupDescription[] fatherChildGroups = CauseIncidentEvacUniBaseElem.elementTypeDescription()
            .getChildGroupList();

    // Child groups are merged the same way, with the parent's entries first.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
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
    // Published last, so readers of the field see either null or a complete description.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE
,
        ElementCategory.CAUSE_EVAC
,
        "CauseIncidentEvacUniVerificationElem",
        false,
        20);
  }

  /**
   * Eight object slots make index 7, the indications slot, the final slot.
   */
  private void initArrays()
  {
    // create Arrays of the value arrays
    this.featureArray.intProperties = new int[4];
    this.featureArray.longProperties = new long[1];
    this.featureArray.booleanProperties = new boolean[3];
    this.featureArray.objectProperties = new Object[8];
    this.featureArray.childGroupList = this.createList(2);

    this.featureArray.referenceList = this.createList(1);


   // initialize Derived Properties Arrays
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared description without triggering a build; construction has already done that.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;

  }

  /**
   * Static access, building the description on demand for callers that have no instance.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
    {
      // Create elementTypeDescription
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Copies the array, so the static list stays unchanged whatever the caller does.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,
        0,
        arrayToReturn,
        0,
        superElements.length);
    return arrayToReturn;
  }

  /**
   * Liefert das Property indications vom Typ IRIndication[] Wert kann nicht null sein.
   *
   * @return Property Wert.
   */
  public IRIndication[] getIndications()
  {
    // Returns a fresh copy of the stored array rather than the array itself.
    int arrayLength = ((IRIndication[]) this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications]).length;
    IRIndication[] newArray = new IRIndication[arrayLength];
    System.arraycopy(this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications],
        0,
        newArray,
        0,
        arrayLength);
    return newArray;
  }

  /**
   * Setzt das Property indications.
   *
   * @param value
   *          Property Wert
   * @return true Der Wert wurde geändert oder war bereits gesetzt, false der Wert konnte nicht gespeichert werden.
   */
  public final boolean setIndications(IRIndication[] value)
  {
    // The whole compare, replace, persist and notify sequence runs under the element's lock.
    synchronized (this)
    {
      // An element-wise equal array, for example [A] over a stored [A], returns true with no store
      // and no notification.
      if (!Arrays.equals(value,
          (IRIndication[]) this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications]))
      {
        // value must be non-null; a null array compares unequal to a stored array and then throws
        // NullPointerException here.
        int arrayLength = value.length;
        IRIndication[] newArray = new IRIndication[arrayLength];
        System.arraycopy(value,
            0,
            newArray,
            0,
            arrayLength);
        // Installs a copy before persisting; if persisting fails, the method returns false with
        // the new copy still in place.
        this.featureArray.objectProperties[OBJECT_IRIndicationArray_indications] = newArray;
        // Persists using entry 14 of the merged property list and the index 14.
        if (!storePersistentValue(
          this.getElementTypeDescription().getPropertyList()[14],
          14)) return false;
        // Notification happens only when storing succeeded.
        notifyElementWatches();
        return true;
      }
      else
        return true;
    }
  }

  /**
   * Rethrows a missing class as NoClassDefFoundError, which is unchecked, so static initialisation
   * code can call this inline.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Adds nothing to the command interface it extends.
   */
  public interface Commands extends CauseIncidentEvacUniBaseElem.Commands
  {}
}
