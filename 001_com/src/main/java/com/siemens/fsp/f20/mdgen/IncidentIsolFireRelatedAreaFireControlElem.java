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
 * Leaf incident type that takes every feature from IncidentElem and replaces only the first two
 * inherited properties, so a fire-related isolation event gets its own event category and text.
 */
public class IncidentIsolFireRelatedAreaFireControlElem extends IncidentElem {

  /** Number of implemented properties of type 'boolean'. */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  /** Number of implemented properties of type 'Object'. */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /** Implements the element type description (metadata) for the quicklet. */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached class objects used for the property descriptions, loaded on first use.
   */
  static Class eventCategoryClass;
  static Class stringClass;

  /**
   * Creates an element whose initialization has been derived from IncidentElem.
   * 
   * @param dsElementInitializerObject Initialisation as derived from the parent element type.
   */
  protected IncidentIsolFireRelatedAreaFireControlElem(DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);

    // The type description is built lazily by the first instance or by the first call to
    // elementTypeDescription(); no lock guards it, so two threads may both build it and the last
    // assignment wins.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }

  /**
   * Creates an element of type IncidentIsolFireRelatedAreaFireControlElem from the specified set of properties.
   * 
   * @param propertiesAndReferences Properties of the control element as a name-value pair.
   * @throws QuickletException If the property set cannot be used to initialise the element.
   */
  public IncidentIsolFireRelatedAreaFireControlElem(Map propertiesAndReferences) throws QuickletException {
    // The inherited dsElementInitializerObject is passed on, so the parent's initialization runs
    // before the arrays are sized here.
    this(dsElementInitializerObject);

    // The arrays must exist before setFields writes into them; otherwise the property values would
    // have nowhere to go.
    initArrays();

    setFields(propertiesAndReferences);
  }

  /**
   * Creates an element of type IncidentIsolFireRelatedAreaFireControlElem by decoding the specified data buffer.
   * 
   * @param buffer data buffer
   * @throws QuickletException from decode()
   */
  public IncidentIsolFireRelatedAreaFireControlElem(DecodeData buffer) throws QuickletException {

    this(dsElementInitializerObject);

    initArrays();

    decode(buffer);
  }

  /**
   * Creates an unconfigured element of type IncidentIsolFireRelatedAreaFireControlElem.
   * 
   * @throws QuickletException
   */
  public IncidentIsolFireRelatedAreaFireControlElem() throws QuickletException {

    this(dsElementInitializerObject);

    initArrays();

  }

  /**
   * Creates the element type description (metadata) for the element and stores it in the static field, where it is
   * cached.
   */
  private static void createElementTypeDescription() {
    // Inherited properties 0 and 1 are replaced by propertyList[0] and propertyList[1] in that
    // order, so the two arrays must keep the same length and order.
    int[] overwrittenPropertyIndexList = { 0, 1 };

    /*
     * Declare new fields and objects
     */
    PropertyDescription[] propertyList = new PropertyDescription[2];

    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {
      // The class literal is resolved by name once and cached in the static field, so later builds
      // reuse it instead of calling Class.forName again.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
          FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
          (eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"))
              : eventCategoryClass), elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL_FIRERELATED);
      propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
          FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
          (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass),
          elementServices.getFeatureCodecString(), "incidents.IsolFirerelatedAreaFireControl");
    } catch (RuntimeException e) {
      // Any failure while describing the properties is logged and rethrown unchecked, so the type
      // cannot be used with a half-built description.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] { "IncidentIsolFireRelatedAreaFireControlElem" }, e);
      log.logp(Level.ERROR, "IncidentIsolFireRelatedAreaFireControlElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];

    /*
     * Merge the inherited properties, references and childgroups with the locally implemented ones. The inherited
     * properties at the overwritten indices are replaced by the locally implemented ones.
     */
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // The merged size is parent count plus local count minus overwritten count; with 8 parent
    // properties this is 8 + 2 - 2 = 8.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    // Inherited references come first, then the local ones; with no local references this is a
    // plain copy of the parent's list.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The last arguments set the type name, shareable = true and the number 8, which are passed as
    // they stand.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
        "IncidentIsolFireRelatedAreaFireControlElem", true, 8);

  }

  /**
   * Initialises the arrays for storing instance data.
   */
  private void initArrays() {

    // These sizes must match the storage the property descriptions expect; a mismatch would show
    // up as index errors when the element is read or written.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();

  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Provides access to the element type description for the class.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  /**
   * Returns true if the concrete element type is a shareable element. Typically, only elements directly derived from a
   * shareable element should return true.
   */
  public boolean isShareable() {
    return true;
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class is turned into an Error, which the RuntimeException catch during property
      // setup does not catch.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Defines the externally accessable commands of type IncidentIsolFireRelatedAreaFireControlElem. With this
   * generated inheritance scheme of commandinterfaces, it is ensured, that every commandinterface of a direct or
   * inherited superclass is accessable.
   * <p>
   * <b>IMPORTANT NOTE</b>: This an empty interface for all leafs of the element inheritance hierarchy !!!
   */
  public interface Commands extends IncidentElem.Commands {

  }
}
