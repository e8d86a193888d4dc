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
 * Element type that reuses every IncidentElem feature but overrides the first two properties,
 * giving this type its own default event category and event text.
 */
public class IncidentIsolPartialLineConnectedOnlyFromRearElem extends IncidentElem
{
  /**
   * Sizes of the per-instance feature arrays built in initArrays; they must stay in step with the
   * merged property list built in createElementTypeDescription.
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 2;
  private final static int OBJECT_PROPERTIES_COUNT = 4;

  private static ElementTypeDescription  elementTypeDescription = null;

  static Class eventCategoryClass, stringClass;

  // builds the shared type description on first construction
  protected IncidentIsolPartialLineConnectedOnlyFromRearElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) // ISSUE: not really a safe check for "elementTypeDescription is already created or not"
    {
      createElementTypeDescription();
    }
  }

  /** standard constructor (used to create a new element) */
  public IncidentIsolPartialLineConnectedOnlyFromRearElem(Map propertiesAndReferences) throws QuickletException
  {
    // The type description is created before the arrays are filled, so setFields can resolve each
    // property against it.
    this(dsElementInitializerObject);
    initArrays();
    // Runs only after initArrays; setting fields before the arrays exist would write into arrays
    // that are not there yet.
    setFields(propertiesAndReferences);
  }

  /** standard constructor (used when decoding elements) */
  public IncidentIsolPartialLineConnectedOnlyFromRearElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    // Decoding fills slots that initArrays has just allocated, so the two calls cannot swap
    // places.
    decode(buffer);
  }

  /** standard constructor; the property arrays are left empty. */
  public IncidentIsolPartialLineConnectedOnlyFromRearElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  // ### INTERNAL METHODS INVOLVED ONLY IN THE INITIALIZATION OF THE ELEMENT:
  // ### STRUCTURE AND STRING ID ###

  private static void createElementTypeDescription()
  {
    // Each index names the inherited property replaced by the entry at the same position in
    // propertyList. Both arrays must have the same length and order.
    int overwrittenPropertyIndexList[] =
    { 0, 1 };
    // Both slots are filled inside the try block below. If creation fails, the method throws
    // before any null slot can reach the merge.
    PropertyDescription[] propertyList =
    {
    null,null};    // this element contains overwritten features

    ReferenceDescription[] referenceList =
    {};

    ChildGroupDescription[] childGroupList =
    {};

    try
    {
      // Overrides "eventCategory" with a non-editable category whose default is ISOL_PARTIAL. The
      // Class object is looked up once and then kept in a static field.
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

      // Overrides "eventText" with an editable text id. The default key points this element type
      // at its own text.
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
        "incidents.IsolPartialConnectedOnlyFromRear"); // default or initial value


    }
    catch (RuntimeException e)
    {
      // Format message...
      String[] elemType = new String[1];
      elemType[0] = "IncidentIsolPartialLineConnectedOnlyFromRearElem";
      // A failure while building the descriptions is logged and turned into a plain
      // RuntimeException, which also stops the type description from being set.
      String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, elemType, e );
      log.logp(Level.ERROR, "IncidentIsolPartialLineConnectedOnlyFromRearElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos =
    {};

    // The parent description is fetched through its static accessor, which also lets the parent
    // build its own description if needed.
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // Size = inherited + own - overridden. With 10 inherited properties and 2 own properties that
    // both override, the list keeps 10 entries.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
        - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
        - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // This type adds no references or child groups, so the parent lists are copied through
    // unchanged in their original order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Publishing to the static field happens last, so a partly built description is never stored.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
        ElementCategory.UNDEFINED, "IncidentIsolPartialLineConnectedOnlyFromRearElem", // String elementTypeName
        true, // boolean isPublic
        8); // priority
  }

  /**
   * Allocates fresh feature storage for this instance. Every public constructor must call it
   * before setting or decoding any field.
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

  /**
   * Every instance returns the single description held in the static field.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  // static access method for the elementTypeDescription
  public static ElementTypeDescription elementTypeDescription()
  {
    // Lazy creation lets callers get the description without first building an instance.
    if ( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  /**
   * Resolves a class by name and converts the checked ClassNotFoundException into an Error.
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
   * Adds no commands beyond those inherited from IncidentElem.
   */
  public interface Commands extends IncidentElem.Commands
  {
  }

}
