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
 * Same layout as the other isolation incidents, but the default event category is ISOL_EXTMAN and
 * the default text id is "incidents.IsolExtman". Only parent property slots 0 and 1 are replaced.
 */
public class IncidentIsolExtManElem extends IncidentElem {
  /**
   * The boolean array length must cover every boolean slot in the merged property list; otherwise
   * setFields or decode fail with an index error.
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 2;

  /**
   * The object array holds 4 entries and must cover every object slot of the merged properties.
   */
  private final static int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * Lazily built and shared by all instances. The unsynchronized null check lets concurrent first
   * uses build it twice, and the last one is kept.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * constructor method taking initialization data; creates the type
   * description on first use.<br>
   * 
   * @param dsElementInitializerObject -
   *          data package containing initialization data
   */
  protected IncidentIsolExtManElem(
      DsElementInitializerObject dsElementInitializerObject) {
    // IncidentElem is set up first, so its description can serve as the base for merging.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * constructor method setting the given properties.<br>
   * 
   * @param properties -
   *          a map containing properties to be set for this quicklet element
   * @throws QuickletException -
   *           quicklet specific exception
   */
  public IncidentIsolExtManElem(Map properties) throws QuickletException {

    // The description and feature arrays must both exist before setFields copies the map into
    // them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    setFields(properties);

  }

  /**
   * constructor method initializing the element from encoded data.<br>
   * 
   * @param buffer -
   *          encoded data to initialize the element.
   * @throws QuickletException -
   *           quicklet specific exception
   */
  public IncidentIsolExtManElem(DecodeData buffer) throws QuickletException {

    // The feature arrays are allocated before decode writes into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    decode(buffer);
  }

  /**
   * Default constructor method for quicklet<br>
   * 
   * @throws QuickletException -
   *           quicklet specific exception
   */
  public IncidentIsolExtManElem() throws QuickletException {

    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creating element type description.<br>
   */
  private static void createElementTypeDescription() {
    // Used as the type name and as the class name in error logs.
    String ownName = "IncidentIsolExtManElem";
    ElementCategory ownCategory = ElementCategory.UNDEFINED;
    Discipline ownDiscipline = Discipline.FIRE;
    boolean ownIsShareable = true;
    int ownComparisonResolution = 8;
    PropertyDescription[] ownProperties = null;
    ReferenceDescription[] ownReferences = null;
    ChildGroupDescription[] ownChildGroups = null;
    CommandInfo[] ownCommands = null;

    // overwritten properties
    int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
    // own properties
    PropertyDescription[] propertyList = new PropertyDescription[2];
    // own references
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // own child groups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // A RuntimeException during property setup is logged and rethrown as a new RuntimeException
    // that keeps only the message.
    try {
      // It must end equal to propertyList.length, 2; each added property also needs a matching
      // overwritten index, or the merged size changes.
      int propIndex = 0;

      // start own properties

      propertyList[propIndex++] = AbstractDsElement.elementServices
          .createPropertyDescription(
              "eventCategory",
              ElementPropertyType.EVENTCATEGORY,
              FeatureCategory.CONFIG,
              false,
              false,
              1,
              1,
              false,
              2,
              6,
              ((eventCategoryClass != null) ? eventCategoryClass
                  : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"))),
              AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
              EventCategory.ISOL_EXTMAN);

      // Text id default "incidents.IsolExtman". The fifth argument is true here but false for
      // eventCategory.
      propertyList[propIndex++] = AbstractDsElement.elementServices
          .createPropertyDescription(
              "eventText",
              ElementPropertyType.TEXTID,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              3,
              7,
              ((stringClass != null) ? stringClass
                  : (stringClass = loadClass("java.lang.String"))),
              AbstractDsElement.elementServices.getFeatureCodecString(),
              "incidents.IsolExtman");

      // end own properties

    } catch (RuntimeException e) {
      // collecting static and dynamic parameters for error handling
      String argument[] = { ownName };

      // gets message and throws RuntimeException
      String message = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, argument, e);
      // The error is logged before rethrowing, since a failure in static setup can surface far
      // from its cause.
      AbstractDsElement.log.logp(Level.ERROR, ownName, "static()", message
          .toString());
      throw new RuntimeException(message);
    }

    // no commands
    ownCommands = new CommandInfo[0];

    // merges the father properties with the own ones, replacing the
    // overwritten indexes

    PropertyDescription fatherProperties[] = IncidentElem
        .elementTypeDescription().getPropertyList();
    // Size is parent + 2 - 2, which equals the parent count; for example, 6 parent properties give
    // 6 merged. Indexes 0 and 1 take the own descriptions.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
        propertyList, overwrittenPropertyIndexList, fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length);
    // Uses the same size formula as copyFeatureList, so toArray fills this exact array.
    ownProperties = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);

    // father references followed by own references

    ReferenceDescription fatherReferences[] = IncidentElem
        .elementTypeDescription().getReferenceList();
    // Parent references come first and keep their indexes. This class adds none.
    ownReferences = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, ownReferences, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, ownReferences, fatherReferences.length,
        referenceList.length);

    // same for child groups

    ChildGroupDescription fatherChildGroups[] = IncidentElem
        .elementTypeDescription().getChildGroupList();
    // Child groups are copied the same way; with no own groups the result mirrors the parent.
    ownChildGroups = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, ownChildGroups, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, ownChildGroups,
        fatherChildGroups.length, childGroupList.length);

    // Assigned only after everything succeeded. An exception earlier leaves the field null, so the
    // next access retries.
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(ownProperties, ownReferences,
            ownChildGroups, ownCommands, ownDiscipline, ownCategory, ownName,
            ownIsShareable, ownComparisonResolution);
  }

  /**
   * Initialize arrays for storing features.<br>
   * Initialize arrays for storing features. Necessary sizes of the arrays has
   * to be set. This method should only be called by the constructor of this
   * element.<br>
   */
  private void initArrays() {
    // Replaces arrays from the superclass with this type's sizes. initDerivedPropertiesArrays
    // depends on them, so it runs after.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Get type description of this element.<br>
   * 
   * @return type description of this element
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static access to type description of this element.<br>
   * 
   * @return type description of this element
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description for static callers before any instance exists.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  public boolean isShareable() {
    return true;
  }

  static Class eventCategoryClass;

  static Class stringClass;

  public static interface Commands extends
      com.siemens.fsp.f20.mdgen.IncidentElem.Commands {
  }

  /**
   * A ClassNotFoundException becomes an Error, which escapes the RuntimeException handler without
   * being logged there.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
