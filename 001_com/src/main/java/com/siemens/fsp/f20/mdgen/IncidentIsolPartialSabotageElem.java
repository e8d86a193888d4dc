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
 * sabotage-specific defaults.
 */
public class IncidentIsolPartialSabotageElem extends IncidentElem
{
  /**
   * These array lengths must match the merged property list produced by
   * createElementTypeDescription.
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 2;
  private final static int OBJECT_PROPERTIES_COUNT = 4;

  private static ElementTypeDescription  elementTypeDescription = null;

  static Class eventCategoryClass, stringClass;

  // builds the shared type description on first construction
  protected IncidentIsolPartialSabotageElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) // ISSUE: not really a safe check for "elementTypeDescription is already created or not"
    {
      createElementTypeDescription();
    }
  }

  /** standard constructor (used to create a new element) */
  public IncidentIsolPartialSabotageElem(Map propertiesAndReferences) throws QuickletException
  {
    // The shared type description is created first, so the arrays and field values below can rely
    // on it.
    this(dsElementInitializerObject);
    initArrays();
    // initArrays must run first, so the values land in newly allocated arrays.
    setFields(propertiesAndReferences);
  }

  /** standard constructor (used when decoding elements) */
  public IncidentIsolPartialSabotageElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    // Reads into the arrays that initArrays has just allocated, so the order of these two calls
    // matters.
    decode(buffer);
  }

  /** standard constructor; the property arrays are left empty. */
  public IncidentIsolPartialSabotageElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  // ### INTERNAL METHODS INVOLVED ONLY IN THE INITIALIZATION OF THE ELEMENT:
  // ### STRUCTURE AND STRING ID ###

  private static void createElementTypeDescription()
  {
    // Each index names the inherited property replaced by the entry at the same position in
    // propertyList. The two arrays must match in length and order.
    int overwrittenPropertyIndexList[] =
    { 0, 1 };
    // Both slots are set inside the try block. If either creation throws, the method never reaches
    // the merge.
    PropertyDescription[] propertyList =
    {
    null,null};    // this element contains overwritten features

    ReferenceDescription[] referenceList =
    {};

    ChildGroupDescription[] childGroupList =
    {};

    try
    {
      // Non-editable event category with ISOL_PARTIAL as its default. The Class object is cached
      // in a static field after the first lookup.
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
        EventCategory.ISOL_PARTIAL); // default or initial value

      // Editable text id whose default key names the sabotage text.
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
        "incidents.IsolPartialSabotage"); // default or initial value


    }
    catch (RuntimeException e)
    {
      // Format message...
      String[] elemType = new String[1];
      elemType[0] = "IncidentIsolPartialSabotageElem";
      // Errors are logged and rethrown, so the static description stays null and a later call will
      // try to build it again.
      String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, elemType, e );
      log.logp(Level.ERROR, "IncidentIsolPartialSabotageElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos =
    {};

    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // Merged size = inherited + own - overridden. With 12 inherited properties the result holds 12
    // + 2 - 2 = 12 entries.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
        - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
        - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // No references or child groups of its own are added, so the parent entries are copied over in
    // their original order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The static field is assigned only after every part has been assembled.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
        ElementCategory.UNDEFINED, "IncidentIsolPartialSabotageElem", // String elementTypeName
        true, // boolean isPublic
        8); // priority
  }

  /**
   * Gives each instance its own feature storage. Every public constructor calls this before any
   * data is written.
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
    // Builds the description lazily, so callers can read it without creating an element first.
    if ( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so callers do not have to handle a
   * checked exception.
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
   * This type declares no commands of its own beyond those inherited.
   */
  public interface Commands extends IncidentElem.Commands
  {
  }

}
