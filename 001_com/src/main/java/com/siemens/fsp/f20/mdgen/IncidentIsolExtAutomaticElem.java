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
 * Element type for an incident whose event category defaults to ISOL_EXTAUTO. It reuses the
 * IncidentElem feature layout and replaces only parent property slots 0 and 1 with its own
 * "eventCategory" and "eventText" descriptions.
 */
public class IncidentIsolExtAutomaticElem extends IncidentElem {
  /**
   * Length of the boolean feature array built by initArrays. It must cover every boolean slot the
   * merged property list addresses, or setFields and decode would index past the end.
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 2;

  /**
   * Length of the object feature array. It must match the highest object slot used by the merged
   * properties; the own properties use slots 6 and 7 in their own numbering, while this array
   * holds 4 entries.
   */
  private final static int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * Shared by every instance and built lazily on first construction or static access. The null
   * check is unsynchronized, so two threads starting together may each build one, and the last
   * assignment wins.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * constructor method taking initialization data; creates the type
   * description on first use.<br>
   * 
   * @param dsElementInitializerObject -
   *          data package containing initialization data
   */
  protected IncidentIsolExtAutomaticElem(
      DsElementInitializerObject dsElementInitializerObject) {
    // The super call runs first, so IncidentElem's own static description is available before this
    // class merges its property list from it.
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
  public IncidentIsolExtAutomaticElem(Map properties) throws QuickletException {

    // Builds the type description through the protected constructor before the feature arrays
    // exist. setFields needs both, so the order matters.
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
  public IncidentIsolExtAutomaticElem(DecodeData buffer)
      throws QuickletException {

    // The arrays must be allocated before decode fills them from the buffer.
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
  public IncidentIsolExtAutomaticElem() throws QuickletException {

    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creating element type description.<br>
   */
  private static void createElementTypeDescription() {
    // This name labels the type description and is the class name logged when property setup
    // fails.
    String ownName = "IncidentIsolExtAutomaticElem";
    ElementCategory ownCategory = ElementCategory.UNDEFINED;
    Discipline ownDiscipline = Discipline.FIRE;
    boolean ownIsShareable = true;
    // Passed unchanged to the services as the comparison resolution of this type.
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

    // Any RuntimeException from building descriptions or loading classes is logged and rethrown
    // with only the message text. The original cause is carried only inside that message, so this
    // class stays uninitialized.
    try {
      // This counter must finish at propertyList.length, which is 2; another own property needs a
      // larger array and another entry in the overwritten index list.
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
              EventCategory.ISOL_EXTAUTO);

      // Default text id "incidents.IsolExtautomatic". It is the only own property with its fifth
      // argument set to true.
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
              "incidents.IsolExtautomatic");

      // end own properties

    } catch (RuntimeException e) {
      // collecting static and dynamic parameters for error handling
      String argument[] = { ownName };

      // gets message and throws RuntimeException
      String message = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, argument, e);
      // Errors are logged here because they can arise during class setup, where callers may only
      // see a bare RuntimeException.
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
    // Merged length is parent count + 2 own - 2 overwritten, so it equals the parent count; with 6
    // parent properties the result holds 6. The own descriptions take the place of parent indexes
    // 0 and 1.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
        propertyList, overwrittenPropertyIndexList, fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length);
    // The array is sized with the same formula as the list. If the two diverge, toArray allocates
    // a new array instead of using this one.
    ownProperties = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);

    // father references followed by own references

    ReferenceDescription fatherReferences[] = IncidentElem
        .elementTypeDescription().getReferenceList();
    // References are the parent's in the parent's order, followed by this class's own references,
    // of which there are none. Parent reference indexes therefore stay valid here.
    ownReferences = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, ownReferences, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, ownReferences, fatherReferences.length,
        referenceList.length);

    // same for child groups

    ChildGroupDescription fatherChildGroups[] = IncidentElem
        .elementTypeDescription().getChildGroupList();
    // Child groups are copied the same way. With no own groups, the result equals the parent list.
    ownChildGroups = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, ownChildGroups, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, ownChildGroups,
        fatherChildGroups.length, childGroupList.length);

    // Assigned last, so a failure earlier leaves the field null and the next access tries to build
    // the description again.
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
    // Replaces any arrays set up by the superclass constructor with this type's sizes. Derived
    // property arrays must then be initialized against the new layout.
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
    // Returns the same shared description for every instance.
    return elementTypeDescription;
  }

  /**
   * Static access to type description of this element.<br>
   * 
   * @return type description of this element
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lazily builds the description for callers that need the type before any instance exists.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  /**
   * Matches the ownIsShareable flag passed to the type description.
   */
  public boolean isShareable() {
    return true;
  }

  /**
   * Cached Class objects, filled on first use in createElementTypeDescription. They are shared by
   * every description built by this class.
   */
  static Class eventCategoryClass;

  static Class stringClass;

  public static interface Commands extends
      com.siemens.fsp.f20.mdgen.IncidentElem.Commands {
  }

  /**
   * A missing class is turned into an Error, which is not a RuntimeException. The property-init
   * catch block therefore does not log it.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
