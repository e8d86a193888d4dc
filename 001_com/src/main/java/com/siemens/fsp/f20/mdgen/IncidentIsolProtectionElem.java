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

/**
 * Element type that reuses every IncidentElem feature but overrides the first two properties with
 * protection-isolation defaults.
 */
public class IncidentIsolProtectionElem extends IncidentElem
{
  /**
   * These lengths must match the merged property list produced by createElementTypeDescription.
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 2;
  private final static int OBJECT_PROPERTIES_COUNT = 4;

  private static ElementTypeDescription  elementTypeDescription = null;

  static Class eventCategoryClass, stringClass;

  // builds the shared type description on first construction
  protected IncidentIsolProtectionElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) // ISSUE: not really a safe check for "elementTypeDescription is already created or not"
    {
      createElementTypeDescription();
    }
  }

  /** standard constructor (used to create a new element) */
  public IncidentIsolProtectionElem(Map propertiesAndReferences) throws QuickletException
  {
    // The type description must exist before the arrays are allocated and the fields are set.
    this(dsElementInitializerObject);
    initArrays();
    // Assigns values into the arrays that initArrays allocated just above.
    setFields(propertiesAndReferences);
  }

  /** standard constructor (used when decoding elements) */
  public IncidentIsolProtectionElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    // Decoding relies on the arrays that initArrays has just allocated.
    decode(buffer);
  }

  /** standard constructor; the property arrays are left empty. */
  public IncidentIsolProtectionElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  // ### INTERNAL METHODS INVOLVED ONLY IN THE INITIALIZATION OF THE ELEMENT:
  // ### STRUCTURE AND STRING ID ###

  private static void createElementTypeDescription()
  {
    // Indices of the inherited properties to replace, paired by position with propertyList.
    int overwrittenPropertyIndexList[] =
    { 0, 1 };
    // Both slots are filled in the try block. On failure the method throws before the merge runs.
    PropertyDescription[] propertyList =
    {
    null,null};    // this element contains overwritten features

    ReferenceDescription[] referenceList =
    {};

    ChildGroupDescription[] childGroupList =
    {};

    try
    {
      // Unlike the partial-isolation types, the default category here is ISOL_OTHER. The Class
      // lookup is cached in a static field.
      propertyList[0] = elementServices.createPropertyDescription(
        "eventCategory", // String name
        ElementPropertyType.EVENTCATEGORY, // ElementPropertyType type
        FeatureCategory.CONFIG, // FeatureCategory category - the category the property belongs to
        false, // boolean mandatory
        false, // boolean editable
        1, // int minNrValues
        1, // int maxNrValues
        false, // boolean readOnly
        2,
        6,
        eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, // Class clazz - class type of the propertys value (describes its java type)
        elementServices.getFeatureCodecEventCategory(), // an instance of the matching codec type which shall be used for marshalling and demarshalling the feature value
        EventCategory.ISOL_OTHER); // default or initial value

      // Editable text id whose default key is the protection text.
      propertyList[1] = elementServices.createPropertyDescription(
        "eventText", // String name
        ElementPropertyType.TEXTID, // ElementPropertyType type
        FeatureCategory.CONFIG, // FeatureCategory category - the category the property belongs to
        false, // boolean mandatory
        true, // boolean editable
        1, // int minNrValues
        1, // int maxNrValues
        false, // boolean readOnly
        3,
        7,
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, // Class clazz - class type of the propertys value (describes its java type)
        elementServices.getFeatureCodecString(), // an instance of the matching codec type which shall be used for marshalling and demarshalling the feature value
        "incidents.IsolProtection"); // default or initial value


    }
    catch (RuntimeException e)
    {
      // Format message...
      String[] elemType = new String[1];
      elemType[0] = "IncidentIsolProtectionElem";
      // The error is logged and rethrown, leaving the static description unset.
      String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, elemType, e );
      log.logp(Level.ERROR, "IncidentIsolProtectionElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos =
    {};

    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // Merged size = inherited + own - overridden. With 8 inherited properties the result keeps 8
    // entries.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
        - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
        - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // The parent references and child groups are carried over unchanged, since this type adds
    // none.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The result is stored only after the whole description has been assembled.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
        ElementCategory.UNDEFINED, "IncidentIsolProtectionElem", // String elementTypeName
        true, // boolean isPublic
        8); // priority
  }

  /**
   * Allocates per-instance storage. Every public constructor must call it before any data is
   * written.
   */
  private void initArrays()
  {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  // ### GENERIC ACCESS METHODS FOR ELEMENT TYPE AND TYPE STRING ID ###

  public boolean isShareable()
  {
    return true;
  }

  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  // static access method for the elementTypeDescription
  public static ElementTypeDescription elementTypeDescription()
  {
    // Builds the description on first use, so no instance needs to exist beforehand.
    if ( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  /**
   * Reports a missing class as NoClassDefFoundError rather than a checked exception.
   */
  static Class classForName( String className )
  {
    try
    {
      return Class.forName( className );
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

  /**
   * This type adds no commands beyond those it inherits.
   */
  public interface Commands extends IncidentElem.Commands
  {
  }

}
